/*
 * Static setters that HiltApplication.onCreate uses to write the billing store and the session
 * manager into the application's fields.
 */
package app.di;

import app.billing3.BillingStore;
import app.session.SessionManager2;
import jp.co.welrefen.netkeiba.platform.NetkeibaApplication;

public abstract class NetkeibaApplicationInjector {
	/**
	 * Overwrites the field on every call; no null check.
	 */
	public static void injectSettings(NetkeibaApplication application, BillingStore localCacheBillingRepository) {
		application.localCacheBillingRepository = localCacheBillingRepository;
	}

	public static void injectRepository(NetkeibaApplication application, SessionManager2 cookieSharedPrefsDataSource) {
		application.cookieSharedPrefsDataSource = cookieSharedPrefsDataSource;
	}
}
