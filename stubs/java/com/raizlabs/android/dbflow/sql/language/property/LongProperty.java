package com.raizlabs.android.dbflow.sql.language.property;

/**
 * Small replacement for DBFlow's LongProperty (not the library): a column of long values.
 */
public class LongProperty extends BaseProperty {

    /**
     * This stub has no eq, unlike DBFlow's LongProperty, which builds conditions on long values.
     */
    public LongProperty(Class<?> table, String columnName) {
        super(table, columnName);
    }
}
