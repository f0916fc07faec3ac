/*
 * Builds the Room database and hands out three of its DAOs. createDatabase registers six
 * PurchaseMigration steps covering schema versions 1 to 6. The provide methods only read from a
 * built database, so createDatabase has to run first.
 */
package app.db

import android.content.Context
import androidx.room.Room
import billing.dao.BaseBillingDao
import billing.dao.PurchaseDaoBase
import billing.dao.PurchaseLookup
import jp.co.welrefen.base.db.AppDatabase

class DatabaseModule {

    val migration1To2 = PurchaseMigration(0)
    val migration2To3 = PurchaseMigration(2)
    val migration1To3 = PurchaseMigration(1)
    val migration3To4 = PurchaseMigration(3)
    val migration4To5 = PurchaseMigration(4)
    val migration5To6 = PurchaseMigration(5)

    fun createDatabase(application: Context): AppDatabase {
        // Room favours the migration that reaches the highest version, so a version 1 database
        // takes 1→3 directly. A version with no migration path is wiped and recreated.
        return Room.databaseBuilder(application, AppDatabase::class.java, "netkeiba.db")
            .allowMainThreadQueries()
            .addMigrations(migration1To2, migration1To3, migration2To3, migration3To4, migration4To5, migration5To6)
            .fallbackToDestructiveMigration()
            .build()
    }

    fun providePurchaseDao(db: AppDatabase): BaseBillingDao {
        return db.billingDao()
    }

    fun provideHorseCacheDao(db: AppDatabase): PurchaseLookup {
        return db.localPurchaseDao()
    }

    fun provideResultDao(db: AppDatabase): PurchaseDaoBase {
        return db.purchaseInfoDao()
    }
}
