/*
 * Room insertion adapter that writes LocalPurchase objects into the eight columns of the purchase
 * table. The kind chosen at construction picks only the SQL conflict clause; bind fills the same
 * eight placeholders in both cases, in the column order of the INSERT text. Room calls createQuery
 * to compile the statement and then bind for each entity before executing it.
 */
package billing.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import jp.co.welrefen.base.db.AppDatabase;
import jp.co.welrefen.base.db.billing.LocalPurchase;

public final class PurchaseInsertAdapter extends EntityInsertionAdapter<LocalPurchase> {

    // 0 inserts or ignores, any other value inserts or replaces
    public final int kind;

    public PurchaseInsertAdapter(AppDatabase appDatabase, int kind) {
        super(appDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        // Any non-zero kind gives INSERT OR REPLACE: a row that would break a uniqueness
        // constraint is deleted and the new one written; kind 0 gives INSERT OR IGNORE, which
        // keeps the existing row and skips the new one.
        if (kind != 0) {
            return "INSERT OR REPLACE INTO `purchase` (`orderId`,`packageName`,`productId`,`purchaseTime`,`goodCd`,`purchaseType`,`isVerify`,`errorCount`) VALUES (?,?,?,?,?,?,?,?)";
        }
        return "INSERT OR IGNORE INTO `purchase` (`orderId`,`packageName`,`productId`,`purchaseTime`,`goodCd`,`purchaseType`,`isVerify`,`errorCount`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, LocalPurchase localPurchase) {
        String str;
        // Both branches bind identically; only the SQL text differs by kind. Placeholders are
        // 1-based and follow the column list: orderId 1, packageName 2, productId 3, purchaseTime
        // 4, goodCd 5, purchaseType 6, isVerify 7, errorCount 8.
        if (kind != 0) {
            str = localPurchase.orderId;
            // Null fields are bound as SQL NULL rather than skipped, so every placeholder gets a
            // value.
            if (str == null) {
                supportSQLiteStatement.bindNull(1);
            } else {
                supportSQLiteStatement.bindString(1, str);
            }
            str = localPurchase.packageName;
            if (str == null) {
                supportSQLiteStatement.bindNull(2);
            } else {
                supportSQLiteStatement.bindString(2, str);
            }
            str = localPurchase.productId;
            if (str == null) {
                supportSQLiteStatement.bindNull(3);
            } else {
                supportSQLiteStatement.bindString(3, str);
            }
            str = localPurchase.purchaseTime;
            if (str == null) {
                supportSQLiteStatement.bindNull(4);
            } else {
                supportSQLiteStatement.bindString(4, str);
            }
            str = localPurchase.goodCd;
            if (str == null) {
                supportSQLiteStatement.bindNull(5);
            } else {
                supportSQLiteStatement.bindString(5, str);
            }
            str = localPurchase.purchaseType;
            if (str == null) {
                supportSQLiteStatement.bindNull(6);
            } else {
                supportSQLiteStatement.bindString(6, str);
            }
            // Boxed integers are unboxed and widened to long for bindLong; a null isVerify stays
            // NULL instead of becoming 0.
            Integer isVerify = localPurchase.isVerify;
            if (isVerify == null) {
                supportSQLiteStatement.bindNull(7);
            } else {
                supportSQLiteStatement.bindLong(7, isVerify.intValue());
            }
            Integer errorCount = localPurchase.errorCount;
            if (errorCount == null) {
                supportSQLiteStatement.bindNull(8);
            } else {
                supportSQLiteStatement.bindLong(8, errorCount.intValue());
            }
            return;
        }
        // Kind 0 path, same binding as above. Example: a purchase with orderId "A" and errorCount
        // 2 binds "A" at 1 and 2L at 8.
        str = localPurchase.orderId;
        if (str == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, str);
        }
        str = localPurchase.packageName;
        if (str == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, str);
        }
        str = localPurchase.productId;
        if (str == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, str);
        }
        str = localPurchase.purchaseTime;
        if (str == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, str);
        }
        str = localPurchase.goodCd;
        if (str == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, str);
        }
        str = localPurchase.purchaseType;
        if (str == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, str);
        }
        Integer isVerify = localPurchase.isVerify;
        if (isVerify == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindLong(7, isVerify.intValue());
        }
        // errorCount follows the same null rule and lands on the last placeholder, 8.
        Integer errorCount = localPurchase.errorCount;
        if (errorCount == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindLong(8, errorCount.intValue());
        }
    }
}
