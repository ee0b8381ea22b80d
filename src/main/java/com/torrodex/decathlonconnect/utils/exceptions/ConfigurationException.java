package com.torrodex.decathlonconnect.utils.exceptions;

/*
 * Exception to handle a configuration issue.
 */
public final class ConfigurationException extends Exception {
    /**
     * The given type is not stored or passed to the superclass, so the exception carries no type
     * and no message.
     */
    public ConfigurationException(ConfigurationException.Type type) {
        super();

    }

    /*
     * Enumeration for possible types of configuration element
     */
    public enum Type {
        WEATHER;

        public static final Type[] getAll() {
            return new Type[]{Type.WEATHER};
        }
    }
}
