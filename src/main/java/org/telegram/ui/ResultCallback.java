package org.telegram.ui;

/** Told the file that a download wrote. */
public interface ResultCallback {
    void onResult(java.io.File file);
}
