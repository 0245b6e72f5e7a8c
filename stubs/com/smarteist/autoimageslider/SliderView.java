// Stand-in for the auto image slider: a ViewPager with indicator dots that moves on by itself each time it runs (posted on its Handler i every m ms).
package com.smarteist.autoimageslider;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.smarteist.autoimageslider.IndicatorView.draw.controller.DrawController;

/**
 * Auto cycling here is the view's own Runnable, posted on i. The indicator is a row of plain oval
 * dots recoloured on each page change, not the library's animated indicator view.
 */
public class SliderView extends FrameLayout implements Runnable {
    public static final int AUTO_CYCLE_DIRECTION_BACK_AND_FORTH = 2;

    /** The handler the auto cycle is posted on. */
    public final Handler i = new Handler(Looper.getMainLooper());
    /** Delay between two auto-cycle steps, in ms. */
    public int m = 2500;

    private final ViewPager pager;
    private final LinearLayout indicator;
    private int direction;
    private boolean forward = true;
    private int selectedColor = 0xFFFFFFFF, unselectedColor = 0x80FFFFFF;
    private DrawController.ClickListener indicatorClickListener;

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setGravity(Gravity.CENTER);
        addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                paintIndicator();
            }
        });
    }

    public void setSliderAdapter(SliderViewAdapter adapter) {
        pager.setAdapter(adapter);
        indicator.removeAllViews();
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        for (int n = 0; n < adapter.getCount(); n++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(size / 2, size, size / 2, size);
            final int position = n;
            dot.setOnClickListener(v -> {
                if (indicatorClickListener != null) indicatorClickListener.onIndicatorClicked(position);
            });
            indicator.addView(dot, lp);
        }
        paintIndicator();
    }

    public void setSliderTransformAnimation(SliderAnimations animation) {
        pager.setPageTransformer(false, animation);
    }

    /** 0 moves right, 1 moves left, 2 goes back and forth. */
    public void setAutoCycleDirection(int direction) {
        this.direction = direction;
    }

    public void setIndicatorSelectedColor(int color) {
        selectedColor = color;
        paintIndicator();
    }

    public void setIndicatorUnselectedColor(int color) {
        unselectedColor = color;
        paintIndicator();
    }

    public void setOnIndicatorClickListener(DrawController.ClickListener listener) {
        indicatorClickListener = listener;
    }

    public void setCurrentPagePosition(int position) {
        pager.setCurrentItem(position, true);
    }

    /** One auto-cycle step, then the next one is posted. */
    @Override
    public void run() {
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        if (count > 1) {
            int current = pager.getCurrentItem();
            int next;
            if (direction == AUTO_CYCLE_DIRECTION_BACK_AND_FORTH) {
                if (current == count - 1) forward = false;
                else if (current == 0) forward = true;
                next = forward ? current + 1 : current - 1;
            } else if (direction == 1) {
                next = current == 0 ? count - 1 : current - 1;
            } else {
                next = (current + 1) % count;
            }
            pager.setCurrentItem(next, true);
        }
        i.postDelayed(this, m);
    }

    @Override
    protected void onDetachedFromWindow() {
        i.removeCallbacks(this);
        super.onDetachedFromWindow();
    }

    private void paintIndicator() {
        for (int n = 0; n < indicator.getChildCount(); n++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(n == pager.getCurrentItem() ? selectedColor : unselectedColor);
            indicator.getChildAt(n).setBackground(dot);
        }
    }
}
