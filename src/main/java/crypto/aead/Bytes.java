/*
 * Joins two byte arrays into a new one and never changes either input.
 */
package crypto.aead;

public abstract class Bytes {
    /** first followed by second; a null part counts as empty. */
    public static byte[] concat(byte[] first, byte[] second) {
        // Mapping null to empty lets concat(null, null) return a zero-length array instead of
        // throwing.
        byte[] a = first == null ? new byte[0] : first;
        byte[] b = second == null ? new byte[0] : second;
        byte[] joined = new byte[a.length + b.length];
        System.arraycopy(a, 0, joined, 0, a.length);
        System.arraycopy(b, 0, joined, a.length, b.length);
        return joined;
    }
}
