// Stand-in for the ads library's runtime entry: zzo() gives the shared platform, which reports throwables and holds the settings.
package com.google.android.gms.ads.internal;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public final class zzt {
    private static final Platform PLATFORM = new Platform();

    public static Platform zzo() {
        return PLATFORM;
    }

    /** The shared platform: reported throwables by label, and the settings. */
    public static final class Platform {
        public final Map<String, Throwable> reported = new LinkedHashMap<>();
        private final Settings settings = new Settings();

        public void g(String label, Throwable throwable) {
            Log.e("Ads", label, throwable);
            reported.put(label, throwable);
        }

        public Settings c() {
            return settings;
        }
    }

    /** The settings: whether the cached copy still matches the stored preferences. */
    public static final class Settings {
        public boolean current = true;

        public void zzI(boolean current) {
            this.current = current;
        }
    }
}
