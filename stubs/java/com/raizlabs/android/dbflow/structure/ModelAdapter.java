/*
 * Stands in for DBFlow's generated ModelAdapter by using reflection, and creates each table when
 * its adapter is first made rather than with the database.
 */
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.sql.QueryBuilder;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Small replacement for DBFlow's ModelAdapter (not the library): maps a model class to its table,
 * named after the class, with one column per public instance field (String, int/Integer,
 * long/Long, boolean/Boolean) and the @PrimaryKey field as key. The table is created when the
 * adapter is made; values always travel as SQL parameters.
 */
public class ModelAdapter<T> {
    private final Class<T> modelClass;
    private final SQLiteDatabase database;
    private final String tableName;
    private final List<Field> fields = new ArrayList<>();
    private Field primaryKey;

    public ModelAdapter(Class<T> modelClass, SQLiteDatabase database) {
        this.modelClass = modelClass;
        this.database = database;
        this.tableName = QueryBuilder.quoteIfNeeded(modelClass.getSimpleName());
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName).append('(');
        // Every public instance field becomes a column, and only String, int, long, boolean and
        // their wrappers are accepted, where DBFlow supports more types and type converters.
        for (Field field : modelClass.getFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            Class<?> type = field.getType();
            String sqlType;
            if (type == String.class) {
                sqlType = "TEXT";
            } else if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                    || type == boolean.class || type == Boolean.class) {
                sqlType = "INTEGER";
            } else {
                throw new IllegalArgumentException("Unsupported column type " + type.getName() + " of " + field.getName());
            }
            // With several @PrimaryKey fields only one of them becomes the key, where DBFlow
            // builds a composite key from all of them.
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                primaryKey = field;
            }
            fields.add(field);
            sql.append(QueryBuilder.quoteIfNeeded(field.getName())).append(' ').append(sqlType).append(", ");
        }
        if (primaryKey == null) {
            throw new IllegalArgumentException(modelClass.getName() + " has no @PrimaryKey field");
        }
        sql.append("PRIMARY KEY(").append(QueryBuilder.quoteIfNeeded(primaryKey.getName())).append("))");
        database.execSQL(sql.toString());
    }

    /**
     * Inserts the row, or replaces the row with the same key.
     */
    public boolean save(T model) {
        return database.insertWithOnConflict(tableName, null, toContentValues(model), SQLiteDatabase.CONFLICT_REPLACE) != -1;
    }

    /**
     * Rewrites the stored row with the model's key; false when there is none.
     */
    public boolean update(T model) {
        Object key = get(primaryKey, model);
        return database.update(tableName, toContentValues(model), QueryBuilder.quoteIfNeeded(primaryKey.getName()) + "=?",
                new String[]{key == null ? null : String.valueOf(key)}) > 0;
    }

    public T querySingle(String selection, String[] selectionArgs) {
        Cursor cursor = database.query(tableName, null, selection, selectionArgs, null, null, null, "1");
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            T model = modelClass.newInstance();
            for (Field field : fields) {
                int column = cursor.getColumnIndexOrThrow(field.getName());
                if (cursor.isNull(column)) {
                    continue;
                }
                Class<?> type = field.getType();
                if (type == String.class) {
                    field.set(model, cursor.getString(column));
                } else if (type == int.class || type == Integer.class) {
                    field.set(model, cursor.getInt(column));
                } else if (type == long.class || type == Long.class) {
                    field.set(model, cursor.getLong(column));
                } else {
                    field.set(model, cursor.getInt(column) != 0);
                }
            }
            return model;
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException(modelClass.getName() + " needs a public no-arg constructor", e);
        } finally {
            cursor.close();
        }
    }

    private ContentValues toContentValues(T model) {
        ContentValues values = new ContentValues();
        for (Field field : fields) {
            Object value = get(field, model);
            if (value == null) {
                values.putNull(field.getName());
            } else if (value instanceof String) {
                values.put(field.getName(), (String) value);
            } else if (value instanceof Boolean) {
                values.put(field.getName(), (Boolean) value ? 1 : 0);
            } else {
                values.put(field.getName(), ((Number) value).longValue());
            }
        }
        return values;
    }

    private static Object get(Field field, Object model) {
        try {
            return field.get(model);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
