package com.raizlabs.android.dbflow.runtime;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/**
 * Small replacement for DBFlow's BaseContentProvider (not the library): only its nested
 * PropertyConverter, which turns a column name into the table's property, is used.
 */
public final class BaseContentProvider {

    private BaseContentProvider() {
    }

    public interface PropertyConverter {
        IProperty fromName(String columnName);
    }
}
