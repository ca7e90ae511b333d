/*
 * Stand-in for the Play Store behind Play Billing (not part of the library's API): holds the products a test has set
 * paid and the purchases made. Nothing is paid unless a test calls pay(productId).
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class PlayStoreStandIn {
    private static final Set<String> PAYABLE = ConcurrentHashMap.newKeySet();
    private static final Map<String, Purchase> OWNED = new LinkedHashMap<>();

    private PlayStoreStandIn() {
    }

    /** A test's own call: the next purchase flow for this product ends paid. */
    public static void pay(String productId) {
        PAYABLE.add(productId);
    }

    /** Forgets what was set paid and bought. */
    public static synchronized void reset() {
        PAYABLE.clear();
        OWNED.clear();
    }

    static synchronized Purchase buy(ProductDetails details, String accountId, String profileId) {
        if (details == null || !PAYABLE.remove(details.getProductId())) return null;
        String token = UUID.randomUUID().toString();
        Purchase purchase = new Purchase(details.getProductId(), details.getProductType(), token,
                "GPA." + UUID.randomUUID(), new AccountIdentifiers(accountId, profileId));
        OWNED.put(token, purchase);
        return purchase;
    }

    static synchronized List<Purchase> owned(String productType) {
        List<Purchase> list = new ArrayList<>();
        for (Purchase p : OWNED.values()) {
            if (p.productType.equals(productType)) list.add(p);
        }
        return list;
    }

    /** Consumed purchases leave the owned list; acknowledged ones stay, marked. */
    static synchronized boolean finish(String token, boolean consume) {
        Purchase p = OWNED.get(token);
        if (p == null) return false;
        if (consume) OWNED.remove(token);
        else p.acknowledged = true;
        return true;
    }
}
