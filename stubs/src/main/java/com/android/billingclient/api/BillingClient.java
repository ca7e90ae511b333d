/*
 * Stand-in for Google Play Billing's BillingClient (com.android.billingclient:billing-ktx 5+, not served): just the
 * members the app calls. There is no Play Store here: the connection is set up at once, product details come back for
 * the products asked, and a purchase flow ends unpaid (BILLING_UNAVAILABLE through the purchases listener) unless a
 * test has set that product paid with PlayStoreStandIn.pay. A paid flow hands the listener a PURCHASED purchase that
 * stays in queryPurchasesAsync until it is consumed or acknowledged.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int ERROR = 6;
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(BillingResult.of(BillingResponseCode.OK, ""));
    }

    public void endConnection() {
        ready = false;
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> owned = PlayStoreStandIn.owned(params.productType);
        responseListener.onQueryPurchasesResponse(BillingResult.of(BillingResponseCode.OK, ""), owned);
    }

    /** Answers the details of each product asked; prices are not known here. */
    public ProductDetailsResult queryProductDetailsSync(QueryProductDetailsParams params) {
        List<ProductDetails> list = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            list.add(new ProductDetails(product.productId, product.productType));
        }
        return new ProductDetailsResult(BillingResult.of(BillingResponseCode.OK, ""), list);
    }

    /** Shows no sheet: ends paid only for a product a test set paid, else unpaid. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        List<Purchase> bought = new ArrayList<>();
        for (BillingFlowParams.ProductDetailsParams p : params.productDetailsParamsList) {
            Purchase purchase = PlayStoreStandIn.buy(p.productDetails, params.obfuscatedAccountId, params.obfuscatedProfileId);
            if (purchase != null) bought.add(purchase);
        }
        BillingResult result = bought.isEmpty()
                ? BillingResult.of(BillingResponseCode.BILLING_UNAVAILABLE, "unpaid: no Play Store here")
                : BillingResult.of(BillingResponseCode.OK, "");
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onPurchasesUpdated(result, bought.isEmpty() ? null : bought));
        }
        return BillingResult.of(BillingResponseCode.OK, "");
    }

    BillingResult acknowledge(AcknowledgePurchaseParams params) {
        return PlayStoreStandIn.finish(params.purchaseToken, false)
                ? BillingResult.of(BillingResponseCode.OK, "")
                : BillingResult.of(BillingResponseCode.ITEM_UNAVAILABLE, "no such purchase");
    }

    ConsumeResult consume(ConsumeParams params) {
        boolean done = PlayStoreStandIn.finish(params.purchaseToken, true);
        return new ConsumeResult(done ? BillingResult.of(BillingResponseCode.OK, "")
                : BillingResult.of(BillingResponseCode.ITEM_UNAVAILABLE, "no such purchase"), params.purchaseToken);
    }
}
