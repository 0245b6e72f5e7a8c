// Stand-in for the ads library's context provider: a held Context, given by a() (and get()).
package provider;

import android.content.Context;

import holder.ValueHolder;

public class ContextProvider implements ValueHolder {
    private final Context context;

    public ContextProvider(Context context) {
        this.context = context;
    }

    public Context a() {
        return context;
    }

    @Override
    public Object get() {
        return context;
    }
}
