/*
 * Drives the main screen through Robolectric from its launcher intent. The main looper is advanced
 * by set times to step through the splash, ad loads, billing answers and full-screen ads. The fake
 * billing client's static owned list stands for purchases already in the account, and the static
 * premium flag outlives a test, so both are reset before each one. Tests check view visibility,
 * the activity's public ad and product fields, started intents and toasts, and the app-open
 * manager held by the application.
 */
package com.solnerix.deliverycheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.ads.AdRequest;
import com.solnerix.crispylib.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import ads.FullScreenAd;
import ads.NativeAdData;
import ads.NativeAdPopulator;
import ads.NativeAdSource;
import app.deliverycheck.ui.AdLoadFailureListener;
import app.deliverycheck.ui.PurchaseListener;
import app.deliverycheck.ui.ReviewLaunchListener;
import app.deliverycheck.ui.SkuDetailsSorter;
import app.deliverycheck.ui.SkuListenerBinding;
import billing.BillingClient;
import billing.BillingResult;
import helpers.ReviewManagerProvider;
import kotlin.jvm.internal.Ref;
import nativeads.NativeAd;
import rewarded.RewardedAd;
import tasks.Task;

@RunWith(AppTestRunner.class)
public class MainScreenTest {
    private App app;
    private ActivityController<DeliveryCheckActivity> controller;
    private DeliveryCheckActivity activity;

    @Before
    public void freshProcess() {
        // Static state survives from one test to the next in the same process, so it is cleared
        // here.
        DeliveryCheckActivity.premiumPurchased = false;
        BillingClient.owned.clear();
        app = (App) RuntimeEnvironment.getApplication();
    }

