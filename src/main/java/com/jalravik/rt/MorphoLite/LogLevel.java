/*
 * Log severities whose int values come from the shared Next counter, giving DEBUG 0, INFO 1,
 * WARNING 2 and ERROR 3.
 */
package com.jalravik.rt.MorphoLite;

public enum LogLevel
{
    DEBUG,
    INFO,
    WARNING,
    ERROR;

    private final int  value;
    public final  int  value() { return value; }

    public static LogLevel valueOf(int value)
    {
        LogLevel result[] = LogLevel.class.getEnumConstants();
        // Index lookup works when values match positions; otherwise a linear scan runs, and an
        // unknown value such as 7 throws IllegalArgumentException.
        if (value < result.length && value >= 0 && result[value].value == value) {
            return result[value];
        }
        else {
            for (LogLevel elt : result) {
                if (elt.value == value) {
                    return elt;
                }
            }
            throw new IllegalArgumentException("No enum " + LogLevel.class + " with value " + value);
        }
    }

    private LogLevel(LogLevel e_value) 
    {
        value = e_value.value; Next.next = value + 1;
    }

    private LogLevel(int value) { this.value = value; Next.next = value + 1; }

    private LogLevel() { value = Next.next++;  }

    /**
     * Holds the counter outside the enum because enum constructors cannot read the enum's own
     * static fields.
     */
    public static class Next {
        private static int next;

        private Next() {}
    }
}
