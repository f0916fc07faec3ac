/*
 * Abstract base that only ties billing DAOs to PurchaseDaoContract, adding no members.
 */
package billing.dao;

import app.db.PurchaseDaoContract;

public abstract class BaseBillingDao implements PurchaseDaoContract {}
