// Stand-in for the image slider's page-animation choice: each value is a ViewPager page transformer.
package com.smarteist.autoimageslider;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public enum SliderAnimations implements ViewPager.PageTransformer {
    /** The pages turn about their shared edge like the faces of a cube. */
    CUBEINROTATIONTRANSFORMATION;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            page.setAlpha(0f);
            return;
        }
        page.setAlpha(1f);
        page.setCameraDistance(20000);
        page.setPivotX(position <= 0 ? page.getWidth() : 0);
        page.setPivotY(page.getHeight() * 0.5f);
        page.setRotationY(90f * position);
    }
}
