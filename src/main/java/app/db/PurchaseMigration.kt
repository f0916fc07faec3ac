/*
 * A single Migration type whose step number picks both the version pair given to Room and the SQL
 * that migrate runs. Steps 1 to 5 map to 1→3, 2→3, 3→4, 4→5 and 5→6, while step 0 and any other
 * step map to 1→2.
 */
package app.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

public class PurchaseMigration(step: Int) : Migration(when(step) {
                1 -> 1
                2 -> 2
                3 -> 3
                4 -> 4
                5 -> 5
                else -> 1
            }, when(step) {
                1 -> 3
                2 -> 3
                3 -> 4
                4 -> 5
                5 -> 6
                else -> 2
            }) {
    // Kept so that migrate branches on the same step the constructor used to choose its versions.
    val step = step

    override fun migrate(database: SupportSQLiteDatabase) {
        when (step) {
            0 -> {
                // SQLite needs a default when adding a NOT NULL column, so existing rows get an
                // empty string.
                database.execSQL("ALTER TABLE purchase ADD COLUMN purchaseType TEXT NOT NULL DEFAULT ''")
            }
            1 -> {
                // Step 1 jumps two versions, so it applies the work of steps 0 and 2 together.
                database.execSQL("ALTER TABLE purchase ADD COLUMN purchaseType TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE purchase ADD COLUMN isVerify INTEGER DEFAULT 0 ")
            }
            2 -> {
                database.execSQL("ALTER TABLE purchase ADD COLUMN isVerify INTEGER DEFAULT 0 ")
            }
            3 -> {
                database.execSQL("CREATE TABLE purchase_info (productId TEXT PRIMARY KEY NOT NULL, goodCd TEXT NOT NULL DEFAULT '', purchaseType TEXT NOT NULL DEFAULT '')")
            }
            4 -> {
                database.execSQL("ALTER TABLE purchase ADD COLUMN errorCount INTEGER DEFAULT 0 ")
            }
            else -> {
                database.execSQL("DROP TABLE horse_cache")
            }
        }
    }
}
