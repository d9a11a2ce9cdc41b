package io.buffer;

import a1.D_2;

import io.buffer.m_2;

public abstract class Base64 {
    public static final byte[] ALPHABET;

    static {
        m_2 byteString = m_2.r;
        // Index 62 is '+' and 63 is '/'. The '-' and '_' variant is built but not kept.
        ALPHABET = D_2.e("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").q;
        D_2.e("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
