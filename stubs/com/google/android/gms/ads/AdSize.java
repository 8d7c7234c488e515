/* Stand-in: the ad service's AdSize under its published name; the same thing as ads.AdSize. */
package com.google.android.gms.ads;

public class AdSize extends ads.AdSize {
    AdSize(int width, int height) {
        super(width, height);
    }

    public static AdSize b(int width, int height) {
        return new AdSize(width, height);
    }
}
