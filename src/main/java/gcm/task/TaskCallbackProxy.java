/*
 * Reports a task result over a binder with a hand-built transaction. It writes the
 * INetworkTaskCallback interface token and the result code, sends transaction code 2 and waits for
 * the reply. It rethrows any RemoteException as a RuntimeException.
 */
package gcm.task;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class TaskCallbackProxy implements TaskCallback {

    public final IBinder binder;

    public TaskCallbackProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onTaskFinished(int result) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {
            data.writeInterfaceToken("com.google.android.gms.gcm.INetworkTaskCallback");
            data.writeInt(result);
            binder.transact(2, data, reply, 0);
            // Rethrows any exception the remote side wrote into the reply.
            reply.readException();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            // Both parcels are recycled even when the transaction or the reply check throws.
            data.recycle();
            reply.recycle();
        }
    }

}
