package com.raizlabs.android.dbflow.sql.language;

/**
 * Small replacement for DBFlow's Condition (not the library): "column = value" for a Where clause.
 */
public class Condition {
    final String columnName;
    final Object value;

    public Condition(String columnName, Object value) {
        this.columnName = columnName;
        this.value = value;
    }
}
