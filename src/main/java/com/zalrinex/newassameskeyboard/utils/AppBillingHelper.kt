/*
 * Wraps the Play Billing client to load prices for one one-time product and one subscription,
 * record which of them the user owns, and launch purchase flows. Constructing the helper opens the
 * connection, and once setup reports OK four async queries run. Two of them fill the SkuDetails
 * lists and push formatted price strings into static fields on MayaPremiumActivity. The other two
 * write one boolean per product id into a private SharedPreferences file, which
 * shouldApplyMonitization and isPremiumOneMonthSubscribed read back. Purchases made through the
 * launched flows come back in onPurchasesUpdated, which acknowledges them.
 */
package com.zalrinex.newassameskeyboard.utils

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.zalrinex.newassameskeyboard.activities.MayaPremiumActivity

/**
 * Registers itself as the PurchasesUpdatedListener, so results of flows started by purchaseAdsPlan
 * or purchaseOneMonthSubscribed are delivered to onPurchasesUpdated here.
 */
class AppBillingHelper(private val activityContext: Context) : PurchasesUpdatedListener
//required for BILLING
{

    private lateinit var mBillingClient: BillingClient
    // Keyed by product id, with true when a purchase query last saw that product in the PURCHASED
    // state. Values persist across runs, so the read methods can answer before any query returns.
    private lateinit var mBillingPreferences: SharedPreferences
    private val TAG = "AppBillingHelper:"
    // Filled only by callForAllInAppProducts. Index 0 supplies both the lifetime price string and
    // the SkuDetails for purchaseAdsPlan.
    private val mListOfPurchases: ArrayList<SkuDetails> = ArrayList()
    // Filled only by callAvailableSubscriptions. Index 0 supplies both the monthly price string
    // and the SkuDetails for purchaseOneMonthSubscribed.
    private val listOfSubscriptions: ArrayList<SkuDetails> = ArrayList()

    init {
        initBillingHelper()
    }

    // Both lateinit fields must be assigned before startConnection, because the setup callback
    // immediately runs queries that use the client and the preferences.
    private fun initBillingHelper() {
        mBillingPreferences = activityContext.getSharedPreferences("BillingPrefs", Context.MODE_PRIVATE)
        mBillingClient = BillingClient.newBuilder(activityContext)
            .setListener(this)
            .enablePendingPurchases()
            .build()

        val finalListener = object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Code 0 is OK. On any other code nothing is queried, so both lists stay empty and
                // the purchase methods only log that there is nothing to buy.
                if (billingResult.responseCode == 0) {
                    Log.d(TAG, "Billing is successfully Connected")
                    // All four calls are asynchronous and independent, so their callbacks may
                    // finish in any order.
                    callForAllInAppProducts()
                    callAvailableSubscriptions()
                    callForAllPurchasedProducts()
                    callForAllSubscriptions()
                }
            }

            override fun onBillingServiceDisconnected() {
                Log.d(TAG, "Billing is  Disconnected")
            }
        }
        mBillingClient.startConnection(finalListener)
    }

    private fun callAvailableSubscriptions() {
        val skuList: MutableList<String> = mutableListOf()
        // This id has to match the key read by shouldApplyMonitization and
        // isPremiumOneMonthSubscribed, because the subscription query stores its flag under the
        // purchase's sku id.
        skuList.add("assamese_monthly")
        val params = SkuDetailsParams.newBuilder()
        params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS)

        mBillingClient.querySkuDetailsAsync(params.build())
        { billingResult, skuDetailsList ->
            Log.i(TAG, "onSkuDetailsResponse ${billingResult.responseCode}")
            if (skuDetailsList != null) {
                for (skuDetails in skuDetailsList) {
                    listOfSubscriptions.add(skuDetails)
                    Log.i(TAG, (skuDetails).toString())
                }
                // If the returned list is empty, index 0 throws and the exception is swallowed,
                // leaving the static string unchanged. A price of "$1.99" becomes
                // "($1.99/Monthly)".
                try {
                    MayaPremiumActivity.priceOneMonthString = "(" + listOfSubscriptions[0].price + "/Monthly)"
                } catch (e: Exception) {
                }
            } else {
                Log.i(TAG, "No skus found from query")
            }
        }
    }

    private fun callForAllInAppProducts() {

        val skuList: MutableList<String> = mutableListOf()
        skuList.add("assamese_premium")
        val params = SkuDetailsParams.newBuilder()
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP)

        mBillingClient.querySkuDetailsAsync(params.build())
        { billingResult, skuDetailsList ->
            Log.i(TAG, "onSkuDetailsResponse ${billingResult.responseCode}")
            if (skuDetailsList != null) {
                for (skuDetails in skuDetailsList) {
                    mListOfPurchases.add(skuDetails)
                    Log.i(TAG, (skuDetails).toString())
                }
                // Same pattern as the subscription query: a price of "$4.99" gives
                // "($4.99/Lifetime)", and an empty list leaves the field as it was.
                try {
                    MayaPremiumActivity.priceLifeTimeString = "(" + mListOfPurchases[0].price + "/Lifetime)"
                } catch (e: Exception) {
                }
            } else {
                Log.i(TAG, "No skus found from query")
            }
        }
    }

    fun callForAllPurchasedProducts() {
        // Reads the one-time purchases the user currently holds and writes a flag under each
        // purchase's first sku only. An empty list or a failed query writes nothing, so flags
        // stored earlier remain.
        mBillingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP) { billingResult, listAllInApps: MutableList<Purchase> ->
            if (billingResult.responseCode == 0) {
                if (listAllInApps.size > 0) {
                    for (purchase in listAllInApps) {
                        // Any state other than PURCHASED, such as PENDING, stores false, so a
                        // pending payment does not turn off monetization.
                        val shouldPurchase: Boolean = purchase.purchaseState == Purchase.PurchaseState.PURCHASED
                        if (shouldPurchase) {
                            Log.d(TAG, "Purchased: ${purchase.skus[0]}")
                            mBillingPreferences.edit().putBoolean(purchase.skus[0], true).apply()
                        } else {
                            mBillingPreferences.edit().putBoolean(purchase.skus[0], false).apply()
                            Log.d(TAG, "Not Purchased: ${purchase.skus[0]}")
                        }
                    }
                } else {
                    Log.d(TAG, "List Purchase Null 1 " + listAllInApps)
                }
            } else {
                Log.d(TAG, "Billing Checker Failed 1: ${billingResult.responseCode}")
            }
        }
    }

    fun callForAllSubscriptions() {
        // Works like callForAllPurchasedProducts but for subscriptions, writing into the same
        // preferences file, so the subscription flag lands under "assamese_monthly".
        mBillingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS) { billingResult, listPurchases: MutableList<Purchase> ->
            if (billingResult.responseCode == 0) {
                if (listPurchases.size > 0) {
                    for (purchase in listPurchases) {

                        val shouldPurchase: Boolean = purchase.purchaseState == Purchase.PurchaseState.PURCHASED
                        //1 is Purchased, 2 is Pending
                        if (shouldPurchase) {
                            Log.d(TAG, "Subscribed: ${purchase.skus[0]}")
                            mBillingPreferences.edit().putBoolean(purchase.skus[0], true).apply()

                        } else {
                            mBillingPreferences.edit().putBoolean(purchase.skus[0], false).apply()
                            Log.d(TAG, "Not Subscribed: ${purchase.skus[0]}")
                        }
                    }
                } else {
                    Log.d(TAG, "List Purchase Null 2 " + listPurchases)
                }
            } else {
                Log.d(TAG, "Billing Checker Failed 2: ${billingResult.responseCode}")
            }
        }
    }

    // Returns true only when neither product flag is true. For example, lifetime true and monthly
    // false gives false. Missing keys default to false, so a fresh install returns true until a
    // query stores a flag.
    fun shouldApplyMonitization(): Boolean {
        return (
                !mBillingPreferences.getBoolean("assamese_premium", false)
                        && !mBillingPreferences.getBoolean("assamese_monthly", false)
                )
    }

    fun isPremiumOneMonthSubscribed(): Boolean {
        return mBillingPreferences.getBoolean("assamese_monthly", false)
    }

    // Codes 0, 1 and 7 are OK, USER_CANCELED and ITEM_ALREADY_OWNED. Only the OK path with a
    // non-null list processes purchases. Preference flags are written only by the two purchase
    // queries.
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        //What to do after a successful purchase
        if (billingResult.responseCode == 0 && purchases != null) {
            for (purchase in purchases) {
                Log.d(TAG, " Purchased : ${purchase.skus[0]}")
                afterInAppPurchaseCall(purchase)
            }
        } else if (billingResult.responseCode == 1) {
            Log.d(TAG, "Billing Cancelled")
        } else if (billingResult.responseCode == 7) {
            Log.d(TAG, "Billing Purchased Already")
        } else {
            Log.d(TAG, "Billing other error: ${billingResult.responseCode}")
        }
    }

    fun purchaseAdsPlan() {
        Log.d(TAG, "Purchasing Ads")
        // Stays empty until the in-app details query has returned with at least one product.
        if (mListOfPurchases.size > 0) {
            val flowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(mListOfPurchases[0])
                    .build()
            // The cast throws ClassCastException if the helper was constructed with a context that
            // is not an Activity.
            val responseCode: Int = mBillingClient.launchBillingFlow(activityContext as Activity, flowParams).responseCode
            Log.d(TAG, "Billing Response Code: $responseCode")
        } else {
            Log.d(TAG, "Nothing to purchase")
        }
    }

    fun purchaseOneMonthSubscribed() {
        Log.d(TAG, "Purchasing Subscription 1")
        // Stays empty until the subscription details query has returned with at least one product.
        if (listOfSubscriptions.size > 0) {
            val flowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(listOfSubscriptions[0])
                    .build()
            val responseCode: Int = mBillingClient.launchBillingFlow(activityContext as Activity, flowParams).responseCode
            Log.d(TAG, "Billing Response Code: $responseCode")
        } else {
            Log.d(TAG, "Nothing to subscribe 1")
        }
    }

    // Only purchases that are PURCHASED and not yet acknowledged are sent for acknowledgement.
    // Pending purchases are passed over here.
    private fun afterInAppPurchaseCall(purchase: Purchase) {
        val shouldPurchase: Boolean = purchase.purchaseState == Purchase.PurchaseState.PURCHASED
        //1 is Purchased, 2 is Pending
        if (shouldPurchase) {
            if (!purchase.isAcknowledged) {
                Log.d(TAG, "Acknowledging: ${purchase.skus[0]}")
                val acknow = AcknowledgePurchaseParams.newBuilder()
                acknow.setPurchaseToken(purchase.purchaseToken)
                mBillingClient.acknowledgePurchase(acknow.build(), finalAcknowledgeListener)
            }
        }
    }

// The acknowledgement result is only logged, and nothing is retried or stored.
private val finalAcknowledgeListener = AcknowledgePurchaseResponseListener { billingResult ->
    Log.d(TAG, "finalAcknowledgeListener Purchase : ${billingResult.responseCode}")
}

}
