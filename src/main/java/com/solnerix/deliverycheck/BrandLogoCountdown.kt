/*
 * Runs a ten-second splash countdown that ticks every 100 ms and hides the brand logo once loading
 * is done or time runs out. adLoadState is shared with the caller and turns true after onTick
 * calls loadHomePage for premium users or setupAds for a pending purchase. Because each branch
 * sets it, those calls happen at most once from onTick.
 */
package com.solnerix.deliverycheck

import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import kotlin.jvm.internal.Ref

class BrandLogoCountdown(private val adLoadState: Ref.BooleanRef, private val activity: DeliveryCheckActivity) :
    CountDownTimer(10000, 100) {
    /**
     * On timeout, setupAds runs whenever the logo is still visible, whatever adLoadState holds.
     */
    override fun onFinish() {
        val brandLogo: ImageView = activity.findViewById(R.id.brandLogo)
        if (brandLogo.visibility == View.VISIBLE) {
            brandLogo.visibility = View.GONE
            activity.setupAds()
            if (!DeliveryCheckActivity.hasAccess()) {
                activity.hideAds()
                (activity.application as App).appOpenManager?.setForeground(true)
            }
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        if (!adLoadState.element) {
            if (DeliveryCheckActivity.premiumPurchased) {
                activity.loadHomePage()
                adLoadState.element = true
            } else {
                if (activity.pendingPurchase) {
                    activity.pendingPurchase = false
                    activity.setupAds()
                    adLoadState.element = true
                }
            }
        }
        // Fewer than 8500 ms left means more than 1.5 s have passed (10000 − 8500), so the logo
        // stays up at least that long even when loading finishes at once.
        if (millisUntilFinished < 8500) {
            if (adLoadState.element) {
                val brandLogo: ImageView = activity.findViewById(R.id.brandLogo)
                if (brandLogo.visibility == View.VISIBLE) {
                    brandLogo.visibility = View.GONE
                    if (!DeliveryCheckActivity.hasAccess()) {
                        activity.hideAds()
                        (activity.application as App).appOpenManager?.setForeground(true)
                    }
                }
            }
        }
    }
}
