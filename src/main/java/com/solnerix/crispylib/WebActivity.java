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
        String stringExtra = getIntent().getStringExtra("title");
        if (stringExtra != null) {
            ActionBar titleActionBar = getSupportActionBar();
            if (titleActionBar != null) {
                ((WindowDecorActionBar) titleActionBar).mDecorToolbar.setTitle(stringExtra);
            }
        }
        View findViewById = findViewById(com.solnerix.deliverycheck.R.id.webView);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        WebView webView = (WebView) findViewById;
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        String stringExtra2 = getIntent().getStringExtra("notjava");
        // Only the exact string "1" turns JavaScript off.
        if ("1".equals(stringExtra2)) {
            webView.getSettings().setJavaScriptEnabled(false);
        }
        // Set before loading so navigation from the page passes through the filter.
        webView.setWebViewClient(new UrlOverrideClient());
        String stringExtra3 = getIntent().getStringExtra("url");
        // Without a url extra the view stays empty.
        if (stringExtra3 != null) {
            webView.loadUrl(stringExtra3);
        }
    }

    @Override
    public final void onBackPressed() {
        View findViewById = findViewById(com.solnerix.deliverycheck.R.id.webView);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        WebView webView = (WebView) findViewById;
        // Back walks the page history first and closes the screen only when none is left.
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
            View findViewById = findViewById(com.solnerix.deliverycheck.R.id.webView);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            WebView webView = (WebView) findViewById;
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
