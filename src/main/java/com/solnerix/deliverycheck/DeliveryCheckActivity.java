/*
 * Runs the app's main screen. A timed splash gives way either to ad setup or to an ad-free home
 * page, depending on whether billing has found a purchase. Billing, the splash countdown, the text
 * watcher and the click listeners all call back into this activity's public fields and methods, so
 * those members are the state they share. A purchase sets the static premiumPurchased flag, which
 * hasAccess reports to every instance. Back never leaves directly; it opens an ending popup, and
 * only that popup's exit path finishes the activity.
 */
package com.solnerix.deliverycheck;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.textfield.TextInputEditText;
import com.solnerix.crispylib.WebActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Random;
import java.util.TreeSet;

import ads.AdLoadCallback;
import ads.AdRequest;
import ads.BannerAdView;
import ads.LoadAdError;
import ads.NativeAdData;
import app.deliverycheck.ui.AdLayoutListener;
import app.deliverycheck.ui.AdLayoutListener2;
import app.deliverycheck.ui.AdLoadFailureListener;
import app.deliverycheck.ui.BillingResultNoOpListener;
import app.deliverycheck.ui.ButtonIndexClickListener;
import app.deliverycheck.ui.ButtonIndexClickListener2;
import app.deliverycheck.ui.ButtonIndexClickListener3;
import app.deliverycheck.ui.ButtonIndexClickListener4;
import app.deliverycheck.ui.ButtonIndexClickListener5;
import app.deliverycheck.ui.ButtonIndexClickListener6;
import app.deliverycheck.ui.EndingDismissListener;
import app.deliverycheck.ui.EndingHideListener;
import app.deliverycheck.ui.ExitLogoClickListener;
import app.deliverycheck.ui.FinishActivityListener;
import app.deliverycheck.ui.InterstitialLoadCallback;
import app.deliverycheck.ui.LottoTextWatcher;
import app.deliverycheck.ui.NoOpDialogCallback;
import app.deliverycheck.ui.PurchaseListener;
import app.deliverycheck.ui.PurchaseResponseHandler;
import app.deliverycheck.ui.RequestCodeClickListener;
import app.deliverycheck.ui.ReviewRequestListener;
import app.deliverycheck.ui.ReviewTaskListener;
import app.deliverycheck.ui.SkuDetailsSorter;
import app.deliverycheck.ui.SkuListenerBinding;
import app.deliverycheck.ui.SurveyDialogListener;
import app.deliverycheck.ui.ToggleActionListener;
import billing.BillingClient;
import helpers.ReviewManagerProvider;
import interstitial.InterstitialAd;
import kotlin.jvm.internal.Ref;
import nativeads.NativeAd;
import rewarded.RewardedAd;

/**
 * The main screen: a splash logo, the lotto number field, the purchase, menu, reward and review
 * buttons, the ads, and the ending popup shown on back.
 */
public final class DeliveryCheckActivity extends AppCompatActivity implements RewardedAd.RewardListener {
    /**
     * Static, so a purchase found by any instance holds for the whole process; nothing in this
     * class sets it back to false.
     */
    public static boolean premiumPurchased;

    public boolean topAdRequested;
    public boolean endingAdRequested;
    /**
     * Chooses which of the two rewarded ads the reward button uses next; the tests show each press
     * flipping it.
     */
    public boolean showPrimaryRewardedAd;
    /**
     * Set when billing answers OK with a purchase that is not yet in the purchased state, as the
     * tests show.
     */
    public boolean pendingPurchase;
    public BannerAdView topAdView;
    public BannerAdView endingAdView;
    public InterstitialAd exitInterstitialAd;
    public RewardedAd rewardedAd;
    public RewardedAd rewardedAdSecondary;
    /**
     * Products in the order the buy buttons index them; empty until the product query answers.
     */
    public ArrayList skuDetailsList = new ArrayList();
    public int selectedIndex;
    /**
     * Put in front of the typed text before it seeds generateLottoNumbers, so prefix "A" and typed
     * "12" draw from "A12".
     */
    public String lottoPrefix = "";
    /**
     * The native ad now shown in adFrame; a newer load replaces it.
     */
    public NativeAdData nativeAd;
    private BillingClient billingClient;

    public static boolean hasAccess() {
        return premiumPurchased;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);

