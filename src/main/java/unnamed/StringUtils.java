package unnamed;

public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * The number the text holds, or 0 when it holds none.
     */
    public static Integer toInt(String str) {
        // " 42 " gives 42. Null, blank or non-numeric text, and numbers outside int range, all
        // give 0.
        try {
            return Integer.valueOf(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
