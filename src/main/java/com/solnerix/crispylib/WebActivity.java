package com.solnerix.crispylib;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;
import j.a_2;
import j.d0_2;
import j.g_2;

public final class WebActivity extends g_2 {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(com.solnerix.deliverycheck.R.layout.activity_web);
        a_2 supportActionBar = u();
        if (supportActionBar != null) {
            // Show the Up button in the action bar
            d0_2 actionBar = (d0_2) supportActionBar;
            int displayOptions = actionBar.e.o();
            actionBar.h = true;
            // The mask -5 equals ~4, so only the bit worth 4 is cleared and set again and other
            // option bits stay. For example, options 10 become 14.
            actionBar.e.m((displayOptions & -5) | 4);
        }
        String stringExtra = getIntent().getStringExtra("title");
        if (stringExtra != null) {
            a_2 titleActionBar = u();
            if (titleActionBar != null) {
                ((d0_2) titleActionBar).e.setTitle(stringExtra);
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
