/*
 * Supplies the setup screen slider's pages, each a center-cropped ImageView built on demand from a
 * fixed list of five theme drawables. The page count is whatever setCount last set, starting at 0,
 * and does not depend on the list's length, so positions wrap around the list.
 */
package com.zalrinex.newassameskeyboard;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.smarteist.autoimageslider.SliderViewAdapter;

/**
 * Pages of the setup screen's slider: keyboard theme pictures, as many as setCount says.
 */
public class SliderImageAdapter extends SliderViewAdapter {

    private final int[] mImages = {R.drawable.ic_photos_theme_1, R.drawable.ic_photos_theme_2,
            R.drawable.ic_photos_theme_3, R.drawable.ic_photos_theme_4, R.drawable.ic_photos_theme_5};
    private final Context mContext;
    private int mCount;

    public SliderImageAdapter(Context context) {
        mContext = context;
    }

    public void setCount(int count) {
        mCount = count;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mCount;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Positions wrap with modulo: with a count of 7, position 6 shows the second picture,
        // since 6 % 5 = 1.
        imageView.setImageResource(mImages[position % mImages.length]);
        container.addView(imageView);
        return imageView;
    }
}
