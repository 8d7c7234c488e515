/*
 * Starts WebActivity with chosen intent extras and checks which URL it loads, its action bar title
 * and up arrow, and whether JavaScript is on. A second test feeds URLs straight to
 * UrlOverrideClient to see which loads it takes over. A third walks back and up through the web
 * history before the activity closes.
 */
package com.solnerix.crispylib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.solnerix.deliverycheck.AppTestRunner;
import com.solnerix.deliverycheck.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Proxy;

@RunWith(AppTestRunner.class)
public class WebActivityTest {
    /**
     * Extras come as key, value pairs; an odd count would read past the end of the array.
     */
    private WebActivity open(String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    private static WebResourceRequest request(String url) {
        // Every method called on the proxy returns the same parsed Uri, so the request is good
        // only for reading its URL.
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> Uri.parse(url));
    }

    @Test
    public void loadsTheUrlUnderItsTitleWithJavaScriptUnlessTurnedOff() {
        WebActivity web = open("title", "Menu", "url", "https://example.com/menu");
        WebView view = web.findViewById(R.id.webView);
        assertEquals("https://example.com/menu", shadowOf(view).getLastLoadedUrl());
        assertEquals("Menu", web.getActionBar().getTitle());
        assertTrue((web.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertTrue(view.getSettings().getJavaScriptEnabled());
        assertTrue(shadowOf(view).getWebViewClient() instanceof UrlOverrideClient);

        // Only the notjava value "1" turns JavaScript off; "yes" leaves it on, and without a url
        // nothing is loaded.
        WebView plain = open("url", "https://example.com", "notjava", "1").findViewById(R.id.webView);
        assertFalse(plain.getSettings().getJavaScriptEnabled());
        WebView empty = open("notjava", "yes").findViewById(R.id.webView);
        assertTrue(empty.getSettings().getJavaScriptEnabled());
        assertNull(shadowOf(empty).getLastLoadedUrl());
    }

    @Test
    public void filterBlocksSignUpAppPhoneAndStoreLinks() {
        UrlOverrideClient client = new UrlOverrideClient();
        WebView view = new WebView(RuntimeEnvironment.getApplication());
        for (String url : new String[] {"https://www.notion.so/signup?x=1", "https://www.notion.so/login",
                "intent://scan", "market://details?id=a", "tel:123", "https://play.google.com/store/apps/details?id=a",
                "https://itunes.apple.com/app/1"}) {
            // The URL is the failure message, so a failing case names itself.
            assertTrue(url, client.shouldOverrideUrlLoading(view, request(url)));
        }
        assertFalse(client.shouldOverrideUrlLoading(view, request("https://www.notion.so/page")));
    }

    @Test
    public void backAndUpWalkTheHistoryBeforeClosing() {
        WebActivity web = open("url", "https://example.com");
        ShadowWebView view = shadowOf((WebView) web.findViewById(R.id.webView));
        view.setCanGoBack(true);
        // While history exists, both back and up call goBack instead of closing, which makes two
        // calls.
        web.onBackPressed();
        web.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertEquals(2, view.getGoBackInvocations());
        assertFalse(web.isFinishing());
        view.setCanGoBack(false);
        // With no history left, up finishes the activity; with a fresh activity, back does the
        // same.
        web.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(web.isFinishing());
        WebActivity other = open("url", "https://example.com");
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }
}
