// Stand-in for the image slider's indicator controller: holds the dot-click listener type.
package com.smarteist.autoimageslider.IndicatorView.draw.controller;

public final class DrawController {

    /** Told the index of the indicator dot that was tapped. */
    public interface ClickListener {
        void onIndicatorClicked(int position);
    }
}
