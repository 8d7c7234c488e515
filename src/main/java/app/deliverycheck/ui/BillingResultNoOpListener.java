/*
 * Billing result callback whose single shared INSTANCE discards every result it is given.
 */
package app.deliverycheck.ui;

import billing.BillingResult;

public final class BillingResultNoOpListener {
    public static final BillingResultNoOpListener INSTANCE = new BillingResultNoOpListener();

    public final void onBillingResult(BillingResult billingResult) {
    }
}
