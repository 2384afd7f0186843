package gcm.task;

import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

public class TaskCallbackMessenger implements TaskCallback {

    public final Messenger messenger;

    public final String tag;

    /**
     * @param messenger Messenger representing callback.
     * @param tag       the tag sent back with the result
     */
    public TaskCallbackMessenger(Messenger messenger, String tag) {
        this.messenger = messenger;
        this.tag = tag;
    }

    @Override
    public void onTaskFinished(int result) {
        try {
            // A dead or unreachable receiver reaches the caller as an unchecked exception.
            messenger.send(constructReply(result, tag));
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    private static Message constructReply(int result, String tag) {
        // Takes a Message from the global pool rather than allocating one.
        Message msg = Message.obtain();
        msg.what = 3; // Signal to send back a result.
        msg.arg1 = result;

        // add tag to message.
        Bundle bundle = new Bundle();
        // The tag lets the receiver match the result to its task; a null tag is stored as null.
        bundle.putString("tag", tag);
        msg.setData(bundle);

        return msg;
    }
}
