package unnamed;

import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Stored red-dot state of a menu item: its type (the menu mark), the hint version last seen and
 * whether that version was clicked.
 */
public class RedDotRecord extends BaseModel {
    /**
     * One row per type, so saving a record with a type already stored replaces that row.
     */
    @PrimaryKey
    public String type;
    public Integer version;
    public boolean clicked;
}
