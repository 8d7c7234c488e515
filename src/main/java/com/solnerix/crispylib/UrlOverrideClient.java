package com.solnerix.crispylib;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.text.StringsKt;

public final class UrlOverrideClient extends WebViewClient {
    // Swallows navigation to sign-up/login pages, app and phone schemes and store links
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        Uri uri;
        String str;
        if (webResourceRequest != null) {
            uri = webResourceRequest.getUrl();
        } else {
            uri = null;
        }
        if (uri != null) {
            str = uri.toString();
        } else {
            str = null;
        }
        // A missing request or URL becomes the text "null", which matches no entry and falls
        // through to the default.
        String valueOf = String.valueOf(str);
        if (StringsKt.startsWith(valueOf, "https://www.notion.so/signup", false) || StringsKt.startsWith(valueOf, "https://www.notion.so/login", false) || StringsKt.startsWith(valueOf, "intent:", false) || StringsKt.startsWith(valueOf, "market:", false) || StringsKt.startsWith(valueOf, "tel:", false) || StringsKt.startsWith(valueOf, "https://play.google.com/store/apps/details?", false) || StringsKt.startsWith(valueOf, "https://itunes.apple.com/", false)) {
            // True tells the WebView not to load the URL, and nothing else opens it.
            return true;
        }
        return super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }
}
