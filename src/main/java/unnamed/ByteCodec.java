package unnamed;

import android.util.Base64;

/**
 * Decodes the Base64 text in which the server host and IP lists are kept.
 */
public class ByteCodec {
    public static byte[] decode(byte[] input) {
        // DEFAULT accepts line breaks; invalid Base64 throws IllegalArgumentException.
        return Base64.decode(input, Base64.DEFAULT);
    }
}
