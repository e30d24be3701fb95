// Stand-in for Firebase Auth (com.google.firebase:firebase-auth), which no registry reachable here
// serves. Only the members GoogleAuthUiClient calls exist. No account server exists here, so every
// sign-in fails with FirebaseAuthException; sign-out works (there is never a signed-in user).
package com.google.firebase.auth;

import android.net.Uri;

public abstract class FirebaseUser {
    public abstract String getUid();

    public abstract String getDisplayName();

    public abstract String getEmail();

    public abstract String getPhoneNumber();

    public abstract Uri getPhotoUrl();
}
