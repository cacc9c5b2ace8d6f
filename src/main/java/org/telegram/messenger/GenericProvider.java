package org.telegram.messenger;

/** Makes a value from its argument. */
public interface GenericProvider {
    Object provide(Object argument);
}
