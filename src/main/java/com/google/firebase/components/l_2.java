/*
 * Provider whose get picks one of two factory calls by the stored kind and hands it the stored
 * dependency.
 */
package com.google.firebase.components;

import com.google.firebase.FirebaseApp;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallations;

public final class l_2 implements Provider {
    public final int a;
    public final Object b;

    /**
     * When kind is 0, dependency must be a ComponentRegistrar; for any other kind it must be a
     * FirebaseApp, or get throws ClassCastException.
     */
    public l_2(final int kind, final Object dependency) {
        this.a = kind;
        this.b = dependency;
    }

    @Override // com.google.firebase.inject.Provider
    public final Object get() {
        switch (this.a) {
            case 0:
                return ComponentRuntime.b((ComponentRegistrar) this.b);
            // Every nonzero kind, including negatives, takes this branch.
            default:
                return FirebaseInstallations.a((FirebaseApp) this.b);
        }
    }
}
