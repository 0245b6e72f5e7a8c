/*
 * Checks that l_2's int kind picks what get returns: kind 0 gives the registrar's component list,
 * kind 1 a FirebaseInstallations built on the given app.
 */
package com.google.firebase.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.FirebaseInstallations;

import org.junit.Test;

import java.util.List;

/** l_2: kind 0 gives the registrar's components, any other kind the app's installations. */
public class l_2Test {

    @Test
    public void kindSelectsComponentsOrInstallations() {
        List<Object> components = List.of("one", "two");
        ComponentRegistrar registrar = () -> components;
        assertEquals(components, new l_2(0, registrar).get());

        FirebaseApp app = new FirebaseApp();
        // assertSame shows that the installations object keeps the very app passed in, in its
        // field a.
        assertSame(app, ((FirebaseInstallations) new l_2(1, app).get()).a);
    }
}
