package com.raizlabs.android.dbflow.sql.language.property;

/**
 * Small replacement for DBFlow's BaseProperty (not the library): a named column of the table of
 * the given model class.
 */
public abstract class BaseProperty implements IProperty {
    protected final String columnName;

    protected BaseProperty(Class<?> table, String columnName) {
        // The table is ignored in this stub, so the column name is never qualified with it, as
        // DBFlow's properties can be.
        this.columnName = columnName;
    }
}
