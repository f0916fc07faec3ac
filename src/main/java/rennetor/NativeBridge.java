/*
 * Object exposed to page JavaScript. Its nativeCall takes a JSON string and, for a name starting
 * with "share", posts a BackgroundTask of kind 0 with the params object.
 */
package rennetor;

import android.content.Context;
import android.webkit.JavascriptInterface;

import org.json.JSONException;
import org.json.JSONObject;

import util.FragmentUtils;

public final class NativeBridge {
    public final Context context;

    public NativeBridge(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public void nativeCall(String str) {
        try {
            JSONObject jSONObject = new JSONObject(str);
            if (jSONObject.optString("name", "").startsWith("share")) {
                // getJSONObject throws when params is missing or is not an object, and that
                // exception is caught below, so {"name":"share"} alone does nothing.
                JSONObject params = jSONObject.getJSONObject("params");
                if (params != null) {
                    FragmentUtils.postTask(new BackgroundTask(0, this, params));
                }
            }
        } catch (JSONException e) {
            e.getLocalizedMessage();
        }
    }
}
