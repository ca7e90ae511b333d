/*
 * Stateless Android bitmap helpers. They wrap bitmaps in drawables, encode them to PNG bytes or
 * files, decode files with downsampling, mask images into a circle or rounded corners, trim
 * transparent margins, recolor opaque pixels and render Views into bitmaps. Most functions return
 * a new bitmap and leave the input alone. bmpToByteArray recycles its input on request, and
 * saveBitmapWithName always recycles its input, so callers must not draw those bitmaps afterwards.
 * isNeedCompress and compressBitmapFromFile share the leastCompressSize argument: the first
 * compares file bytes with it times 1024, and the second sets a pixel budget of it times 2048.
 */
package utils

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Environment
import android.view.View

import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.LogUtils

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar
import java.util.Date
import kotlin.math.max

object BitmapUtils {

    /**
     * Uses the constructor without Resources, so no target density is taken from a display.
     */
    fun getBitmapDrawable(insertImage: Bitmap): BitmapDrawable {
        val drawable = BitmapDrawable(insertImage)
        drawable.setAntiAlias(true)
        return drawable
    }

    /**
     * A null context passes null resources to the drawable.
     */
    fun getBitmapDrawable(context: Context?, insertImage: Bitmap): BitmapDrawable {
        val drawable = BitmapDrawable(context?.resources, insertImage)
        drawable.setAntiAlias(true)
        return drawable
    }

    //h5保存图片的低线
    const val H5_MIN_BITMAP_SIZE = 100

