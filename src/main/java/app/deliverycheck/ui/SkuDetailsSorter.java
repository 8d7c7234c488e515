/*
 * Rebuilds the activity's skuDetailsList from a shared ten-slot list keyed by each SKU's first
 * digit. Only an OK response with a non-null list adds entries, and only for SKUs of two or more
 * characters starting with 1 to 9; the rebuild still runs otherwise, using slots filled on earlier
 * calls.
 */
package app.deliverycheck.ui;

import com.android.billingclient.api.SkuDetails;
import com.solnerix.deliverycheck.DeliveryCheckActivity;

import java.util.ArrayList;
import java.util.List;

import billing.BillingResult;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class SkuDetailsSorter {
    public final DeliveryCheckActivity activity;
    public final Ref.ObjectRef skuSortedList;

    public SkuDetailsSorter(Ref.ObjectRef listRef, DeliveryCheckActivity deliveryCheckActivity) {
        this.skuSortedList = listRef;
        this.activity = deliveryCheckActivity;
    }

    public final void sortSkuDetails(BillingResult billingResult, List list) {
        Ref.ObjectRef listRef = this.skuSortedList;
        DeliveryCheckActivity deliveryCheckActivity = this.activity;
        Intrinsics.checkNotNullParameter(listRef, "$skuSortedList");
        Intrinsics.checkNotNullParameter(deliveryCheckActivity, "this$0");
        // Each SKU goes into the slot given by its leading digit; filled slots are then collected in order.
        if (billingResult.responseCode == BillingResult.OK && list != null) {
            for (SkuDetails details : (List<SkuDetails>) list) {
                // Example: SKUs "2pro" and "1lite" fill slots 2 and 1, giving lite then pro; a
                // second SKU with the same digit replaces the first.
                if (details.getSku().length() >= 2 && details.getSku().charAt(0) >= '1' && details.getSku().charAt(0) <= '9') {
                    ((ArrayList) listRef.element).set(details.getSku().charAt(0) - '0', details);
                }
            }
        }
        deliveryCheckActivity.skuDetailsList.clear();
        int slot = 0;
        // Indexes 0 to 9 are read, so the shared list needs at least ten entries; slot 0 is never
        // filled here.
        do {
            if (((ArrayList) listRef.element).get(slot) != null) {
                deliveryCheckActivity.skuDetailsList.add(((ArrayList) listRef.element).get(slot));
            }
            slot++;
        } while (slot < 10);
    }
}
