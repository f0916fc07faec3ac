/*
 * Retrofit builds each method into a request whose parameters become the named query parameters,
 * and parses the body into the declared type. Each call yields a cold Observable that sends the
 * request only when subscribed.
 */
package billing

import io.reactivex.Observable
import jp.co.welrefen.base.entity.ProrationMode
import jp.co.welrefen.base.entity.VerifyPurchaseResult
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Purchase verification on the app's server. Like the app's other POSTs, every value goes in the
 * query string. A 404 from the two verification paths reaches only the caller
 * (AuthHeaderInterceptor sends no broadcast for them).
 */
interface BillingApi {

    /**
     * product_data and product_signature carry the store purchase's data and signature; the
     * server's answer is parsed into VerifyPurchaseResult.
     */
    @POST("/v1.0/subscription")
    fun verifySubscription(
        @Query("user_session") userSession: String,
        @Query("goods_cd") goodsCd: String,
        @Query("product_data") productData: String,
        @Query("product_signature") productSignature: String,
        @Query("monthly_goods_cd") monthlyGoodsCd: String
    ): Observable<VerifyPurchaseResult>

    /**
     * Same parameters and result type as verifySubscription, posted to the consumable path
     * instead.
     */
    @POST("/v1.0/consumable")
    fun verifyConsumable(
        @Query("user_session") userSession: String,
        @Query("goods_cd") goodsCd: String,
        @Query("product_data") productData: String,
        @Query("product_signature") productSignature: String,
        @Query("monthly_goods_cd") monthlyGoodsCd: String
    ): Observable<VerifyPurchaseResult>

    /** How the change from one subscription product to another is prorated. */
    @GET("/v1.0/proration_mode")
    fun getProrationMode(
        @Query("old_product_id") oldProductId: String,
        @Query("new_product_id") newProductId: String
    ): Observable<ProrationMode>
}
