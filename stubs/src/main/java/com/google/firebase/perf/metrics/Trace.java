// Stands in for Firebase Performance's Trace (not served): keeps attributes, metrics and start/stop times.
package com.google.firebase.perf.metrics;

import java.util.HashMap;
import java.util.Map;

public class Trace {
    private final String name;
    private final Map<String, String> attributes = new HashMap<>();
    private final Map<String, Long> metrics = new HashMap<>();
    private long startNanos = -1;
    private long stopNanos = -1;

    public Trace(String name) {
        this.name = name;
    }

    public String getName() { return name; }

    public void start() { startNanos = System.nanoTime(); }

    public void stop() { stopNanos = System.nanoTime(); }

    public void putAttribute(String key, String value) { attributes.put(key, value); }

    public String getAttribute(String key) { return attributes.get(key); }

    public Map<String, String> getAttributes() { return new HashMap<>(attributes); }

    public void removeAttribute(String key) { attributes.remove(key); }

    public void incrementMetric(String name, long by) {
        Long old = metrics.get(name);
        metrics.put(name, (old == null ? 0 : old) + by);
    }

    public void putMetric(String name, long value) { metrics.put(name, value); }

    public long getLongMetric(String name) {
        Long v = metrics.get(name);
        return v == null ? 0 : v;
    }
}
