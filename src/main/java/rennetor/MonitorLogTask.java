/*
 * Delivers one JSON payload to the monitor web view. When the page is ready, the payload is posted
 * at once and the backlog is flushed; otherwise it is appended to the view's pending list. With no
 * web view, the payload is dropped.
 */
package rennetor;

import app.tasks.TaggedRunnable;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public final class MonitorLogTask implements Runnable {
    public final MonitorLogger owner;
    public final JSONObject payload;

    public MonitorLogTask(MonitorLogger monitorLogger, JSONObject jSONObject) {
        this.owner = monitorLogger;
        this.payload = jSONObject;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.owner.monitor.webView != null) {
            MonitorWebView monitorWebView = this.owner.monitor.webView;
            String string = this.payload.toString();
            boolean posted;
            if (monitorWebView.pageReady) {
                monitorWebView.post(new TaggedRunnable(monitorWebView, string, 29));
                posted = true;
            } else {
                posted = false;
            }
            ArrayList pending = monitorWebView.pendingMessages;
            if (!posted) {
                pending.add(string);
            } else {
                // Flush messages queued while the page was not ready.
                Iterator it = pending.iterator();
                // Queued messages are posted after the current one, so older entries arrive later.
                // Each entry is removed even if the page stops being ready partway through, so
                // such entries are not retried.
                while (it.hasNext()) {
                    String str = (String) it.next();
                    if (monitorWebView.pageReady) {
                        monitorWebView.post(new TaggedRunnable(monitorWebView, str, 29));
                    }
                    it.remove();
                }
            }
        }
    }
}
