/*
 * Builds a native ad view from one loaded ad and puts it into the host's ad container. render
 * wraps the source in NativeAdData and reaches the activity and container through adSlot. If the
 * activity can no longer show the ad, it destroys the ad and returns. Otherwise it swaps the
 * activity's stored ad, fills each asset view and hides any asset that is null or whose read
 * throws RemoteException. It then registers the ad on the view, attaches video callbacks when
 * needed, and replaces the container's contents.
 */
package ads

import android.os.Build
import android.os.RemoteException
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.solnerix.deliverycheck.R
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import app.deliverycheck.ui.NoOpAdCallback
import app.deliverycheck.ui.SkuListenerBinding

/**
 * adSlot is cast to SkuListenerBinding in render without a check, so any other listener
 * implementation throws ClassCastException there.
 */
class NativeAdPopulator(private val adSlot: NativeAd.OnNativeAdLoadedListener) : AdRendererBase() {

    /**
     * The ad passed in ends in one of two ways: it is destroyed right away, or it becomes
     * activity.nativeAd until the next render replaces it.
     */
    override fun render(nativeAd: NativeAdSource) {
        val adData = NativeAdData(nativeAd)
        val host = adSlot as SkuListenerBinding
        val activity = host.activity
        val holder = host.adFrame

        // Activity.isDestroyed exists only from API 17, so older devices treat the activity as
        // alive and depend on the finishing and configuration-change checks alone.
        val isAlive = if (Build.VERSION.SDK_INT >= 17) !activity.isDestroyed else true
        val canShow = isAlive && !activity.isFinishing && !activity.isChangingConfigurations

        // When the activity cannot show the ad, adData.destroy() is called and nothing is inflated or
        // attached.
        if (!canShow) {
            adData.destroy()
            return
        }

        // The activity holds one ad; the previous one is destroyed before the new one replaces
        // it.
        val current = activity.nativeAd
        current?.destroy()
        activity.nativeAd = adData

        // The view is inflated with a null parent, so it stays detached until the container adds
        // it as the last step of render.
        val binder = activity.layoutInflater.inflate(R.layout.ad_unified, null) as NativeAdView

        // Each child is registered on the NativeAdView under its asset role; the headline cast
        // below runs unconditionally, so ad_unified must contain ad_headline as a TextView.
        binder.mediaView = binder.findViewById<MediaView>(R.id.ad_media)
        binder.headlineView = binder.findViewById(R.id.ad_headline)
        binder.bodyView = binder.findViewById(R.id.ad_body)
        binder.callToActionView = binder.findViewById(R.id.ad_call_to_action)
        binder.iconView = binder.findViewById(R.id.ad_app_icon)
        binder.priceView = binder.findViewById(R.id.ad_price)
        binder.starRatingView = binder.findViewById(R.id.ad_stars)
        binder.storeView = binder.findViewById(R.id.ad_store)
        binder.advertiserView = binder.findViewById(R.id.ad_advertiser)

        (binder.headlineView as TextView).text = try {
            adData.source.headline()
        } catch (e: RemoteException) {
            AdLogger.logError("", e)
            null
        }

        // mediaContent may itself be null; it is passed through unchanged whenever the layout has
        // a media view.
        if (binder.mediaView != null) {
            binder.mediaView?.setMediaContent(adData.mediaContent)
        }

        // Body, call to action, price and store share one pattern: a first read decides
        // visibility, and a later read supplies the text. A null or failed read makes the view
        // INVISIBLE, so it keeps its space; for example, an ad without a price leaves an empty gap
        // where ad_price sits.
        val bodyCopy = try {
            adData.source.body()
        } catch (e: RemoteException) {
            AdLogger.logError("", e)
            null
        }
        if (bodyCopy == null) {
            binder.bodyView?.visibility = View.INVISIBLE
        } else {
            binder.bodyView?.visibility = View.VISIBLE
            (binder.bodyView as TextView).text = try {
                adData.source.body()
            } catch (e: RemoteException) {
                AdLogger.logError("", e)
                null
            }
        }

        val cta = try {
            adData.source.callToAction()
        } catch (e: RemoteException) {
            AdLogger.logError("", e)
            null
        }
        if (cta == null) {
            binder.callToActionView?.visibility = View.INVISIBLE
        } else {
            binder.callToActionView?.visibility = View.VISIBLE
            (binder.callToActionView as Button).text = try {
                adData.source.callToAction()
            } catch (e: RemoteException) {
                AdLogger.logError("", e)
                null
            }
        }

        // The icon uses GONE instead of INVISIBLE, so a missing icon gives up its space in the
        // layout, unlike the text assets.
        if (adData.icon == null) {
            binder.iconView?.visibility = View.GONE
        } else {
            (binder.iconView as ImageView).setImageDrawable(adData.icon?.drawable)
            binder.iconView?.visibility = View.VISIBLE
        }

        val priceText = try {
            adData.source.price()
        } catch (e: RemoteException) {
            AdLogger.logError("", e)
            null
        }
        if (priceText == null) {
            binder.priceView?.visibility = View.INVISIBLE
        } else {
            binder.priceView?.visibility = View.VISIBLE
            (binder.priceView as TextView).text = try {
                adData.source.price()
            } catch (e: RemoteException) {
                AdLogger.logError("", e)
                null
            }
        }

        val storeName = try {
            adData.source.store()
        } catch (e: RemoteException) {
            AdLogger.logError("", e)
            null
        }
        if (storeName == null) {
            binder.storeView?.visibility = View.INVISIBLE
        } else {
            binder.storeView?.visibility = View.VISIBLE
            (binder.storeView as TextView).text = try {
                adData.source.store()
            } catch (e: RemoteException) {
                AdLogger.logError("", e)
                null
            }
        }

        // A null star rating hides the rating bar; otherwise the value is converted to Float for
        // RatingBar.
        if (adData.starRating == null) {
            binder.starRatingView?.visibility = View.INVISIBLE
        } else {
            (binder.starRatingView as RatingBar).rating = adData.starRating!!.toFloat()
            binder.starRatingView?.visibility = View.VISIBLE
        }

        val advertiser = try {
            adData.source.advertiser()
        } catch (e: RemoteException) {
            AdLogger.logError("", e)
            null
        }
        if (advertiser == null) {
            binder.advertiserView?.visibility = View.INVISIBLE
        } else {
            (binder.advertiserView as TextView).text = try {
                adData.source.advertiser()
            } catch (e: RemoteException) {
                AdLogger.logError("", e)
                null
            }
            binder.advertiserView?.visibility = View.VISIBLE
        }

        // setNativeAd is called only after every asset view has been assigned and filled, so the
        // ad is tied to a fully populated view.
        binder.setNativeAd(adData)

        // This stays null for ads without media content, which then skip the video callback step.
        var videoController: VideoController? = null
        val mediaContent = adData.mediaContent
        if (mediaContent != null) {
            // The cast reaches the wrapper's source and controller; the source's controller is
            // handed to impl.controller only when it is non-null.
            val impl = mediaContent as AdMediaContentImpl
            try {
                if (impl.source.videoController() != null) {
                    impl.controller.b(impl.source.videoController())
                }
            } catch (rex: RemoteException) {
                // If the lookup throws, the failure is logged and impl.controller is still used
                // for the check below.
                AdLogger.logError("Exception occurred while getting video controller", rex)
            }
            videoController = impl.controller
        }

        // Lifecycle callbacks are only attached when the ad carries video content
        val controller = videoController
        // controller.b is read while holding the lock on controller.a, and the callbacks are
        // attached only if it is non-null at that moment.
        val hasVideoContent = controller != null && synchronized(controller.a) { controller.b != null }
        if (hasVideoContent) {
            controller.setVideoLifecycleCallbacks(NoOpAdCallback())
        }

        // Clearing the container first means repeated render calls leave only the newest ad view
        // in it.
        holder.element.removeAllViews()
        holder.element.addView(binder)
    }

}
