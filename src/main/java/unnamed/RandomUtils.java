/*
 * Produces random digit strings, letter strings and bounded ints, each drawn from a fresh SHA1PRNG
 * SecureRandom, with errors printed and replaced by a default result.
 */
package unnamed;

import java.security.SecureRandom;

public class RandomUtils {

    public static String randomDigits(int length) {
        String value = "";
        String digits = "";
        try {
            SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
            for (int i = 0; i < length; i++) {
                // Each draw is one digit from 0 to 9. Returns "" on failure.
                digits += String.valueOf(random.nextInt(10));
                if (digits.length() >= length) {
                    break;
                }
            }
            // A negative length makes substring throw, which is caught, so the result is an empty
            // string.
            value = digits.substring(0, length);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }

    public static String randomLetters(int length) {
        try {
            SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < length; i++) {
                // nextInt() % 52 lies in -51..51, so abs gives 0..51; 0 to 25 map to A to Z and 26
                // to 51 map to a to z, so 30 gives 'e'.
                int letterIndex = Math.abs(random.nextInt() % 52);
                if (letterIndex >= 26) {
                    sb.append((char) (letterIndex - 26 + 97));
                } else {
                    sb.append((char) (letterIndex + 65));
                }
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static int randomInt(int max) {
        try {
            SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
            // Yields 0 up to max minus one; a max of zero or less throws and is caught, returning
            // 0.
            return random.nextInt(max);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

}
