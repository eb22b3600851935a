package unnamed;

import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Table model of a cache entry: its name and time; CacheEntryProperties holds its columns.
 */
public class CacheEntry extends BaseModel {
    /**
     * The name is the key, so two entries cannot share a name.
     */
    @PrimaryKey
    public String name;
    public long time;
}
