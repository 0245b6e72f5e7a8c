// Stand-in for the User Messaging Platform's ConsentForm: its listener is told when a form is
// dismissed, with the error or null.
package com.google.android.ump;

public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
