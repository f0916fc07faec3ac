/*
 * Purchase DAO contract with one abstract lookup of a LocalPurchase by order id.
 */
package billing.dao;

import app.db.PurchaseDaoContract;
import jp.co.welrefen.base.db.billing.LocalPurchase;

public abstract class PurchaseLookup implements PurchaseDaoContract {
    public abstract LocalPurchase findPurchase(String orderId);
}
