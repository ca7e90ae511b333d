/*
 * Draws a bitmap watermark over encoded video frames. create checks that the info, its bitmap and
 * its display size exist before the constructor uploads the bitmap into a GL texture. draw places
 * a quad in one of four corners, sized from the display size relative to the target, and blends it
 * over the current frame; release deletes the texture. The quad's vertex buffer is cached per
 * target size.
 */
package com.rallenia.obteto.camera.video.recorder.hardware;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.rallenia.obteto.camera.core.util.Logger;
import com.rallenia.obteto.camera.preview.arch.ConstantValues;
import com.rallenia.obteto.camera.preview.arch.Size;
import com.rallenia.obteto.camera.preview.arch.TextureProgram;
import com.rallenia.obteto.camera.preview.arch.data.WaterMarkInfo;
import com.rallenia.obteto.camera.preview.util.GLUtils;

import java.nio.FloatBuffer;

/**
 * 视频水印精灵
 */

public class WaterMarkSprite {
    public WaterMarkInfo info;
    public int[] textures;
    public FloatBuffer vertexBuffer;
    /**
     * A -1 size never matches a real target, so the first buildVertices call always builds.
     */
    public final Size cachedSize = new Size(-1, -1);

    public WaterMarkSprite(WaterMarkInfo info) {
        this.info = info;

        if (this.textures == null) {
            this.textures = new int[1];
        } else {
            GLES20.glDeleteTextures(1, this.textures, 0);
        }

        // The constructor dereferences the bitmap without checks, so create's null checks are its
        // precondition.
        Bitmap bitmap = getInfo() == null ? null : getInfo().getBitmap();

        // Allocates a texture of the bitmap's size, then binds it so texImage2D uploads the pixels
        // into it.
        GLUtils.allocateTextures(textures, bitmap.getWidth(), bitmap.getHeight());

        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);

        android.opengl.GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
    }

    /**
     * 创建水印精灵对象
     *
     * @param info 水印属性信息
     * @return 见{@link WaterMarkSprite}
     */
    public static WaterMarkSprite create(WaterMarkInfo info) {
        if (info == null) {
            Logger.debug("WaterMarkSprite", "createWaterMarkSprite failed. water mark info is null!");
            return null;
        }

        if (info.getBitmap() == null) {
            Logger.debug("WaterMarkSprite", "createWaterMarkSprite failed. WaterMarkInfo#getWaterMarkSrc is null!");
            return null;
        }

        if (info.getSize() == null) {
            Logger.debug("WaterMarkSprite", "createWaterMarkSprite failed. WaterMarkInfo#getDisplaySize is null!");
            return null;
        }

        return new WaterMarkSprite(info);
    }

    public void draw(TextureProgram program, Size targetSize) {
        //顶点默认坐标方向是左下角-右下角-左上角-右上角
        FloatBuffer vert = buildVertices(targetSize, false);
        int[] textures = getTextures();

        // Resets to the full target, undoing any cropped viewport left by the frame draw.
        GLES20.glViewport(0, 0, targetSize.width, targetSize.height);
        //开启混色
        GLES20.glEnable(GLES20.GL_BLEND);

        //水印图片颜色乘以1,视频图像颜色乘以1-水印图片alpha值
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        // This blend expects premultiplied colors; blending is disabled afterwards so later draws
        // on the surface are unaffected.
        program.draw(vert, ConstantValues.TEXTURE_COORD_BUFFER, textures, GLES20.GL_TEXTURE_2D, 0,
                ConstantValues.DEFAULT_TEXTURE_MATRIX, ConstantValues.WATER_MARK_MVP_MATRIX);

        GLES20.glDisable(GLES20.GL_BLEND);
    }

    /**
     * 获取水印精灵属性信息
     *
     * @return {@link WaterMarkInfo} 水印信息
     */
    public WaterMarkInfo getInfo() {
        return info;
    }

    /**
     * 获取水印精灵的顶点数据
     *
     * @param screenSize   顶点buffer相对于大小
     * @param verticalFlip 是否上下翻转
     * @return 指向{@link FloatBuffer}的指针
     */
    public final FloatBuffer buildVertices(Size screenSize, boolean verticalFlip) {
        // The cache key is the target size alone; a hit returns the same buffer object.
        if ((cachedSize.width == screenSize.width && cachedSize.height == screenSize.height) && vertexBuffer != null) {
            //传入的输出纹理大小一致时直接返回
            return vertexBuffer;
        }

        cachedSize.set(screenSize);
        WaterMarkInfo info = getInfo();
        //显示几何属性
        int position = info.position;
        Size displaySize = info.getSize();

        //翻转时把位置换到对角
        if (verticalFlip) {
            // Adding 2 swaps top and bottom on the same side: 0 and 2 trade places, as do 1 and 3.
            position = (position + 2) % 4;
        }

        //顶点左下角和右上角坐标
        float left;
        float top;
        float right;
        float bottom;
        //opengl坐标系统
        float width;
        float height;

        // Normalized device coordinates span 2 units, so the quad is twice the pixel fraction: a
        // 200x100 mark on 1280x720 gives width 0.3125 and height about 0.2778.
        width = 2.0f * displaySize.width / screenSize.width;
        height = 2.0f * displaySize.height / screenSize.height;

        switch (position) {
            case 0: // 左上
                left = -1;
                bottom = 1.0f - height;
                top = bottom + height;
                right = left + width;

                break;

            case 1: // 右上
                // Right-aligned: with width 0.3125, left is 0.6875 and right lands on 1.
                left = 1.0f - width;
                bottom = 1.0f - height;
                top = bottom + height;
                right = left + width;

                break;

            case 3: // 右下
                left = 1.0f - width;
                bottom = -1;
                top = bottom + height;
                right = left + width;

                break;

            case 2: // 左下
                left = -1;
                bottom = -1;
                top = bottom + height;
                right = left + width;

                break;

            default:
                // Positions outside 0 to 3 throw.
                throw new RuntimeException("invalid water mark position");
        }

        //两个三角形组成的矩形
        //顶点数据分别为左下角-右下角-左上角-右上角
        float[] vertices = new float[]{
                left, bottom,
                right, bottom,
                left, top,
                right, top
        };

        // Stored so the next call with the same size reuses it.
        vertexBuffer = GLUtils.toFloatBuffer(vertices);
        return vertexBuffer;
    }

    /**
     * 获取精灵贴图的纹理id
     *
     * @return texture数组, 释放后为null
     */
    public int[] getTextures() {
        return textures;
    }

    public void release() {
        // Null after the first release, so repeat calls do nothing; getTextures then returns null,
        // so draw must not follow.
        if (textures != null) {
            GLES20.glDeleteTextures(1, textures, 0);
            textures = null;
        }
    }
}
