package billing.dao;

import androidx.room.SharedSQLiteStatement;

import jp.co.welrefen.base.db.AppDatabase;

/**
 * Shared statements; only the productId form takes an argument.
 */
public final class DeleteStatement extends SharedSQLiteStatement {

    // 0 clears sku details, 1 clears purchases, any other value deletes purchase info by product id
    public final int kind;

    public DeleteStatement(AppDatabase appDatabase, int kind) {
        super(appDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        if (kind == 0) {
            return "DELETE FROM sku_details";
        }
        // Every kind other than 0 and 1 binds one productId at index 1.
        if (kind != 1) {
            return "DELETE FROM purchase_info WHERE productId = ?";
        }
        return "DELETE FROM purchase";
    }
}