    /** Starts the main screen from the app's launcher intent. */
    private void launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Confirms the manifest's launcher entry points at this activity before building it.
        assertEquals(DeliveryCheckActivity.class.getName(), launcher.getComponent().getClassName());
        controller = Robolectric.buildActivity(DeliveryCheckActivity.class, launcher).setup();
        activity = controller.get();
    }

    /** Starts the main screen and lets the splash end. */
    private void start() {
        launch();
        // 2000 ms passes the end of the splash; the logo is still shown at 1400 and gone by 1800.
        idle(2000);
    }

    private static void idle(long millis) {
        // Moves the main looper clock forward and runs every task that falls due.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    private static <T> Ref.ObjectRef<T> ref(T value) {
        Ref.ObjectRef<T> ref = new Ref.ObjectRef<>();
        ref.element = value;
        return ref;
    }

    private void assertVisibility(int visibility, int... ids) {
        for (int id : ids) {
            assertEquals(activity.getResources().getResourceEntryName(id), visibility, view(id).getVisibility());
        }
    }

    @Test
    public void splashEndsInTheMainScreenWithAdsForAUserWithoutPurchase() {
        launch();
        idle(1400);
        assertVisibility(View.VISIBLE, R.id.brandLogo);
        // The top banner already exists while the logo is still on screen.
        assertNotNull(activity.topAdView);
        idle(400);
        assertVisibility(View.GONE, R.id.brandLogo, R.id.endingPopup, R.id.endingBack);
        assertVisibility(View.VISIBLE, R.id.adLayout, R.id.adFrame, R.id.inputField, R.id.buy1, R.id.reviewButton);
        assertSame(activity, app.appOpenManager.currentActivity);
        assertTrue(app.appOpenManager.isShowingAd);
    }

    @Test
    public void splashEndsInTheHomePageWithoutAdsForAUserWhoPaid() {
        Purchase purchase = new Purchase("token", Purchase.PURCHASED);
        BillingClient.owned.add(purchase);
        start();
        // The long idle shows that no ads appear later for a paying user.
        idle(10000);
        assertTrue(DeliveryCheckActivity.hasAccess());
        assertTrue(purchase.acknowledged);
        assertVisibility(View.GONE, R.id.brandLogo, R.id.adLayout, R.id.adFrame, R.id.endingPopup);
        assertNull(activity.topAdView);
        assertNull(app.appOpenManager.appOpenAd);
        assertFalse(app.appOpenManager.isShowingAd);
    }

    @Test
    public void splashThatOutlastsBillingSetsUpAdsWhenItRunsOut() {
        launch();
        // Ends the splash by hand before billing has answered; with no premium found, ads are set
        // up.
        new BrandLogoCountdown(new Ref.BooleanRef(), activity).onFinish();
        assertVisibility(View.GONE, R.id.brandLogo, R.id.endingPopup);
        assertNotNull(activity.topAdView);
    }

    @Test
    public void typedTextGivesItsOwnSixNumbers() {
        start();
        EditText input = view(R.id.inputField);
        TextView lotto = view(R.id.lottoText);
        input.setText("Kim");
        String kim = lotto.getText().toString();
        int previous = 0;
        String[] numbers = kim.split(", ");
        assertEquals(6, numbers.length);
        for (String number : numbers) {
            int value = Integer.parseInt(number);
            // Each number must be larger than the one before and at most 45, which checks
            // ascending order, no repeats and the range together.
            assertTrue(kim, value > previous && value <= 45);
            previous = value;
        }
        input.setText("Lee");
        assertNotEquals(kim, lotto.getText().toString());
        input.setText("Kim");
        assertEquals(kim, lotto.getText().toString());
        activity.lottoPrefix = "A";
        input.setText("12");
        assertEquals(activity.generateLottoNumbers("A12"), lotto.getText().toString());
        // Clearing the field clears the numbers instead of drawing from empty text.
        input.setText("");
        assertEquals("", lotto.getText().toString());
    }

    @Test
    public void purchaseButtonsFollowTheProductsAndAnUnpaidFlowChangesNothing() {
        launch();
        // A click before products have loaded must not fail.
        view(R.id.buy1).performClick();
        idle(2000);
        assertEquals(6, activity.skuDetailsList.size());
        for (int i = 0; i < 6; i++) {
            // Products arrive as 1_support to 6_support, in button order.
            assertEquals((i + 1) + "_support", ((SkuDetails) activity.skuDetailsList.get(i)).getSku());
        }
        view(R.id.buy3).performClick();
        // Launching a flow that is not paid leaves neither premium nor a pending purchase.
        idle(100);
        assertFalse(DeliveryCheckActivity.hasAccess());
        assertFalse(activity.pendingPurchase);
    }

    @Test
    public void onlyAnOkAnswerWithAPurchasedItemGivesPremium() {
        start();
        PurchaseListener listener = new PurchaseListener(activity);
        // A cancelled answer with a null list changes nothing.
        listener.handlePurchases(new BillingResult(BillingResult.USER_CANCELED), null);
        assertFalse(activity.pendingPurchase);
        // An OK answer whose item is not in the purchased state only marks a pending purchase.
        listener.handlePurchases(new BillingResult(BillingResult.OK), Collections.singletonList(new Purchase("p", 2)));
        assertFalse(DeliveryCheckActivity.hasAccess());
        assertTrue(activity.pendingPurchase);
        Purchase bought = new Purchase("b", Purchase.PURCHASED);
        // The item is added to owned so that acknowledgment can find it.
        BillingClient.owned.add(bought);
        listener.handlePurchases(new BillingResult(BillingResult.OK), Collections.singletonList(bought));
        idle(100);
        assertTrue(DeliveryCheckActivity.hasAccess());
        assertTrue(bought.acknowledged);
    }

    @Test
    public void productsAreSlottedByTheirLeadingDigit() {
        start();
        SkuDetailsSorter sorter = new SkuDetailsSorter(ref(new ArrayList<>(Collections.nCopies(10, null))), activity);
        SkuDetails nine = new SkuDetails("9_gold");
        SkuDetails two = new SkuDetails("2_b");
        // Only 2_b and 9_gold remain: the later of the two 2_ products wins its slot, and 0_free,
        // x_y and 7 are left out.
        sorter.sortSkuDetails(new BillingResult(BillingResult.OK), Arrays.asList(nine, new SkuDetails("0_free"),
                new SkuDetails("x_y"), new SkuDetails("7"), new SkuDetails("2_a"), two));
        assertEquals(Arrays.asList(two, nine), activity.skuDetailsList);
        // A non-OK answer with a null list keeps the earlier products.
        sorter.sortSkuDetails(new BillingResult(6), null);
        assertEquals(Arrays.asList(two, nine), activity.skuDetailsList);
    }

    @Test
    public void topBannerLoadsOnceAndHidesWhenALoadFails() {
        start();
        LinearLayout adLayout = view(R.id.adLayout);
        assertSame(activity.topAdView, adLayout.getChildAt(0));
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, adLayout.getLayoutParams().height);
        TextView placeholder = (TextView) activity.topAdView.getChildAt(0);
        assertEquals("Ad", placeholder.getText().toString());
        adLayout.requestLayout();
        idle(100);
        // The same placeholder after a new layout pass shows the banner was not loaded again.
        assertSame(placeholder, activity.topAdView.getChildAt(0));
        activity.topAdView.setAdUnitId("");
        // Forces a failed load, which hides the banner.
        activity.topAdView.loadAd(new AdRequest.Builder().build());
        idle(100);
        assertEquals(View.GONE, activity.topAdView.getVisibility());
    }

    @Test
    public void endingBannerLoadsOnceIntoItsContainer() {
        start();
        FrameLayout container = view(R.id.adEndingLayout);
        assertSame(activity.endingAdView, container.getChildAt(0));
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, container.getLayoutParams().height);
        View placeholder = activity.endingAdView.getChildAt(0);
        assertNotNull(placeholder);
        // Showing the popup causes a layout pass, but the ending banner keeps its first load.
        activity.onBackPressed();
        idle(100);
        assertSame(placeholder, activity.endingAdView.getChildAt(0));
    }

    @Test
    public void nativeAdShowsInItsFrameAndReplacesTheEarlierOne() {
        start();
        FrameLayout frame = view(R.id.adFrame);
        assertEquals(1, frame.getChildCount());
        assertEquals("Ad", ((TextView) frame.findViewById(R.id.ad_headline)).getText().toString());
        NativeAdData first = activity.nativeAd;
        NativeAd.load(activity, "unit", new SkuListenerBinding(activity, ref(frame)), new AdLoadFailureListener());
        idle(100);
        assertEquals(1, frame.getChildCount());
        // A second load replaces the shown ad, and the replaced one no longer reports media
        // content.
        assertNotSame(first, activity.nativeAd);
        assertNull(first.getMediaContent());
        new NativeAdPopulator(new SkuListenerBinding(activity, ref(frame)))
                .render(new NativeAdSource("Text only", null, null, null, null, null, null, null, null, null));
        assertNull(activity.nativeAd.getMediaContent());
        assertEquals("Text only", ((TextView) frame.findViewById(R.id.ad_headline)).getText().toString());
        View shown = frame.getChildAt(0);
        activity.finish();
        // After finish, a new load leaves the frame as it was.
        NativeAd.load(activity, "unit", new SkuListenerBinding(activity, ref(frame)), new AdLoadFailureListener());
        idle(100);
        assertSame(shown, frame.getChildAt(0));
    }

    @Test
    public void rewardButtonAlternatesTheTwoAdsAndReloadsEach() {
        start();
        RewardedAd primary = activity.rewardedAd;
        RewardedAd secondary = activity.rewardedAdSecondary;
        assertNotNull(primary);
        view(R.id.rewardButton).performClick();
        idle(100);
        // The first press flips the choice and reloads the secondary ad, while the primary stays
        // as it was.
        assertTrue(activity.showPrimaryRewardedAd);
        assertNotSame(secondary, activity.rewardedAdSecondary);
        assertSame(primary, activity.rewardedAd);
        idle(FullScreenAd.WATCH_MILLIS);
        // Once the ad has been watched, the reward callback shows the thanks toast.
        assertEquals(activity.getString(R.string.thanks), ShadowToast.getTextOfLatestToast());
        view(R.id.rewardButton).performClick();
        idle(100);
        assertFalse(activity.showPrimaryRewardedAd);
        // The second press flips back and reloads the primary ad.
        assertNotSame(primary, activity.rewardedAd);
    }

    @Test
    public void rewardButtonThanksAUserWithAccessInstead() {
        start();
        DeliveryCheckActivity.premiumPurchased = true;
        RewardedAd secondary = activity.rewardedAdSecondary;
        view(R.id.rewardButton).performClick();
        idle(100);
        // A user with access gets the purchased toast; no ad is shown and the choice does not
        // flip.
        assertEquals(activity.getString(R.string.purchased), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.showPrimaryRewardedAd);
        assertSame(secondary, activity.rewardedAdSecondary);
    }

    @Test
    public void backOpensTheEndingPopupAndCancelOrBackdropCloseIt() {
        start();
        activity.onBackPressed();
        assertVisibility(View.VISIBLE, R.id.endingBack, R.id.endingPopup);
        // Cancel and the backdrop each hide both popup views.
        view(R.id.endingCancel).performClick();
        assertVisibility(View.GONE, R.id.endingBack, R.id.endingPopup);
        activity.onBackPressed();
        view(R.id.endingBack).performClick();
        assertVisibility(View.GONE, R.id.endingBack, R.id.endingPopup);
    }

    @Test
    public void exitShowsTheInterstitialThenTheExitLogoThatCloses() {
        start();
        activity.onBackPressed();
        view(R.id.endingExit).performClick();
        // The interstitial is still showing at 900 ms; the exit logo appears by 1100 ms.
        idle(900);
        assertVisibility(View.GONE, R.id.exitLogo);
        idle(200);
        assertVisibility(View.VISIBLE, R.id.exitLogo);
        assertFalse(activity.isFinishing());
        view(R.id.exitLogo).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitWithoutALoadedInterstitialClosesAtOnce() {
        start();
        view(R.id.endingExit).performClick();
        idle(FullScreenAd.WATCH_MILLIS);
        // The first exit press uses up the interstitial; the second press, with none loaded,
        // finishes at once.
        assertNull(activity.exitInterstitialAd);
        assertFalse(activity.isFinishing());
        view(R.id.endingExit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void reviewAcceptRunsInAppAndDeclineOffersTheSurvey() {
        start();
        ShadowActivity screen = shadowOf(activity);
        view(R.id.reviewButton).performClick();
        AlertDialog review = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.askreview), shadowOf(review).getMessage().toString());
        review.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(100);
        // Accept runs the in-app flow and starts no other activity.
        assertNull(screen.getNextStartedActivity());
        view(R.id.reviewButton).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(100);
        AlertDialog survey = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.joinsurvey), shadowOf(survey).getMessage().toString());
        // Accepting the survey opens its link in a view intent.
        survey.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(100);
        Intent link = screen.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(activity.getString(R.string.surveylink), link.getDataString());
    }

    @Test
    public void failedReviewRequestOpensTheReviewLink() {
        start();
        // A task that did not succeed sends the user to the review link instead.
        new ReviewLaunchListener(ReviewManagerProvider.create(activity), activity).onComplete(new Task(false, null));
        assertEquals(activity.getString(R.string.reviewlink), shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void menuOpensTheWebScreenForResult() {
        start();
        view(R.id.menuButton).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The menu button asks for result code 1001.
        assertEquals(1001, started.requestCode);
        assertEquals(WebActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(activity.getString(R.string.menu), started.intent.getStringExtra("title"));
        assertEquals(activity.getString(R.string.menulink), started.intent.getStringExtra("url"));
    }

    @Test
    public void appOpenAdShowsInTheForegroundButNotAgainWithinTenSeconds() {
        AppOpenManager manager = app.appOpenManager;
        launch();
        idle(1000);
        // No app-open ad is held during the first second; by 2000 ms one is showing.
        assertNull(manager.appOpenAd);
        idle(1000);
        assertTrue(manager.isShowingAd);
        idle(FullScreenAd.WATCH_MILLIS);
        assertFalse(manager.isShowingAd);
        assertNotNull(manager.appOpenAd);
        controller.pause().stop();
        idle(1000);
        controller.restart();
        // Coming back within ten seconds of the last showing does not show the ad again.
        assertFalse(manager.isShowingAd);
        controller.stop();
        idle(10000);
        controller.restart();
        // After ten more seconds, returning to the foreground shows it again.
        assertTrue(manager.isShowingAd);
        idle(FullScreenAd.WATCH_MILLIS);
        controller.pause();
        ActivityController<WebActivity> web = Robolectric.buildActivity(WebActivity.class).setup();
        controller.stop();
        web.pause();
        controller.restart().resume();
        web.stop().destroy();
        // Starting and stopping another activity in between leaves the main activity as the
        // current one.
        assertSame(activity, manager.currentActivity);
    }
}
