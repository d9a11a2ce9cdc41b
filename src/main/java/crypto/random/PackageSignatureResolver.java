/*
 * Reads the package's signatures from PackageManager, hashes the first one's bytes with SHA-256
 * and formats the 32-byte digest as 64 hex characters.
 */
package crypto.random;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;

/**
 * Names the app to its server by the SHA-256 of its first signing certificate, in lower-case hex.
 */
public abstract class PackageSignatureResolver {
    public static String resolve(Context context, String packageName)
            throws PackageManager.NameNotFoundException, GeneralSecurityException {
        // GET_SIGNATURES still works on API 26 and 27, which lack GET_SIGNING_CERTIFICATES.
        Signature[] signatures = context.getPackageManager()
                .getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
        // A null or empty signature array becomes a GeneralSecurityException, so callers handle
        // one exception type for this and for digest failures.
        if (signatures == null || signatures.length == 0) {
            throw new GeneralSecurityException("no signing certificate for " + packageName);
        }
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(signatures[0].toByteArray());
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            // %02x keeps leading zeros and prints a byte as unsigned, e.g. byte -1 gives "ff" and
            // byte 10 gives "0a".
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
