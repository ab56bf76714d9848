// Stand-in for the user a phone sign-in yields; the app only receives it.
package com.google.firebase.auth;

public class FirebaseUser {
    FirebaseUser() {
    }
}
