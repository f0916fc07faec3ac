/*
 * Receives a script result, casts it to String and discards it; a non-String value makes the cast
 * throw.
 */
package rennetor;

import android.webkit.ValueCallback;

public final class ScriptResultCallback implements ValueCallback {
    public ScriptResultCallback() {
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        String str = (String) obj;
    }
}
