// Stand-in for the ads library's future callback: a(result) on success, j(throwable) on failure.
package com.google.android.gms.internal.ads;

public interface du1 {
    void a(Object result);

    void j(Throwable throwable);
}
