/*
 * Room data access for the purchase_info table. insert writes a row through the replacing insert
 * adapter, and deleteFromPurchaseInfo binds a product id into a shared prepared statement, each
 * inside its own transaction. getPurchaseInfos returns LiveData that Room's invalidation tracker
 * refreshes.
 */
package billing.dao;

import jp.co.welrefen.base.db.billing.PurchaseInfo;
import java.util.List;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import jp.co.welrefen.base.db.AppDatabase;

public final class PurchaseInfoDao extends PurchaseDaoBase {
    public final RoomDatabase database;
    public final PurchaseInfoInsertAdapter insertAdapter;
    public final DeleteStatement deleteStatement;

    public PurchaseInfoDao(AppDatabase appDatabase) {
        this.database = appDatabase;
        // Only the mode 1 insert adapter and the statement are kept
        new PurchaseInfoInsertAdapter(appDatabase, 0);
        this.insertAdapter = new PurchaseInfoInsertAdapter(appDatabase, 1);
        new PurchaseInfoUpdateAdapter(appDatabase, 0);
        new PurchaseInfoUpdateAdapter(appDatabase, 1);
        this.deleteStatement = new DeleteStatement(appDatabase, 2);
    }

    /** Stores the info, replacing the row of the same product id. */
    public void insert(PurchaseInfo purchaseInfo) {
        // Room's check that this blocking call is not made from inside a coroutine transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(purchaseInfo);
            // Reached only if the insert returns; on an exception, endTransaction rolls the write
            // back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** Every stored purchase info, updated while observed. */
    public LiveData<List<PurchaseInfo>> getPurchaseInfos() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM purchase_info", 0);
        // False means the refresh query does not run inside a transaction.
        return (LiveData) database.getInvalidationTracker().createLiveData(
                new String[] {"purchase_info"}, false, new QueryCallable(this, query, 2));
    }

    public void deleteFromPurchaseInfo(String productId) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteStatement.acquire();
        // A null product id is bound as SQL NULL.
        if (productId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, productId);
        }
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Released in finally, after the transaction ends, so the shared statement is freed
            // even when the delete throws.
            deleteStatement.release(statement);
        }
    }
}
