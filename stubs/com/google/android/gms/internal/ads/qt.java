// Stand-in for the ads library's JS engine reference: e() rejects it.
package com.google.android.gms.internal.ads;

public interface qt {
    void e();
}
