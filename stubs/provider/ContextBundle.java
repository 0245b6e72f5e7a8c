// Stand-in for the ads library's context bundle: the Context a request is made in.
package provider;

import android.content.Context;

public final class ContextBundle {
    public final Context a;

    public ContextBundle(Context context) {
        this.a = context;
    }
}
