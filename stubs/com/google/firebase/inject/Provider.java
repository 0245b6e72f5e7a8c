// Stand-in for Firebase's inject.Provider: get() gives the provided value.
package com.google.firebase.inject;

public interface Provider {
    Object get();
}
