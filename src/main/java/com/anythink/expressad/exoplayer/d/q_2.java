/*
 * Static helper with a private constructor. a returns a new mutable HashMap, so callers may add
 * more entries after the first.
 */
package com.anythink.expressad.exoplayer.d;

import java.util.HashMap;

/**
 * R8-outlined helper (placed under this package by R8; not an SDK class): a(key, value) makes a
 * new map holding that one entry.
 */
public final class q_2 {
    private q_2() {}

    public static HashMap<String, Object> a(String key, Object value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
