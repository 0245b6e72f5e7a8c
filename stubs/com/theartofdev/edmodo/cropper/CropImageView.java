// Stand-in for the image cropper's view class: only its guidelines setting is called.
package com.theartofdev.edmodo.cropper;

public class CropImageView {

    /** When the crop preview shows its rule-of-thirds lines. */
    public enum Guidelines {
        /**
         * The library's enum also has ON_TOUCH, between OFF and ON.
         */
        OFF, ON
    }
}
