package org.telegram.SQLite;

import android.database.sqlite.SQLiteStatement;

/** A compiled statement: bind its values (1-based), step it, dispose of it. */
public class SQLitePreparedStatement {

    private final SQLiteStatement statement;

    SQLitePreparedStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    /** Clears the bound values, to bind the statement again. */
    public void requery() {
        statement.clearBindings();
    }

    public void bindInteger(int index, int value) {
        statement.bindLong(index, value);
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    /** A null string is stored as NULL. */
    public void bindString(int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    public void step() throws SQLiteException {
        try {
            statement.execute();
        } catch (RuntimeException e) {
            throw new SQLiteException(e);
        }
    }

    public void dispose() {
        statement.close();
    }
}
