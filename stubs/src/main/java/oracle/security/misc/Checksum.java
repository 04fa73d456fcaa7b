// Replacement for an outside library class, written from its callers in this tree.
package oracle.security.misc;

import java.security.GeneralSecurityException;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** Checksums. */
public class Checksum
{
    /** Keyed SHA checksum (HMAC with SHA-1) of the data under the key. */
    public static byte[] SHA(byte[] data, byte[] key) throws GeneralSecurityException
    {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(key, "HmacSHA1"));
        return mac.doFinal(data);
    }
}
