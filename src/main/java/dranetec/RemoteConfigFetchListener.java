/*
 * Receives both outcomes of a Play services task and forwards each one, together with the stored
 * RemoteConfigManager, to a static method of that manager: b gets a failure's exception and a gets
 * a success result.
 */
package dranetec;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.perf.config.RemoteConfigManager;

public final class RemoteConfigFetchListener implements OnSuccessListener, OnFailureListener {
    public final RemoteConfigManager configManager;

    public RemoteConfigFetchListener(RemoteConfigManager remoteConfigManager) {
        this.configManager = remoteConfigManager;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        RemoteConfigManager.b(this.configManager, exc);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        // The task result must be a Boolean, or this cast throws.
        RemoteConfigManager.a(this.configManager, (Boolean) obj);
    }
}