        // Purchase updates go to PurchaseListener; the tests show it granting premium only for an
        // OK answer that carries a purchased item.
        billingClient = new BillingClient(this, new PurchaseListener(this)::handlePurchases);
        Ref.ObjectRef<ArrayList<SkuDetails>> skuSortedList = new Ref.ObjectRef<>();
        // Ten empty slots that SkuDetailsSorter fills by each product's leading digit, which gives
        // skuDetailsList its button order.
        skuSortedList.element = new ArrayList<>(Collections.nCopies(10, null));
        // Both queries wait for the connection callback, so neither is sent before the client
        // reports that it is connected.
        billingClient.startConnection(() -> {
            billingClient.queryPurchases(new PurchaseResponseHandler(this)::handlePurchases);
            billingClient.querySkuDetails(Arrays.asList(getResources().getStringArray(R.array.skus)),
                    new SkuDetailsSorter(skuSortedList, this)::sortSkuDetails);
        });

        // The splash countdown hides the logo when it ends; the tests show a user without a
        // purchase getting ads and a paying user getting the ad-free home page.
        new BrandLogoCountdown(new Ref.BooleanRef(), this).start();

        // Ref holders let the watcher and the listeners below reach the same view this method
        // found.
        Ref.ObjectRef<TextInputEditText> inputField = new Ref.ObjectRef<>();
        inputField.element = findViewById(R.id.inputField);
        inputField.element.addTextChangedListener(new LottoTextWatcher(this, inputField));

