/*
 * Maps the two column names of the CacheEntry table to DBFlow property objects, so that a content
 * provider can turn a column name into the typed property used to build queries. The converter
 * passes each name to getProperty, and getAllColumnProperties returns the same two static
 * properties, NAME then TIME.
 */
package unnamed;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class CacheEntryProperties {

    public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
        @Override
        public IProperty fromName(String propertyName) {
            return CacheEntryProperties.getProperty(propertyName);
        }
    };

    public static BaseProperty getProperty(String columnName) {
        // Quoting first lets both name and `name` reach the same case, while any other column name
        // falls through to the exception.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`name`":
                return NAME;
            case "`time`":
                return TIME;

            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    /**
     * Gets all columns as properties.
     */
    public static final IProperty[] getAllColumnProperties() {
        // A new array is built on each call, so a caller may change it without affecting later
        // calls.
        return new IProperty[]{
                NAME, TIME};
    }

    public static final Property<String> NAME =
            new Property<>(CacheEntry.class, "name");

    public static final LongProperty TIME =
            new LongProperty(CacheEntry.class, "time");
}
