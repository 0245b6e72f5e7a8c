// Stand-in for Google Mobile Ads' AdError: code, message and domain of a failed ad.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public String getMessage() {
        return message;
    }

    /** The error in the parcelable form handed on to a signals callback. */
    public Bundle zza() {
        Bundle bundle = new Bundle();
        bundle.putInt("code", code);
        bundle.putString("message", message);
        bundle.putString("domain", domain);
        return bundle;
    }
}
