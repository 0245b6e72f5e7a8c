// Stand-in for the ads library's listenable future: a java.util.concurrent.Future.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Future;

public interface g32 extends Future<Object> {
}
