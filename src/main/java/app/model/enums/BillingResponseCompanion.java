package app.model.enums;

/**
 * The companion of {@link BillingResponse}. It has no members of its own: a response code is
 * matched against {@link BillingResponse#getValue()} where it is needed.
 */
public final class BillingResponseCompanion {
}
