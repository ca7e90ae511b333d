/*
 * Keeps up to a fixed number of reusable objects in an array used as a stack, guarded by one lock.
 * release pushes an instance unless it is already pooled or the pool is full. acquire pops the
 * most recently released instance, or returns null when the pool is empty.
 */
package com.rallenia.obteto.camera.core.util;

import androidx.core.util.Pools;

/**
 * Synchronized pool of objects.
 *
 * @param <T> The pooled type.
 */

public class SynchronizedPool<T> implements Pools.Pool<T> {

    public final Object[] items;

    public final Object lock = new Object();

    public int size;

    /**
     * Creates a new instance.
     *
     * @param maxPoolSize The max pool size.
     * @throws IllegalArgumentException If the max pool size is not greater than zero.
     */
    public SynchronizedPool(int maxPoolSize) {
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        items = new Object[maxPoolSize];
    }

    /**
     * Compares by identity, not equals, and scans only the filled slots. It takes no lock itself;
     * release calls it while holding lock.
     */
    public final boolean containsItem(Object instance) {
        for (int i = 0; i < size; i++) {
            if (items[i] == instance) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T acquire() {
        synchronized (lock) {
            if (size > 0) {
                final int lastPooledIndex = size - 1;
                T instance = (T) items[lastPooledIndex];
                // Clearing the slot drops the pool's reference, so the array no longer holds the
                // handed-out object.
                items[lastPooledIndex] = null;
                size--;
                return instance;
            }
            return null;
        }
    }

    @Override
    public boolean release(T instance) {
        synchronized (lock) {
            if (containsItem(instance)) {
                return false;
            }
            if (size < items.length) {
                items[size] = instance;
                size++;
                return true;
            }
            return false;
        }
    }

    /**
     * Exposes the lock so callers can group several pool operations under it.
     */
    public Object getLock() {
        return lock;
    }
}
