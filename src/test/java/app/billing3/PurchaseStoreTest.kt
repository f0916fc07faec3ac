/*
 * Drives LocalBillingRepository, which wraps BillingStoreImpl over three DAOs from the Room
 * database that DatabaseModule creates, through one purchase's whole life. The steps are save,
 * look up, two confirmOrder calls, deleteOrder, then clearPurchases. After each step the row is
 * read back with findLocalPurchase. Each assertion depends on the steps before it, so they must
 * run in this order against the one database.
 */
package app.billing3

import app.db.DatabaseModule
import billing.dao.BillingStoreImpl
import jp.co.welrefen.base.db.billing.LocalPurchase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import top.schedulers.AppRxSchedulers
import app.model.enums.DoneState
import billing.dao.PurchaseInfoDao
import billing.dao.PurchaseQueryDao
import billing.dao.BillingDao

/** Purchases waiting for verification, kept in the app's Room database through its own store. */
@RunWith(RobolectricTestRunner::class)
class PurchaseStoreTest {

    private val module = DatabaseModule()
    /**
     * Created per test-class instance; JUnit makes a new instance for each test method, so each
     * test gets its own database.
     */
    private val db = module.createDatabase(RuntimeEnvironment.getApplication())
    private val store: BillingStore = LocalBillingRepository(
        BillingStoreImpl(
            module.providePurchaseDao(db) as BillingDao,
            module.provideHorseCacheDao(db) as PurchaseQueryDao,
            module.provideResultDao(db) as PurchaseInfoDao
        ),
        AppRxSchedulers()
    )

    @Test
    fun purchaseIsStoredCountedAndMarkedVerified() {
        store.saveLocalPurchase(LocalPurchase(" \"order-1\" ", "pkg", "monthly", "1700000000"))
        // Order ids are cleaned both when stored and when looked up.
        val stored = store.findLocalPurchase("order-1")!!
        assertEquals("monthly", stored.productId)
        // A freshly saved purchase starts with an errorCount of 0.
        assertEquals(0, stored.errorCount)

        store.confirmOrder("order-1")
        store.confirmOrder("order-1")
        // Each confirmOrder call adds one to errorCount, so two calls on the same order give 2.
        assertEquals(2, store.findLocalPurchase("order-1")!!.errorCount)

        store.deleteOrder("order-1")
        // deleteOrder keeps the row and sets isVerify to DoneState.DONE's value, which is why the
        // lookup still finds it.
        assertEquals(DoneState.DONE.value, store.findLocalPurchase("order-1")!!.isVerify)

        store.clearPurchases()
        // clearPurchases removes the row itself, so the lookup now returns null.
        assertNull(store.findLocalPurchase("order-1"))
    }
}
