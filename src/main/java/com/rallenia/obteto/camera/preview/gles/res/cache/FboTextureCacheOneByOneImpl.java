/*
 * Pools Fbo objects in one FIFO deque per width and height, keyed by a string built from the two
 * numbers. getFboTexture takes the oldest pooled Fbo of that size or creates one through
 * FboFactory; recycle appends returned ones, and clear releases everything pooled.
 */
package com.rallenia.obteto.camera.preview.gles.res.cache;

import com.rallenia.obteto.camera.core.util.Logger;
import com.rallenia.obteto.camera.preview.gles.res.Fbo;
import com.rallenia.obteto.camera.preview.gles.res.FboFactory;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class FboTextureCacheOneByOneImpl implements FboTextureCache {

    public class SimpleKeyValue {

        public String key;

        public int width;

        public int height;

        private SimpleKeyValue(final int width, final int height) {
            this.width = width;
            this.height = height;
            this.key = this.width + "" + this.height;
        }
    }

    /**
     * Maps a size key to an ArrayDeque of Fbo; entries are added only by recycle, and clear
     * empties the deques but keeps the keys.
     */
    public final HashMap fboPools = new HashMap(16);

    /**
     * Cache of known size keys searched by keyFor; clear drops it, so keys are rebuilt on later
     * calls.
     */
    public ArrayList keyValues = new ArrayList(4);

    /**
     * Scans the cached keys from newest to oldest and appends a new entry when no width and height
     * match; e.g. 1280 by 720 gives the key "1280720".
     */
    public final String keyFor(final int width, final int height) {
        for (int i = keyValues.size() - 1; i >= 0; i--) {
            SimpleKeyValue simpleKeyValue = (SimpleKeyValue) keyValues.get(i);
            if (simpleKeyValue.width == width && simpleKeyValue.height == height) {
                return simpleKeyValue.key;
            }
        }
        SimpleKeyValue newSimpleKeyValue = new SimpleKeyValue(width, height);
        keyValues.add(newSimpleKeyValue);
        return newSimpleKeyValue.key;
    }

    @Override
    public void clear() {
        if (Logger.isLoggable()) {
            Logger.debug("FboTextureCache", "clear");
        }
        for (Map.Entry<String, ArrayDeque> entry : (Set<Map.Entry<String, ArrayDeque>>) fboPools.entrySet()) {
            final ArrayDeque fboTextures = entry.getValue();
            if (fboTextures != null && !fboTextures.isEmpty()) {
                Iterator iterator = fboTextures.iterator();
                while (iterator.hasNext()) {
                    Fbo fboTexture = (Fbo) iterator.next();
                    fboTexture.getTexture().release();
                    fboTexture.deleteFramebuffer();
                    fboTexture.reset();
                    iterator.remove();
                }
            }
        }
        keyValues.clear();
    }

    @Override
    public Fbo getFboTexture(final int width, final int height) {
        // Non-positive sizes get null instead of an Fbo, so callers must handle null.
        if (width <= 0 || height <= 0) {
            if (Logger.isLoggable()) {
                Logger.error("FboTextureCache", "getFboTexture error! width:" + width + " height:" + height);
            }

            return null;
        }

        final String key = keyFor(width, height);
        ArrayDeque fboList = (ArrayDeque) fboPools.get(key);
        // A missing deque is made only locally and never stored, so this path always ends in
        // creating a new Fbo.
        if (fboList == null) {
            fboList = new ArrayDeque(4);
        }
        if (fboList.isEmpty()) {
            return FboFactory.createFbo(width, height);
        } else {
            // Taking from the front while recycle adds at the back hands out the longest-waiting
            // Fbo first.
            Fbo fboTexture = (Fbo) fboList.removeFirst();
            return fboTexture;
        }
    }

    @Override
    public void recycle(final Fbo fboTexture) {
        if (fboTexture == null) {
            if (Logger.isLoggable()) {
                Logger.debug("FboTextureCache", "recycle fbo is null!");
            }

            return;
        }
        final String key = keyFor(fboTexture.getWidth(), fboTexture.getHeight());
        ArrayDeque fboList = (ArrayDeque) fboPools.get(key);
        if (fboList == null) {
            fboList = new ArrayDeque();
            fboPools.put(key, fboList);
        }
        // There is no check for an Fbo already queued, so recycling one twice queues it twice.
        fboList.addLast(fboTexture);
    }
}
