/*
 * Room adapter that deletes or fully updates sku_details rows keyed by sku. Kind 0 produces a
 * one-placeholder DELETE; any other kind produces an UPDATE OR ABORT of all seven columns matched
 * on an eighth placeholder. The placeholder count bound in bind must agree with the text
 * createQuery returns for the same kind.
 */
package billing.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import jp.co.welrefen.base.db.AppDatabase;

public final class SkuDetailsUpdateAdapter extends EntityDeletionOrUpdateAdapter<AugmentedSkuDetails> {

    // 0 deletes by sku, any other value updates the whole row
    public final int kind;

    public SkuDetailsUpdateAdapter(AppDatabase appDatabase, int kind) {
        super(appDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        if (kind != 0) {
            // OR ABORT: a constraint violation stops the statement, undoes its changes and
            // surfaces as an exception.
            return "UPDATE OR ABORT `sku_details` SET `sku` = ?,`type` = ?,`price` = ?,`title` = ?,`description` = ?,`originalJson` = ?,`priceCurrencyCode` = ? WHERE `sku` = ?";
        }
        return "DELETE FROM `sku_details` WHERE `sku` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, AugmentedSkuDetails details) {
        if (kind != 0) {
            String str = details.sku;
            if (str == null) {
                supportSQLiteStatement.bindNull(1);
            } else {
                supportSQLiteStatement.bindString(1, str);
            }
            str = details.type;
            if (str == null) {
                supportSQLiteStatement.bindNull(2);
            } else {
                supportSQLiteStatement.bindString(2, str);
            }
            str = details.price;
            if (str == null) {
                supportSQLiteStatement.bindNull(3);
            } else {
                supportSQLiteStatement.bindString(3, str);
            }
            str = details.title;
            if (str == null) {
                supportSQLiteStatement.bindNull(4);
            } else {
                supportSQLiteStatement.bindString(4, str);
            }
            str = details.description;
            if (str == null) {
                supportSQLiteStatement.bindNull(5);
            } else {
                supportSQLiteStatement.bindString(5, str);
            }
            str = details.originalJson;
            if (str == null) {
                supportSQLiteStatement.bindNull(6);
            } else {
                supportSQLiteStatement.bindString(6, str);
            }
            str = details.priceCurrencyCode;
            if (str == null) {
                supportSQLiteStatement.bindNull(7);
            } else {
                supportSQLiteStatement.bindString(7, str);
            }
            // WHERE clause key
            str = details.sku;
            // The key comes from the same sku just bound at 1, so the row matched is the one whose
            // sku equals the entity's; updating the sku column itself this way never moves a row.
            if (str == null) {
                supportSQLiteStatement.bindNull(8);
            } else {
                supportSQLiteStatement.bindString(8, str);
            }
            return;
        }
        // Kind 0 binds only sku at 1; a null sku binds NULL and, since = NULL is never true,
        // deletes nothing.
        String str = details.sku;
        if (str == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, str);
        }
    }
}
