// Stand-in for Firebase Authentication's FirebaseAuth (firebase-auth, not served here): holds only what the
// app calls. Nobody is ever signed in through it, so signOut has no one to sign out.
package com.google.firebase.auth;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public void signOut() {
    }
}
