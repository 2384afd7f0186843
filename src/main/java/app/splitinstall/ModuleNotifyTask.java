/*
 * Runnable that calls service.j with the stored session id, the module name and the value 4. A
 * LocalTestingException from that call is logged at level 5 and swallowed, so run returns
 * normally.
 */
package app.splitinstall;

import com.google.android.play.core.common.LocalTestingException;

import java.util.Objects;

public final class ModuleNotifyTask implements Runnable {
    public final com.google.android.play.core.assetpacks.h_2 service;
    public final int sessionId;
    public final String moduleName;

    public ModuleNotifyTask(com.google.android.play.core.assetpacks.h_2 service, int sessionId, String moduleName) {
        this.service = service;
        this.sessionId = sessionId;
        this.moduleName = moduleName;
    }

    @Override // java.lang.Runnable
    public final void run() {
        com.google.android.play.core.assetpacks.h_2 service = this.service;
        int sessionId = this.sessionId;
        String moduleName = this.moduleName;
        // A null service fails here with a NullPointerException, which the catch below does not
        // handle.
        Objects.requireNonNull(service);
        try {
            service.j(sessionId, moduleName, 4);
            return;
        } catch (LocalTestingException e) {
            com.google.android.play.core.assetpacks.h_2.g.d(5, "notifyModuleCompleted failed", new Object[]{e});
            return;
        }
    }
}
