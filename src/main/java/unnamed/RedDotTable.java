package unnamed;

import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * The columns of RedDotRecord's table used in queries.
 */
public final class RedDotTable {

    /**
     * Names the "type" column, the primary key, for use in where clauses.
     */
    public static final Property<String> type = new Property<>(RedDotRecord.class, "type");
}
