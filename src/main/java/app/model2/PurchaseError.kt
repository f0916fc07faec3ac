/*
 * Carries nullable order, product and error-code strings; storeErrorMess defaults to an empty
 * string.
 */
package app.model2

internal data class PurchaseError(val orderId: String?, val productId: String?, val errorCode: String?, val storeErrorMess : String? = "")
