/*
 * Checks that the manifest's Application provides one billing client, built on the same repository
 * instance the Application holds, and returns that client on every call.
 */
package jp.co.welrefen.netkeiba.platform

import jp.co.welrefen.base.billing.BillingClientLifecycle
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The manifest's Application injects its stores at start and shares one billing client. */
@RunWith(RobolectricTestRunner::class)
class AppInitTest {

    @Test
    fun startInjectsTheStoresAndTheBillingClientIsMadeOnceOverTheRoomStore() {
        val app = RuntimeEnvironment.getApplication() as NetkeibaApplication
        BillingClientLifecycle.instance = null // a fresh process has none; earlier tests share the JVM
        val client = app.getBillingClientLifecycle()
        // The client must use the Application's repository instance, not a copy.
        assertSame(app.localCacheBillingRepository, client.repository)
        // A second call returns the existing client and does not build another.
        assertSame(client, app.getBillingClientLifecycle())
    }
}
