package app.di;

import android.app.Application;

import app.billing3.BillingStore;
import app.http.core.ApplicationComponentSupplier;
import app.session.SessionManager2;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import jp.co.welrefen.netkeiba.platform.NetkeibaApplication;

/**
 * Owns the component manager, and generatedComponent() returns the application component from it.
 */
public abstract class HiltApplication extends Application implements GeneratedComponentManager<Object> {
	public boolean injected = false;
	public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ApplicationComponentSupplier(this));

	@Override
	public final Object generatedComponent() {
		return componentManager.generatedComponent();
	}

	@Override
	public void onCreate() {
		// Members are injected only once, before the application starts
		if (!injected) {
			injected = true;
			// generatedComponent() must return an AppComponent and this must be a
			// NetkeibaApplication. If either does not hold, the cast throws ClassCastException.
			NetkeibaApplication application = (NetkeibaApplication) this;
			AppComponent appComponent = (AppComponent) generatedComponent();
			NetkeibaApplicationInjector.injectSettings(application, (BillingStore) appComponent.billingStoreProvider.get());
			NetkeibaApplicationInjector.injectRepository(application, (SessionManager2) appComponent.sessionManagerProvider.get());
		}

		// Called after both fields are set, so Application.onCreate never runs before injection.
		super.onCreate();
	}
}
