// Stand-in for firebase-auth: a sign-in credential (here only Google's id token).
package com.google.firebase.auth;

public class AuthCredential {
    final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }
}
