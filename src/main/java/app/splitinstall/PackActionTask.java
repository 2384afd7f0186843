/*
 * Remote task whose mode is fixed by the constructor: a list of module names (kind 0, logged as
 * cancelDownloads) or a map (kind 1, logged as syncPacks). execute turns the payload into Bundles,
 * makes one call on the client's connection, and passes taskSource to a callback object built from
 * the client. A RemoteException is logged, and in map mode it also fails taskSource.
 */
package app.splitinstall;

import android.os.Bundle;
import android.os.RemoteException;

import playcore.RemoteTask;
import tasks.PlayTaskSource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class PackActionTask extends RemoteTask {
    public final int kind;
    public final AssetPackServiceClient client;
    public final Object payload;
    public final PlayTaskSource taskSource;

    public PackActionTask(AssetPackServiceClient client, PlayTaskSource source, Map map, PlayTaskSource taskSource) {
        super(source);
        this.kind = 1;
        this.client = client;
        this.payload = map;
        this.taskSource = taskSource;
    }

    @Override // playcore.RemoteTask
    public final void execute() {
        // Any kind other than 0 takes the map branch; the constructors only ever set 0 or 1.
        switch (this.kind) {
            case 0:
                List list = (List) this.payload;
                // Builds one Bundle per name under the key module_name, in list order; an empty
                // list sends an empty bundle list.
                ArrayList<Bundle> bundles = new ArrayList<>(list.size());
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("module_name", (String) it.next());
                    bundles.add(bundle);
                }
                try {
                    AssetPackServiceClient client = this.client;
                    client.connection.k.f(client.packageName, bundles, AssetPackServiceClient.createOptions(),
                            new com.google.android.play.core.assetpacks.a_2<>(this.client, this.taskSource, (byte[]) null));
                    return;
                } catch (RemoteException e) {
                    AssetPackServiceClient.logger.c(e, "cancelDownloads(%s)", (List) this.payload);
                    return;
                }
            default:
                try {
                    AssetPackServiceClient client = this.client;
                    client.connection.k.Q(client.packageName, AssetPackServiceClient.toBundle((Map) this.payload), new SyncPacksCallback(this.client, this.taskSource, 0));
                    return;
                } catch (RemoteException e) {
                    AssetPackServiceClient.logger.c(e, "syncPacks");
                    // The checked RemoteException is wrapped so that taskSource can deliver it to
                    // its consumers as a RuntimeException.
                    this.taskSource.setException(new RuntimeException(e));
                    return;
                }
        }
    }

    public PackActionTask(AssetPackServiceClient client, PlayTaskSource source, List list, PlayTaskSource taskSource) {
        super(source);
        this.kind = 0;
        this.client = client;
        this.payload = list;
        this.taskSource = taskSource;
    }
}
