// Stand-in for Firebase's FirebaseApp: an app instance services are made for (nothing is contacted).
package com.google.firebase;

public final class FirebaseApp {
}
