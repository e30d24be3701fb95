// Stand-in for Firebase Auth (com.google.firebase:firebase-auth), which no registry reachable here
// serves. Only the members GoogleAuthUiClient calls exist. No account server exists here, so every
// sign-in fails with FirebaseAuthException; sign-out works (there is never a signed-in user).
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public abstract class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth() {};
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        return Tasks.forException(new FirebaseAuthException("ERROR_NO_AUTH_SERVER",
                "Firebase Auth is not available here: no account server exists"));
    }

    public void signOut() {
        currentUser = null;
    }
}
