/*
 * Log sink that wraps each POBLog message as {"data":[entry]} and posts a MonitorLogTask to
 * deliver it.
 */
package rennetor;

import com.pubmatic.sdk.common.log.POBLog;
import com.pubmatic.sdk.monitor.POBMonitor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.FragmentUtils;

public final class MonitorLogger implements POBLog.POBLogging {
    public final POBMonitor monitor;

    public MonitorLogger(POBMonitor renneTor) {
        this.monitor = renneTor;
    }

    @Override // com.pubmatic.sdk.common.log.POBLog.POBLogging
    public final void log(POBLog.POBLogMessage pOBLogMessage) {
        JSONObject logData = POBMonitor.getLogData(pOBLogMessage);
        JSONArray jSONArray = new JSONArray();
        jSONArray.put(logData);
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("data", jSONArray);
        } catch (JSONException unused) {
        }
        // A failed put leaves the object empty, with length 0, so nothing is posted. A successful
        // put gives length 1, and the task is posted.
        if (jSONObject.length() > 0) {
            FragmentUtils.postTask(new MonitorLogTask(this, jSONObject));
        }
    }
}
