/*
 * Wraps one of sixteen deferred actions in a Runnable. Each constructor stores two operands in
 * target and payload and fixes kind, and run switches on kind to cast them back and perform that
 * action. The actions include finishing a job, asset pack notification and the extraction loop,
 * pruning pack directories, removing split storage, task listener callbacks, one-shot provider
 * wiring, event delivery, completing TaskCompletionSources, reference-queue cleanup and serial
 * execution. Instances keep no state of their own beyond the two operands.
 */
package app.work;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.assetpacks.AssetPackState;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.mlkit.common.MlKitException;

import app.calls.GuardedCall;
import app.components.ComponentRuntime;
import app.components.GetFullMenuList;
import app.components.NoOpHandler;
import app.components.RecordBatch;
import app.components.ScheduleDetailDialog;

import app.events.Event;
import app.events.Subscriber;

import app.extraction.ExtractionTask;

import app.providers.DeferredHandler;
import app.providers.InstanceProvider;

import app.splitinstall.AppConfigRequest;
import app.splitinstall.AppModule;
import app.splitinstall.AssetPackUpdateDispatcher;
import app.splitinstall.AutoSaveInputListener;
import app.splitinstall.ButtonClickListener;
import app.splitinstall.ChoiceListener;
import app.splitinstall.LoadStorageSettings;
import app.splitinstall.NavigationEvent;
import app.splitinstall.PackStatusException;
import app.splitinstall.SetupGlobalCacheParams;
import app.splitinstall.SpecificRoleLoader;

import app.tasks.FailureListener;
import app.tasks.ListenerRegistration;
import app.tasks.PlayTask;
import app.tasks.SuccessListener;

import app.util.ListenerTag;

import mlkit.common.CleanupReference;
import mlkit.common.SerialExecutor;

import java.io.File;
import java.lang.ref.ReferenceQueue;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;

// Runs one of several deferred actions, selected by kind.
public final class TaskRunnable implements Runnable {
  public final int kind;

  public TaskRunnable(AutoSaveInputListener target, SpecificRoleLoader payload) {
    kind = 3;
    this.target = target;
    this.payload = payload;
  }

  public TaskRunnable(JobInfoSchedulerService target, JobParameters payload) {
    kind = 0;
    this.target = target;
    this.payload = payload;
  }

  public TaskRunnable(AssetPackUpdateDispatcher target, AssetPackState payload) {
    kind = 1;
    this.target = target;
    this.payload = payload;
  }

  public TaskRunnable(AssetPackUpdateDispatcher target, Bundle payload) {
    kind = 2;
    this.target = target;
    this.payload = payload;
  }

  public TaskRunnable(com.google.android.play.core.assetpacks.h_2 target, Intent payload) {
    kind = 4;
    this.target = target;
    this.payload = payload;
  }

  public TaskRunnable(LoadStorageSettings target, ButtonClickListener payload) {
    kind = 5;
    this.target = target;
    this.payload = payload;
  }

  /**
   * Unlike most constructors, the operands are stored swapped: payload holds the storage and
   * target holds the set of names.
   */
  public TaskRunnable(com.google.android.play.core.splitcompat.a_2 storage, Set set) {
    kind = 6;
    payload = storage;
    target = set;
  }

  /**
   * The registration goes in payload and the task in target, which is the layout that cases 7 and
   * 8 read.
   */
  public TaskRunnable(ListenerRegistration holder, PlayTask task) {
    kind = 7;
    payload = holder;
    target = task;
  }

  /**
   * The ListenerTag is not stored; it only selects kind 8, the success path.
   */
  public TaskRunnable(ListenerRegistration holder, PlayTask task, ListenerTag extra) {
    kind = 8;
    payload = holder;
    target = task;
  }

  public TaskRunnable(ScheduleDetailDialog target, InstanceProvider payload) {
    kind = 9;
    this.target = target;
    this.payload = payload;
  }

  public TaskRunnable(RecordBatch target, InstanceProvider payload) {
    kind = 10;
    this.target = target;
    this.payload = payload;
  }

  public TaskRunnable(Map.Entry target, Event payload) {
    kind = 11;
    this.target = target;
    this.payload = payload;
  }

  public TaskRunnable(FirebaseMessaging target, TaskCompletionSource payload) {
    kind = 12;
    this.target = target;
    this.payload = payload;
  }

  public TaskRunnable(ReferenceQueue target, Set payload) {
    kind = 13;
    this.target = target;
    this.payload = payload;
  }

  public TaskRunnable(Callable target, TaskCompletionSource payload) {
    kind = 14;
    this.target = target;
    this.payload = payload;
  }

  public TaskRunnable(SerialExecutor target, Runnable payload) {
    kind = 15;
    this.target = target;
    this.payload = payload;
  }

