package billing.dao;

import androidx.room.RoomDatabase;

import jp.co.welrefen.base.db.AppDatabase;

/**
 * Keeps the database, the REPLACE insert adapter and the statement that clears sku_details.
 */
public final class BillingDao extends BaseBillingDao {

    /**
     * QueryCallable reads this field after casting to BillingDao for kind 0.
     */
    public final RoomDatabase database;
    public final SkuDetailsInsertAdapter skuDetailsInsertAdapter;
    public final DeleteStatement deleteStatement;

    public BillingDao(AppDatabase _database) {
        database = _database;
        new SkuDetailsInsertAdapter(_database, 0);
        skuDetailsInsertAdapter = new SkuDetailsInsertAdapter(_database, 1);
        new SkuDetailsUpdateAdapter(_database, 0);
        new SkuDetailsUpdateAdapter(_database, 1);
        deleteStatement = new DeleteStatement(_database, 0);
    }
}
