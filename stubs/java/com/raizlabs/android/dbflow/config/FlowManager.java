/*
 * Stands in for DBFlow's FlowManager with one database of fixed name at version 1; its create and
 * upgrade hooks are empty, so no migrations run, unlike DBFlow.
 */
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Small replacement for DBFlow's FlowManager (not the library): init(Context) opens the app's one
 * SQLite database; each model class gets its ModelAdapter, which creates the model's table on
 * first use.
 */
public final class FlowManager {
    private static final String DATABASE_NAME = "AppDatabase.db";
    private static SQLiteOpenHelper helper;
    private static final Map<Class<?>, ModelAdapter<?>> adapters = new HashMap<>();

    private FlowManager() {
    }

    public static synchronized void init(Context context) {
        adapters.clear();
        helper = new SQLiteOpenHelper(context.getApplicationContext(), DATABASE_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        if (helper == null) {
            throw new IllegalStateException("FlowManager.init(Context) has not been called");
        }
        ModelAdapter<T> adapter = (ModelAdapter<T>) adapters.get(table);
        if (adapter == null) {
            adapter = new ModelAdapter<>(table, helper.getWritableDatabase());
            adapters.put(table, adapter);
        }
        return adapter;
    }
}
