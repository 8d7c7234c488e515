/* Stand-in: the billing library's Purchase. */
package com.android.billingclient.api;

public final class Purchase {
    public static final int PURCHASED = 1;
    public final String purchaseToken;
    public final int purchaseState;
    /**
     * Settable here, while the library only reports it through isAcknowledged().
     */
    public boolean acknowledged;

    public Purchase(String purchaseToken, int purchaseState) {
        this.purchaseToken = purchaseToken;
        this.purchaseState = purchaseState;
    }
}
