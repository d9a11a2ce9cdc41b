package com.google.android.gms.internal.measurement;

/**
 * Base of app.client.ClientBuilder.
 */
public abstract class G1_2 {
}
