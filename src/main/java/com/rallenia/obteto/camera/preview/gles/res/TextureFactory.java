/*
 * Allocates GL textures of one size under the shared lock and wraps each id in a Texture;
 * createTexture is the one-texture case of createTextures.
 */
package com.rallenia.obteto.camera.preview.gles.res;

import com.rallenia.obteto.camera.core.util.Logger;
import com.rallenia.obteto.camera.preview.util.GLUtils;

import java.util.ArrayList;
import java.util.List;

public class TextureFactory {
    /**
     * 创建只有width和height,并没有填充RGBA数据,也就是不含有实际图像的纹理
     */
    public static Texture createTexture(int width, int height) {
        // Exactly one texture is requested, so index 0 is the only element.
        List<Texture> textures = createTextures(1, width, height);
        return textures.get(0);
    }

    // 生成texture并绑定，然后为每个 id 创建 Texture 对象
    public static List<Texture> createTextures(int count, int width, int height) {
        if (Logger.isEnabled()) {
            Logger.logIfEnabled("TextureFactory", "createTextures thread:" + Thread.currentThread().getName() +
                    " count:" + count + " width: " + width + " height:" + height);
        }
        // A negative count makes this constructor throw IllegalArgumentException; a count of 0
        // yields an empty list.
        List<Texture> textures = new ArrayList<Texture>(count);
        // One slot per requested texture; GLUtils.allocateTextures fills it with ids, and each id
        // becomes a Texture with the same width and height.
        int[] textureId = new int[count];
        synchronized (EglResGlobalConstants.LOCK) {
            GLUtils.allocateTextures(textureId, width, height);
        }
        for (int i = 0; i < count; i++) {
            if (Logger.isEnabled()) {
                Logger.logIfEnabled("TextureFactory", "createTexture id:" + textureId[i]);
            }
            textures.add(new Texture(textureId[i], width, height));
        }
        return textures;
    }
}
