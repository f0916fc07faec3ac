/*
 * Runs one small action against a stored target, chosen by taskType, covering billing disconnect
 * replies, reference cleanup, a local proxy server, media release, a persisted queue write,
 * connectivity-driven ad looping and banner refresh. The constructor only stores the target and
 * the case number. run() casts the target to the type each case needs, so a mismatched pairing
 * fails with ClassCastException. Some cases chain further tasks: 19 posts an 18 wrapping itself,
 * and 18 may post a 22 that refreshes the banner. Case 5 and case 8 block the running thread for
 * long stretches, while the others return quickly.
 */
package app.tasks;

import ads.AdTask;
import ads.NativeAdTracker;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;

import banner.BannerAdView;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.gms.internal.play_billing.zzu;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.pubmatic.sdk.common.log.POBLog;
import com.pubmatic.sdk.omsdk.POBNativeMeasurement;

import common.NetworkMonitor;

import events.AdEvent;

import extractor.MediaExtractor;

import fcm.PendingBindRequest;
import fcm.TokenEntry;

import holder.PlayerRef;

import ioutil.IoUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;

import loader.ReleaseCallback;

import logging.DebugLog;

import looper.AdEventRelay;
import looper.AdRefreshLooper;
import looper.AdViewListener;
import looper.ConnectivityListener;

import media.ExtractorHolder;
import media.ProgressivePeriod;
import media.SampleBuffer;

import player.AudioPlayer;
import player.PlayerController;
import player.PlayerState;

import proxy.LocalProxySelector;
import proxy.LocalProxyServer;
import proxy.PingCheck;
import proxy.ProxySettings;
import proxy.ProxyTask;

import purchase.PurchaseActionListener;

import push.MessagingJob;

import references.ReferenceCleaner;
import references.TrackedReference;

import refresh.RefreshTask;

import sender.SenderResolver;

import store.PersistedQueue;

import threads.MainThread;

import wrap.TaskWrapper;

