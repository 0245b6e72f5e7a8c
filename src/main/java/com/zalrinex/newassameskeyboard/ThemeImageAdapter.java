/*
 * Feeds a GridView one image cell per drawable id in the array given at construction, so the
 * grid's order and length follow that array. getView reuses the recycled view when it is an
 * ImageView and otherwise makes a new one, then resets its size, crop and picture for the
 * position.
 */
package com.zalrinex.newassameskeyboard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

/**
 * Grid adapter of the theme screen: one square thumbnail per drawable id, in the given order.
 */
public class ThemeImageAdapter extends BaseAdapter {

    private final Context mContext;
    private final int[] mImageIds;

    public ThemeImageAdapter(Context context, int[] imageIds) {
        mContext = context;
        mImageIds = imageIds;
    }

    @Override
    public int getCount() {
        return mImageIds.length;
    }

    @Override
    public Object getItem(int position) {
        return mImageIds[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(mContext);
        // Cell height is 90 dp converted to pixels: at density 2.0 that is 180 px, and the cast
        // drops any fraction.
        int size = (int) (90 * mContext.getResources().getDisplayMetrics().density);
        imageView.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT, size));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(mImageIds[position]);
        return imageView;
    }
}
