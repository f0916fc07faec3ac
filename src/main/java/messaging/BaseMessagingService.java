/*
 * Makes the Firebase messaging service injectable. componentManager() creates the Hilt component
 * manager on first use, and generatedComponent() reads the component from it. inject() then copies
 * two data sources from the app component into the concrete service, and onCreate must call it
 * before anything reads those fields.
 */
package messaging;

import app.di.ActivityRetainedComponentImpl;
import app.di.AppComponent;
import app.session.SessionManager2;
import app.userinfo.UserInfoStore;
import com.google.firebase.messaging.FirebaseMessagingService;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import jp.co.welrefen.netkeiba.service.NetkeibaFMService;

/**
 * Hilt base of NetkeibaFMService: builds the service component lazily and sets the service's
 * fields once, in onCreate, before the service handles any message.
 */
public abstract class BaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
    /**
     * volatile so that a manager created under the lock is seen fully built by a thread that reads
     * it without locking.
     */
    public volatile ServiceComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate(), so the fields are already set when the
        // superclass's onCreate runs.
        inject();
        super.onCreate();
    }

    @Override
    public final ServiceComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again under the lock, so two threads that both saw null still create
                // only one manager.
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Runs once; the service component must be an ActivityRetainedComponentImpl, or the cast throws.
     */
    public void inject() {
        if (!injected) {
            // The flag is set before the casts, so a later call skips injection even if this one
            // threw.
            injected = true;
            AppComponent appComponent = ((ActivityRetainedComponentImpl) generatedComponent()).component;
            NetkeibaFMService service = (NetkeibaFMService) this;
            service.cookieSharedPrefsDataSource = (SessionManager2) appComponent.sessionManagerProvider.get();
            service.userSharedPrefsDataSource = (UserInfoStore) appComponent.userInfoStoreProvider.get();
        }
    }
}
