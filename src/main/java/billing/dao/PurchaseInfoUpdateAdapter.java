/*
 * Room adapter that deletes or updates purchase_info rows keyed by productId. The mode chooses the
 * SQL, and bindPurchaseInfo fills its placeholders from a PurchaseInfo. Room's
 * EntityDeletionOrUpdateAdapter binds each entity, runs executeUpdateDelete and adds up the
 * affected rows.
 */
package billing.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import jp.co.welrefen.base.db.AppDatabase;
import jp.co.welrefen.base.db.billing.PurchaseInfo;

public final class PurchaseInfoUpdateAdapter extends EntityDeletionOrUpdateAdapter<PurchaseInfo> {
    // 0 = DELETE, otherwise UPDATE
    public final int mode;

    public PurchaseInfoUpdateAdapter(AppDatabase appDatabase, int i) {
        super(appDatabase);
        this.mode = i;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.mode) {
            case 0:
                return "DELETE FROM `purchase_info` WHERE `productId` = ?";
            default:
                // OR ABORT stops the statement on a constraint conflict, undoes that statement's
                // changes and raises an exception to the caller.
                return "UPDATE OR ABORT `purchase_info` SET `productId` = ?,`goodCd` = ?,`purchaseType` = ? WHERE `productId` = ?";
        }
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, PurchaseInfo purchaseInfo) {
        switch (this.mode) {
            case 0:
                bindPurchaseInfo(supportSQLiteStatement, purchaseInfo);
                break;
            default:
                bindPurchaseInfo(supportSQLiteStatement, purchaseInfo);
                break;
        }
    }

    public final void bindPurchaseInfo(SupportSQLiteStatement supportSQLiteStatement, PurchaseInfo purchaseInfo) {
        switch (this.mode) {
            case 0:
                // The DELETE has one placeholder, the row key. A null productId binds NULL, and
                // since = NULL is never true in SQL, no row is deleted.
                if (purchaseInfo.productId == null) {
                    supportSQLiteStatement.bindNull(1);
                    return;
                } else {
                    supportSQLiteStatement.bindString(1, purchaseInfo.productId);
                    return;
                }
            default:
                // Indexes 1 to 3 set the new column values and index 4 is the WHERE key, both
                // taken from productId, so an update keeps the key: productId "p1" sets productId
                // to "p1" on the row whose productId is "p1".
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
                } else {
                    supportSQLiteStatement.bindString(3, purchaseInfo.purchaseType);
                }
                if (purchaseInfo.productId == null) {
                    supportSQLiteStatement.bindNull(4);
                    return;
                } else {
                    supportSQLiteStatement.bindString(4, purchaseInfo.productId);
                    return;
                }
        }
    }
}
