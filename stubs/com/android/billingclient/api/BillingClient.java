// Stand-in for Play Billing's BillingClient (billing-4 style). No store is reached: it connects at once,
// knows only the products a test adds with addSkuDetails and no purchases, and a billing flow cannot be
// paid here (response 3, billing unavailable). Answers come on the main thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class BillingClient {

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    private static Context productsOwner;
    private static final List<SkuDetails> products = new ArrayList<>();

    private final Context context;
    private final PurchasesUpdatedListener purchasesListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private BillingClient(Context context, PurchasesUpdatedListener purchasesListener) {
        this.context = context;
        this.purchasesListener = purchasesListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }

    /** Stand-in only: lets a test offer a product in this application's store. */
    public static void addSkuDetails(Context context, SkuDetails skuDetails) {
        synchronized (products) {
            productsOf(context).add(skuDetails);
        }
    }

    private static List<SkuDetails> productsOf(Context context) {
        Context app = context.getApplicationContext();
        if (productsOwner != app) {
            productsOwner = app;
            products.clear();
        }
        return products;
    }

    public void startConnection(BillingClientStateListener listener) {
        mainHandler.post(() -> listener.onBillingSetupFinished(new BillingResult(0)));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> found = new ArrayList<>();
        synchronized (products) {
            for (SkuDetails details : productsOf(context)) {
                if (details.getType().equals(params.type) && params.skus.contains(details.getSku())) {
                    found.add(details);
                }
            }
        }
        mainHandler.post(() -> listener.onSkuDetailsResponse(new BillingResult(0), found));
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        mainHandler.post(() -> listener.onQueryPurchasesResponse(new BillingResult(0), new ArrayList<>()));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult result = new BillingResult(3);
        mainHandler.post(() -> purchasesListener.onPurchasesUpdated(result, null));
        return result;
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        // No purchase exists here, so the token is not owned (response 8).
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(new BillingResult(8)));
    }
}
