// Stand-in for Firebase's ComponentRuntime: b() gives the components a registrar brings.
package com.google.firebase.components;

import java.util.List;

public final class ComponentRuntime {
    public static List<Object> b(ComponentRegistrar registrar) {
        return registrar.getComponents();
    }
}
