// Stand-in for the ads library's flag definition: a name and its default value.
package com.google.android.gms.internal.ads;

public final class b2_2 {
    public final String a;
    public final Object b;

    private b2_2(String name, Object defaultValue) {
        this.a = name;
        this.b = defaultValue;
    }

    public static b2_2 e(String name, boolean defaultValue) {
        return new b2_2(name, defaultValue);
    }

    public static b2_2 a(String name, long defaultValue) {
        return new b2_2(name, defaultValue);
    }
}
