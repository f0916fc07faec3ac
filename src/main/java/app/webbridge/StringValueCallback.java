/*
 * ValueCallback for string results that ignores every value it receives.
 */
package app.webbridge;

import android.webkit.ValueCallback;

public final class StringValueCallback implements ValueCallback<String> {

    @Override
    public void onReceiveValue(String result) {
    }
}
