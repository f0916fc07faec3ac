/*
 * Runs one of two deferred MRAID jobs chosen by task type, casting the untyped target and argument
 * to match. Type 0 treats the target as the bridge and the argument as a JSON event string. It
 * acknowledges the event, parses it and dispatches its commands, or reports a "Not supported"
 * error if parsing fails. Any other type treats the target as a controller callback and the
 * argument as a Bitmap. It saves the bitmap as a JPEG in the public Pictures folder, through
 * MediaStore on API 29 and up or by writing the file directly below that, then logs success or
 * failure.
 */
package com.pubmatic.sdk.webrendering.mraid;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.pubmatic.sdk.common.log.POBLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public final class MraidTaskRunner implements Runnable {
    public final int taskType;
    public final Object target;
    public final Object argument;

    public MraidTaskRunner(int i, Object obj, Object obj2) {
        this.taskType = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        int i = this.taskType;
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                // Handles an MRAID event string received by the bridge.
                POBMraidBridge pOBMraidBridge = (POBMraidBridge) obj2;
                // The event is acknowledged before parsing, so a malformed event is still
                // acknowledged before its error is reported.
                pOBMraidBridge.acknowledgeMraidCommand();
                String event = (String) obj;
                POBLog.debug("PMMraidBridge", "Received MRAID event : %s", event);
                try {
                    JSONObject jSONObject = new JSONObject((String) obj);
                    ((POBMraidBridge) obj2).invokeMraidCommands(jSONObject);
                } catch (JSONException e) {
                    POBLog.error("PMMraidBridge", "Failed to parse MRAID event. Error : %s", e.getLocalizedMessage());
                    // Passes the raw event text along with the error.
                    pOBMraidBridge.notifyError("Not supported", event);
                }
                return;
            default:
                // Stores the bitmap as a JPEG in the device's pictures folder.
                String j = Calendar.getInstance().getTimeInMillis() + ".jpeg";
                Context context = ((MraidControllerCallback) obj2).controller.context;
                Bitmap bitmap = (Bitmap) obj;
                OutputStream outputStream = null;
                // Becomes true only after a successful compress and broadcast, and selects the
                // final log line.
                boolean z = false;
                try {
                    Uri uri = null;
                    if (Build.VERSION.SDK_INT >= 29) {
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("title", j);
                        contentValues.put("_display_name", j);
                        contentValues.put("mime_type", "image/jpeg");
                        // MediaStore's date_added is in seconds, so the milliseconds are divided
                        // by 1000, e.g. 5500 ms stores 5.
                        contentValues.put("date_added", Long.valueOf(System.currentTimeMillis() / 1000));
                        contentValues.put("relative_path", Environment.DIRECTORY_PICTURES);
                        ContentResolver contentResolver = context.getContentResolver();
                        uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                        // insert can return null, which leaves the stream null and leads to the
                        // not-stored branch.
                        if (uri != null) {
                            outputStream = contentResolver.openOutputStream(uri);
                        }
                    } else {
                        String absolutePath = String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
                        File file = new File(absolutePath, j);
                        outputStream = new FileOutputStream(file);
                        // The file Uri is what the scanner broadcast below uses to point at the
                        // new image.
                        uri = Uri.fromFile(file);
                    }
                    if (outputStream != null) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                        outputStream.flush();
                        outputStream.close();
                        POBLog.debug("PMMRAIDUtil", "Image stored at :" + uri);
                        // Asks the media scanner to index the saved image.
                        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                        intent.setData(uri);
                        context.sendBroadcast(intent);
                        z = true;
                    } else {
                        POBLog.debug("PMMRAIDUtil", "Not able to store image.");
                    }
                } catch (Exception e2) {
                    // Any exception while inserting, opening or writing is logged and leaves z
                    // false.
                    POBLog.debug("PMMRAIDUtil", "Not able to store image : " + e2.getLocalizedMessage());
                } finally {
                    // Closes the stream if an exception skipped the close in the try block.
                    if (outputStream != null) {
                        try {
                            outputStream.flush();
                            outputStream.close();
                        } catch (IOException unused) {
                            POBLog.debug("PMMRAIDUtil", "Unable to close the outputStream.");
                        }
                    }
                }
                if (z) {
                    POBLog.info("POBMraidController", "image successfully saved to device!");
                } else {
                    POBLog.error("POBMraidController", "Error saving picture to device through MRAID ad.");
                }
                return;
        }
    }
}
