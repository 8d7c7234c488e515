/*
 * Stand-in: the billing library's client, for a user who has paid nothing. Answers come on the main
 * looper: the store holds no purchase (only a test's own call may add one to owned), each product asked
 * for has its details, and every purchase flow ends as cancelled by the user.
 */
package billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

public final class BillingClient {
    /** The purchases that the store holds for this user. */
    public static final List<Purchase> owned = new ArrayList<>();
    private final BiConsumer<BillingResult, List> purchasesUpdated;

    public BillingClient(Context context, BiConsumer<BillingResult, List> purchasesUpdated) {
        this.purchasesUpdated = purchasesUpdated;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * Always connects, where the real client can report a failed setup or a disconnection.
     */
    public void startConnection(Runnable connected) {
        post(connected);
    }

    public void queryPurchases(BiConsumer<BillingResult, List> listener) {
        post(() -> listener.accept(new BillingResult(BillingResult.OK), new ArrayList<>(owned)));
    }

    public void querySkuDetails(List<String> productIds, BiConsumer<BillingResult, List> listener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String productId : productIds) {
            details.add(new SkuDetails(productId));
        }
        post(() -> listener.accept(new BillingResult(BillingResult.OK), details));
    }

    /**
     * The activity and details are ignored and no purchase screen opens, where the real client
     * shows the store's purchase flow.
     */
    public void launchBillingFlow(Activity activity, SkuDetails details) {
        post(() -> purchasesUpdated.accept(new BillingResult(BillingResult.USER_CANCELED), null));
    }

    public void acknowledgePurchase(String purchaseToken, Consumer<BillingResult> listener) {
        post(() -> {
            for (Purchase purchase : owned) {
                if (purchase.purchaseToken.equals(purchaseToken)) purchase.acknowledged = true;
            }
            listener.accept(new BillingResult(BillingResult.OK));
        });
    }
}
