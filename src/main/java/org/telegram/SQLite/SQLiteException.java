package org.telegram.SQLite;

/** A failed database call. */
public class SQLiteException extends Exception {
    public SQLiteException(Throwable cause) {
        super(cause);
    }
}
