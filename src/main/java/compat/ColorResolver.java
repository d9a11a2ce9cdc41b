/*
 * Reads a colour resource through the context, returning its packed int value.
 */
package compat;

import android.content.Context;

public abstract class ColorResolver {
    public static int getColor(Context context, int colorResId) {
        return context.getColor(colorResId);
    }
}
