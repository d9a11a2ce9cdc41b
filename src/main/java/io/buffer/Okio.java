/*
 * Holds a shared java.util.logging Logger under the name "okio.Okio".
 */
package io.buffer;

import java.util.logging.Logger;

public abstract class Okio {
    public static final Logger LOGGER = Logger.getLogger("okio.Okio");
}
