/*
 * Implements Aead over a PrimitiveSet of keyed entries. encrypt puts the primary entry's prefix in
 * front of the primary primitive's ciphertext. decrypt splits off a 5-byte prefix and tries each
 * entry listed under it on the remaining bytes. It then falls back to the entries under
 * CryptoFormat.RAW_PREFIX on the whole input and returns the first plaintext any of them yields.
 */
package crypto.aead;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Iterator;

/**
 * Wraps a set of keyed primitives. Encryption uses the single entry in handle.primary;
 * decryption tries the entries that match the ciphertext.
 */
public final class KeysetAead implements Aead {

    public final MonitoringLogger decryptMonitor;
    public final MonitoringLogger encryptMonitor;
    public final PrimitiveSet handle;

    /**
     * Both monitors end up as MonitoringUtil.DO_NOTHING_LOGGER whether or not the annotations are
     * empty.
     */
    public KeysetAead(PrimitiveSet primitives) {
        MonitoringLogger encryptLogger;
        MonitoringLogger decryptLogger;
        this.handle = primitives;
        MonitoringAnnotations annotations = primitives.annotations;
        if (!annotations.entries.isEmpty()) {
            MonitoringClient monitoringClient = MonitoringRegistry.GLOBAL_INSTANCE.client.get();
            if (monitoringClient == null) {
                monitoringClient = MonitoringRegistry.DEFAULT_CLIENT;
            }
            decryptLogger = MonitoringUtil.DO_NOTHING_LOGGER;
            encryptLogger = MonitoringUtil.DO_NOTHING_LOGGER;
            MonitoringUtil.keysetInfo(primitives);
            monitoringClient.getClass();
        } else {
            decryptLogger = MonitoringUtil.DO_NOTHING_LOGGER;
            encryptLogger = MonitoringUtil.DO_NOTHING_LOGGER;
        }
        this.encryptMonitor = encryptLogger;
        this.decryptMonitor = decryptLogger;
    }

    @Override
    public final byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        PrimitiveSet primitives = this.handle;
        try {
            KeysetEntry primitiveSetEntry = primitives.primary;
            // The prefix is copied, so the output never shares the entry's array. A null prefix
            // stays null and is passed to Bytes.concat as it is.
            byte[] prefix = primitiveSetEntry.prefix;
            byte[] copyOf;
            if (prefix == null) {
                copyOf = null;
            } else {
                copyOf = Arrays.copyOf(prefix, prefix.length);
            }
            // Example: a 5-byte prefix and a 28-byte inner ciphertext give a 33-byte result, and
            // decrypt later uses those first 5 bytes to find this entry again.
            byte[] encryptedText = Bytes.concat(copyOf, ((Aead) primitives.primary.primitive).encrypt(plaintext, associatedData));
            this.encryptMonitor.getClass();
            return encryptedText;
        } catch (GeneralSecurityException e) {
            this.encryptMonitor.getClass();
            throw e;
        }
    }

    @Override
    public final byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        // Inputs of 5 bytes or fewer skip the prefix lookup and go straight to the raw entries.
        // For a 33-byte input, bytes 0 to 4 form the prefix and bytes 5 to 32 form the 28-byte
        // message.
        if (ciphertext.length > 5) {
            byte[] prefix = Arrays.copyOf(ciphertext, 5);
            byte[] message = Arrays.copyOfRange(ciphertext, 5, ciphertext.length);
            Iterator<KeysetEntry> it = this.handle.entriesWithPrefix(prefix).iterator();
            while (it.hasNext()) {
                try {
                    // The first entry that decrypts wins, taken in the order that
                    // entriesWithPrefix returns them.
                    byte[] plaintext = ((Aead) it.next().primitive).decrypt(message, associatedData);
                    this.decryptMonitor.getClass();
                    return plaintext;
                } catch (GeneralSecurityException e) {
                    // A matching entry that fails is logged, and the loop moves on to the next
                    // candidate instead of throwing.
                    KeysetAeadFactory.LOGGER.info("ciphertext prefix matches a key, but cannot decrypt: " + e.toString());
                }
            }
        }
        // Fallback: entries listed under CryptoFormat.RAW_PREFIX are given the whole ciphertext,
        // prefix included. Their failures are silent.
        Iterator<KeysetEntry> it2 = this.handle.entriesWithPrefix(CryptoFormat.RAW_PREFIX).iterator();
        while (it2.hasNext()) {
            try {
                byte[] plaintext2 = ((Aead) it2.next().primitive).decrypt(ciphertext, associatedData);
                this.decryptMonitor.getClass();
                return plaintext2;
            } catch (GeneralSecurityException ignored) {
            }
        }
        this.decryptMonitor.getClass();
        // Reached when no candidate succeeded or none matched; the individual causes are not
        // attached to this exception.
        throw new GeneralSecurityException("decryption failed");
    }
}
