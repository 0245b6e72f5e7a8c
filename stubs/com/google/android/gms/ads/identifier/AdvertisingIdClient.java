// Stand-in for Google Mobile Ads' AdvertisingIdClient: no Play services provider is here, so the ID is unavailable unless a test's own call supplies an answer.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.io.IOException;

import errors.AdIdUnavailableException;

public class AdvertisingIdClient {
    private static Boolean debugLoggingAnswer;

    /** For tests: the answer the (absent) provider gives, or null for none. */
    public static void setIsAdIdFakeForDebugLogging(Boolean answer) {
        debugLoggingAnswer = answer;
    }

    public static boolean getIsAdIdFakeForDebugLogging(Context context) throws IOException, AdIdUnavailableException {
        if (debugLoggingAnswer == null) throw new AdIdUnavailableException("No advertising ID provider on this device");
        return debugLoggingAnswer;
    }
}
