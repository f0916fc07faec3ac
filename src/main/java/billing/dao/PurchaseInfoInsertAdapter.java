/*
 * Room insertion adapter for purchase_info rows. The mode picks the SQL conflict rule, and binding
 * writes productId, goodCd and purchaseType into the three placeholders in that order. Room's
 * EntityInsertionAdapter acquires the statement built from createQuery, calls bind for each
 * entity, then executes the insert.
 */
package billing.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import jp.co.welrefen.base.db.AppDatabase;
import jp.co.welrefen.base.db.billing.PurchaseInfo;

public final class PurchaseInfoInsertAdapter extends EntityInsertionAdapter<PurchaseInfo> {
    // 0 = INSERT OR IGNORE, otherwise INSERT OR REPLACE
    public final int mode;

    public PurchaseInfoInsertAdapter(AppDatabase appDatabase, int i) {
        super(appDatabase);
        this.mode = i;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // With OR IGNORE, a row that breaks a unique or primary key constraint is skipped; with OR
        // REPLACE, the clashing row is deleted and the new one inserted. Any mode other than 0
        // gets REPLACE.
        switch (this.mode) {
            case 0:
                return "INSERT OR IGNORE INTO `purchase_info` (`productId`,`goodCd`,`purchaseType`) VALUES (?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `purchase_info` (`productId`,`goodCd`,`purchaseType`) VALUES (?,?,?)";
        }
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, PurchaseInfo purchaseInfo) {
        // Both branches make the same call; bindPurchaseInfo switches on the mode again.
        switch (this.mode) {
            case 0:
                bindPurchaseInfo(supportSQLiteStatement, purchaseInfo);
                break;
            default:
                bindPurchaseInfo(supportSQLiteStatement, purchaseInfo);
                break;
        }
    }

    /**
     * Placeholder indexes are 1-based and follow the column list in createQuery. Each null field
     * is bound as SQL NULL instead of a string; for example productId "p1", goodCd null and
     * purchaseType "sub" bind "p1", NULL, "sub".
     */
    public final void bindPurchaseInfo(SupportSQLiteStatement supportSQLiteStatement, PurchaseInfo purchaseInfo) {
        switch (this.mode) {
            case 0:
                if (purchaseInfo.productId == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, purchaseInfo.productId);
                }
                if (purchaseInfo.goodCd == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, purchaseInfo.goodCd);
                }
                if (purchaseInfo.purchaseType == null) {
                    supportSQLiteStatement.bindNull(3);
                    return;
                } else {
                    supportSQLiteStatement.bindString(3, purchaseInfo.purchaseType);
                    return;
                }
            // Binds exactly as the mode 0 branch does, so both queries receive the same three
            // values.
            default:
                if (purchaseInfo.productId == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, purchaseInfo.productId);
                }
                if (purchaseInfo.goodCd == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, purchaseInfo.goodCd);
                }
                if (purchaseInfo.purchaseType == null) {
                    supportSQLiteStatement.bindNull(3);
                    return;
                } else {
                    supportSQLiteStatement.bindString(3, purchaseInfo.purchaseType);
                    return;
                }
        }
    }
}
