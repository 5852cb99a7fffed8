// Stand-in for Firebase Auth (not served): accounts kept in memory, only the members the app calls.
package com.google.firebase.auth;

import android.util.Patterns;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    /** Each account's uid by its email. */
    private final Map<String, String> accounts = new HashMap<>();
    private String uid;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** The signed-in user's uid, or null when nobody is signed in. */
    public String getUid() {
        return uid;
    }

    /** Creates the account and signs it in; the task fails with the reason when the input is refused. */
    public synchronized Task<Void> createUserWithEmailAndPassword(String email, String password) {
        if (email == null || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            // Refusals fail with plain Java exceptions, where Firebase Auth fails with
            // FirebaseAuthException subclasses.
            return Tasks.forException(new IllegalArgumentException("The email address is badly formatted."));
        }
        if (password == null || password.length() < 6) {
            return Tasks.forException(new IllegalArgumentException("The password must be 6 characters long or more."));
        }
        if (accounts.containsKey(email)) {
            return Tasks.forException(new IllegalStateException("The email address is already in use by another account."));
        }
        uid = UUID.randomUUID().toString();
        accounts.put(email, uid);
        return Tasks.forResult(null);
    }

    public void signOut() {
        uid = null;
    }
}
