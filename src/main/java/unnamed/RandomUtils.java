package unnamed;

import java.security.SecureRandom;

public class RandomUtils {

    public static String randomDigits(int length) {
        String value = "";
        String rs = "";
        try {
            SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
            for (int i = 0; i < length; i++) {
                // Each draw is one digit from 0 to 9. Returns "" on failure.
                rs += new Integer(random.nextInt(10)).toString();
                if (rs.length() >= length) {
                    break;
                }
            }
            value = rs.substring(0, length);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }

    public static String randomLetters(int num) {
        try {
            SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < num; i++) {
                // The remainder is in -51..51, so its absolute value is in 0..51. Values 0 to 25
                // map to 'A' to 'Z' and 26 to 51 map to 'a' to 'z'.
                int ls = Math.abs(random.nextInt() % 52);
                if (ls >= 26) {
                    sb.append((char) (ls - 26 + 97));
                } else {
                    sb.append((char) (ls + 65));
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
            // max must be positive. Otherwise nextInt throws and 0 is returned.
            return random.nextInt(max);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

}
