// Stand-in for an ads library value handed to ri receivers.
package com.google.android.gms.internal.ads;

public class ci {
}
