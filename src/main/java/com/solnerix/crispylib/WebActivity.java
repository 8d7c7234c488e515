/*
 * Shows a page named by the launching intent in a WebView. onCreate reads the "title", "url" and
 * "notjava" extras, enables DOM storage and JavaScript unless told otherwise, installs
 * UrlOverrideClient and loads the URL. The back key and the action bar's Up button share one rule:
 * step back in the WebView's history while it can, and close the activity once there is nothing
 * left.
 */
package com.solnerix.crispylib;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.WindowDecorActionBar;

import kotlin.jvm.internal.Intrinsics;

public final class WebActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(com.solnerix.deliverycheck.R.layout.activity_web);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // Show the Up button in the action bar
            WindowDecorActionBar actionBar = (WindowDecorActionBar) supportActionBar;
            int displayOptions = actionBar.mDecorToolbar.getDisplayOptions();
            actionBar.mDisplayHomeAsUpSet = true;
            // Only the home-as-up bit is set; the other option bits stay.
            actionBar.mDecorToolbar.setDisplayOptions((displayOptions & ~ActionBar.DISPLAY_HOME_AS_UP) | ActionBar.DISPLAY_HOME_AS_UP);
        }
        // A missing title extra leaves the action bar's current title as it is.
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            ActionBar titleActionBar = getSupportActionBar();
            if (titleActionBar != null) {
                ((WindowDecorActionBar) titleActionBar).mDecorToolbar.setTitle(title);
            }
        }
        View view = findViewById(com.solnerix.deliverycheck.R.id.webView);
        // Throws at once if the layout has no view with this id, before the cast below runs.
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        WebView webView = (WebView) view;
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        String notJava = getIntent().getStringExtra("notjava");
        // Only the exact string "1" turns JavaScript off.
        if ("1".equals(notJava)) {
            webView.getSettings().setJavaScriptEnabled(false);
        }
        // The client is installed before loading, so navigations from the first page already pass
        // its filter.
        webView.setWebViewClient(new UrlOverrideClient());
        String url = getIntent().getStringExtra("url");
        // Without a url extra nothing is loaded and the WebView stays empty.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public final void onBackPressed() {
        View view = findViewById(com.solnerix.deliverycheck.R.id.webView);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        WebView webView = (WebView) view;
        // Each press undoes one history step, and only an empty history closes the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        if (menuItem.getItemId() == android.R.id.home) {
            View view = findViewById(com.solnerix.deliverycheck.R.id.webView);
            Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
            WebView webView = (WebView) view;
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        }
        // Home also reaches the superclass, and its result is returned whatever the branch above
        // did.
        return super.onOptionsItemSelected(menuItem);
    }
}
