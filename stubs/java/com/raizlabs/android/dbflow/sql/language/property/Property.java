package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Condition;

/**
 * Small replacement for DBFlow's Property (not the library): a column whose values are of type T.
 */
public class Property<T> extends BaseProperty {

    public Property(Class<?> table, String columnName) {
        super(table, columnName);
    }

    /**
     * The condition "column = value", the value bound as an SQL parameter.
     */
    public Condition eq(T value) {
        return new Condition(columnName, value);
    }
}