  @Override public void run() {
    int kind = this.kind;
    boolean ok = true;
    switch (kind) {
      case 0: {
        JobService target = (JobInfoSchedulerService) this.target;
        JobParameters payload = (JobParameters) this.payload;
        int serviceFlag = JobInfoSchedulerService.n;
        // Reports the job as finished without asking for it to be rescheduled.
        target.jobFinished(payload, false);
        return;
      }
      case 1: ((AssetPackUpdateDispatcher) this.target).notifyListeners((AssetPackState) this.payload);
      return;
      case 2: {
        AssetPackUpdateDispatcher target = (AssetPackUpdateDispatcher) this.target;
        Bundle payload = (Bundle) this.payload;
        AutoSaveInputListener autoSave = target.sessionStore;
        // The GuardedCall runs under the session store's lock; the extractor loop starts only when
        // it returns true.
        if ((Boolean) autoSave.runLocked(new GuardedCall(autoSave, payload, null))) {
          ChoiceListener listener = target.extractor;
          Objects.requireNonNull(listener);
          com.google.android.play.core.internal.b_2 log = ChoiceListener.logger;
          log.d(3, "Run extractor loop", new Object[0]);
          // compareAndSet lets only one loop run at a time; a caller that finds the flag already
          // set logs and returns.
          if (!listener.looping.compareAndSet(false, true)) {
            log.d(5, "runLoop already looping; return", new Object[0]);
          } else {
            while (true) {
              ExtractionTask task;
              try {
                task = listener.taskSource.nextTask();
              } catch (AppModule taskException) {
                ChoiceListener.logger.d(6, "Error while getting next extraction task: %s", new Object[]{taskException.getMessage()});
                if (taskException.sessionId >= 0) {
                  listener.serviceProvider.get().reportFailure(taskException.sessionId);
                  listener.markFailed(taskException.sessionId, taskException);
                }
                task = null;
              }
              // Tasks are dispatched by concrete type, and unknown types are logged and skipped.
              // An exception from a handler reports and fails that task's session, and the loop
              // goes on to the next task.
              if (task != null) {
                try {
                  if (task instanceof NavigationEvent) {
                    listener.navigationEventHandler.handle((NavigationEvent) task);
                  } else if (task instanceof SetupGlobalCacheParams) {
                    listener.cacheParamsHandler.handle((SetupGlobalCacheParams) task);
                  } else if (task instanceof PackStatusException) {
                    listener.packStatusHandler.handle((PackStatusException) task);
                  } else if (task instanceof ButtonClickListener) {
                    listener.buttonClickHandler.handle((ButtonClickListener) task);
                  } else if (task instanceof AppConfigRequest) {
                    listener.configRequestHandler.handle((AppConfigRequest) task);
                  } else {
                    ChoiceListener.logger.d(6, "Unknown task type: %s", new Object[]{task.getClass().getName()});
                  }
                } catch (Exception e) {
                  ChoiceListener.logger.d(6, "Error during extraction task: %s", new Object[]{e.getMessage()});
                  listener.serviceProvider.get().reportFailure(task.sessionId);
                  listener.markFailed(task.sessionId, e);
                }
              } else {
                // Clearing the flag before returning lets a later call start a new loop.
                listener.looping.set(false);
                return;
              }
            }
          }
        }
        return;
      }
      case 3: ((AutoSaveInputListener) this.target).refreshSession(((SpecificRoleLoader) this.payload).sessionId);
      return;
      case 4: {
        com.google.android.play.core.assetpacks.h_2 target = (com.google.android.play.core.assetpacks.h_2) this.target;
        Intent payload = (Intent) this.payload;
        target.b.a(target.c, payload);
        return;
      }
      // Prunes one pack's directory. Entries not named after packVersion, other than stale.tmp,
      // are passed to h. Inside the packVersion entry, children not named after fileVersion are
      // also passed to h. With packVersion 3 and fileVersion 7, entry 1 and child 3/5 go to h,
      // while 3/7 and stale.tmp are left alone.
      case 5: {
        LoadStorageSettings target = (LoadStorageSettings) this.target;
        ButtonClickListener payload = (ButtonClickListener) this.payload;
        com.google.android.play.core.assetpacks.c_2 assetPackStorage = target.packStorage;
        String packName = (String) payload.packName;
        int packVersion = payload.packVersion;
        long keepVersion = payload.fileVersion;
        File file = assetPackStorage.a(packName);
        if (file.exists()) {
          for (File entry : file.listFiles()) {
            if (!entry.getName().equals(String.valueOf(packVersion)) && !entry.getName().equals("stale.tmp")) {
              com.google.android.play.core.assetpacks.c_2.h(entry);
            } else if (entry.getName().equals(String.valueOf(packVersion))) {
              for (File child : entry.listFiles()) {
                if (!child.getName().equals(String.valueOf(keepVersion))) {
                  com.google.android.play.core.assetpacks.c_2.h(child);
                }
              }
            }
          }
        }
        return;
      }
      // An exception on any name stops the remaining names and is logged rather than rethrown.
      case 6: try {
        for (String name : (Set<String>) this.target) {
          com.google.android.play.core.splitcompat.b_2.e(((com.google.android.play.core.splitcompat.a_2) this.payload).a.b(name));
        }
      } catch (Exception e) {
        Log.e("SplitCompat", "Failed to remove from splitcompat storage split that is already installed", e);
      }
      return;
      // The registration lock is held across the null check and the callback. The task's exception
      // is read under the task's own lock, which nests inside the registration lock.
      case 7: synchronized (((ListenerRegistration) this.payload).lock) {
        Object payload;
        Object target = payload = this.payload;
        if (((ListenerRegistration) payload).listener != null) {
          FailureListener callback = (FailureListener) ((ListenerRegistration) target).listener;
          PlayTask result = (PlayTask) this.target;
          Exception error;
          synchronized (result.lock) {
            error = result.exception;
          }
          callback.onFailure(error);
        }
      }
      return;
      // Same locking as case 7, but passes the task's peeked result to the success listener.
      case 8: synchronized (((ListenerRegistration) this.payload).lock) {
        Object payload;
        Object target = payload = this.payload;
        if (((ListenerRegistration) payload).listener != null) {
          ((SuccessListener) ((ListenerRegistration) target).listener).onSuccess(((PlayTask) this.target).peekResult());
        }
      }
      return;
      // Wires the provider only once: the delegate must still be EMPTY. Under the target's
      // monitor, the current handler is taken out and the delegate is set in one step.
      case 9: {
        ScheduleDetailDialog target = (ScheduleDetailDialog) this.target;
        InstanceProvider payload = (InstanceProvider) this.payload;
        int ignored = ComponentRuntime.state;
        if (target.delegate != GetFullMenuList.EMPTY) {
          throw new IllegalStateException("provide() can be called only once.");
        }
        DeferredHandler previous;
        synchronized (target) {
          previous = target.handler;
          target.handler = null;
          target.delegate = payload;
        }
        // Throws if the handler was already null.
        Objects.requireNonNull((NoOpHandler) previous);
        return;
      }
      case 10:
        addPendingTask();
        return;
      case 11: {
        Map.Entry target = (Map.Entry) this.target;
        Event payload = (Event) this.payload;
        ((Subscriber) target.getKey()).onEvent(payload);
        return;
      }
      case 12: {
        FirebaseMessaging target = (FirebaseMessaging) this.target;
        TaskCompletionSource payload = (TaskCompletionSource) this.payload;
        Objects.requireNonNull(target);
        try {
          // The result of a(), or any exception it throws, completes the source.
          payload.setResult(target.a());
        } catch (Exception e) {
          payload.setException(e);
        }
        return;
      }
      case 13: {
        ReferenceQueue target = (ReferenceQueue) this.target;
        Set payload = (Set) this.payload;
        // Loops until the set is empty, blocking in remove() for each enqueued reference. A
        // cleanup task runs only if its reference was still registered, so each one runs at most
        // once. Interrupts are swallowed and the loop continues.
        while (!payload.isEmpty()) {
          try {
            CleanupReference reference = (CleanupReference) target.remove();
            if (!reference.references.remove(reference)) {
              continue;
            }
            reference.clear();
            reference.cleanupTask.run();
          } catch (InterruptedException e) {}
        }
        return;
      }
      case 14: {
        Callable target = (Callable) this.target;
        TaskCompletionSource payload = (TaskCompletionSource) this.payload;
        Object result;
        try {
          result = target.call();
        } catch (MlKitException e) {
          payload.setException(e);
          return;
        } catch (Exception e) {
          payload.setException(new MlKitException("Internal error has occurred when executing ML Kit tasks", 13, e));
          return;
        }
        payload.setResult(result);
        return;
      }
      default: {
        SerialExecutor target = (SerialExecutor) this.target;
        Runnable payload = (Runnable) this.payload;
        // Fails if another thread is already recorded as running. This thread is recorded before
        // the payload runs.
        Preconditions.checkState((Thread) target.runningThread.getAndSet(Thread.currentThread()) != null ? false : ok);
        try {
          payload.run();
        } catch (Throwable e) {
          // On failure, the running marker is still cleared and the next task is started. Any
          // error from that is attached as suppressed, and the original throwable is rethrown.
          try {
            target.runningThread.set(null);
            target.runNext();
          } catch (Throwable e1) {
            e.addSuppressed(e1);
          }
          throw e;
        }
        target.runningThread.set(null);
        target.runNext();
        return;
      }
    }
  }

  /**
   * Operands whose types depend on kind; run casts each one to the type its constructor accepted.
   */
  public final Object target;
  public final Object payload;

  /**
   * Holding the batch's monitor makes the null check and the add a single step for other code that
   * synchronizes on the batch. Until values exists, providers are queued in pendingProviders;
   * after that, each provider is resolved at once and its value is added.
   */
  private void addPendingTask() {
    RecordBatch target = (RecordBatch) this.target;
    InstanceProvider payload = (InstanceProvider) this.payload;
    int ignored = ComponentRuntime.state;

    synchronized (target) {
      if (target.values == null) {
        target.pendingProviders.add(payload);
      } else {
        target.values.add(payload.get());
      }
    }
  }
}
