package unnamed;

public class AppConstants {
    /**
     * The store that keeps the last raw answers of the server, read before fetching again.
     */
    public static String SYSTEM_SETTING_TABLE_BACKUP = "system_setting_backup";
}
