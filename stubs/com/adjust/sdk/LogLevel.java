// Stand-in for the Adjust SDK's log levels (not served); SUPRESS is the level the app sets.
package com.adjust.sdk;

public enum LogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR, ASSERT, SUPRESS
}
