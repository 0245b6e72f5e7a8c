// Stand-in for Play Core's ReviewInfo (in the form the app calls): n() = no dialog is needed, j() = the review
// confirmation intent.
package com.google.android.play.core.review;

import android.app.PendingIntent;

public final class ReviewInfo {
    private final PendingIntent confirmationIntent;
    private final boolean noDialog;

    public ReviewInfo(PendingIntent confirmationIntent, boolean noDialog) {
        this.confirmationIntent = confirmationIntent;
        this.noDialog = noDialog;
    }

    public boolean n() {
        return noDialog;
    }

    public PendingIntent j() {
        return confirmationIntent;
    }
}
