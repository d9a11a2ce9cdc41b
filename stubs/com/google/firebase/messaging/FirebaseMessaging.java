// Stand-in for Firebase Cloud Messaging, a push service out of reach here: hands out a token made
// here at random, as no messaging server can be reached.
package com.google.firebase.messaging;

import crypto.random.SecureRandomHolder;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Base64;

public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /**
     * A fresh token each call, whereas Firebase returns the same one until rotated.
     */
    public Task<String> getToken() {
        byte[] bytes = new byte[32];
        SecureRandomHolder.RANDOM.nextBytes(bytes);
        return Tasks.forResult(Base64.getUrlEncoder().withoutPadding().encodeToString(bytes));
    }
}
