// Stand-in for the image cropper's screen: shows the image cut to the aspect ratio (centred); "Crop" saves it and returns its Uri.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Unlike the library's cropper, the user cannot move or resize a crop window here: the crop is
 * fixed to the centred region, and guidelines are drawn only into a copy used for the preview, so
 * the saved JPEG never shows them.
 */
public class CropImageActivity extends Activity {

    private Bitmap cropped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE");
        Uri source = bundle.getParcelable("CROP_IMAGE_EXTRA_SOURCE");
        CropImageOptions options = bundle.getParcelable("CROP_IMAGE_EXTRA_OPTIONS");
        try (InputStream in = getContentResolver().openInputStream(source)) {
            cropped = crop(BitmapFactory.decodeStream(in), options);
        } catch (IOException | RuntimeException e) {
            Log.d("CropImageActivity", "cannot read " + source + ": " + e);
            // A failure to read or decode the image gives RESULT_CANCELED with no result extra,
            // whereas the library reports such errors with its own error result code.
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView preview = new ImageView(this);
        preview.setScaleType(options.p ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER);
        preview.setImageBitmap(options.l == CropImageView.Guidelines.ON ? withGuidelines(cropped) : cropped);
        root.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        Button crop = new Button(this);
        crop.setText("Crop");
        crop.setOnClickListener(v -> saveAndReturn());
        root.addView(crop);
        setContentView(root);
    }

    /** The largest centred part of the image with the ratio u:v, or the whole image if no ratio is fixed. */
    static Bitmap crop(Bitmap image, CropImageOptions options) {
        int w = image.getWidth(), h = image.getHeight();
        if (!options.t) return image;
        int cw = w, ch = (int) ((long) w * options.v / options.u);
        if (ch > h) {
            ch = h;
            cw = (int) ((long) h * options.u / options.v);
        }
        return Bitmap.createBitmap(image, (w - cw) / 2, (h - ch) / 2, cw, ch);
    }

    private static Bitmap withGuidelines(Bitmap image) {
        Bitmap copy = image.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(copy);
        Paint paint = new Paint();
        paint.setColor(0xAAFFFFFF);
        for (int n = 1; n < 3; n++) {
            canvas.drawLine(copy.getWidth() * n / 3f, 0, copy.getWidth() * n / 3f, copy.getHeight(), paint);
            canvas.drawLine(0, copy.getHeight() * n / 3f, copy.getWidth(), copy.getHeight() * n / 3f, paint);
        }
        return copy;
    }

    private void saveAndReturn() {
        File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Log.d("CropImageActivity", "cannot save: " + e);
            // A failed save also gives RESULT_CANCELED with no result, not the library's error
            // result code.
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Intent result = new Intent();
        result.putExtra("CROP_IMAGE_EXTRA_RESULT", new CropImage.ActivityResult(Uri.fromFile(file)));
        setResult(RESULT_OK, result);
        finish();
    }
}
