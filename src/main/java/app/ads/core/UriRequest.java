/*
 * Bundles a gl source, a Context and a Uri, all fixed at construction, in an fl implementation
 * with no methods of its own.
 */
package app.ads.core;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.internal.ads.fl;
import com.google.android.gms.internal.ads.gl;

public final class UriRequest implements fl {
    public final gl source;
    public final Context context;
    public final Uri uri;

    public UriRequest(gl source, Context context, Uri uri) {
        this.source = source;
        this.context = context;
        this.uri = uri;
    }
}
