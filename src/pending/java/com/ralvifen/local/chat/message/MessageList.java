/*
 * Keeps a list capped at mMaxCount by dropping the oldest entries from the front after adds.
 * Appends at the end always trim, but inserts at an index trim only when the index lies past half
 * the cap, so prepending items can push the size above the cap.
 */
package com.ralvifen.local.chat.message;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;

public class MessageList<T> extends ArrayList<T> {

    public final int mMaxCount;

    public MessageList(int maxCount) {
        super();
        // With a cap of zero, every append trims the list back to empty.
        mMaxCount = maxCount;
    }

    public MessageList(int maxCount, int initialCapacity) {
        super(initialCapacity);
        mMaxCount = maxCount;
    }

    public MessageList(int maxCount, @NonNull Collection<? extends T> c) {
        super(c);
        mMaxCount = maxCount;
    }

    @CallSuper
    @Override
    public boolean add(T t) {
        // Example with cap 3 holding [a,b,c]: adding d gives size 4, so removeRange is 1 and the
        // list becomes [b,c,d]; the method still returns true.
        final boolean result = super.add(t);
        final int removeRange = size() - mMaxCount;
        if (removeRange > 0) {
            removeRange(0, removeRange);
        }
        return result;
    }

    @CallSuper
    @Override
    public void add(int index, T element) {
        super.add(index, element);
        final int removeRange = size() - mMaxCount;
        // Cap 10 with 10 items: inserting at index 0 leaves 11 items untrimmed, while inserting at
        // index 8, which is greater than 5, removes the first item.
        if (removeRange > 0 && index > mMaxCount / 2) {
            removeRange(0, removeRange);
        }
    }

    @CallSuper
    @Override
    public boolean addAll(@NonNull Collection<? extends T> c) {
        final boolean result = super.addAll(c);
        final int removeRange = size() - mMaxCount;
        if (removeRange > 0) {
            removeRange(0, removeRange);
        }
        return result;
    }

    @CallSuper
    @Override
    public boolean addAll(int index, @NonNull Collection<? extends T> c) {
        final boolean result = super.addAll(index, c);
        final int removeRange = size() - mMaxCount;
        if (removeRange > 0 && index > mMaxCount / 2) {
            removeRange(0, removeRange);
        }
        return result;
    }
}
