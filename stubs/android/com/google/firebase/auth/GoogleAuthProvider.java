// Stand-in for Firebase Auth (com.google.firebase:firebase-auth), which no registry reachable here
// serves. Only the members GoogleAuthUiClient calls exist. No account server exists here, so every
// sign-in fails with FirebaseAuthException; sign-out works (there is never a signed-in user).
package com.google.firebase.auth;

public class GoogleAuthProvider {
    public static final String PROVIDER_ID = "google.com";

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential() {
            @Override
            public String getProvider() {
                return PROVIDER_ID;
            }
        };
    }
}
