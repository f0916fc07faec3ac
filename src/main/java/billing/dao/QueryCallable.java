/*
 * Runs one prepared Room query and maps the cursor into a list of entity objects. The kind selects
 * both which DAO the database handle is taken from and which entity is built: AugmentedSkuDetails
 * for 0, LocalPurchase for 1 and PurchaseInfo otherwise. BillingDao passes it to Room's LiveData,
 * which re-runs call each time the observed table changes, so call must be repeatable against the
 * same query; finalize releases that query once the object is collected.
 */
package billing.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.db.PurchaseDaoContract;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import jp.co.welrefen.base.db.billing.LocalPurchase;
import jp.co.welrefen.base.db.billing.PurchaseInfo;

public final class QueryCallable implements Callable<Object> {
    // 0 reads sku details, 1 reads local purchases, any other value reads purchase info
    public final int kind;
    /**
     * Kept as the contract type and cast inside queryRows; the cast must match kind, since a
     * BillingDao paired with kind 1, for example, throws ClassCastException.
     */
    public final PurchaseDaoContract database;
    public final RoomSQLiteQuery query;

    public QueryCallable(PurchaseDaoContract purchaseDaoContract, RoomSQLiteQuery roomSQLiteQuery, int kind) {
        this.kind = kind;
        database = purchaseDaoContract;
        query = roomSQLiteQuery;
    }

    @Override
    public final void finalize() {
        if (kind != 0) {
            if (kind == 1) {
                query.release();
                return;
            } else {
                query.release();
                return;
            }
        }
        query.release();
    }

    @Override
    public final Object call() {
        // Both branches delegate to queryRows, which does the per-kind dispatch itself.
        if (kind == 0) {
            return queryRows();
        }
        return queryRows();
    }

    public final ArrayList queryRows() {
        ArrayList arrayList;
        if (kind == 0) {
            // No cancellation signal is passed and the cursor is not copied into memory first; it
            // is closed in the finally block even when a column lookup throws.
            Cursor cursor = DBUtil.query(((BillingDao) database).database, query, false, null);
            try {
                // getColumnIndexOrThrow throws if the result lacks a column, so a schema without
                // priceCurrencyCode, for instance, fails before any row is read.
                int skuIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sku");
                int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                int priceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "price");
                int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                int originalJsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "originalJson");
                int priceCurrencyCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "priceCurrencyCode");
                // Sized to the row count so adding every row needs no resizing; an empty table
                // yields an empty list, not null.
                arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    // Each column is checked with isNull so SQL NULL reaches the entity as Java
                    // null.
                    String sku = cursor.isNull(skuIndex) ? null : cursor.getString(skuIndex);
                    String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                    String price = cursor.isNull(priceIndex) ? null : cursor.getString(priceIndex);
                    String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                    String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                    String originalJson = cursor.isNull(originalJsonIndex) ? null : cursor.getString(originalJsonIndex);
                    String priceCurrencyCode = cursor.isNull(priceCurrencyCodeIndex) ? null : cursor.getString(priceCurrencyCodeIndex);
                    arrayList.add(new AugmentedSkuDetails(sku, type, price, title, description, originalJson, priceCurrencyCode));
                }
            } finally {
                cursor.close();
            }
            return arrayList;
        } else if (kind == 1) {
            // Kind 1 reads the purchase table's eight columns; the database handle here is the
            // __db field of PurchaseQueryDao.
            Cursor cursor = DBUtil.query(((PurchaseQueryDao) database).__db, query, false, null);
            try {
                int orderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderId");
                int packageNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
                int productIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productId");
                int purchaseTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "purchaseTime");
                int goodCdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "goodCd");
                int purchaseTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "purchaseType");
                int isVerifyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isVerify");
                int errorCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "errorCount");
                arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    String orderId = cursor.isNull(orderIdIndex) ? null : cursor.getString(orderIdIndex);
                    String packageName = cursor.isNull(packageNameIndex) ? null : cursor.getString(packageNameIndex);
                    String productId = cursor.isNull(productIdIndex) ? null : cursor.getString(productIdIndex);
                    String purchaseTime = cursor.isNull(purchaseTimeIndex) ? null : cursor.getString(purchaseTimeIndex);
                    String goodCd = cursor.isNull(goodCdIndex) ? null : cursor.getString(goodCdIndex);
                    String purchaseType = cursor.isNull(purchaseTypeIndex) ? null : cursor.getString(purchaseTypeIndex);
                    // isNull is checked before getInt so a NULL isVerify or errorCount stays null
                    // instead of being read as a number.
                    Integer isVerify = cursor.isNull(isVerifyIndex) ? null : Integer.valueOf(cursor.getInt(isVerifyIndex));
                    Integer errorCount = cursor.isNull(errorCountIndex) ? null : Integer.valueOf(cursor.getInt(errorCountIndex));
                    arrayList.add(new LocalPurchase(orderId, packageName, productId, purchaseTime, goodCd, purchaseType, isVerify, errorCount));
                }
            } finally {
                cursor.close();
            }
            return arrayList;
        } else {
            // Any kind other than 0 or 1 lands here, reading only productId, goodCd and
            // purchaseType into PurchaseInfo; a kind of 2 or -5 behaves the same.
            Cursor cursor = DBUtil.query(((PurchaseInfoDao) database).database, query, false, null);
            try {
                int productIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productId");
                int goodCdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "goodCd");
                int purchaseTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "purchaseType");
                arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    String productId = cursor.isNull(productIdIndex) ? null : cursor.getString(productIdIndex);
                    String goodCd = cursor.isNull(goodCdIndex) ? null : cursor.getString(goodCdIndex);
                    String purchaseType = cursor.isNull(purchaseTypeIndex) ? null : cursor.getString(purchaseTypeIndex);
                    arrayList.add(new PurchaseInfo(productId, goodCd, purchaseType));
                }
            } finally {
                cursor.close();
            }
            return arrayList;
        }
    }
}
