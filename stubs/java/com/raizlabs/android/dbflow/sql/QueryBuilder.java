package com.raizlabs.android.dbflow.sql;

/**
 * Small replacement for DBFlow's QueryBuilder (not the library): quotes SQL names in backticks.
 */
public final class QueryBuilder {

    private QueryBuilder() {
    }

    /**
     * The name in backticks, unless it is already quoted.
     */
    public static String quoteIfNeeded(String name) {
        if (name != null && !(name.length() > 1 && name.startsWith("`") && name.endsWith("`"))) {
            return "`" + name + "`";
        }
        return name;
    }
}
