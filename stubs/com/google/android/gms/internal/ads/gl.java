// Stand-in for the ads library's source of a URI request.
package com.google.android.gms.internal.ads;

public class gl {
}
