// Stand-in for PubMatic OpenWrap's debug monitor com.pubmatic.sdk.monitor.POBMonitor (not served
// by any registry). Only the members the app calls. The monitor console is a debugging aid of the
// SDK: the stand-in keeps the data it is handed and shows no console.
package com.pubmatic.sdk.monitor;

import android.app.Activity;

import com.pubmatic.sdk.common.log.POBLog;

import org.json.JSONException;
import org.json.JSONObject;

public class POBMonitor {
    public static JSONObject monitorData;
    public static boolean moduleLoaded;

    public final Object record;
    public final Object owner;
    public String monitorUrl;

    public POBMonitor(Object record, Object owner) {
        this.record = record;
        this.owner = owner;
    }

    public void init(String url) {
        this.monitorUrl = url;
    }

    /** Parses the monitor service's answer; null when it is missing or not JSON. */
    public static JSONObject process(String data) {
        if (data == null) {
            return null;
        }
        try {
            return new JSONObject(data);
        } catch (JSONException e) {
            return null;
        }
    }

    public static void loadMonitorModule() {
        moduleLoaded = monitorData != null;
    }

    public static JSONObject getLogData(POBLog.POBLogMessage message) {
        JSONObject json = new JSONObject();
        try {
            json.put("level", message.level.name());
            json.put("tag", message.tag);
            json.put("message", message.message);
        } catch (JSONException e) {
            // keys are plain strings, so this does not happen
        }
        return json;
    }

    public void invalidateMonitorConsole() {
    }

    public void clearPreviousMonitorView() {
    }

    public void addButton(Activity activity) {
    }

    public void showDialog(Activity activity) {
    }
}
