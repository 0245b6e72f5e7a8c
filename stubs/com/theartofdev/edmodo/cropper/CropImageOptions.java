// Stand-in for the image cropper's options: the settings CropImageActivity crops by, carried in the intent as a Parcelable.
package com.theartofdev.edmodo.cropper;

import android.os.Parcel;
import android.os.Parcelable;

public class CropImageOptions implements Parcelable {

    /** Rule-of-thirds lines on the preview. */
    public CropImageView.Guidelines l = CropImageView.Guidelines.OFF;
    /** Preview scaled to fit the screen (else shown at its own size). */
    public boolean p;
    /** Crop to the fixed aspect ratio u:v (else the whole image is kept). */
    public boolean t;
    public int u = 1;
    public int v = 1;

    public CropImageOptions() {
    }

    protected CropImageOptions(Parcel in) {
        l = CropImageView.Guidelines.values()[in.readInt()];
        p = in.readInt() != 0;
        t = in.readInt() != 0;
        u = in.readInt();
        v = in.readInt();
    }

    /** Validates the options. */
    public void j() {
        // Only the aspect ratio is checked here; the library's validation also checks its other
        // settings.
        if (u <= 0 || v <= 0) {
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(l.ordinal());
        dest.writeInt(p ? 1 : 0);
        dest.writeInt(t ? 1 : 0);
        dest.writeInt(u);
        dest.writeInt(v);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
        @Override
        public CropImageOptions createFromParcel(Parcel in) {
            return new CropImageOptions(in);
        }

        @Override
        public CropImageOptions[] newArray(int size) {
            return new CropImageOptions[size];
        }
    };
}
