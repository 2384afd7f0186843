/*
 * Runnable that does one of four jobs chosen by kind, casting its three Object fields back to what
 * the matching constructor stored. Kind 0 posts an asset pack state to a view model when its state
 * guard accepts a bundle. Kind 2 runs an intent through an EnhancedIntentService and always
 * completes a TaskCompletionSource, and kind 3 hands a key and a container to a BiConsumer. Kind 1
 * handles split APKs for an InstallCallback. If every split's file already exists, it only runs
 * splitcompat.a_2.a. Otherwise it copies the splits under a file lock, verifies them, moves them
 * and reports a code of 0, -11, -12 or -13.
 */
package app.splitinstall;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.os.Bundle;
import android.util.Log;

import callbacks.InstallCallback;
import config.ConfigPatterns;
import contexts.ContextUtils;
import installer.InstallService;
import installer.InstallSession;
import installer.StatusUpdateTask;
import playcore.ExceptionSuppressor;
import playcore.SplitInstaller;
import state.StateUpdateCall;
import app.work.TaskRunnable;

import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.assetpacks.AssetPackState;
import com.google.firebase.messaging.EnhancedIntentService;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

public final class SplitTask implements Runnable {
    // Selects which of the four tasks run() performs.
    public final int kind;
    /**
     * Depending on kind, first holds the view model, the intent list, the EnhancedIntentService or
     * the BiConsumer; second and third hold the other two constructor arguments in the order run()
     * casts them.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Kind 3 constructor: run() passes the key and the container to biConsumer.accept.
     */
    public SplitTask(BiConsumer biConsumer, String key, com.google.firebase.remoteconfig.internal.b_2 container) {
        this.kind = 3;
        this.first = biConsumer;
        this.second = key;
        this.third = container;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        if (kind == 0) {
            DetailsOverviewViewModel detailsOverviewViewModel = (DetailsOverviewViewModel) this.first;
            Bundle bundle = (Bundle) this.second;
            AssetPackState assetPackState = (AssetPackState) this.third;
            StateGuard stateGuard = detailsOverviewViewModel.stateGuard;
            // The state is posted and provider.a().a() is called only when stateGuard.call returns
            // true for this bundle; otherwise the update is dropped.
            if (((Boolean) stateGuard.call(new StateUpdateCall(stateGuard, bundle))).booleanValue()) {
                detailsOverviewViewModel.handler.post(new TaskRunnable(detailsOverviewViewModel, assetPackState));
                detailsOverviewViewModel.provider.a().a();
            }
        } else if (kind == 1) {
            InstallCallback callback = (InstallCallback) this.second;
            SplitInstaller splitInstaller = (SplitInstaller) this.third;
            // allVerified stays true only if each intent's split_id leads through verifier.a.b to
            // an existing file; an empty list also leaves it true. Any exception reports -11 and
            // ends the run.
            boolean allVerified;
            try {
                com.google.android.play.core.internal.a_2 verifier = splitInstaller.verifier;
                List list = (List) this.first;
                Objects.requireNonNull(verifier);
                allVerified = true;
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    if (!verifier.a.b(((Intent) it.next()).getStringExtra("split_id")).exists()) {
                        allVerified = false;
                        break;
                    }
                }
            } catch (Exception e) {
                Log.e("SplitCompat", "Error checking verified files.", e);
                callback.onError(-11);
                return;
            }
            // When all files are present, nothing is copied: success posts status 5 to the install
            // service, while a false result or an exception reports -12.
            if (allVerified) {
                boolean emulated;
                try {
                    emulated = com.google.android.play.core.splitcompat.a_2.a(ContextUtils.forContext(splitInstaller.context), true);
                } catch (Exception e) {
                    Log.e("SplitCompat", "Error emulating splits.", e);
                    callback.onError(-12);
                    return;
                }
                if (emulated) {
                    Log.i("SplitCompat", "Splits installed.");
                    InstallService installService = (InstallService) callback.service;
                    InstallSession session = (InstallSession) callback.session;
                    installService.handler.post(new StatusUpdateTask(installService, session, 5, 0));
                } else {
                    Log.e("SplitCompat", "Emulating splits failed.");
                    callback.onError(-12);
                }
                return;
            }
            List splitIntents = (List) this.first;
            Objects.requireNonNull(splitInstaller);
            // result stays null when the lock is held elsewhere, and then the callback hears
            // nothing from this run.
            Integer result = null;
            try {
                com.google.android.play.core.splitcompat.b_2 fileStorage = splitInstaller.fileStorage;
                Objects.requireNonNull(fileStorage);
                // Every kind 1 run locks lock.tmp in the fileStorage.g() directory. tryLock does
                // not wait: it returns null when another process holds the lock, and throws
                // OverlappingFileLockException when this process already holds it. Both cases skip
                // the copy.
                File lockFile = new File(fileStorage.g(), "lock.tmp");
                FileChannel channel = new RandomAccessFile(lockFile, "rw").getChannel();
                try {
                    FileLock lock;
                    try {
                        lock = channel.tryLock();
                    } catch (OverlappingFileLockException e) {
                        lock = null;
                    }
                    if (lock != null) {
                        // code is the outcome; error and message keep the first failure from
                        // copying, listing or moving, and any such failure turns code into -13
                        // further down.
                        int code = 0;
                        Exception error = null;
                        String message = null;
                        try {
                            Log.i("SplitCompat", "Copying splits.");
                            for (Intent intent : (List<Intent>) splitIntents) {
                                String splitId = intent.getStringExtra("split_id");
                                AssetFileDescriptor descriptor = splitInstaller.context.getContentResolver().openAssetFileDescriptor(intent.getData(), "r");
                                File target = com.google.android.play.core.splitcompat.b_2.j(splitInstaller.fileStorage.c(), String.valueOf(splitId).concat(".apk"));
                                // The condition reduces to: the target exists and has the
                                // descriptor's length. For example, a 1000-byte target for a
                                // 1000-byte source is skipped. An 800-byte target is copied over,
                                // unless fileStorage.b(splitId) already exists.
                                if ((!target.exists() || target.length() == descriptor.getLength()) && target.exists()) {
                                    continue;
                                } else if (!splitInstaller.fileStorage.b(splitId).exists()) {
                                    InputStream input = new BufferedInputStream(descriptor.createInputStream());
                                    try {
                                        OutputStream output = new FileOutputStream(target);
                                        try {
                                            // Copies in 4096-byte chunks until read returns 0 or
                                            // -1; a 10000-byte split takes writes of 4096, 4096
                                            // and 1808 bytes.
                                            byte[] chunk = new byte[4096];
                                            while (true) {
                                                int read = input.read(chunk);
                                                if (read <= 0) {
                                                    break;
                                                }
                                                output.write(chunk, 0, read);
                                            }
                                        } catch (Throwable failure) {
                                            try {
                                                output.close();
                                            } catch (Throwable closeFailure) {
                                                ExceptionSuppressor.instance.addSuppressed(failure, closeFailure);
                                            }
                                            throw failure;
                                        }
                                        output.close();
                                    } catch (Throwable failure) {
                                        try {
                                            input.close();
                                        } catch (Throwable closeFailure) {
                                            ExceptionSuppressor.instance.addSuppressed(failure, closeFailure);
                                        }
                                        throw failure;
                                    }
                                    input.close();
                                }
                            }
                            Log.i("SplitCompat", "Splits copied.");
                        } catch (Exception e) {
                            error = e;
                            message = "Error copying splits.";
                        }
                        File[] unverifiedFiles = null;
                        if (error == null) {
                            try {
                                // Listing runs only after a clean copy; the IOException can only
                                // come from fileStorage.c(), since listFiles declares none.
                                unverifiedFiles = splitInstaller.fileStorage.c().listFiles();
                            } catch (IOException e) {
                                error = e;
                                message = "Cannot access directory for unverified splits.";
                            }
                        }
                        if (error == null) {
                            boolean verified = false;
                            try {
                                // verifier.b runs only if verifier.a returns true. A false result
                                // or an exception both give -11, which nothing later overrides
                                // because error stays null on this path.
                                verified = splitInstaller.verifier.a(unverifiedFiles) && splitInstaller.verifier.b(unverifiedFiles);
                                if (!verified) {
                                    Log.e("SplitCompat", "Split verification failed.");
                                }
                            } catch (Exception e) {
                                Log.e("SplitCompat", "Error verifying splits.", e);
                            }
                            if (!verified) {
                                code = -11;
                            } else {
                                try {
                                    // Relists the directory, sorts it by path and renames the
                                    // files from last to first into fileStorage.f() under their
                                    // own names; an IOException from c() or f() yields -13.
                                    File[] candidates = splitInstaller.fileStorage.c().listFiles();
                                    Arrays.sort(candidates);
                                    for (int index = candidates.length - 1; index >= 0; index--) {
                                        File splitFile = candidates[index];
                                        splitFile.renameTo(com.google.android.play.core.splitcompat.b_2.j(splitInstaller.fileStorage.f(), splitFile.getName()));
                                    }
                                } catch (IOException e) {
                                    error = e;
                                    message = "Cannot write verified split.";
                                }
                                // Code 0 requires the copy, both listings, verification and the
                                // move loop to finish without a recorded error.
                                if (error == null) {
                                    Log.i("SplitCompat", "Splits verified.");
                                    code = 0;
                                }
                            }
                        }
                        // A recorded error logs its message and forces -13, replacing whatever
                        // code was set above.
                        if (error != null) {
                            Log.e("SplitCompat", message, error);
                            code = -13;
                        }
                        result = code;
                        // The lock is released here only when no exception escaped; otherwise,
                        // closing the channel in the catch below drops it.
                        lock.release();
                    }
                } catch (Throwable failure) {
                    if (channel != null) {
                        try {
                            channel.close();
                        } catch (Throwable closeFailure) {
                            ExceptionSuppressor.instance.addSuppressed(failure, closeFailure);
                        }
                    }
                    throw failure;
                }
                if (channel != null) {
                    channel.close();
                }
            } catch (Exception e) {
                Log.e("SplitCompat", "Error locking files.", e);
                result = -13;
            }
            if (result != null) {
                if (result.intValue() == 0) {
                    // The first success rebroadcasts the callback's intent marked with
                    // triggered_from_app_after_verification. A later success, with the mark
                    // already set, is only logged, so the broadcast happens once per intent.
                    if (!((Intent) callback.intent).getBooleanExtra("triggered_from_app_after_verification", false)) {
                        ((Intent) callback.intent).putExtra("triggered_from_app_after_verification", true);
                        ((Context) callback.context).sendBroadcast((Intent) callback.intent);
                    } else {
                        ((InstallService) callback.service).logger.d(6, "Splits copied and verified more than once.", new Object[0]);
                    }
                } else {
                    // A non-zero code here is -11 or -13.
                    callback.onError(result);
                }
            }
            return;
        } else {
            if (kind == 2) {
                EnhancedIntentService enhancedIntentService = (EnhancedIntentService) this.first;
                Intent intent = (Intent) this.second;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.third;
                Objects.requireNonNull(enhancedIntentService);
                // The finally sets a null result even when c(intent) throws, so the task completes
                // while the exception still leaves run().
                try {
                    enhancedIntentService.c(intent);
                    return;
                } finally {
                    taskCompletionSource.setResult(null);
                }
            }
            // Kind 3, and any kind above 2, falls through to here.
            BiConsumer biConsumer = (BiConsumer) this.first;
            String key = (String) this.second;
            com.google.firebase.remoteconfig.internal.b_2 container = (com.google.firebase.remoteconfig.internal.b_2) this.third;
            Pattern pattern = ConfigPatterns.pattern;
            biConsumer.accept(key, container);
        }
    }

    public SplitTask(EnhancedIntentService enhancedIntentService, Intent intent, TaskCompletionSource taskCompletionSource) {
        this.kind = 2;
        this.first = enhancedIntentService;
        this.second = intent;
        this.third = taskCompletionSource;
    }

    /**
     * Kind 0 constructor: the view model, the bundle to check and the state to post.
     */
    public SplitTask(DetailsOverviewViewModel detailsOverviewViewModel, Bundle bundle, AssetPackState assetPackState) {
        this.kind = 0;
        this.first = detailsOverviewViewModel;
        this.second = bundle;
        this.third = assetPackState;
    }

    /**
     * The parameters are stored out of order, with list to first, callback to second and installer
     * to third, matching the casts in run().
     */
    public SplitTask(SplitInstaller splitInstaller, List list, InstallCallback callback) {
        this.kind = 1;
        this.third = splitInstaller;
        this.first = list;
        this.second = callback;
    }
}
