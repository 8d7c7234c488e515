/* Stand-in: the billing library's SkuDetails. */
package com.android.billingclient.api;

public final class SkuDetails {
    private final String productId;

    /**
     * Takes the product id itself, where the real constructor parses a JSON details string.
     */
    public SkuDetails(String productId) {
        this.productId = productId;
    }

    public String getSku() {
        return productId;
    }
}
