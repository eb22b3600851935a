package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;

/**
 * Small replacement for DBFlow's Where (not the library): the conditions, all of which must hold,
 * with their values passed as SQL parameters.
 */
public class Where<T> {
    private final Class<T> table;
    private final Condition[] conditions;

    Where(Class<T> table, Condition[] conditions) {
        this.table = table;
        this.conditions = conditions;
    }

    /**
     * The first matching row as a model, or null when no row matches.
     */
    public T querySingle() {
        StringBuilder selection = new StringBuilder();
        String[] args = new String[conditions.length];
        for (int i = 0; i < conditions.length; i++) {
            if (i > 0) {
                selection.append(" AND ");
            }
            selection.append(QueryBuilder.quoteIfNeeded(conditions[i].columnName)).append("=?");
            // A null value is left unbound, which SQLite refuses.
            args[i] = conditions[i].value == null ? null : String.valueOf(conditions[i].value);
        }
        return FlowManager.getModelAdapter(table).querySingle(selection.toString(), args);
    }
}
