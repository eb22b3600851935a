package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Select;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The red-dot store: rows survive a reopened database, keys are plain values even with quotes,
 * saving a key again replaces its row, and updating an unsaved key stores nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class RedDotRecordTest {

    private static RedDotRecord record(String type, int version, boolean clicked) {
        RedDotRecord r = new RedDotRecord();
        r.type = type;
        r.version = version;
        r.clicked = clicked;
        return r;
    }

    private static RedDotRecord find(String type) {
        return new Select().from(RedDotRecord.class).where(RedDotTable.type.eq(type)).querySingle();
    }

    @Test
    public void storesReplacesAndOnlyUpdatesSavedRows() {
        record("it's", 1, false).save();
        record("it's", 4, true).save();
        assertFalse(record("other", 1, true).update());
        assertNull(find("' OR '1'='1"));

        FlowManager.init(RuntimeEnvironment.getApplication());
        RedDotRecord stored = find("it's");
        assertEquals(4, stored.version.intValue());
        assertTrue(stored.clicked);
        assertNull(find("other"));
    }
}
