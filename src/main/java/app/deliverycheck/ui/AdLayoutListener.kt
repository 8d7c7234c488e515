package app.deliverycheck.ui

import android.os.Build
import android.util.DisplayMetrics
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import com.solnerix.deliverycheck.DeliveryCheckActivity
import com.solnerix.deliverycheck.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize

class AdLayoutListener(private val mainActivity: DeliveryCheckActivity, private val adLayout: LinearLayout) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() { // Determine the screen width to use for the ad width.
        // Global layout fires repeatedly; topAdRequested makes the banner set up and load only
        // once.
        if (!mainActivity.topAdRequested) {
            mainActivity.topAdRequested = true
            mainActivity.topAdView?.let {
                val metrics = DisplayMetrics()
                // getRealMetrics on the activity display exists from API 30; older versions use
                // the deprecated defaultDisplay.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    mainActivity.display?.getRealMetrics(metrics)
                } else {
                    @Suppress("DEPRECATION")
                    mainActivity.windowManager.defaultDisplay.getMetrics(metrics)
                }
                val density = metrics.density
                val adLayout = mainActivity.findViewById<LinearLayout>(R.id.adLayout)!!
                var adWidthPixels = adLayout.width.toFloat()
                // If the ad hasn't been laid out, default to the full screen width.
                if (adWidthPixels == 0f) {
                    adWidthPixels = metrics.widthPixels.toFloat()
                }
                // Pixels to dp, e.g. 1080 px at density 2.75 gives 392.
                val adWidth = (adWidthPixels / density).toInt()
                it.setAdSize(AdSize.b(adWidth, 90))
            }
            mainActivity.topAdView?.setAdUnitId(mainActivity.getString(R.string.bannerUnitID1))
            val adRequest = AdRequest.Builder().build()
            // The listener is attached before loadAd so it receives this request's result.
            mainActivity.topAdView?.setAdListener(BannerAdListener(adLayout, mainActivity))
            mainActivity.topAdView?.loadAd(adRequest)
        }
    }
}
