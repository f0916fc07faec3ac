/*
 * Runs one of about thirty small jobs on a single Runnable, chosen by an integer tag, so that
 * callers can post work to executors, handlers or the main thread without a separate class per
 * job. Each job casts the payload and owner to the types it needs. Which types those are depends
 * on the tag, so the creator must pair each tag with matching objects or the cast fails at run
 * time. The jobs cover billing timeouts and purchase callbacks, queue hand-off, SQLite inserts,
 * player messages, text watcher removal, asset pack extraction and cleanup, task listeners,
 * messaging token checks and script loading for a web view monitor. Tags 27 and 26 chain together:
 * 27 reads a script and then posts a new instance with tag 26 to the main thread.
 */
package app.tasks;

import oblanex.AssetPackService;
import app.oblanex.ChunkTask;
import app.oblanex.CleanupTask;
import app.oblanex.DeleteTask;
import app.oblanex.ExtractionException;
import app.oblanex.ExtractionHost;
import app.oblanex.ExtractionLoop;
import app.oblanex.FileTask;
import app.oblanex.MediaType;
import oblanex.ModuleCompletionHandler;
import app.oblanex.ProcessTask;
import app.oblanex.RenameTask;
import oblanex.ScopeHandle;
import oblanex.StatusResult;
import app.config.ConfigHolder;
import app.config.ConfigResolver;
import app.config.Logger2;
import app.coroutine.ResultTask;
import app.util.ResultInvoker;
import app.queue.BlockingQueueHolder;
import app.queue.QueueItem;
import app.storage.EntryRecord;
import app.storage.InsertStatementHolder;
import app.player.PlayerView;
import app.subtitle.SubtitleData;
import app.media.PendingTask;
import app.media.ResultDispatcher;
import app.player.audio.AudioRendererListener;
import player.video.VideoRendererListener;
import app.network.ComponentHolder;
import app.response.TypedHolder;
import app.ui.autocomplete.AutoCompleteHolder;
import app.ui.autocomplete.EditTextHolder;
import app.ui.autocomplete.PopupHolder;
import app.ui.autocomplete.TextInputHolder;
import app.ui.autocomplete.WatcherHolder;
import app.task.ResultListener;
import app.task.FailureListener;
import app.task.SuccessListener;
import app.task.TaskCompletion;
import app.task.TaskHolder;
import ads.dispatch.MultiTaskHandler;
import app.billing.PurchaseCallback;
import app.pager.TokenRecord;
import app.compare.VastParserHost;
import util.FragmentUtils;
import app.notification.bridge.BridgeHolder;
import ad.measurement.Listener;
import rennetor.MonitorLogRecord;
import rennetor.MonitorWebView;
import rennetor.ScriptResultCallback;

import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.pubmatic.sdk.monitor.POBMonitor;

import java.io.File;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import jp.co.welrefen.base.billing.BillingClientLifecycle;

/** Runs one of several small tasks, chosen by {@code tag}, on a payload and its owner. */
public final class TaggedRunnable implements Runnable {
    /**
     * Second object for the job, usually the one that receives the call or holds the state. Its
     * type depends on the tag.
     */
    public final Object owner;
    /**
     * Data passed to the job. It is cast to a different type for each tag.
     */
    public final Object payload;
    /**
     * Selects the branch in run(). Any value without its own case, including negatives, falls to
     * the default branch.
     */
    public final int tag;

    /**
     * Takes the arguments in the order tag, payload, owner. The other constructor takes owner,
     * payload, tag, so callers must check which overload they hit when passing two objects.
     */
    public TaggedRunnable(int tag, Object payload, Object owner) {
        this.tag = tag;
        this.payload = payload;
        this.owner = owner;
    }

