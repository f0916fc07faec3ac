/*
 * Holds a token together with the app version and the time it was recorded. parse accepts either a
 * bare token or a JSON object carrying all three fields.
 */
package app.pager;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class
    TokenRecord{
    
    public static final int MODE_DEFAULT=0;
    public static final long WEEK_MILLIS=
            TimeUnit.DAYS.toMillis(7);

    public final String token;
    public final String appVersion;
    public final long timestamp;

    public
        TokenRecord(String token,String appVersion,long timestamp){
        this.token=token;
        this.appVersion=appVersion;
        this.timestamp=timestamp;
    }

    /** Parses either a plain token or a JSON record; returns null for empty or malformed input. */
    public static TokenRecord
    parse(String tokenRecordStr){
        if(TextUtils.isEmpty(tokenRecordStr))return null;
        // Any text not starting with a brace is taken whole as the token, with no version and a
        // zero timestamp.
        if(!tokenRecordStr.startsWith("{"))return new TokenRecord(tokenRecordStr,
                null,0L);
        try{JSONObject json=
                new JSONObject(tokenRecordStr);
            // All three keys are required; if one is missing, a JSONException makes parse return
            // null.
            return new TokenRecord(json.getString("token"),
                    json.getString("appVersion"),json.getLong("timestamp"));
        }catch(JSONException ex){
            new StringBuilder(String.valueOf(ex).length()+23);
        }return null;
    }
    
}
