/*
 * Wraps the User Messaging Platform consent state: gatherConsent refreshes the consent
 * information, then shows the consent form when the platform says one is required. The two getters
 * report whether ads may be requested and whether the privacy options entry must be offered. The
 * outcomes of gathering and of the privacy options form are delivered to the caller's
 * ConsentResultListener.
 */
package com.zalrinex.newassameskeyboard.utils;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Gathers consent through the User Messaging Platform and tells whether ads may be requested and
 * whether the privacy options entry must be offered.
 */
public final class ConsentManager {

    private static ConsentManager instance;
    private final ConsentInformation consentInformation;

    public interface ConsentResultListener {
        void consentGatheringComplete(FormError formError);
    }

    public ConsentManager(Context context) {
        consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    /**
     * Later calls return the first instance and ignore the context they pass.
     */
    public static ConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentManager(context);
        }
        return instance;
    }

    /** Updates the consent information, then shows the consent form if one is required. */
    public void gatherConsent(Activity activity, ConsentResultListener listener) {
        // A successful info update leads on to the form step; a failed update goes straight to the
        // listener with its FormError, and no form is shown.
        consentInformation.requestConsentInfoUpdate(activity, new ConsentRequestParameters.Builder().build(),
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ForwardingResultCallback(listener)),
                listener::consentGatheringComplete);
    }

    public boolean getCanRequestAds() {
        return consentInformation.canRequestAds();
    }

    public boolean isPrivacyOptionsRequired() {
        // Only REQUIRED counts; any other status reads as not required.
        return consentInformation.getPrivacyOptionsRequirementStatus()
                == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }

    public void showPrivacyOptionsForm(Activity activity, ConsentResultListener listener) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, new ForwardingResultCallback(listener));
    }

    public static void handleFormResult(ConsentResultListener listener, FormError formError) {
        // Passes the form result to the listener unchanged.
        listener.consentGatheringComplete(formError);
    }
}
