/*
 * Room's open-helper delegate for the app database. createAllTables builds the three tables and
 * stamps Room's master table, and dropAllTables removes the app tables. onOpen passes the opened
 * database on to AppDatabase. onValidateSchema only checks that each expected table exists.
 */
package app.db

import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import jp.co.welrefen.base.db.AppDatabase

/**
 * Creates, opens and checks the schema of version 6 of the app's database: sku_details, purchase
 * and purchase_info, as the entities and PurchaseMigration define them.
 */
class AppDatabaseCallback(private val database: AppDatabase) : RoomOpenHelper.Delegate(6) {

    override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `sku_details` (`sku` TEXT NOT NULL, `type` TEXT, `price` TEXT, `title` TEXT, `description` TEXT, `originalJson` TEXT, `priceCurrencyCode` TEXT, PRIMARY KEY(`sku`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `purchase` (`orderId` TEXT NOT NULL, `packageName` TEXT, `productId` TEXT, `purchaseTime` TEXT, `goodCd` TEXT NOT NULL, `purchaseType` TEXT NOT NULL, `isVerify` INTEGER, `errorCount` INTEGER, PRIMARY KEY(`orderId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `purchase_info` (`productId` TEXT NOT NULL, `goodCd` TEXT NOT NULL, `purchaseType` TEXT NOT NULL, PRIMARY KEY(`productId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Records the schema identity hash in Room's master table, which RoomOpenHelper reads on
        // later opens to check the stored schema.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f4f478f25494c87227eaa956e7ec164c')")
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        // Only the app tables are dropped; room_master_table is left in place.
        db.execSQL("DROP TABLE IF EXISTS `sku_details`")
        db.execSQL("DROP TABLE IF EXISTS `purchase`")
        db.execSQL("DROP TABLE IF EXISTS `purchase_info`")
    }

    override fun onCreate(db: SupportSQLiteDatabase) {
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        // The open database is handed to AppDatabase, and no other work happens here.
        database.onDatabaseOpened(db)
    }

    override fun onPreMigrate(db: SupportSQLiteDatabase) {
    }

    override fun onPostMigrate(db: SupportSQLiteDatabase) {
    }

    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        for (table in arrayOf("sku_details", "purchase", "purchase_info")) {
            // A table that does not exist reads back with no columns, which is the test used here.
            // For example, with purchase absent the result is invalid with "purchase is missing",
            // and purchase_info is never read. Column names and types are not compared.
            val existing = TableInfo.read(db, table)
            if (existing.columns.isEmpty()) {
                return RoomOpenHelper.ValidationResult(false, "$table is missing")
            }
        }
        return RoomOpenHelper.ValidationResult(true, null)
    }
}
