/*
 * Same flow as PurchaseListener: an OK response resets the static premiumPurchased flag, passes
 * every purchase to handlePurchase, and sets pendingPurchase if the flag is still false
 * afterwards.
 */
package app.deliverycheck.ui;

import com.android.billingclient.api.Purchase;
import com.solnerix.deliverycheck.DeliveryCheckActivity;

import java.util.List;

import billing.BillingResult;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseResponseHandler {
    public final DeliveryCheckActivity activity;

    public PurchaseResponseHandler(DeliveryCheckActivity deliveryCheckActivity) {
        this.activity = deliveryCheckActivity;
    }

    public final void handlePurchases(BillingResult billingResult, List list) {
        DeliveryCheckActivity deliveryCheckActivity = this.activity;
        Intrinsics.checkNotNullParameter(deliveryCheckActivity, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Unlike PurchaseListener, a null list throws here, before the response code is checked;
        // non-OK responses otherwise change nothing.
        Intrinsics.checkNotNullParameter(list, "purchases");
        if (billingResult.responseCode == BillingResult.OK) {
            DeliveryCheckActivity.premiumPurchased = false;
            for (Purchase purchase : (List<Purchase>) list) {
                Intrinsics.checkNotNullExpressionValue(purchase, "purchase");
                deliveryCheckActivity.handlePurchase(purchase);
            }
            // The flag is read once, after the whole list, so an empty list or none that turns it
            // true leads to pendingPurchase.
            if (!DeliveryCheckActivity.premiumPurchased) {
                deliveryCheckActivity.pendingPurchase = true;
            }
        }
    }
}
