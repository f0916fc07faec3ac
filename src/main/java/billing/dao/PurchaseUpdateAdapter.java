/*
 * Room adapter that either deletes or fully updates rows of the purchase table, keyed by orderId.
 * Kind 0 yields a DELETE with a single placeholder; any other kind yields an UPDATE OR ABORT that
 * sets all eight columns and matches on a ninth placeholder. bind fills placeholders to match
 * whichever text createQuery returned, so both must change together.
 */
package billing.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import jp.co.welrefen.base.db.AppDatabase;
import jp.co.welrefen.base.db.billing.LocalPurchase;

public final class PurchaseUpdateAdapter extends EntityDeletionOrUpdateAdapter<LocalPurchase> {

    // 0 deletes by order id, any other value updates the whole row
    public final int kind;

    public PurchaseUpdateAdapter(AppDatabase appDatabase, int kind) {
        super(appDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        if (kind != 0) {
            // OR ABORT makes a constraint violation fail the statement and undo its own changes,
            // throwing to the caller.
            return "UPDATE OR ABORT `purchase` SET `orderId` = ?,`packageName` = ?,`productId` = ?,`purchaseTime` = ?,`goodCd` = ?,`purchaseType` = ?,`isVerify` = ?,`errorCount` = ? WHERE `orderId` = ?";
        }
        return "DELETE FROM `purchase` WHERE `orderId` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, LocalPurchase localPurchase) {
        String str;
        if (kind != 0) {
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
            Integer errorCount = localPurchase.errorCount;
            if (errorCount == null) {
                supportSQLiteStatement.bindNull(8);
            } else {
                supportSQLiteStatement.bindLong(8, errorCount.intValue());
            }
            // WHERE clause key
            str = localPurchase.orderId;
            // The key is read from the same orderId just bound at 1, so an update can change other
            // columns but never moves a row to a new orderId; an entity whose orderId matches no
            // row updates nothing.
            if (str == null) {
                supportSQLiteStatement.bindNull(9);
            } else {
                supportSQLiteStatement.bindString(9, str);
            }
            return;
        }
        // Kind 0 binds only orderId at 1. Example: deleting a purchase with orderId "A" runs
        // DELETE FROM purchase WHERE orderId = 'A'; a null orderId binds NULL, and = NULL matches
        // no row.
        str = localPurchase.orderId;
        if (str == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, str);
        }
    }
}
