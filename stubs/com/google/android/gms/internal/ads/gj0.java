// Stand-in for an ads library receiver of a Context.
package com.google.android.gms.internal.ads;

import android.content.Context;

public interface gj0 {
    void c(Context context);
}
