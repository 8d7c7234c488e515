/* Stand-in: the ad service's media view. Media content shows its main image, a placeholder. */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import ads.AdMediaContentImpl;

public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(AdMediaContentImpl content) {
        setBackground(content == null ? null : content.source.mainImage);
    }
}
