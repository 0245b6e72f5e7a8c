// Stand-in for the User Messaging Platform's ConsentInformation. Nothing is fetched: an update always
// succeeds, no consent is needed so ads may be requested unless a test refuses them with setCanRequestAds,
// and privacy options are not required unless a test sets that with setPrivacyOptionsRequirementStatus.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class ConsentInformation {

    public enum PrivacyOptionsRequirementStatus { NOT_REQUIRED, REQUIRED, UNKNOWN }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    private static boolean canRequestAds = true;
    /**
     * Starts as NOT_REQUIRED, whereas the real class reports UNKNOWN until a consent info update
     * has finished.
     */
    private PrivacyOptionsRequirementStatus privacyOptionsStatus = PrivacyOptionsRequirementStatus.NOT_REQUIRED;

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
                                         OnConsentInfoUpdateSuccessListener onSuccess,
                                         OnConsentInfoUpdateFailureListener onFailure) {
        new Handler(Looper.getMainLooper()).post(onSuccess::onConsentInfoUpdateSuccess);
    }

    public boolean canRequestAds() {
        return canRequestAds;
    }

    /** Stand-in only: lets a test refuse ads (for every consent information, until it sets them back). */
    public static void setCanRequestAds(boolean allowed) {
        canRequestAds = allowed;
    }

    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return privacyOptionsStatus;
    }

    /** Stand-in only: lets a test require privacy options. */
    public void setPrivacyOptionsRequirementStatus(PrivacyOptionsRequirementStatus status) {
        privacyOptionsStatus = status;
    }
}
