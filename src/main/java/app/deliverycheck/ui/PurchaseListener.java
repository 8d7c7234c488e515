/*
 * Processes a purchases update for the activity. On an OK response it clears the static
 * premiumPurchased flag, hands each purchase to handlePurchase, and sets pendingPurchase when the
 * flag is still false afterwards; any other response code leaves both flags untouched.
 */
package app.deliverycheck.ui;

import com.android.billingclient.api.Purchase;
import com.solnerix.deliverycheck.DeliveryCheckActivity;

import java.util.List;

import billing.BillingResult;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseListener {
    public final DeliveryCheckActivity activity;

    public PurchaseListener(DeliveryCheckActivity deliveryCheckActivity) {
        this.activity = deliveryCheckActivity;
    }

    public final void handlePurchases(BillingResult billingResult, List list) {
        DeliveryCheckActivity deliveryCheckActivity = this.activity;
        Intrinsics.checkNotNullParameter(deliveryCheckActivity, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        if (billingResult.responseCode == BillingResult.OK) {
            DeliveryCheckActivity.premiumPurchased = false;
            // A null purchase list is accepted and treated as no purchases, which leaves
            // premiumPurchased false and so sets pendingPurchase.
            if (list != null) {
                for (Purchase purchase : (List<Purchase>) list) {
                    Intrinsics.checkNotNullExpressionValue(purchase, "purchase");
                    deliveryCheckActivity.handlePurchase(purchase);
                }
            }
            if (!DeliveryCheckActivity.premiumPurchased) {
                deliveryCheckActivity.pendingPurchase = true;
            }
        }
    }
}
