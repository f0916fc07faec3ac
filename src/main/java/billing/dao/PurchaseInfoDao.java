package billing.dao;

import androidx.room.RoomDatabase;

import jp.co.welrefen.base.db.AppDatabase;

/**
 * DAO over purchase_info, with every adapter built against the same database.
 */
public final class PurchaseInfoDao extends PurchaseDaoBase {
    public final RoomDatabase database;
    public final PurchaseInfoInsertAdapter insertAdapter;
    public final DeleteStatement deleteStatement;

    public PurchaseInfoDao(AppDatabase appDatabase) {
        this.database = appDatabase;
        // Only the mode 1 insert adapter and the statement are kept
        new PurchaseInfoInsertAdapter(appDatabase, 0);
        // Mode 1 is INSERT OR REPLACE, so an insert that conflicts on a unique key overwrites the
        // stored row.
        this.insertAdapter = new PurchaseInfoInsertAdapter(appDatabase, 1);
        new PurchaseInfoUpdateAdapter(appDatabase, 0);
        new PurchaseInfoUpdateAdapter(appDatabase, 1);
        this.deleteStatement = new DeleteStatement(appDatabase, 2);
    }
}
