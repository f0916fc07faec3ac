/*
 * Room data access for the sku_details table: it stores one AugmentedSkuDetails, streams every row
 * as LiveData, and clears the table. Writes run inside a database transaction that is committed
 * only when the statement finishes without throwing, and rolled back otherwise. Reads go through
 * QueryCallable with kind 0, which maps each cursor row back to AugmentedSkuDetails.
 */
package billing.dao;

import java.util.List;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import jp.co.welrefen.base.db.AppDatabase;

public final class BillingDao extends BaseBillingDao {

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

    /** Stores the details, replacing the row of the same sku. */
    public void insert(AugmentedSkuDetails skuDetails) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            skuDetailsInsertAdapter.insert(skuDetails);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** Every stored sku detail, updated while observed. */
    public LiveData<List<AugmentedSkuDetails>> getSkuDetails() {
        // No bind arguments, so the acquired query has zero placeholders; QueryCallable releases
        // it back to Room's pool in finalize.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM sku_details", 0);
        return (LiveData) database.getInvalidationTracker().createLiveData(
                new String[] {"sku_details"}, false, new QueryCallable(this, query, 0));
    }

    public void deleteAllSkuDetails() {
        database.assertNotSuspendingTransaction();
        // The shared statement is released in the finally block so it is returned for reuse even
        // if the delete throws.
        SupportSQLiteStatement statement = deleteStatement.acquire();
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteStatement.release(statement);
        }
    }
}
