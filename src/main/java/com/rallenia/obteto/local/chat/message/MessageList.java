/*
 * An ArrayList that drops its oldest entries from the front whenever an append takes it past
 * mMaxCount, keeping the newest items. Indexed inserts trim only when they land past the middle of
 * the cap, so inserts near the front can leave the list over the cap until a later append trims
 * all the excess.
 */
package com.rallenia.obteto.local.chat.message;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 消息数据缓存列表：添加数据后若超过预设的最大数量，会从首部删除多余元素<br>
 * 按索引插入时，仅当插入位置大于最大数量的一半时才会从首部删除
 */
public class MessageList<T> extends ArrayList<T> {

    private final int mMaxCount;

    public MessageList(int maxCount) {
        mMaxCount = maxCount;
    }

    public MessageList(int maxCount, int initialCapacity) {
        super(initialCapacity);
        mMaxCount = maxCount;
    }

    public MessageList(int maxMessageCount, @NonNull Collection<? extends T> c) {
        super(c);
        mMaxCount = maxMessageCount;
    }

    @Override
    public boolean add(T t) {
        boolean result = super.add(t);
        // With a cap of 100, the 101st element gives count 1 and removes index 0.
        int count = size() - mMaxCount;
        if (count > 0) {
            removeRange(0, count);
        }
        return result;
    }

    @Override
    public boolean addAll(@NonNull Collection<? extends T> c) {
        // If more elements arrive than fit, the trim also removes some of them: cap 5, size 3,
        // adding 4 gives 7 and drops the first 2, yet the result is still that of super.addAll.
        boolean result = super.addAll(c);
        int count = size() - mMaxCount;
        if (count > 0) {
            removeRange(0, count);
        }
        return result;
    }

    @Override
    public void add(int index, T element) {
        super.add(index, element);
        int count = size() - mMaxCount;
        // Cap 100: inserting at 60 trims from the front, while inserting at 10 leaves the list at
        // 101, so an insert at index 0 is never trimmed away by this call.
        if (count > 0 && index > mMaxCount / 2) {
            removeRange(0, count);
        }
    }

    @Override
    public boolean addAll(int index, @NonNull Collection<? extends T> c) {
        boolean result = super.addAll(index, c);
        int count = size() - mMaxCount;
        if (count > 0 && index > mMaxCount / 2) {
            removeRange(0, count);
        }
        return result;
    }

}
