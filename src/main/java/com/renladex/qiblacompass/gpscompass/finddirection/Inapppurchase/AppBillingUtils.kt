/*
 * Wraps a BillingClient and exposes the premium state to other screens through the static
 * isPremium. Each instance loads the saved flag, connects, and queues a purchase query through
 * whenSetUp. That query runs once the connection reports OK and can set the flag either way, while
 * onPurchasesUpdated can only set it to true. whenSetUp holds actions until
 * onBillingSetupFinished, so purchase can be called before the connection is ready. Both the query
 * and the update listener pass every entry they receive to acknowledge.
 */
package com.renladex.qiblacompass.gpscompass.finddirection.Inapppurchase

import android.app.Activity
import android.content.Context
import android.widget.Toast

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.renladex.qiblacompass.gpscompass.finddirection.Utils.MySharedPreferens

/**
 * Play Billing for the one in-app product, "remove_ads". Owning it makes the app premium; the state
 * is kept in preferences so it holds from the start of the next launch, and is refreshed from the
 * owned purchases once the billing service connects.
 */
class AppBillingUtils(context: Context) : PurchasesUpdatedListener {

    companion object {
        private const val PREMIUM_PRODUCT = "remove_ads"
        /**
         * One flag for the whole process, shared by all instances. It is false until a constructor
         * has run, and each new instance overwrites it with the saved value.
         */
        private var premium = false

        fun isPremium(): Boolean = premium
    }

    private val mySharedPreferens = MySharedPreferens(context)
    private val billingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()
    /**
     * Null until setup finishes; afterwards whenSetUp runs actions at once with this result,
     * whether it succeeded or failed.
     */
    private var setupResult: BillingResult? = null
    private val waitingForSetup = mutableListOf<(BillingResult) -> Unit>()

    init {
        premium = mySharedPreferens.getprimum(PREMIUM_PRODUCT)
        // Queued before startConnection so it cannot miss the result; a failed setup leaves the
        // saved flag unchanged.
        whenSetUp { if (it.responseCode == BillingResponseCode.OK) queryOwnedPurchases() }
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                setupResult = result
                // setupResult is set first and a copy of the list is walked. So an action that
                // calls whenSetUp runs at once, instead of being queued and then cleared.
                waitingForSetup.toList().forEach { it(result) }
                waitingForSetup.clear()
            }

            // Nothing happens on disconnect; setupResult keeps the earlier result.
            override fun onBillingServiceDisconnected() {
            }
        })
    }

    private fun whenSetUp(action: (BillingResult) -> Unit) {
        // let returns the action's Unit, which is non-null, so add runs only while setupResult is
        // null.
        setupResult?.let(action) ?: waitingForSetup.add(action)
    }

    private fun queryOwnedPurchases() {
        val params = QueryPurchasesParams.newBuilder().setProductType(ProductType.INAPP).build()
        billingClient.queryPurchasesAsync(params) { result, purchases ->
            if (result.responseCode == BillingResponseCode.OK) {
                // False when no purchased entry lists the product, an empty list included, and
                // that false is saved as well.
                setPremium(purchases.any { it.isOwnedPremium() })
                purchases.forEach { acknowledge(it) }
            }
        }
    }

    /** Looks up the in-app product and launches its billing flow; the user is told when billing is unavailable. */
    fun purchase(activity: Activity, productId: String) = whenSetUp { setup ->
        if (setup.responseCode != BillingResponseCode.OK) {
            billingUnavailable(activity)
            return@whenSetUp
        }
        val product = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(productId)
            .setProductType(ProductType.INAPP)
            .build()
        val params = QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
        billingClient.queryProductDetailsAsync(params) { result, details ->
            val productDetails = details.firstOrNull()
            // Only one product was asked for, so only the first detail is used; an empty list
            // counts as unavailable.
            if (result.responseCode != BillingResponseCode.OK || productDetails == null) {
                billingUnavailable(activity)
                return@queryProductDetailsAsync
            }
            val flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build()))
                .build()
            // The flow is launched on the activity's UI thread, whichever thread delivers this
            // callback.
            activity.runOnUiThread { billingClient.launchBillingFlow(activity, flowParams) }
        }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        if (result.responseCode != BillingResponseCode.OK || purchases == null) return
        // This path only ever sets true; clearing premium is left to queryOwnedPurchases.
        if (purchases.any { it.isOwnedPremium() }) setPremium(true)
        purchases.forEach { acknowledge(it) }
    }

    private fun acknowledge(purchase: Purchase) {
        // Pending purchases and ones already acknowledged are skipped.
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED || purchase.isAcknowledged) return
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        billingClient.acknowledgePurchase(params) { }
    }

    private fun Purchase.isOwnedPremium() = purchaseState == Purchase.PurchaseState.PURCHASED && PREMIUM_PRODUCT in products

    private fun setPremium(owned: Boolean) {
        premium = owned
        // Saved under the product id, the same key init reads on the next construction.
        mySharedPreferens.saveprimium(PREMIUM_PRODUCT, owned)
    }

    private fun billingUnavailable(activity: Activity) = activity.runOnUiThread {
        Toast.makeText(activity, "Billing is not available on this device", Toast.LENGTH_SHORT).show()
    }
}
