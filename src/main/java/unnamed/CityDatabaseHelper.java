package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mm.michat.utils.FileUtil;

import java.io.File;
import java.io.IOException;

/**
 * Prepares the country/region database: the first open copies china_city_name.db from the app's
 * assets into DB_DIR_PATH (the app's database directory), where it stays.
 */
public class CityDatabaseHelper {
    private static final String DB_NAME = "china_city_name.db";

    public static String DB_DIR_PATH;

    private final Context context;
    private SQLiteDatabase database;

    public CityDatabaseHelper(Context context) {
        this.context = context;
        // Static, so every new helper resets it; it is the folder that getDatabasePath gives for
        // DB_NAME, and the copy is made there.
        DB_DIR_PATH = context.getDatabasePath(DB_NAME).getParent();
    }

    public void openDatabase() {
        File file = new File(DB_DIR_PATH, DB_NAME);
        // The copy happens only once, and later opens reuse the file already there.
        if (!file.exists()) {
            copyFromAssets(file);
        }
        // A null factory means the default cursors.
        database = SQLiteDatabase.openOrCreateDatabase(file, null);
    }

    public void closeDatabase() {
        if (database != null) {
            database.close();
            database = null;
        }
    }

    /**
     * Writes to a temporary file first, so a broken copy never stands in the database's place.
     */
    private void copyFromAssets(File file) {
        File tmp = new File(DB_DIR_PATH, DB_NAME + ".tmp");
        file.getParentFile().mkdirs();
        try {
            FileUtil.copy(context.getAssets().open(DB_NAME), tmp);
        } catch (IOException e) {
            tmp.delete();
            throw new IllegalStateException("cannot copy " + DB_NAME, e);
        }
        tmp.renameTo(file);
    }
}