    @Override
    public final void run() {
        Future future;
        int i;
        boolean isShowing;
        String sformat;
        // Every branch returns instead of breaking, so at most one job runs per call.
        switch (this.tag) {
            case 0:
                future = (Future) this.payload;
                Runnable runnable = (Runnable) this.owner;
                // Used as a timeout guard: a task that has already finished or been cancelled is
                // left alone. Otherwise it is cancelled with interruption, and the optional
                // fallback in owner runs afterwards.
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    zzb.zzo("BillingClient", "Async task is taking too long, cancel it!");
                    if (runnable != null) {
                        runnable.run();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                BillingConnection connection = (BillingConnection) this.payload;
                PurchaseResult purchaseResult = (PurchaseResult) this.owner;
                // When a listener is registered, the purchase result goes straight to it with a
                // null purchase list. Otherwise the result is dropped and only a log line records
                // it.
                if (((ListenerHolder) connection.callbacks.holder).listener != null) {
                    ((BillingClientLifecycle) ((ListenerHolder) connection.callbacks.holder).listener).onPurchasesUpdated(purchaseResult, null);
                    return;
                }
                ListenerHolder listenerHolder = (ListenerHolder) connection.callbacks.holder;
                i = ListenerHolder.TAG;
                listenerHolder.getClass();
                zzb.zzo("BillingClient", "No valid listener is set in BroadcastManager");
                return;
            case 2:
                PurchaseCallback purchaseCallback = (PurchaseCallback) this.payload;
                ConsumeRequest consumeRequest = (ConsumeRequest) this.owner;
                // Answers the consume callback with the fixed fallback result, passing back the
                // request's purchase token so the caller can match the reply to its request.
                purchaseCallback.onConsumeResponse(PurchaseResults.CONSUME_FALLBACK, consumeRequest.purchaseToken);
                return;
            case 3:
                try {
                    ((BlockingQueueHolder) this.owner).queue.put((QueueItem) this.payload);
                } catch (InterruptedException interruptedException) {
                    // Restores the interrupt flag that InterruptedException clears, so code
                    // further up the thread can still see the interruption.
                    Thread.currentThread().interrupt();
                }
                return;
            case 4:
                // Lowers the priority of the thread that is running this job before the owner's
                // work starts. The change stays on that thread after run returns.
                android.os.Process.setThreadPriority(10);
                ((Runnable) this.owner).run();
                return;
            case 5:
                try {
                    if (((InsertStatementHolder) this.owner).statement == null) {
                        ((InsertStatementHolder) this.owner).getClass();
                        throw null;
                    }
                    ((InsertStatementHolder) this.owner).statement.clearBindings();
                    ((InsertStatementHolder) this.owner).statement.bindString(1, ((EntryRecord) this.payload).key);
                    ((InsertStatementHolder) this.owner).statement.bindString(2, ((EntryRecord) this.payload).value);
                    ((InsertStatementHolder) this.owner).statement.bindLong(3, ((EntryRecord) this.payload).startTime);
                    ((InsertStatementHolder) this.owner).statement.bindLong(4, ((EntryRecord) this.payload).endTime);
                    ((InsertStatementHolder) this.owner).statement.bindString(5, ((EntryRecord) this.payload).source);
                    ((InsertStatementHolder) this.owner).statement.executeInsert();
                    return;
                } catch (Throwable th) {
                    return;
                }
            case 6:
                PlayerView playerView = (PlayerView) this.owner;
                // ensureReady runs before the handler is read, so the handler exists when it can
                // be created. If it is still null, the message is dropped.
                PlayerView.ensureReady(playerView);
                Handler handler2 = playerView.handler;
                if (handler2 != null) {
                    // The message codes 111, 110 and 107 in these three branches must match the
                    // cases in the handler's own message switch. The payload travels as the
                    // message object.
                    handler2.obtainMessage(111, (SurfaceTexture) this.payload).sendToTarget();
                    return;
                }
                return;
            case 7:
                PlayerView playerView2 = (PlayerView) this.owner;
                PlayerView.ensureReady(playerView2);
                Handler handler3 = playerView2.handler;
                if (handler3 != null) {
                    handler3.obtainMessage(110, (SurfaceHolder) this.payload).sendToTarget();
                    return;
                }
                return;
            case 8:
                PlayerView playerView3 = (PlayerView) this.owner;
                PlayerView.ensureReady(playerView3);
                Handler handler4 = playerView3.handler;
                if (handler4 != null) {
                    handler4.obtainMessage(107, (SubtitleData) this.payload).sendToTarget();
                    return;
                }
                return;
            case 9:
                try {
                    ResultDispatcher resultDispatcher = (ResultDispatcher) this.owner;
                    PendingTask pendingTask = (PendingTask) this.payload;
                    resultDispatcher.getClass();
                    synchronized (pendingTask) {
                    }
                    try {
                        // The target handles the message with the task's two arguments. The
                        // finally block releases the task even if handling throws, so it is freed
                        // exactly once.
                        pendingTask.target.handleMessage(pendingTask.arg1, pendingTask.arg2);
                        return;
                    } finally {
                        pendingTask.release(true);
                    }
                } catch (ExoPlaybackException e) {
                    // run() cannot throw checked exceptions, so a playback error is rethrown
                    // wrapped in an unchecked one.
                    throw new RuntimeException(e);
                }
            case 10:
                ((AudioRendererListener) ((ComponentHolder) this.owner).secondary).onAudioInputFormatChanged((Format) this.payload);
                return;
            case 11:
                ((VideoRendererListener) ((TypedHolder) this.owner).secondary).onVideoInputFormatChanged((Format) this.payload);
                return;
            case 12:
                ((VideoRendererListener) ((TypedHolder) this.owner).secondary).onRenderedFirstFrame((Surface) this.payload);
                return;
            case 13:
                ((EditText) this.payload).removeTextChangedListener(((EditTextHolder) ((WatcherHolder) this.owner).holder).watcher);
                return;
            case 14:
                isShowing = ((AutoCompleteTextView) this.payload).isPopupShowing();
                PopupHolder popupHolder = (PopupHolder) this.owner;
                ((AutoCompleteHolder) popupHolder.holder).setPopupShowing(isShowing);
                ((AutoCompleteHolder) popupHolder.holder).showing = isShowing;
                return;
            case 15:
                ((AutoCompleteTextView) this.payload).removeTextChangedListener(((AutoCompleteHolder) ((WatcherHolder) this.owner).holder).watcher);
                return;
            case 16:
                ((EditText) this.payload).removeTextChangedListener(((TextInputHolder) ((WatcherHolder) this.owner).holder).watcher);
                return;
            case 17:
                ((ExtractionHost) this.payload).startLoop();
                return;
            case 18:
                ExtractionHost extractionHost = (ExtractionHost) this.payload;
                Bundle context = (Bundle) this.owner;
                MediaType mediaType = extractionHost.mediaType;
                mediaType.getClass();
                // Asks the media type, with the given bundle and mode 3, whether extraction may
                // run, and blocks on the boolean answer. When the answer is false, nothing else
                // happens.
                boolean allowExecute = ((Boolean) mediaType.execute(new ResultInvoker(mediaType, context, 3))).booleanValue();
                if (allowExecute) {
                    ExtractionLoop extractionLoop = extractionHost.loop;
                    ConfigHolder serviceClientResolver = extractionLoop.config;
                    Object[] objArr = new Object[0];
                    Logger2 logger = ExtractionLoop.LOG;
                    logger.log(3, "Run extractor loop", objArr);
                    AtomicBoolean thisLooping = extractionLoop.looping;
                    // compareAndSet lets only one thread run the loop at a time. A second caller
                    // finds the flag already true, skips the loop and logs that it is already
                    // looping.
                    if (thisLooping.compareAndSet(false, true)) {
                        while (true) {
                            ExtractionTask nextTask;
                            try {
                                // Takes the next task. When take fails, the failing task's session
                                // is cancelled and reported only if its id is 0 or more. Either
                                // way nextTask becomes null, so the loop ends.
                                nextTask = extractionLoop.queue.take();
                            } catch (ExtractionException e) {
                                logger.log(6, "Error while getting next extraction task: %s", new Object[]{e.getMessage()});
                                int i2 = e.taskId;
                                if (i2 >= 0) {
                                    ((AssetPackService) ((ConfigResolver) serviceClientResolver).resolve()).cancelSession(i2);
                                    extractionLoop.handleFailure(e, i2);
                                }
                                nextTask = null;
                            }
                            if (nextTask == null) {
                                // Clearing the flag before returning lets a later call start the
                                // loop again. This is the only exit from the loop other than an
                                // exception escaping it.
                                thisLooping.set(false);
                                return;
                            }
                            try {
                                // Each task kind goes to its own handler. An unknown kind is
                                // logged and skipped, and the loop goes on.
                                if (nextTask instanceof ChunkTask) {
                                    extractionLoop.chunkHandler.handle((ChunkTask) nextTask);
                                } else if (nextTask instanceof ProcessTask) {
                                    extractionLoop.processHandler.handle((ProcessTask) nextTask);
                                } else if (nextTask instanceof FileTask) {
                                    extractionLoop.fileHandler.handle((FileTask) nextTask);
                                } else if (nextTask instanceof DeleteTask) {
                                    extractionLoop.moveHandler.handle((DeleteTask) nextTask);
                                } else if (nextTask instanceof RenameTask) {
                                    extractionLoop.renameHandler.handle((RenameTask) nextTask);
                                } else {
                                    logger.log(6, "Unknown task type: %s", new Object[]{nextTask.getClass().getName()});
                                }
                            } catch (Exception e2) {
                                // A failure in one task cancels that task's session and reports it
                                // by task id. The loop then moves on to the next task rather than
                                // stopping.
                                logger.log(6, "Error during extraction task: %s", new Object[]{e2.getMessage()});
                                ((AssetPackService) ((ConfigResolver) serviceClientResolver).resolve()).cancelSession(nextTask.taskId);
                                extractionLoop.handleFailure(e2, nextTask.taskId);
                            }
                        }
                    }
                    logger.log(5, "runLoop already looping; return", new Object[0]);
                }
                return;
            case 19:
                MediaType mediaType3 = (MediaType) this.payload;
                int status = ((StatusResult) this.owner).status;
                mediaType3.getClass();
                // Passes the status code from the result to the media type inside a task it
                // executes.
                mediaType3.execute(new ResultTask(mediaType3, status));
                return;
            case 20:
                ModuleCompletionHandler completionHandler = (ModuleCompletionHandler) this.payload;
                Intent result = (Intent) this.owner;
                // Hands the result intent to the listener together with the module name the
                // handler was created for.
                completionHandler.listener.onResult(completionHandler.moduleName, result);
                return;
            case 21:
                CleanupTask task = (CleanupTask) this.payload;
                DeleteTask deleteTask = (DeleteTask) this.owner;
                task.getClass();
                String str4 = deleteTask.packName;
                ScopeHandle scopeHandle = task.scope;
                scopeHandle.getClass();
                // Works inside root/packName. If that folder does not exist, nothing is deleted.
                File file5 = new File(scopeHandle.resolveRoot(), str4);
                if (file5.exists()) {
                    for (File file6 : file5.listFiles()) {
                        String name = file6.getName();
                        int i7 = deleteTask.version;
                        // A child is kept if its name equals the version or "stale.tmp", and every
                        // other child is deleted. Example with version 3 and keep 7: pack/2 is
                        // deleted, pack/stale.tmp stays, and pack/3 stays.
                        if (name.equals(String.valueOf(i7)) || file6.getName().equals("stale.tmp")) {
                            if (file6.getName().equals(String.valueOf(i7))) {
                                for (File file7 : file6.listFiles()) {
                                    // Inside the kept version folder, every entry except the one
                                    // named after keep is deleted. Continuing the example,
                                    // pack/3/7 stays and pack/3/6 is deleted.
                                    if (!file7.getName().equals(String.valueOf(deleteTask.keep))) {
                                        ScopeHandle.deleteFile(file7);
                                    }
                                }
                            }
                        } else {
                            ScopeHandle.deleteFile(file6);
                        }
                    }
                    return;
                }
                return;
            case 22:
                Object obj1 = ((TaskHolder) this.owner).lock;
                // The listener is read and called under the holder's lock, so it cannot be cleared
                // or replaced halfway through delivery. Tags 23 and 24 follow the same pattern.
                synchronized (obj1) {
                    if (((SuccessListener) ((TaskHolder) this.owner).listener) != null) {
                        ((SuccessListener) ((TaskHolder) this.owner).listener).onComplete((TaskCompletion) this.payload);
                    }
                }
                return;
            case 23:
                Object obj12 = ((TaskHolder) this.owner).lock;
                synchronized (obj12) {
                    if (((FailureListener) ((TaskHolder) this.owner).listener) != null) {
                        FailureListener failureListener = (FailureListener) ((TaskHolder) this.owner).listener;
                        TaskCompletion completion = (TaskCompletion) this.payload;
                        Exception exception;
                        // The exception is read under the completion's own lock, so a write from
                        // the thread that completes the task is seen. The lock is released before
                        // onFailure runs.
                        synchronized (completion.lock) {
                            exception = (Exception) completion.exception;
                        }
                        failureListener.onFailure(exception);
                    }
                }
                return;
            case 24:
                Object obj13 = ((TaskHolder) this.owner).lock;
                synchronized (obj13) {
                    if (((ResultListener) ((TaskHolder) this.owner).listener) != null) {
                        ((MultiTaskHandler) ((ResultListener) ((TaskHolder) this.owner).listener)).onCleanupResult(((TaskCompletion) this.payload).value());
                    }
                }
                return;
            case 25:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.payload;
                FirebaseInstanceId firebaseInstanceId = (FirebaseInstanceId) this.owner;
                // Does nothing unless the check on the messaging object's d passes. Otherwise it
                // calls c, fetches the record for the resolved sender id with scope "*", and calls
                // h(0L) only when i accepts the record and flag g is false, reading g under the
                // instance lock.
                if (firebaseMessaging.d.d()) {
                    FirebaseInstanceId.c(firebaseInstanceId.b_3);
                    TokenRecord tokenRecordG = firebaseInstanceId.g(VastParserHost.resolveSenderId(firebaseInstanceId.b_3), "*");
                    if (firebaseInstanceId.i(tokenRecordG)) {
                        synchronized (firebaseInstanceId) {
                            if (!firebaseInstanceId.g) {
                                firebaseInstanceId.h(0L);
                            }
                        }
                    }
                    if (tokenRecordG == null) {
                        int i8 = TokenRecord.MODE_DEFAULT;
                        return;
                    }
                    return;
                }
                return;
            case 26:
                // Here owner is the tag 27 runnable that posted this one. Its owner is the bridge
                // holder and its payload is the listener, and the payload here is the script text
                // that was read.
                synchronized (((BridgeHolder) ((TaggedRunnable) this.owner).owner).lock) {
                    ((BridgeHolder) ((TaggedRunnable) this.owner).owner).token = (String) this.payload;
                    // The token is stored under the holder's lock. The listener is told only when
                    // both the token and the listener are non-null.
                    if ((String) ((BridgeHolder) ((TaggedRunnable) this.owner).owner).token != null && ((Listener) ((TaggedRunnable) this.owner).payload) != null) {
                        ((Listener) ((TaggedRunnable) this.owner).payload).onScriptLoaded((String) ((BridgeHolder) ((TaggedRunnable) this.owner).owner).token);
                    }
                }
                return;
            case 27:
                // Reads the script asset using the holder's context, then posts the text to the
                // main thread. Passing this as owner lets tag 26 reach the same holder and
                // listener.
                String str5 = FragmentUtils.readAssetText((Context) ((BridgeHolder) this.owner).context, "omsdk-v1.js");
                FragmentUtils.runOnMain(new TaggedRunnable(this, str5, 26));
                return;
            case 28:
                try {
                    // Creates a monitor for the log record and initialises it with the owner
                    // string. Any exception is caught and only its message is read, so a failure
                    // here has no effect on the caller.
                    new POBMonitor((MonitorLogRecord) this.payload, null).init((String) this.owner);
                    return;
                } catch (Exception e3) {
                    e3.getMessage();
                    return;
                }
            default:
                MonitorWebView monitorWebView = (MonitorWebView) this.owner;
                // Builds a broadcast call with the payload inside single quotes and runs it in the
                // monitor web view. The result comes back to a new callback object.
                sformat = String.format("pmMonitor.broadcast('%s')", (String) this.payload);
                monitorWebView.evaluateJavascript(sformat, new ScriptResultCallback());
                return;
        }
    }

    public TaggedRunnable(Object owner, Object payload, int tag) {
        this.tag = tag;
        this.owner = owner;
        this.payload = payload;
    }
}
