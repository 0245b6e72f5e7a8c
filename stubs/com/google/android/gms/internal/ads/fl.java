// Stand-in for an ads library role: a request held for later use.
package com.google.android.gms.internal.ads;

public interface fl {
}
