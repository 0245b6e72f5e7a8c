// Stand-in for Firebase's FirebaseInstallations: the installations service of one FirebaseApp (nothing is contacted).
package com.google.firebase.installations;

import com.google.firebase.FirebaseApp;

public final class FirebaseInstallations {
    public final FirebaseApp a;

    private FirebaseInstallations(FirebaseApp app) {
        this.a = app;
    }

    public static FirebaseInstallations a(FirebaseApp app) {
        return new FirebaseInstallations(app);
    }
}
