package push;

import appdata.AckUpdate;
import appdata.InstalledAppExecutor;
import com.caltedor.android.CalteDor;

// PushMessageHandler: what the activities get to handle push messages; it holds the application,
// the message store, the installed-app executor and the update acknowledger the component builds.
public class PushMessageHandler {
    public final CalteDor calteDor;
    public final PushMessageRepository pushMessageRepository;
    public final InstalledAppExecutor installedAppExecutor;
    public final AckUpdate ackUpdate;

    public PushMessageHandler(CalteDor calteDor, PushMessageRepository pushMessageRepository,
            InstalledAppExecutor installedAppExecutor, AckUpdate ackUpdate) {
        this.calteDor = calteDor;
        this.pushMessageRepository = pushMessageRepository;
        this.installedAppExecutor = installedAppExecutor;
        this.ackUpdate = ackUpdate;
    }
}
