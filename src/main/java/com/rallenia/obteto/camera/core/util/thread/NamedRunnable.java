/*
 * Runs doWork with the current thread renamed to its old name plus a hyphen and this task's name,
 * then restores the old name in a finally block, even when doWork throws.
 */
package com.rallenia.obteto.camera.core.util.thread;

public abstract class NamedRunnable implements Runnable {
    public String name;

    public NamedRunnable(String name) {
        this.name = name;
    }

    public abstract void doWork();

    @Override public final void run() {
        long start = System.currentTimeMillis();
        String oldName = Thread.currentThread().getName();
        Thread.currentThread().setName(oldName + "-" + name);
        try {
            doWork();
        } finally {
            Thread.currentThread().setName(oldName);
        }
    }
}
