/*
 * Declares an abstract builder whose subclasses create a ClientInterface from an Android context,
 * looper, settings, options object, callbacks holder and listener.
 */
package app.client;

import support.ClientSettings;

import api.AbstractClientBuilder;
import api.ClientCallbacksHolder;
import api.ClientInterface;
import api.ClientListener;

import android.content.Context;
import android.os.Looper;

public abstract class ClientBuilder extends AbstractClientBuilder {

    public abstract ClientInterface buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, ClientCallbacksHolder clientCallbacksHolder, ClientListener clientListener);
}
