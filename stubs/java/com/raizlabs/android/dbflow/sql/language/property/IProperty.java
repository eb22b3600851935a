package com.raizlabs.android.dbflow.sql.language.property;

/**
 * Small replacement for DBFlow's IProperty (not the library): a column of a model's table.
 */
public interface IProperty {
}