// Runs one of several small callbacks on its target, selected by taskType.
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch of run(); 0 to 28 have cases and any other value falls to the default
     * branch.
     */
    public final int taskType;
    /**
     * Object the chosen case acts on; for cases 18 and 24 it is another DispatchTask, whose own
     * target is then used.
     */
    public final Object target;

    public DispatchTask(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public final void run() {
        // Shared locals: socket is the ping connection in case 8, and counter counts accept
        // failures in case 8 and serves as the loop index in case 11.
        Socket socket = null;
        int counter = 0;
        switch (this.taskType) {
            // Cases 0, 2 and 3 answer a billing listener with SERVICE_DISCONNECTED; case 2 passes
            // a new empty list as its details.
            case 0:
                ((PurchaseCallback) this.target).onResponse(BillingResultBuilder.SERVICE_DISCONNECTED, zzu.zzl());
                return;
            case 1:
                {
                    BillingServiceConnection connection = (BillingServiceConnection) this.target;
                    // The client's connection state is set to 0 and its service cleared before
                    // finishSetup reports SERVICE_DISCONNECTED.
                    connection.client.connectionState = 0;
                    connection.client.service = null;
                    connection.finishSetup(BillingResultBuilder.SERVICE_DISCONNECTED);
                    return;
                }
            case 2:
                ((androidx.core.view.inputmethod.a_2) this.target).b(BillingResultBuilder.SERVICE_DISCONNECTED, new ArrayList<>());
                return;
            case 3:
                ((PurchaseActionListener) this.target).onAcknowledgeResponse(BillingResultBuilder.SERVICE_DISCONNECTED);
                return;
            case 4:
                {
                    com.bumptech.glide.k_2 manager = (com.bumptech.glide.k_2) this.target;
                    manager.c.e(manager);
                    return;
                }
            case 5:
                {
                    ReferenceCleaner cleaner = (ReferenceCleaner) this.target;
                    cleaner.getClass();
                    // Returns only when interrupted, after re-setting the thread's interrupt flag.
                    while (true) {
                        try {
                            while (true) {
                                // Each removed entry is cast to TrackedReference and passed to
                                // cleanup; the loop ends only through InterruptedException from
                                // remove().
                                cleaner.cleanup((TrackedReference) cleaner.referenceQueue.remove());
                            }
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                            return;
                        }
                    }
                }
            case 6:
                {
                    ((ProxyTask) this.target).getClass();
                    return;
                }
            case 7:
                // Does no work itself; it wraps this task in a TaskWrapper and passes it to e_2.a.
                com.bytedance.sdk.component.f.e_2.a(new TaskWrapper(this));
                return;
            case 8:
                {
                    // Starts the local proxy server, verifies it answers a ping, then serves until stopped
                    try {
                        LocalProxyServer server = (LocalProxyServer) this.target;
                        ((LocalProxyServer) this.target).getClass();
                        InetAddress address = InetAddress.getByName(LocalProxyServer.getHost());
                        // Port 0 lets the system choose a free port, with a backlog of 50, on the
                        // address from getHost(); if binding fails, the server is shut down and
                        // the case returns.
                        server.serverSocket = new ServerSocket(0, 50, address);
                    } catch (IOException e) {
                        if (ProxySettings.debug) {
                            Log.getStackTraceString(e);
                        }
                        Log.getStackTraceString(e);
                        ((LocalProxyServer) this.target).shutdown();
                        return;
                    }
                    LocalProxyServer server = (LocalProxyServer) this.target;
                    // The chosen port is read back from the bound socket; getLocalPort gives -1
                    // for an unbound socket, which leads to shutdown.
                    server.port = server.serverSocket.getLocalPort();
                    if (((LocalProxyServer) this.target).port == -1) {
                        ((LocalProxyServer) this.target).shutdown();
                    } else {
                        ((LocalProxyServer) this.target).getClass();
                        String host = LocalProxyServer.getHost();
                        int port = ((LocalProxyServer) this.target).port;
                        // Installs a process-wide default ProxySelector for this host and port,
                        // which affects every later java.net connection that uses the default
                        // selector.
                        ProxySelector.setDefault(new LocalProxySelector(host, port));
                        LocalProxyServer proxyServer = (LocalProxyServer) this.target;
                        proxyServer.getClass();
                        String pingHost = LocalProxyServer.getHost();
                        int pingPort = proxyServer.port;
                        PingCheck pingCheck = new PingCheck(pingHost, pingPort);
                        // Self-test: the PingCheck for this host and port is submitted to run
                        // elsewhere, while this thread accepts the first connection and replies OK
                        // only if its first line is Ping.
                        FutureTask task = new com.bytedance.sdk.component.f.f_2<>(pingCheck, 5, 1);
                        com.bytedance.sdk.component.f.e_2.a().submit(task);
                        try {
                            socket = proxyServer.serverSocket.accept();
                            // A 2000 ms read timeout stops a silent first client from blocking
                            // readLine indefinitely.
                            socket.setSoTimeout(2000);
                            InputStream inputStream = socket.getInputStream();
                            InputStreamReader reader = new InputStreamReader(inputStream);
                            if ("Ping".equals(new BufferedReader(reader).readLine())) {
                                OutputStream outputStream = socket.getOutputStream();
                                outputStream.write("OK\n".getBytes(IoUtils.CHARSET));
                                outputStream.flush();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            Log.getStackTraceString(e);
                        } finally {
                            // The ping socket is closed in finally whether or not the exchange
                            // succeeded.
                            IoUtils.closeQuietly(socket);
                        }
                        int pinged;
                        try {
                            // task.get() waits for the PingCheck result; false or any Throwable
                            // shuts the server down and leaves pinged at 0.
                            if ((Boolean) task.get()) {
                                boolean debug = ProxySettings.debug;
                                pinged = 1;
                            } else {
                                proxyServer.shutdown();
                                pinged = 0;
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                            Log.getStackTraceString(e);
                            proxyServer.shutdown();
                            pinged = 0;
                        }
                        if (pinged != 0) {
                            DebugLog.log("run:  state = ", ((LocalProxyServer) this.target).state);
                            // compareAndSet from 0 to 1 lets only one caller enter the serving
                            // loop; if state is not 0, serving is skipped without a shutdown.
                            if (((LocalProxyServer) this.target).state.compareAndSet(0, 1)) {
                                DebugLog.log("run:  state = ", ((LocalProxyServer) this.target).state);
                                boolean debug = ProxySettings.debug;
                                try {
                                    // Serving continues while state stays 1, and each accepted
                                    // client socket is closed right away.
                                    while (((LocalProxyServer) this.target).state.get() == 1) {
                                        Socket client;
                                        try {
                                            client = ((LocalProxyServer) this.target).serverSocket.accept();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                            Log.getStackTraceString(e);
                                            // counter is never reset, so more than three accept
                                            // failures in total, not in a row, end the loop; the
                                            // fourth IOException breaks out.
                                            if (++counter > 3) {
                                                break;
                                            }
                                            continue;
                                        }
                                        ((LocalProxyServer) this.target).getClass();
                                        IoUtils.closeQuietly(client);
                                    }
                                } catch (Throwable e) {
                                    Log.getStackTraceString(e);
                                }
                                // Once the serving loop ends for any reason, including an
                                // unexpected Throwable, the server is shut down.
                                boolean debugAfter = ProxySettings.debug;
                                ((LocalProxyServer) this.target).shutdown();
                            }
                        }
                    }
                    return;
                }
            case 9:
                // An Exception from the wrapped Runnable does not propagate; only the string
                // Executor is passed on, not the exception.
                try {
                    ((Runnable) this.target).run();
                } catch (Exception e) {
                    kotlinx.coroutines.c0_2.k("Executor");
                }
                return;
            case 10:
                {
                    DefaultTimeBar timeBar = (DefaultTimeBar) this.target;
                    int unused = DefaultTimeBar.K;
                    timeBar.c(false);
                    return;
                }
            case 11:
                {
                    ProgressivePeriod period = (ProgressivePeriod) (ReleaseCallback) this.target;
                    SampleBuffer[] sampleQueues = period.sampleQueues;
                    int length = sampleQueues.length;
                    // Releases every sample queue, then the extractor; setting the reference to
                    // null makes a repeated release skip the extractor.
                    for (; counter < length; counter++) {
                        sampleQueues[counter].release();
                    }
                    ExtractorHolder extractorHolder = period.extractorHolder;
                    MediaExtractor extractor = extractorHolder.extractor;
                    if (extractor != null) {
                        extractor.release();
                        extractorHolder.extractor = null;
                    }
                    return;
                }
            case 12:
                ((AdTask) this.target).execute();
                return;
            case 13:
                {
                    PendingBindRequest request = (PendingBindRequest) this.target;
                    int capacity = String.valueOf(request.intent.getAction()).length() + 61;
                    new StringBuilder(capacity);
                    // Completes the pending request's completion with a null result.
                    request.completion.trySetResult(null);
                    return;
                }
            case 14:
                {
                    FirebaseInstanceId instanceId = ((FirebaseMessaging) ((MessagingJob) this.target).messaging).c;
                    FirebaseInstanceId.c(instanceId.b_3);
                    TokenEntry entry = instanceId.g(SenderResolver.resolve(instanceId.b_3), "*");
                    if (instanceId.i(entry)) {
                        // The flag check and the call after it run under the instance lock, so two
                        // tasks cannot both pass the check at once.
                        synchronized (instanceId) {
                            if (!instanceId.g) {
                                instanceId.h(0L);
                            }
                        }
                    }
                    if (entry == null) {
                        int unused = TokenEntry.NONE;
                    }
                    return;
                }
            case 15:
                {
                    PersistedQueue persistedQueue = (PersistedQueue) this.target;
                    // The queue's lock is held while iterating so the saved string reflects one
                    // state; each item is followed by the separator, so items a and b with
                    // separator "," are saved as "a,b,".
                    synchronized ((ArrayDeque) persistedQueue.queue) {
                        SharedPreferences.Editor editor = ((SharedPreferences) persistedQueue.preferences).edit();
                        String key = (String) persistedQueue.key;
                        StringBuilder builder = new StringBuilder();
                        for (String item : (ArrayDeque<String>) persistedQueue.queue) {
                            builder.append(item);
                            builder.append((String) persistedQueue.separator);
                        }
                        // commit() writes synchronously, so this returns only after the
                        // preferences have been written.
                        editor.putString(key, builder.toString()).commit();
                    }
                    return;
                }
            case 16:
                {
                    AppStartTrace appStartTrace = (AppStartTrace) this.target;
                    if (appStartTrace.g == null) {
                        appStartTrace.k = true;
                    }
                    return;
                }
            case 17:
                {
                    NetworkMonitor monitor = (NetworkMonitor) this.target;
                    monitor.update();
                    // A null listener list leaves nothing to notify after update().
                    if ((List) monitor.listeners != null) {
                        for (int i = 0; i < ((List) monitor.listeners).size(); i++) {
                            ConnectivityListener listener = (ConnectivityListener) ((List) monitor.listeners).get(i);
                            // Connectivity is read again from the context for each listener; each
                            // listener's looper resumes when connected and pauses otherwise.
                            boolean connected = NetworkMonitor.isConnected((Context) monitor.context);
                            AdRefreshLooper looper = listener.looper;
                            looper.networkAvailable = connected;
                            POBLog.debug("POBLooper", "Network connectivity = " + looper.networkAvailable);
                            if (looper.networkAvailable) {
                                looper.resume();
                            } else {
                                looper.pause();
                            }
                        }
                    }
                    return;
                }
            case 18:
                {
                    // The target is the case-19 task that posted this one, so the looper is that
                    // task's own target.
                    AdRefreshLooper looper = (AdRefreshLooper) ((DispatchTask) this.target).target;
                    // Runs only while a refresh task is still set, and scheduled is cleared before
                    // the refresh decision.
                    if (looper.scheduledTask != null) {
                        looper.scheduled = false;
                        POBLog.verbose("POBLooper", "Invoking scheduled method");
                        RefreshTask refreshTask = looper.scheduledTask;
                        BannerAdView bannerView = (BannerAdView) refreshTask.bannerView;
                        // A banner that must be visible but is not is rescheduled after its
                        // refresh interval; otherwise a case-22 task posted to MainThread performs
                        // the refresh.
                        if (bannerView.visibilityCheckEnabled && !BannerAdView.isVisible(bannerView)) {
                            POBLog.debug("POBBannerView", "Banner is not visibile.");
                            BannerAdView hiddenView = (BannerAdView) refreshTask.bannerView;
                            hiddenView.scheduleRefresh(hiddenView.refreshInterval);
                        } else {
                            MainThread.post(new DispatchTask(refreshTask, 22));
                        }
                    }
                    return;
                }
            case 19:
                // Posts a new case-18 task through MainThread.post, passing this task so that case
                // 18 can reach the looper.
                MainThread.post(new DispatchTask(this, 18));
                return;
            case 20:
                ((AdViewListener) ((AdEventRelay) this.target).host.listener).notifyEvent();
                return;
            case 21:
                {
                    // The impression is signalled only when a measurement object exists.
                    POBNativeMeasurement measurement = (POBNativeMeasurement) ((NativeAdTracker) this.target).measurement;
                    if (measurement != null) {
                        measurement.signalAdEvent(AdEvent.IMPRESSION);
                    }
                    return;
                }
            case 22:
                {
                    BannerAdView bannerView = (BannerAdView) ((RefreshTask) this.target).bannerView;
                    boolean enabled = BannerAdView.enabled;
                    // Performs the banner refresh that case 18 posted.
                    bannerView.refresh();
                    return;
                }
            case 23:
                {
                    ((PlayerController) this.target).getClass();
                    throw null;
                }
            case 24:
                {
                    ((AudioPlayer) ((PlayerRef) ((DispatchTask) this.target).target).player).getClass();
                    return;
                }
            case 25:
                {
                    PlayerRef playerRef = (PlayerRef) this.target;
                    AudioPlayer audioPlayer = (AudioPlayer) playerRef.player;
                    MediaPlayer mediaPlayer = audioPlayer.mediaPlayer;
                    if (mediaPlayer != null) {
                        // Saves the media player's current position on the AudioPlayer when a
                        // player exists.
                        audioPlayer.position = mediaPlayer.getCurrentPosition();
                    }
                    ((AudioPlayer) playerRef.player).getClass();
                    throw null;
                }
            case 26:
                {
                    ((PlayerController) this.target).getClass();
                    throw null;
                }
            case 27:
                {
                    ((PlayerController) this.target).getClass();
                    throw null;
                }
            case 28:
                {
                    ((PlayerState) this.target).getClass();
                    return;
                }
            default:
                ((View) this.target).setVisibility(4);
                return;
        }
    }
}
