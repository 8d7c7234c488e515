package app.deliverycheck.ui;

import com.solnerix.deliverycheck.DeliveryCheckActivity;

import billing.BillingResult;

/**
 * Shared instance. onBillingResult ignores the result and changes no state.
 */
public final class BillingResultNoOpListener {
    public static final BillingResultNoOpListener INSTANCE = new BillingResultNoOpListener();

    public final void onBillingResult(BillingResult billingResult) {
        com.android.billingclient.api.a_2 companion = DeliveryCheckActivity.Companion;
    }
}
