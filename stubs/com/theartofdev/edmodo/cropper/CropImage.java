// Stand-in for the image cropper's entry class: holds the result CropImageActivity hands back.
package com.theartofdev.edmodo.cropper;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class CropImage {

    /** The crop result, under "CROP_IMAGE_EXTRA_RESULT": j is the Uri of the cropped image. */
    public static class ActivityResult implements Parcelable {
        public final Uri j;

        public ActivityResult(Uri uri) {
            j = uri;
        }

        protected ActivityResult(Parcel in) {
            j = in.readParcelable(Uri.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(j, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ActivityResult> CREATOR = new Creator<ActivityResult>() {
            @Override
            public ActivityResult createFromParcel(Parcel in) {
                return new ActivityResult(in);
            }

            @Override
            public ActivityResult[] newArray(int size) {
                return new ActivityResult[size];
            }
        };
    }
}
