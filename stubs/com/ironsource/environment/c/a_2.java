package com.ironsource.environment.c;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/** Stand-in for the ironSource SDK environment part (not served here): only what the app code calls. Device data collected in the background: a(key, value) stores one item, b marks a collection in progress. */
public class a_2 {
    public final Map<String, Object> data = new ConcurrentHashMap<>();
    public final AtomicBoolean b = new AtomicBoolean(false);

    public void a(String key, Object value) {
        data.put(key, value);
    }
}