    /**
     * Bitmap转Byte数组
     *
     * @param bmp         原图
     * @param needRecycle 是否回收
     * @return 转换后的Byte数组
     */
    fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray? {
        // The bitmap is recycled only after compress has written its PNG data into the stream, so
        // the returned bytes stay valid even when needRecycle is true.
        val output = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output)
        if (needRecycle) {
            bmp.recycle()
        }
        val result = output.toByteArray()
        try {
            output.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Makes two decodes: the first reads only the dimensions, and the second decodes the pixels
     * with the chosen sample size.
     */
    fun compressBitmapFromFile(path: String, leastCompressSize: Int): Bitmap {
        val newOpts = BitmapFactory.Options()
        newOpts.inJustDecodeBounds = true//只读边,不读内容
        BitmapFactory.decodeFile(path, newOpts)
        val pixelSize = newOpts.outWidth * newOpts.outHeight

        var sampleSize = 1
        newOpts.inSampleSize = sampleSize
        run {
            // Grows the sample size until pixels divided by its square fit leastCompressSize*2048.
            // For example, 1000x1000 with a size of 100 gives a budget of 204800: size 2 leaves
            // 250000 and size 3 leaves 111111, so the size is 3.
            while (pixelSize / (sampleSize * sampleSize) > leastCompressSize shl 11) {
                sampleSize++
                newOpts.inSampleSize = sampleSize
            }
        }

        newOpts.inJustDecodeBounds = false
        val bitmap = BitmapFactory.decodeFile(path, newOpts)
        return bitmap
    }

    /**
     * @param source
     * @note 从一副Bitmap里面颗会圆形的像素
     */
    fun createCircleImage(source: Bitmap): Bitmap {
        // The side is the shorter dimension. Because the source is drawn at the origin, its
        // top-left square is kept, not its centre. A 200x300 source gives a 200x200 circle from
        // rows 0 to 199.
        val length = if (source.width < source.height) source.width else source.height
        val paint = Paint()
        paint.isAntiAlias = true
        val target = Bitmap.createBitmap(length, length, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(target)
        canvas.drawCircle(length / 2f,
                length / 2f, length / 2f, paint)
        // With SRC_IN, the source shows only where the circle was already drawn, and everything
        // else stays transparent.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(source, 0F, 0F, paint)
        return target
    }

    /*
     * 剪切出有效图片区域
     */
    fun cutStickerBitmap(bitmap: Bitmap): Bitmap {
        val calendar: Calendar = Calendar.getInstance()
        var left = 0
        var right = bitmap.width - 1
        var top = 0
        var bottom = 0
        run {
            // Walks right from the middle column in steps of 10 and samples every 10th row. The
            // first column with no sampled non-zero pixel becomes the right edge. If no such
            // column is found, right stays width-1.
            var x = bitmap.width / 2
            while (x < bitmap.width) {
                var y = 0
                while (y < bitmap.height) {
                    if (bitmap.getPixel(x, y) == 0) {
                        y += 10
                    } else {
                        // Records the smallest row where a sampled column first hits a non-zero
                        // pixel.
                        if (top == 0) top = y
                        top = Math.min(top, y)
                        break
                    }
                }
                if (y >= bitmap.height - 1) {
                    right = x
                    break
                }
                x += 10
            }
        }
        run {
            // Mirrors the rightward scan and walks left from the column just left of the middle to
            // find the left edge.
            var x = bitmap.width / 2 - 1
            while (x >= 0) {
                var y = 0
                while (y < bitmap.height) {
                    if (bitmap.getPixel(x, y) == 0) {
                        y += 10
                    } else {
                        if (top == 0) top = y
                        top = Math.min(top, y)
                        break
                    }
                }
                if (y >= bitmap.height - 1) {
                    left = x
                    break
                }
                x -= 10
            }
        }
        (left..right).forEach { x ->
            (top..bitmap.height - 1).forEach { y ->
                if (bitmap.getPixel(x, y) != 0) {
                    // The return@forEach only skips to the next row, so bottom ends up as the
                    // lowest non-zero row across the whole left..right range.
                    bottom = Math.max(bottom, y)
                    return@forEach
                }
            }
        }
        // Clamps the origin to the bitmap. If the crop would still overflow, the code falls back
        // to the full width or height.
        var x = max(left.toFloat(), 0F).toInt()
        var y = max(top.toFloat(), 0F).toInt()
        var width = Math.min(right - left, bitmap.width - x)
        var height = Math.min(bottom - top, bitmap.height - y)
        if (x + width > bitmap.width) {
            width = bitmap.width
            x = 0
        }
        if (y + height > bitmap.height) {
            height = bitmap.height
            y = 0
        }
        // Extends the crop up to 30 px upward, stopping at the top edge of the bitmap.
        val up = Math.min(30, y)
        y -= up
        height += up
        return Bitmap.createBitmap(bitmap, x, y, width, height)
    }

    // 添加背景色
    fun drawBitmapBg(color: Int, orginBitmap: Bitmap): Bitmap {
        // Paints the colour over the whole canvas first and then draws the original on top.
        // Transparent parts of the original therefore show the colour.
        val paint = Paint()
        paint.color = color
        val resultBitmap = Bitmap.createBitmap(orginBitmap.width, orginBitmap.height, orginBitmap.config)
        val canvas = Canvas(resultBitmap)
        canvas.drawRect(0f, 0f, orginBitmap.width.toFloat(), orginBitmap.height.toFloat(), paint)
        canvas.drawBitmap(orginBitmap, 0f, 0f, paint)
        return resultBitmap
    }

    /**
     * Returns null when the file cannot be decoded. The drawable uses the system Resources, not
     * the app's Resources.
     */
    fun getFileDrawable(filePath: String): Drawable? {
        val bitmap = BitmapFactory.decodeFile(filePath)
        if (null == bitmap)
            return null
        return BitmapDrawable(Resources.getSystem(), bitmap)
    }

    /**
     * 获取圆角图片
     */
    fun getRoundedCornerBitmap(bitmap: Bitmap, dp: Float): Bitmap {
        // If anything throws, the catch block leaves output as the original bitmap, so the caller
        // gets the unrounded image back.
        var output = bitmap
        try {
            val target = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(target)
            val paint = Paint()
            val rect = Rect(0, 0, bitmap.width, bitmap.height)
            val rectF = Rect(0, 0, bitmap.width, bitmap.height)
            // The corner radius given in dp goes through DensityUtil.dp2px before it is used as
            // pixels on both axes.
            val roundPix = DensityUtil.dp2px(dp)
            paint.isAntiAlias = true
            canvas.drawARGB(0, 0, 0, 0)
            paint.color = Color.BLACK
            canvas.drawRoundRect(RectF(rectF), roundPix.toFloat(), roundPix.toFloat(), paint)
            // SRC_IN keeps bitmap pixels only inside the black rounded rectangle drawn just
            // before.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            canvas.drawBitmap(bitmap, rect, rectF, paint)
            output = target
        } catch (e: Exception) {
        }

        return output
    }

    /**
     * 通过判断文件大小来决定是否需要压缩图片，大于leastCompressSize KB的图片需要压缩
     */
    fun isNeedCompress(leastCompressSize: Int, path: String): Boolean {
        // A non-positive threshold returns true without checking the file, even if the file does
        // not exist.
        if (leastCompressSize > 0) {
            val source = File(path)
            if (!source.exists()) {
                return false
            }
            // The threshold is in kilobytes: a value of 100 allows files up to 102400 bytes.
            if (source.length() <= leastCompressSize shl 10) {
                return false
            }
        }
        return true
    }

    /**
     * 根据新的颜色值来替换bitmap的颜色
     * @param newColor
     * @return
     */
    fun replaceBitmapColor(oldBitmap: Bitmap, newColor: Int): Bitmap? {
        // Works on a mutable ARGB_8888 copy, so the caller's bitmap is unchanged. Each pixel is
        // read and written one at a time.
        val mBitmap = oldBitmap.copy(Bitmap.Config.ARGB_8888, true)
        // 循环获像素
        val mBitmapWidth = mBitmap.width
        val mBitmapHeight = mBitmap.height
        (0 until mBitmapHeight).forEach { i ->
            (0 until mBitmapWidth).forEach { j ->
                // 获得Bitmap 图片中每一个点的color颜色值
                // 只有全透明像素的值为 0，其余像素替换为新颜色
                val color = mBitmap.getPixel(j, i)
                // Any non-zero pixel becomes newColor, including semi-transparent ones, so their
                // original alpha is replaced by newColor's alpha.
                if (color != 0) mBitmap.setPixel(j, i, newColor)
            }
        }
        return mBitmap
    }

    /***
     * 存储bitmap 到本地文件夹
     * ***/
    fun saveBitmapWithName(context: Context?, bitmap: Bitmap?, name: String): String? {
        // Returns null for a null context or bitmap. Otherwise it returns the written path, or
        // null on any exception.
        if (context == null || bitmap == null)
            return null
        val appContext = context.applicationContext
        val date = Date()
        // Date.year counts from 1900 and month from 0. The fields are zero padded, so names from
        // different times do not collide. A file with the same name is deleted below.
        val times = String.format("IMG_%03d%02d%02d%02d%02d%02d%s", date.year, date.month, date.date, date.hours, date.minutes, date.seconds, name)
        // If the external storage directory is missing, the code falls back to a fixed /sdcard
        // path under DCIM.
        val isSDCardExist = Environment.getExternalStorageDirectory().exists()
        var filePath = Environment.getExternalStorageDirectory().absolutePath + "/" +
                Environment.DIRECTORY_DCIM + "/$times.png"
        var fileDir = Environment.getExternalStorageDirectory().absolutePath + "/" + Environment.DIRECTORY_DCIM
        if (!isSDCardExist) {
            filePath = "/sdcard/" + Environment.DIRECTORY_DCIM + "/$times.png"
            fileDir = "/sdcard/" + Environment.DIRECTORY_DCIM
        }
        val folderFile = File(fileDir)
        // Creates the DCIM folder if needed. Any older file with the same name is removed so the
        // new PNG replaces it.
        if (!folderFile.exists()) {
            folderFile.mkdirs()
        }
        val imgFile = File(filePath)
        if (imgFile.exists()) {
            imgFile.delete()
        }
        var fileOutStream: FileOutputStream? = null
        try {

            imgFile.createNewFile()

            fileOutStream = FileOutputStream(filePath)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutStream)
            val uri = Uri.fromFile(File(filePath))
            // The media scanner broadcast registers the new file so that gallery apps can list it.
            appContext.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
            return filePath
        } catch (e: Exception) {
            LogUtils.printStackTrace(e)
            return null
        } finally {
            // Runs on success and failure alike, so the caller's bitmap is always recycled after
            // this call.
            bitmap.recycle()
            if (fileOutStream != null) {
                try {
                    fileOutStream.close()
                } catch (e1: IOException) {
                    e1.printStackTrace()
                }

            }
        }
    }

    /**
     * view转bitmap,bitmap
     */
    fun viewToBitmap(v: View, scale: Int = 1): Bitmap? {
        // Returns null for a View with no size yet, such as one that has not been laid out.
        if (v.height == 0 || v.width == 0) return null
        // Allows at most `scale` attempts, each retried after an OutOfMemoryError and a gc
        // request. A scale of 0 or less returns null without trying.
        var attempts = scale

        while (attempts > 0) {
            try {
                // Output pixels are the View size times scale, for example 300x200 at scale 2
                // gives 600x400. The canvas scale makes the View fill that area.
                val bitmap = Bitmap.createBitmap(v.width * scale, v.height * scale,
                        Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                canvas.scale(scale.toFloat(), scale.toFloat())

                v.draw(canvas)
                return bitmap
            } catch (e: OutOfMemoryError) {
                System.gc()
                attempts--
            }

        }
        return null
    }

    /**
     * View 转bitmap,RGB
     */
    fun viewToBitmapRGB(v: View): Bitmap? {
        // Works like viewToBitmap at scale 1, but without the OutOfMemoryError retry.
        if (v.height == 0 || v.width == 0) return null
        val bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.TRANSPARENT)
        v.draw(canvas)
        return bitmap
    }
}
