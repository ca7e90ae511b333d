/*
 * Turns a Glide-loaded bitmap into a rounded-corner image, with an optional coloured border.
 * transform first center-crops to the requested size. roundCrop then paints the cropped bitmap
 * through a shader, clipped to a rounded rectangle, into a pooled bitmap of the same size. equals,
 * hashCode and updateDiskCacheKey let Glide tell instances apart for memory and disk caching, so
 * all three must cover every field that changes the output pixels.
 */
package com.rallenia.obteto.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class GlideRoundTransform extends BitmapTransformation {

    /**
     * ID_BYTES opens every disk cache key, which keeps these keys apart from other transformations
     * with the same numeric values.
     */
    private static final String ID = "com.rallenia.obteto.utils.GlideRoundTransform";
    private static final byte[] ID_BYTES = ID.getBytes(Key.CHARSET);
    public float radius;
    private final Paint mBorderPaint;
    private float mBorderWidth;

    /**
     * 实现无边框圆角矩形
     *
     * @param dp 圆角半径
     */
    public GlideRoundTransform(int dp) {
        super();
        // The radius is stored in pixels using the system display density: 4 dp at density 2.75
        // gives 11 px.
        this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
        // A null border paint marks the borderless case for roundCrop, equals, hashCode and the
        // disk key; mBorderWidth stays 0.
        mBorderPaint = null;
    }

    public GlideRoundTransform() {
        // Defaults to a 4 dp radius with no border.
        this(4);
    }

    /**
     * 实现有边框圆角矩形
     *
     * @param borderdp    边框粗细
     * @param borderColor 边框颜色
     * @param dp          圆角半径
     */
    public GlideRoundTransform(int borderdp, int borderColor, int dp) {
        super();
        // Border width is converted to pixels the same way as the radius and also used as the
        // stroke width.
        this.mBorderWidth = Resources.getSystem().getDisplayMetrics().density * borderdp;
        this.mBorderPaint = new Paint();
        this.mBorderPaint.setDither(true);
        this.mBorderPaint.setAntiAlias(true);
        this.mBorderPaint.setColor(borderColor);
        this.mBorderPaint.setStyle(Paint.Style.STROKE);
        this.mBorderPaint.setStrokeWidth(mBorderWidth);
        this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first makes the source exactly the output size, so the rounded rectangle drawn
        // over the whole bitmap matches the requested bounds.
        Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return roundCrop(pool, bitmap);
    }

    /**
     * 绘制圆角所占的源图片区域
     *
     * @param pool   BitmapPool
     * @param source 原图
     * @return Bitmap    绘制好的圆角Bitmap
     */
    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // ARGB_8888 keeps an alpha channel, so the area outside the rounded rectangle can stay
        // transparent.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);

        Paint paint = new Paint();
        // The shader maps source pixels to the same canvas coordinates, so a shape drawn with this
        // paint shows the image only inside that shape.
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        if (mBorderPaint != null) {
            // With border width w, the image fills a rect inset by w, and the stroke runs along
            // w/2 so it covers 0 to w. For a 100 px side and w = 3, the image spans 3 to 97, and
            // the stroke is centred at 1.5 and spans 0 to 3, a ring outside the image edge.
            canvas.drawRoundRect(new RectF(mBorderWidth, mBorderWidth, source.getWidth() - mBorderWidth,
                    source.getHeight() - mBorderWidth), radius, radius, paint);
            canvas.drawRoundRect(new RectF(mBorderWidth / 2, mBorderWidth / 2,source.getWidth() - mBorderWidth / 2,
                    source.getHeight() - mBorderWidth / 2), radius, radius, mBorderPaint);

        } else {
            canvas.drawRoundRect(new RectF(0f, 0f, source.getWidth(), source.getHeight()), radius, radius, paint);
        }

        return result;
    }

    public String getId() {
        // Class name plus the rounded radius: radius 11.0 gives the class name followed by "11".
        // Border fields do not enter this id.
        return getClass().getName() + Math.round(radius);
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hashing consider radius, border presence, border width and border color.
        if (!(o instanceof GlideRoundTransform)) return false;
        GlideRoundTransform other = (GlideRoundTransform) o;
        return other.radius == radius
                && (other.mBorderPaint == null) == (mBorderPaint == null)
                && other.mBorderWidth == mBorderWidth
                && (mBorderPaint == null || other.mBorderPaint.getColor() == mBorderPaint.getColor());
    }

    @Override
    public int hashCode() {
        // Combines the radius with a border part that is 0 without a border paint. This mirrors
        // equals, so equal instances hash alike.
        int border = mBorderPaint == null ? 0
                : Util.hashCode(mBorderWidth, Util.hashCode(mBorderPaint.getColor(), 1));
        return Util.hashCode(550015352, Util.hashCode(radius, border));
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);

        // The radius goes in as 4 big-endian float bytes. A bordered instance adds 8 more bytes
        // (width float, colour int), so bordered and borderless instances with the same radius
        // give different digests.
        byte[] radiusData = ByteBuffer.allocate(4).putFloat(radius).array();
        messageDigest.update(radiusData);
        if (mBorderPaint != null) {
            byte[] borderData = ByteBuffer.allocate(8).putFloat(mBorderWidth)
                    .putInt(mBorderPaint.getColor()).array();
            messageDigest.update(borderData);
        }
    }
}