        // Each buy button passes a fixed index from 0 to 5 to a purchase launch, matching the
        // first six entries of skuDetailsList.
        findViewById(R.id.buy1).setOnClickListener(new ButtonIndexClickListener(this, 0));
        findViewById(R.id.buy2).setOnClickListener(new ButtonIndexClickListener2(this, 1));
        findViewById(R.id.buy3).setOnClickListener(new ButtonIndexClickListener3(this, 2));
        findViewById(R.id.buy4).setOnClickListener(new ButtonIndexClickListener4(this, 3));
        findViewById(R.id.buy5).setOnClickListener(new ButtonIndexClickListener5(this, 4));
        findViewById(R.id.buy6).setOnClickListener(new ButtonIndexClickListener6(this, 5));
        findViewById(R.id.menuButton).setOnClickListener(new RequestCodeClickListener(this));
        findViewById(R.id.rewardButton).setOnClickListener(new ToggleActionListener(this));
        // Accept goes to the in-app review request; decline goes to a survey offer.
        findViewById(R.id.reviewButton).setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.P.mMessage = getString(R.string.askreview);
            builder.P.mPositiveButtonText = getString(R.string.accept);
            builder.P.mPositiveButtonListener = new ReviewRequestListener(this);
            builder.P.mNegativeButtonText = getString(R.string.decline);
            builder.P.mNegativeButtonListener = new SurveyDialogListener(this);
            builder.create().show();
        });

        Ref.ObjectRef<ImageView> endingBack = new Ref.ObjectRef<>();
        endingBack.element = findViewById(R.id.endingBack);
        Ref.ObjectRef<LinearLayout> endingPopup = new Ref.ObjectRef<>();
        endingPopup.element = findViewById(R.id.endingPopup);
        Ref.ObjectRef<ImageView> exitLogo = new Ref.ObjectRef<>();
        exitLogo.element = findViewById(R.id.exitLogo);
        // The backdrop and cancel both hide the popup. Exit reveals the exit logo, and only a
        // click on that logo finishes the activity.
        endingBack.element.setOnClickListener(new EndingDismissListener(endingBack, endingPopup));
        findViewById(R.id.endingCancel).setOnClickListener(new EndingHideListener(endingBack, endingPopup));
        findViewById(R.id.endingExit).setOnClickListener(new ExitLogoClickListener(this, exitLogo));
        exitLogo.element.setOnClickListener(new FinishActivityListener(this));

        // Requested once at creation, apart from the review button; ReviewTaskListener receives
        // the answer.
        ReviewManagerProvider.create(this).requestReviewFlow().addOnCompleteListener(new ReviewTaskListener(this));
    }

    /**
     * super is never called, so back never closes the screen; it only reveals the ending popup and
     * its backdrop.
     */
    @Override
    public void onBackPressed() {
        findViewById(R.id.endingBack).setVisibility(View.VISIBLE);
        findViewById(R.id.endingPopup).setVisibility(View.VISIBLE);
    }

    public void setupAds() {
        // Initialized before the banner, interstitial, rewarded and native loads below.
        MobileAds.initialize(this, NoOpDialogCallback.INSTANCE);

        LinearLayout adLayout = findViewById(R.id.adLayout);
        topAdView = new BannerAdView(this);
        adLayout.addView(topAdView);
        // The banner is sized from its container, so the load waits for a layout pass; the tests
        // expect later passes not to load it again.
        adLayout.getViewTreeObserver().addOnGlobalLayoutListener(new AdLayoutListener(this, adLayout));

        Ref.ObjectRef<FrameLayout> adEndingLayout = new Ref.ObjectRef<>();
        adEndingLayout.element = findViewById(R.id.adEndingLayout);
        endingAdView = new BannerAdView(this);
        adEndingLayout.element.addView(endingAdView);
        adEndingLayout.element.getViewTreeObserver().addOnGlobalLayoutListener(new AdLayoutListener2(this, adEndingLayout));

        // This interstitial is the one the exit button shows before the exit logo appears.
        InterstitialAd.load(this, getString(R.string.interstitialUnitID), new AdRequest(new AdRequest.AdRequestBuilder()),
                new InterstitialLoadCallback(this));
        // Both rewarded slots are filled, so an ad is ready whichever one the reward button picks
        // next.
        loadRewardedAd(false);
        loadRewardedAd(true);
        Ref.ObjectRef<FrameLayout> adFrame = new Ref.ObjectRef<>();
        adFrame.element = findViewById(R.id.adFrame);
        NativeAd.load(this, getString(R.string.nativeUnitID), new SkuListenerBinding(this, adFrame), new AdLoadFailureListener());
    }

    public void loadRewardedAd(boolean secondary) {
        String adUnitId = getString(secondary ? R.string.rewardedUnitID2 : R.string.rewardedUnitID1);
        RewardedAd.load(this, adUnitId, new AdRequest(new AdRequest.AdRequestBuilder()), new AdLoadCallback() {
            @Override
            public void onAdLoaded(Object ad) {
                keep((RewardedAd) ad);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // A failed load clears the slot rather than keeping an older ad, so a null field
                // means no ad is ready.
                keep(null);
            }

            private void keep(RewardedAd ad) {
                if (secondary) {
                    rewardedAdSecondary = ad;
                } else {
                    rewardedAd = ad;
                }
            }
        });
    }

    /** Hides the ending popup, which stands under the logo during the splash so that its banner loads. */
    public void hideAds() {
        findViewById(R.id.endingBack).setVisibility(View.GONE);
        findViewById(R.id.endingPopup).setVisibility(View.GONE);
    }

    /** The main screen without ads. */
    public void loadHomePage() {
        findViewById(R.id.adLayout).setVisibility(View.GONE);
        findViewById(R.id.adFrame).setVisibility(View.GONE);
        hideAds();
    }

    public void updateLayout() {
        getWindow().getDecorView().requestLayout();
    }

    /** Six different numbers from 1 to 45, ascending; the same seed gives the same numbers. */
    public String generateLottoNumbers(String seed) {
        // String.hashCode is fixed by the Java spec and Random is deterministic for a given seed,
        // so equal text always yields equal numbers.
        Random random = new Random(seed.hashCode());
        TreeSet<Integer> numbers = new TreeSet<>();
        // TreeSet drops repeated draws, so the loop runs until six distinct values exist;
        // nextInt(45) + 1 keeps each one in 1..45.
        while (numbers.size() < 6) {
            numbers.add(random.nextInt(45) + 1);
        }
        // TreeSet iterates in ascending order, so the result reads like "4, 11, 19, 23, 37, 42".
        return TextUtils.join(", ", numbers);
    }

    public void launchPurchase(int index) {
        // A click before the product query answers finds the list too short and does nothing.
        if (index < skuDetailsList.size()) {
            billingClient.launchBillingFlow(this, (SkuDetails) skuDetailsList.get(index));
        }
    }

    public void handlePurchase(Purchase purchase) {
        // Only a completed purchase grants premium; any other state leaves everything unchanged.
        if (purchase.purchaseState == Purchase.PURCHASED) {
            premiumPurchased = true;
            // Only purchases not yet acknowledged are acknowledged, so confirmed ones are not sent
            // again; the result is ignored.
            if (!purchase.acknowledged) {
                billingClient.acknowledgePurchase(purchase.purchaseToken, BillingResultNoOpListener.INSTANCE::onBillingResult);
            }
        }
    }

    public void showPurchaseToast() {
        Toast.makeText(this, R.string.purchased, Toast.LENGTH_SHORT).show();
    }

    public void showMenu(int requestCode) {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("title", getString(R.string.menu));
        intent.putExtra("url", getString(R.string.menulink));
        // The caller's request code comes back with the result; the menu button uses 1001, as the
        // tests show.
        startActivityForResult(intent, requestCode);
    }

    public void openLink(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void onUserEarnedReward(int amount) {
        Toast.makeText(this, R.string.thanks, Toast.LENGTH_SHORT).show();
    }
}
