package app.db

/**
 * Common type of the app's Room DAOs (sku details, purchases, purchase info); QueryCallable casts
 * it back to the DAO its kind reads.
 */
interface PurchaseDaoContract
