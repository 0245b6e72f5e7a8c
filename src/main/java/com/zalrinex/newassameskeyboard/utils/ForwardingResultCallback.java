/*
 * Adapts a consent-form dismissal to a ConsentManager.ConsentResultListener by passing the held
 * listener and the form error, or null, to ConsentManager.handleFormResult.
 */
package com.zalrinex.newassameskeyboard.utils;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ForwardingResultCallback implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentManager.ConsentResultListener target;

    public ForwardingResultCallback(ConsentManager.ConsentResultListener target) {
        this.target = target;
    }

    @Override
    public final void onConsentFormDismissed(FormError userErrorOrNull) {
        ConsentManager.handleFormResult(this.target, userErrorOrNull);
    }
}
