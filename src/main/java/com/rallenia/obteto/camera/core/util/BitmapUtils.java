/*
 * Deep-copies a ByteBuffer into a new direct buffer of the same capacity, taking bytes from index
 * zero up to the source's limit.
 */
package com.rallenia.obteto.camera.core.util;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class BitmapUtils {

    public static ByteBuffer copyRgba(ByteBuffer orinalData) {
        if (orinalData != null && Logger.isEnabled()) {
            Logger.logIfEnabled("BitmapUtils", "copyRgba orinalData this:" + orinalData);
        }
        // deep copy
        ByteBuffer clone = ByteBuffer.allocateDirect(orinalData.capacity());
        ((Buffer) orinalData).rewind();//copy from the beginning
        clone.put(orinalData);
        ((Buffer) orinalData).rewind();
        ((Buffer) clone).flip();
        if (Logger.isEnabled()) {
            Logger.logIfEnabled("BitmapUtils", "copyRgba clone this:" + clone);
        }
        return clone;
    }
}
