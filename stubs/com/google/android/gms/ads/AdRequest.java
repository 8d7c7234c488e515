/* Stand-in: the ad service's AdRequest under its published name; the same thing as ads.AdRequest. */
package com.google.android.gms.ads;

public class AdRequest extends ads.AdRequest {
    AdRequest(Builder builder) {
        super(builder);
    }

    public static class Builder extends ads.AdRequest.AdRequestBuilder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
