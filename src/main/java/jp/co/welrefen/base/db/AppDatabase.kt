/*
 * Defines the Room database holding AugmentedSkuDetails, LocalPurchase and PurchaseInfo at schema
 * version 6, with no exported schema, and exposes three DAOs.
 */
package jp.co.welrefen.base.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import billing.dao.AugmentedSkuDetails
import billing.dao.BaseBillingDao
import billing.dao.PurchaseDaoBase
import billing.dao.PurchaseLookup
import jp.co.welrefen.base.db.billing.LocalPurchase
import jp.co.welrefen.base.db.billing.PurchaseInfo

@Database(
    entities = [
        AugmentedSkuDetails::class,
        LocalPurchase::class,
        PurchaseInfo::class,
    ],
    exportSchema = false, version = 6
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun localPurchaseDao(): PurchaseLookup
    abstract fun purchaseInfoDao(): PurchaseDaoBase
    abstract fun billingDao(): BaseBillingDao

    /** Called by the open helper's callback once the database file is open. */
    fun onDatabaseOpened(db: SupportSQLiteDatabase) {
        // Stores the open handle on the base class before the invalidation tracker is initialized
        // against it.
        mDatabase = db
        internalInitInvalidationTracker(db)
    }
}
