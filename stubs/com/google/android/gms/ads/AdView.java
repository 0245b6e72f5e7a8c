// Stand-in for Google Mobile Ads' AdView: a plain box with the word "Ad"; a load succeeds with it (reported on the main looper); nothing is fetched.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener adListener;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
        TextView label = new TextView(context);
        label.setText("Ad");
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * May be called again here, unlike the library, which throws IllegalStateException when the ad
     * size is set a second time.
     */
    public void setAdSize(AdSize adSize) {
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth(Math.round(adSize.width * density));
        setMinimumHeight(Math.round(adSize.height * density));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** The blank test ad is there at once; the listener set by the time the looper runs hears it. */
    public void loadAd(AdRequest adRequest) {
        if (adUnitId == null) throw new IllegalStateException("The ad unit ID must be set on AdView before loadAd is called.");
        handler.post(() -> {
            if (adListener != null) adListener.onAdLoaded();
        });
    }

    public void pause() {
        // nothing refreshes here, so there is nothing to hold
    }

    public void resume() {
        // nothing refreshes here, so there is nothing to restart
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        adListener = null;
        removeAllViews();
    }
}
