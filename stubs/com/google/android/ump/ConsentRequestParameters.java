// Stand-in for the User Messaging Platform's ConsentRequestParameters: the (empty) request settings.
package com.google.android.ump;

public final class ConsentRequestParameters {

    /**
     * The real Builder also takes settings such as setTagForUnderAgeOfConsent; this stub keeps
     * none.
     */
    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
