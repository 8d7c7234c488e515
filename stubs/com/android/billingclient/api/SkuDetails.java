/* Stand-in: the billing library's SkuDetails; a() is the product id. */
package com.android.billingclient.api;

public final class SkuDetails {
    private final String productId;

    public SkuDetails(String productId) {
        this.productId = productId;
    }

    public String a() {
        return productId;
    }
}
