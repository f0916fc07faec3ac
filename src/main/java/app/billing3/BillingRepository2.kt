/*
 * Implements BillingRepository by forwarding each call unchanged to BillingRepositoryImpl and
 * returning its BillingOperation, holding no state of its own. Subscription purchases go to
 * verifySubscription, one-off goods go to verifyConsumable, and a product change calls
 * fetchProrationMode with the old and new product IDs.
 */
package app.billing3

import app.rx2.BillingOperation
import billing.BillingRepositoryImpl

class BillingRepository2(
    val billingRemoteDataSource: BillingRepositoryImpl
) : BillingRepository {

    override fun purchaseSubscription(
        userSession: String,
        goodsCd: String,
        productData: String,
        productSignature: String,
        monthlyGoodsCd: String
    ): BillingOperation {
        return billingRemoteDataSource.verifySubscription(
            userSession,
            goodsCd,
            productData,
            productSignature,
            monthlyGoodsCd
        )
    }

    /**
     * Takes the same five arguments, in the same order, as purchaseSubscription; only the remote
     * call differs.
     */
    override fun purchaseGoods(
        userSession: String,
        goodsCd: String,
        productData: String,
        productSignature: String,
        monthlyGoodsCd: String
    ): BillingOperation {
        return billingRemoteDataSource.verifyConsumable(
            userSession,
            goodsCd,
            productData,
            productSignature,
            monthlyGoodsCd
        )
    }

    override fun changeProduct(oldProductId: String, newProductId: String): BillingOperation {
        return billingRemoteDataSource.fetchProrationMode(oldProductId, newProductId)
    }
}
