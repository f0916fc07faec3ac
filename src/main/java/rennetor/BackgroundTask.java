/*
 * One Runnable type that carries a kind code plus a receiver and an argument. When run, it casts
 * both according to kind and performs one small job: sharing text, handing data to a display
 * handler, attaching a surface, preparing a media player, parsing a VAST XML string, passing an
 * observer to a source, building and swapping in a view, or resuming coroutine work. The two
 * constructors take the same three values in different orders, so callers must match the order to
 * the constructor they use.
 */
package rennetor;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.Surface;

import app.tasks.TaggedHolder;
import app.compare.VastParserHost;
import app.rx2.SubscribeOnObserver;
import app.rx2.SubscribeOnObservable;
import media.TaskCallback;
import display.AdDisplayHandler;

import com.pubmatic.sdk.common.log.POBLog;

import io.reactivex.Observable;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.w_2;

import scheduling.TaskResult;
import scheduling.ResultHandler;
import scheduling.ViewFactory;
import scheduling.ViewHolderTask;

import org.json.JSONObject;
import org.xml.sax.InputSource;

public final class BackgroundTask implements Runnable {
    /**
     * Selects the case in run. Values with no case of their own, such as 4 or 12, fall to the
     * default branch, which expects an Exception receiver and a Continuation argument.
     */
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public BackgroundTask(int i, Object obj, Object obj2) {
        this.kind = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int errorCode = 1;
        switch (this.kind) {
            case 0:
                Context context = ((NativeBridge) this.receiver).context;
                // A missing "body" yields an empty string, so the send intent carries empty text
                // rather than failing.
                String strOptString = ((JSONObject) this.argument).optString("body", "");
                int marker = MonitorWebView.INIT_MARKER;
                Intent intent = new Intent("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.TEXT", strOptString);
                intent.setType("text/plain");
                intent.setFlags(268435456);
                context.getApplicationContext().startActivity(intent);
                return;
            case 1:
                ((AdDisplayHandler) this.receiver).handle((com.pubmatic.sdk.common.f_2) this.argument);
                return;
            case 2:
                TaskCallback surfaceCallback = (TaskCallback) this.receiver;
                // Kind 2 attaches the surface only when a player exists after checkPlayer and the
                // surface is still valid. A rejected surface is logged rather than thrown.
                surfaceCallback.checkPlayer();
                if (surfaceCallback.player != null) {
                    Surface surface = (Surface) this.argument;
                    if (surface.isValid()) {
                        try {
                            surfaceCallback.player.setSurface(surface);
                        } catch (IllegalArgumentException e) {
                            POBLog.error("POBMediaPlayer",
                                    "Unable to set surface to media player. Reason - " + e.getMessage());
                        }
                    }
                }
                return;
            case 3:
                TaskCallback taskCallback = (TaskCallback) this.receiver;
                taskCallback.player = new MediaPlayer();
                // Every listener is registered before the data source is set and prepare runs, so
                // the callback is in place for any event the player raises during preparation.
                taskCallback.player.setOnPreparedListener(taskCallback);
                taskCallback.player.setOnCompletionListener(taskCallback);
                taskCallback.player.setOnBufferingUpdateListener(taskCallback);
                taskCallback.player.setAudioStreamType(3);
                taskCallback.player.setOnErrorListener(taskCallback);
                taskCallback.player.setOnInfoListener(taskCallback);
                taskCallback.player.setOnVideoSizeChangedListener(taskCallback);
                String message;
                try {
                    if (taskCallback.player != null) {
                        taskCallback.player.setDataSource((String) this.argument);
                        TaskCallback.configure(taskCallback);
                        taskCallback.player.prepare();
                    }
                    return;
                } catch (IOException e) {
                    message = e.getMessage();
                    if (message == null) {
                        return;
                    }
                    errorCode = -1004;
                } catch (Exception e) {
                    message = e.getMessage();
                    if (message == null) {
                        return;
                    }
                } catch (Throwable th) {
                    throw th;
                }
                taskCallback.notifyError(errorCode, message);
                throw null;
            case 5:
                VastParserHost vastParserHost = (VastParserHost) this.receiver;
                String str = (String) this.argument;
                // The generation is captured before parsing, so the check in the catch block sees
                // any change made while the parse ran.
                int generation = vastParserHost.generation;
                try {
                    InputSource source = new InputSource(new StringReader(str));
                    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                    try {
                        // Turning off external general and parameter entities keeps the parser
                        // from loading entity content from outside the given string.
                        factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                        factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                    } catch (ParserConfigurationException ignored) {
                        // Not every parser supports these features.
                    }
                    factory.newDocumentBuilder().parse(source).getDocumentElement().normalize();
                    androidx.navigation.d_2.w(vastmodel.VastModel.class.newInstance());
                    throw null;
                } catch (Exception e) {
                    POBLog.error("POBXMLParser", e.getMessage());
                    // Only report when no newer parse has started meanwhile.
                    if (generation == vastParserHost.generation) {
                        vastParserHost.notifyFailure(100, "Failed to parse vast response.");
                    }
                    return;
                }
            case 6:
                TaggedHolder holder = (TaggedHolder) ((VastParserHost) this.receiver).callback;
                if (holder != null) {
                    androidx.navigation.d_2.w(this.argument);
                    throw null;
                }
                return;
            case 7:
                // Kind 7 passes the observer to the stored source's d method, so that call happens
                // on whichever thread runs this task.
                streams.StreamSource stream = ((SubscribeOnObservable) this.receiver).source;
                SubscribeOnObserver observer = (SubscribeOnObserver) this.argument;
                ((Observable) stream).d(observer);
                return;
            case 8:
                ViewHolderTask viewHolderTask = (ViewHolderTask) this.argument;
                replacing.ViewReplacer replacer = viewHolderTask.replacer;
                // The handle is created from the factory first and only then passed, with the
                // task's replacer, to Replacements.replace.
                handles.ViewHandle handle = ((ViewFactory) this.receiver).create(viewHolderTask);
                replacing.Replacements.replace(replacer, handle);
                return;
            case 9:
                ((TaskResult) this.argument).getClass();
                ((ResultHandler) this.receiver).getClass();
                throw null;
            case 10:
                ((kotlinx.coroutines.l_2) (kotlinx.coroutines.k_2) this.receiver).v((w_2) this.argument, Unit.INSTANCE);
                return;
            case 11:
                ((kotlinx.coroutines.l_2) (kotlinx.coroutines.k_2) this.argument).v((app.threading.ContinuationHolder) this.receiver, Unit.INSTANCE);
                return;
            default:
                // The continuation is intercepted first, so resumption goes through its
                // dispatcher. It is then resumed with a failure holding the receiver exception,
                // which the suspended caller sees as that exception being thrown.
                Continuation continuation = IntrinsicsKt.intercepted((Continuation) this.argument);
                Result.Companion companion = Result.Companion;
                continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure((Exception) this.receiver)));
                return;
        }
    }

    /**
     * Argument comes first and kind last here, the reverse of the other constructor: new
     * BackgroundTask(a, r, 7) equals new BackgroundTask(7, r, a).
     */
    public BackgroundTask(Object obj, Object obj2, int i) {
        this.kind = i;
        this.argument = obj;
        this.receiver = obj2;
    }
}
