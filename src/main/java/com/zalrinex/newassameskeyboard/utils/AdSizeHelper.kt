package com.zalrinex.newassameskeyboard.utils

import android.app.Activity
import android.view.View
import com.google.android.gms.ads.AdSize

/**
 * Sizes the adaptive banner to its container's width in dp (the display width while the
 * container has not been laid out yet).
 */
class AdSizeHelper {
    companion object {
        fun getAdSizeForAdaptiveBanner(activity: Activity, container: View): AdSize {
            val metrics = activity.resources.displayMetrics
            var widthPixels = container.width.toFloat()
            // Width is 0 before layout, so the full display width is used instead.
            if (widthPixels == 0f) {
                widthPixels = metrics.widthPixels.toFloat()
            }
            // Pixels to dp, truncated: 1080 px at density 2.625 gives 411 dp.
            val adWidth = (widthPixels / metrics.density).toInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
        }
    }
}
