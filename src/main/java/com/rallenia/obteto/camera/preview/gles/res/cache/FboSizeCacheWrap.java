/*
 * Wraps another FboTextureCache and adds a set of registered sizes that decides what recycle
 * keeps. getFboTexture and clear go straight to the wrapped cache; recycle hands an Fbo back to it
 * only if its size was registered through addCacheSize.
 */
package com.rallenia.obteto.camera.preview.gles.res.cache;

import androidx.annotation.NonNull;

import com.rallenia.obteto.camera.core.util.Logger;
import com.rallenia.obteto.camera.preview.arch.Size;
import com.rallenia.obteto.camera.preview.gles.res.Fbo;

import java.util.HashSet;

public class FboSizeCacheWrap implements FboTextureSizeCache {
   /**
    * Raw set of Size entries; clear leaves it intact, and only clearAllCacheSize empties it.
    */
   public final HashSet cacheSizes = new HashSet();
   public FboTextureCache textureCache;
   /**
    * Reused for every lookup in recycle so no Size is allocated per call; its fields are
    * overwritten each time, so concurrent recycle calls would share it.
    */
   public final Size tempSize = new Size();

   public FboSizeCacheWrap(@NonNull FboTextureCache textureCache) {
      this.textureCache = textureCache;
   }

   @Override
   public void addCacheSize(int width, int height) {
      this.cacheSizes.add(new Size(width, height));
   }

   @Override
   public void clear() {
      this.textureCache.clear();
   }

   @Override
   public void clearAllCacheSize() {
      this.cacheSizes.clear();
   }

   @Override
   public Fbo getFboTexture(int width, int height) {
      return this.textureCache.getFboTexture(width, height);
   }

   @Override
   public void recycle(Fbo fboTexture) {
      if (fboTexture == null) {
         if (Logger.isLoggable()) {
            Logger.debug("FboSizeCacheWrap", "recycle fbo is null!");
         }

      } else {
         this.tempSize.width = fboTexture.getWidth();
         this.tempSize.height = fboTexture.getHeight();
         // Only registered sizes are pooled; any other size is released right away.
         if (this.cacheSizes.contains(this.tempSize)) {
            this.textureCache.recycle(fboTexture);
         } else {
            fboTexture.getTexture().release();
            fboTexture.deleteFramebuffer();
            fboTexture.reset();
         }
      }
   }
}
