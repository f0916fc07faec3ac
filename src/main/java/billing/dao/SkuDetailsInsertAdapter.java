/*
 * Room insertion adapter that writes AugmentedSkuDetails into the seven columns of sku_details.
 * The kind fixes only the conflict clause of the INSERT; bind fills the seven placeholders the
 * same way for either kind. BillingDao builds it with kind 1, so its insert replaces clashing
 * rows.
 */
package billing.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import jp.co.welrefen.base.db.AppDatabase;

public final class SkuDetailsInsertAdapter extends EntityInsertionAdapter<AugmentedSkuDetails> {

    // 0 inserts or ignores, any other value inserts or replaces
    public final int kind;

    public SkuDetailsInsertAdapter(AppDatabase appDatabase, int kind) {
        super(appDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        // Non-zero kind yields INSERT OR REPLACE, removing a row that breaks a uniqueness
        // constraint before writing; kind 0 yields INSERT OR IGNORE, which keeps the old row and
        // drops the new one without error.
        if (kind != 0) {
            return "INSERT OR REPLACE INTO `sku_details` (`sku`,`type`,`price`,`title`,`description`,`originalJson`,`priceCurrencyCode`) VALUES (?,?,?,?,?,?,?)";
        }
        return "INSERT OR IGNORE INTO `sku_details` (`sku`,`type`,`price`,`title`,`description`,`originalJson`,`priceCurrencyCode`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, AugmentedSkuDetails details) {
        // Placeholders are 1-based in column-list order: sku 1, type 2, price 3, title 4,
        // description 5, originalJson 6, priceCurrencyCode 7.
        if (kind != 0) {
            String str = details.sku;
            // A null field becomes SQL NULL through bindNull; bindString is only used for non-null
            // text.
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
            return;
        }
        // Kind 0 path, identical binding. Example: details with sku "s1" and a null title bind
        // "s1" at 1 and NULL at 4.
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
        // priceCurrencyCode is the last column and fills placeholder 7; adding a column means
        // extending the INSERT text and both binding paths.
        str = details.priceCurrencyCode;
        if (str == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, str);
        }
    }
}
