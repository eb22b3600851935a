package com.raizlabs.android.dbflow.sql.language;

/**
 * Small replacement for DBFlow's Select (not the library): start of a query on a model's table.
 */
public class Select {

    public <T> From<T> from(Class<T> table) {
        return new From<>(table);
    }
}
