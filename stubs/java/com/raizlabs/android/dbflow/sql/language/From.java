package com.raizlabs.android.dbflow.sql.language;

/**
 * Small replacement for DBFlow's From (not the library): the table a query reads.
 */
public class From<T> {
    private final Class<T> table;

    From(Class<T> table) {
        this.table = table;
    }

    public Where<T> where(Condition... conditions) {
        return new Where<>(table, conditions);
    }
}
