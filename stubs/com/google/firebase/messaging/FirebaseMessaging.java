// Stand-in for Firebase Cloud Messaging, which no registry here serves: hands out a token made
// here at random, as no messaging server can be reached.
package com.google.firebase.messaging;

import crypto.random.SecureRandomHolder;

import e1.i_2;

import java.util.Base64;

public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public i_2 getToken() {
        byte[] bytes = new byte[32];
        SecureRandomHolder.RANDOM.nextBytes(bytes);
        return new i_2(true, Base64.getUrlEncoder().withoutPadding().encodeToString(bytes));
    }
}
