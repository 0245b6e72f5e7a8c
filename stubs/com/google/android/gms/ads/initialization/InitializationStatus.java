// Stand-in for Google Mobile Ads' InitializationStatus: the outcome handed to OnInitializationCompleteListener.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
