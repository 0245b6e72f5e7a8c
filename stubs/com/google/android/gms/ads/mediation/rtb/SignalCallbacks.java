// Stand-in for Google Mobile Ads' mediation SignalCallbacks: where a bidding adapter reports its signals or why it has none.
package com.google.android.gms.ads.mediation.rtb;

import com.google.android.gms.ads.AdError;

public interface SignalCallbacks {
    void onSuccess(String signals);

    void onFailure(AdError adError);

    void onFailure(String message);
}
