/*
 * Intercepts WebView navigations: it turns the request's URL into text and, when that text starts
 * with one of a fixed set of prefixes, reports the load as handled so the WebView never follows
 * it. Every other URL goes to the default WebViewClient handling.
 */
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
        String url;
        if (webResourceRequest != null) {
            uri = webResourceRequest.getUrl();
        } else {
            uri = null;
        }
        if (uri != null) {
            url = uri.toString();
        } else {
            url = null;
        }
        // String.valueOf turns a missing request or URL into the text "null", which matches no
        // prefix and so falls through to the default.
        String urlText = String.valueOf(url);
        // Matching is case-sensitive, so for example "TEL:" would not be caught.
        if (StringsKt.startsWith(urlText, "https://www.notion.so/signup", false) || StringsKt.startsWith(urlText, "https://www.notion.so/login", false) || StringsKt.startsWith(urlText, "intent:", false) || StringsKt.startsWith(urlText, "market:", false) || StringsKt.startsWith(urlText, "tel:", false) || StringsKt.startsWith(urlText, "https://play.google.com/store/apps/details?", false) || StringsKt.startsWith(urlText, "https://itunes.apple.com/", false)) {
            return true;
        }
        return super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }
}
