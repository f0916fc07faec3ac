/*
 * Returns the full name of a view model class as a fixed string.
 */
package app.billing2;

public abstract class BillingViewModelNames {
  public static String viewModelClassName() {
    return "jp.co.welrefen.netkeiba.billing.BillingViewModel";
  }
}
