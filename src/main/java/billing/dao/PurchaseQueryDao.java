/*
 * Room data access for the purchase table, which holds LocalPurchase rows. findPurchase reads one
 * row by order id and maps its eight columns. insert, update and delete each run one adapter call
 * in a transaction of their own, and clear runs a shared prepared statement in a transaction.
 * getLocalPurchases returns LiveData that Room's invalidation tracker refreshes. The adapters and
 * the statement are built once in the constructor against the same database and reused on every
 * call.
 */
package billing.dao;

import java.util.List;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.lifecycle.LiveData;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import jp.co.welrefen.base.db.AppDatabase;
import jp.co.welrefen.base.db.billing.LocalPurchase;

public final class PurchaseQueryDao extends PurchaseLookup {
  public final RoomDatabase __db;

  public final PurchaseInsertAdapter __insertAdapterOfLocalPurchase;

  /**
   * Built with mode 0 and used only by delete.
   */
  public final PurchaseUpdateAdapter __deletionAdapterOfLocalPurchase;

  /**
   * Built with mode 1 and used only by update.
   */
  public final PurchaseUpdateAdapter __updateAdapterOfLocalPurchase;

  public final DeleteStatement __preparedStmtOfClear;

  public PurchaseQueryDao(AppDatabase __db) {
    this.__db = __db;
    // The mode 0 insert adapter is built but never kept
    new PurchaseInsertAdapter(__db, 0);
    this.__insertAdapterOfLocalPurchase = new PurchaseInsertAdapter(__db, 1);
    this.__deletionAdapterOfLocalPurchase = new PurchaseUpdateAdapter(__db, 0);
    this.__updateAdapterOfLocalPurchase = new PurchaseUpdateAdapter(__db, 1);
    this.__preparedStmtOfClear = new DeleteStatement(__db, 1);
  }

  @Override
  public LocalPurchase findPurchase(final String orderId) {
    final String _sql = "SELECT * FROM purchase WHERE orderId == ?";
    // Takes a pooled query with one argument slot; it must be released once the cursor is closed,
    // which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null order id binds SQL NULL, and since == NULL is never true, no row is found and the
    // method returns null.
    if (orderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before any row is read; getColumnIndexOrThrow
      // throws IllegalArgumentException if the result lacks a column.
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfPurchaseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseTime");
      final int _cursorIndexOfGoodCd = CursorUtil.getColumnIndexOrThrow(_cursor, "goodCd");
      final int _cursorIndexOfPurchaseType = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseType");
      final int _cursorIndexOfIsVerify = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerify");
      final int _cursorIndexOfErrorCount = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCount");
      final LocalPurchase _result;
      // Only the first row is read; with no match the result is null, and any further matching
      // rows are ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        final String _tmpPurchaseTime;
        if (_cursor.isNull(_cursorIndexOfPurchaseTime)) {
          _tmpPurchaseTime = null;
        } else {
          _tmpPurchaseTime = _cursor.getString(_cursorIndexOfPurchaseTime);
        }
        final String _tmpGoodCd;
        if (_cursor.isNull(_cursorIndexOfGoodCd)) {
          _tmpGoodCd = null;
        } else {
          _tmpGoodCd = _cursor.getString(_cursorIndexOfGoodCd);
        }
        final String _tmpPurchaseType;
        if (_cursor.isNull(_cursorIndexOfPurchaseType)) {
          _tmpPurchaseType = null;
        } else {
          _tmpPurchaseType = _cursor.getString(_cursorIndexOfPurchaseType);
        }
        // isVerify and errorCount are read as boxed Integer, so a NULL column stays null instead
        // of becoming 0.
        final Integer _tmpIsVerify;
        if (_cursor.isNull(_cursorIndexOfIsVerify)) {
          _tmpIsVerify = null;
        } else {
          _tmpIsVerify = _cursor.getInt(_cursorIndexOfIsVerify);
        }
        final Integer _tmpErrorCount;
        if (_cursor.isNull(_cursorIndexOfErrorCount)) {
          _tmpErrorCount = null;
        } else {
          _tmpErrorCount = _cursor.getInt(_cursorIndexOfErrorCount);
        }
        // Arguments must follow the LocalPurchase constructor order; the six String values would
        // still compile if two were swapped.
        _result = new LocalPurchase(_tmpOrderId,_tmpPackageName,_tmpProductId,_tmpPurchaseTime,_tmpGoodCd,_tmpPurchaseType,_tmpIsVerify,_tmpErrorCount);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to Room's pool, and both steps run
      // even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }


  /** Stores the purchase, replacing the row of the same order id. */
  public void insert(final LocalPurchase localPurchase) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfLocalPurchase.insert(localPurchase);
      // Reached only after the adapter call returns; an exception skips it, so endTransaction
      // rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public void update(final LocalPurchase localPurchase) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected row count returned by handle is ignored, so the caller gets no sign of
      // whether a row matched.
      __updateAdapterOfLocalPurchase.handle(localPurchase);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public void delete(final LocalPurchase localPurchase) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLocalPurchase.handle(localPurchase);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /** Deletes every stored purchase. */
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after it ends, so the next clear can
    // reuse the statement even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  /** Every stored purchase, updated while observed. */
  public LiveData<List<LocalPurchase>> getLocalPurchases() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM purchase", 0);
    // The query runs again whenever a write invalidates the purchase table while the LiveData is
    // observed; false means it is not wrapped in a transaction.
    return (LiveData) __db.getInvalidationTracker().createLiveData(
        new String[] {"purchase"}, false, new QueryCallable(this, _statement, 1));
  }
}
