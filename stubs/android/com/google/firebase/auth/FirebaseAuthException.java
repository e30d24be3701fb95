// Stand-in for Firebase Auth (com.google.firebase:firebase-auth), which no registry reachable here
// serves. Only the members GoogleAuthUiClient calls exist. No account server exists here, so every
// sign-in fails with FirebaseAuthException; sign-out works (there is never a signed-in user).
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthException extends FirebaseException {
    private final String errorCode;

    public FirebaseAuthException(String errorCode, String detailMessage) {
        super(detailMessage);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
