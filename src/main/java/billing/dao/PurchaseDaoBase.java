/*
 * Abstract base implementing PurchaseDaoContract that adds no members of its own.
 */
package billing.dao;

import app.db.PurchaseDaoContract;

public abstract class PurchaseDaoBase implements PurchaseDaoContract {
}
