package org.telegram.SQLite;

import java.io.File;

/** The account's database file, written over android.database.sqlite. */
public class SQLiteDatabase {

    private final android.database.sqlite.SQLiteDatabase database;

    public SQLiteDatabase(File file) {
        database = android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(file, null);
    }

    /** A statement to bind and step; its placeholders are bound 1-based. */
    public SQLitePreparedStatement executeFast(String sql) throws SQLiteException {
        try {
            return new SQLitePreparedStatement(database.compileStatement(sql));
        } catch (RuntimeException e) {
            throw new SQLiteException(e);
        }
    }

    /** The rows of a query; the args fill its placeholders in order. */
    public SQLiteCursor queryFinalized(String sql, Object... args) throws SQLiteException {
        String[] values = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            values[i] = String.valueOf(args[i]);
        }
        try {
            return new SQLiteCursor(database.rawQuery(sql, values));
        } catch (RuntimeException e) {
            throw new SQLiteException(e);
        }
    }

    public void close() {
        database.close();
    }
}
