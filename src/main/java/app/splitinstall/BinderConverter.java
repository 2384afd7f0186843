/*
 * Turns a raw IBinder into a service interface through ServiceStubs.asInterface; DEFAULT (kind 0)
 * and ALTERNATE (kind 1) are the shared instances, and asInterface converts the same way for both.
 */
package app.splitinstall;

import android.os.IBinder;

import playcore.BinderAdapter;
import playcore.ServiceStubs;

public final class BinderConverter implements BinderAdapter {
    public static final BinderAdapter ALTERNATE = new BinderConverter(null);
    public static final BinderAdapter DEFAULT = new BinderConverter();
    public final int kind;

    public BinderConverter() {
        this.kind = 0;
    }

    public BinderConverter(byte[] marker) {
        this.kind = 1;
    }

    @Override // playcore.BinderAdapter
    public final Object asInterface(IBinder binder) {
        int kind = this.kind;
        return ServiceStubs.asInterface(binder);
    }
}
