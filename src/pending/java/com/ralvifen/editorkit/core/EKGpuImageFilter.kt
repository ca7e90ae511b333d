/*
 * Runs a native render script over a bitmap inside a GPUImage2 pipeline. The constructor installs
 * InnerImageFilter on gpuImage. swapFilter records the bitmap and script, and the next onDraw on
 * the GL thread re-uploads a changed bitmap. It then lets GLNativeRender draw from the source
 * texture into an empty texture of the bitmap's size, and passes the result to the base
 * GPUImageFilter draw. Each texture id created or drawn is recorded in deleteTexSet, and release
 * deletes all of them under that set's lock.
 */
package com.ralvifen.editorkit.core

import android.content.Context
import android.graphics.Bitmap
import android.opengl.GLES20
import android.util.Log
import com.ralvifen.editorkit.core.gl.render.GPUImage2
import com.ralvifen.editorkit.core.gl.render.jni.GLNativeRender
import com.ralvifen.editorkit.core.util.EditorLogUtils
import com.ralvifen.editorkit.core.util.GLUtils
import java.nio.FloatBuffer
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.util.OpenGlUtils

class EKGpuImageFilter(context: Context, val gpuImage: GPUImage2) {

    private val TAG = "EKGpuImageFilter"

    private var isBrightSkin = false

    val nativeRender = GLNativeRender(context)
    /**
     * texIn mirrors the uploaded source texture, texOut holds the texture last passed to the base
     * draw, and texInEmpty holds the native output target.
     */
    private var texIn = 0
    private var texOut = 0
    private var texInEmpty = 0

    private var glViewWidth = 0
    private var glViewHeight = 0

    private val imageFilter = InnerImageFilter()
    private var currentBitmap: Bitmap? = null

    /**
     * Also serves as the lock for texture bookkeeping between the GL thread and release.
     */
    private val deleteTexSet = HashSet<Int>()

    private var isAnalyzeImage = false

    init {
        // From here on, every gpuImage frame goes through InnerImageFilter.onDraw.
        gpuImage.setFilter(imageFilter)
    }

    fun swapFilter(renderScript: String?){
        // The script is read only in onDraw, so the change shows on the next frame.
        imageFilter.renderScript = renderScript
    }

    fun swapFilter(bitmap: Bitmap?, renderScript: String?) {
        swapFilter(renderScript)
        // Passing the same bitmap keeps its uploaded texture. A different bitmap, or null, flags
        // the next onDraw to rebuild the textures through initIfNeed.
        if(currentBitmap == bitmap){
            return
        }
        currentBitmap = bitmap
        imageFilter.isBitmapChanged = true
    }

    /**
     * execute a runnable context in GL Thread
     */
    fun addGLTask(task: () -> Unit) {
        // Queued tasks run inside the base GPUImageFilter.onDraw. InnerImageFilter calls that
        // after its native step, so a task runs after that frame's native render.
        imageFilter.addGLTask(task)
    }

    fun asyncRender(width: Int, height: Int, runnable: Runnable) {
        gpuImage.asyncRender(width, height, runnable)
    }

    fun clearRenderTask() {
        gpuImage.removeAllRenderTask()
    }

    fun destroyAll() {
        // Textures and native resources are freed first; only then is the GL thread released.
        release()
        exitGLThread()
    }

    fun exitGLThread() {
        gpuImage.releaseGLThread()
    }

    inner class InnerImageFilter: GPUImageFilter() {

        private var srcTexId = 0
        /**
         * One-element holder, so the same array can go to createTextures2D and to the GL delete
         * calls.
         */
        private var emptyTexId = intArrayOf(0)

        /**
         * Written by swapFilter on the caller's thread, then read and cleared on the GL thread in
         * onDraw.
         */
        @Volatile
        var isBitmapChanged = false

        var renderScript: String?= null

        /**
         * Repacks the ARGB ints from getPixels into R, G, B, A bytes. For example, 0x80FF0000
         * becomes FF 00 00 80. A 100x50 bitmap yields 20000 bytes. Configs other than ARGB_8888
         * throw IllegalArgumentException.
         */
        private fun bitmapToRgba(bitmap: Bitmap): ByteArray {
            require(bitmap.config == Bitmap.Config.ARGB_8888) { "Bitmap must be in ARGB_8888 format" }
            val width = bitmap.width
            val height = bitmap.height
            val pixels = IntArray(width * height)
            val rgba = ByteArray(width * height * 4)
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
            for (i in 0 until width * height) {
                val pixel = pixels[i]
                rgba[i * 4] = (pixel shr 16 and 0xFF).toByte() // Red
                rgba[i * 4 + 1] = (pixel shr 8 and 0xFF).toByte() // Green
                rgba[i * 4 + 2] = (pixel and 0xFF).toByte() // Blue
                rgba[i * 4 + 3] = (pixel shr 24 and 0xFF).toByte() // Alpha
            }
            return rgba
        }

        /**
         * Runs on the GL thread, under the deleteTexSet lock so that release cannot delete ids
         * while they are being swapped.
         */
        private fun initIfNeed() {
            synchronized(deleteTexSet) {
                val deleteSrc = srcTexId
                // With no bitmap, or a recycled one, the source id becomes 0, which onDraw treats
                // as having nothing to render natively.
                srcTexId = if (currentBitmap == null || currentBitmap!!.isRecycled) {
                    0
                } else {
                    // NO_TEXTURE makes loadTexture generate a new texture, and false keeps the
                    // bitmap unrecycled for later reads.
                    OpenGlUtils.loadTexture(
                        currentBitmap,
                        OpenGlUtils.NO_TEXTURE,
                        false
                    )
                }

                // The old source texture is deleted only when a different id has replaced it.
                if (deleteSrc > 0 && deleteSrc != srcTexId) {
                    GLES20.glDeleteTextures(1, intArrayOf(deleteSrc), 0)
                    deleteTexSet.remove(deleteSrc)
                }

                // The empty target is always rebuilt, so it matches the size of the current
                // bitmap.
                if (emptyTexId[0] > 0) {
                    GLES20.glDeleteTextures(1, emptyTexId, 0)
                    deleteTexSet.remove(emptyTexId[0])
                }

                currentBitmap?.let {
                    if (!it.isRecycled) {
                        GLUtils.createTextures2D(
                            emptyTexId,
                            it.width,
                            it.height
                        )
                    }
                }

                texIn = srcTexId
                texInEmpty = emptyTexId[0]

                // Adds 0 when there is no bitmap. glDeleteTextures silently ignores 0.
                deleteTexSet.add(srcTexId)
                deleteTexSet.add(texInEmpty)
            }
        }

        fun addGLTask(task:() -> Unit){
            super.runOnDraw {
                task.invoke()
            }
        }

        public override fun onInitialized() {
            super.onInitialized()
            // Uploads any bitmap that was set before the filter's first initialization.
            initIfNeed()
        }

        public override fun onOutputSizeChanged(width: Int, height: Int) {
            super.onOutputSizeChanged(width, height)
            // Used by onDraw to reset the viewport to the output size before the base draw.
            glViewWidth = width
            glViewHeight = height
        }

        override fun onDestroy() {
            super.onDestroy()
            // Only the empty target is deleted here. The source texture stays in deleteTexSet
            // until release.
            synchronized(deleteTexSet) {
                if (texInEmpty > 0) {
                    deleteTexSet.remove(texInEmpty)
                }
                if (emptyTexId[0] > 0) {
                    GLUtils.deleteTextures(emptyTexId)
                }
            }
            texInEmpty = 0
        }

        /**
         * Example: with a live bitmap and a non-empty script, the native step draws srcTexId into
         * emptyTexId[0] and returns a texture id. If that id is 0 or less, the source texture is
         * drawn instead.
         */
        override fun onDraw(textureId: Int, cubeBuffer: FloatBuffer?, textureBuffer: FloatBuffer?) {
            var textureId = textureId
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)

            if(isBitmapChanged) {
                if(EditorLogUtils.getLogEnable()) {
                    EditorLogUtils.i("onDraw but bitmap was changed.")
                }
                isBitmapChanged = false
                initIfNeed()
            }

            if (currentBitmap != null && !currentBitmap!!.isRecycled) {
                // Local copy, because currentBitmap is a mutable property and cannot be
                // smart-cast.
                val wrapBitmap = currentBitmap

                if (wrapBitmap != null) {
                    nativeRender.setTexture(
                        srcTexId,
                        emptyTexId[0],
                        wrapBitmap.width,
                        wrapBitmap.height
                    )
                    // With a null or empty script, the incoming textureId from gpuImage is drawn,
                    // or srcTexId if that id is 0 or less.
                    if (!renderScript.isNullOrEmpty()) {
                        if(isBrightSkin){
                            nativeRender.setRenderScript("brightSkin 0.88275 0.699 0.91265 0.7289;$renderScript")
                        }else{
                            nativeRender.setRenderScript(renderScript)
                        }
                        textureId = nativeRender.onDraw()
                        if(isAnalyzeImage) {
                            val result = nativeRender.onAnalyzeImage(
                                "roi 0.88275 0.699 0.91265 0.7289 faceBackLight;",
                                bitmapToRgba(wrapBitmap), 0, wrapBitmap.width, wrapBitmap.height
                            )
                            Log.i(TAG, "result:$result")
                        }
                    }

                    GLES20.glViewport(0, 0, glViewWidth, glViewHeight)
                    if (textureId <= 0) {
                        textureId = srcTexId
                    }
                    // Records what was shown, for getTexId and getGLBitmap.
                    this@EKGpuImageFilter.texOut = textureId
                    super.onDraw(textureId, cubeBuffer, textureBuffer)

                    synchronized(deleteTexSet) {
                        // Being a HashSet, it stores the same output id only once across frames.
                        deleteTexSet.add(texOut)
                    }
                }
            } else {
                super.onDraw(textureId, cubeBuffer, textureBuffer)
            }
        }
    }

    fun getSourceBitmapTexId(): Int{
        return texIn
    }

    fun getTexId(): Int {
        return texOut
    }

    /**
     * Reads back texOut only when a native result differs from the source and the size is
     * positive. Otherwise it returns the source bitmap object itself. A null or recycled bitmap is
     * returned as it is.
     */
    fun getGLBitmap(): Bitmap? {
        if (currentBitmap != null && !currentBitmap!!.isRecycled) {
            if (texOut  > 0 && texOut != texIn
                && currentBitmap!!.width > 0 && currentBitmap!!.height > 0) {
                return GLUtils.createBitmapFromTexture(texOut, currentBitmap!!.width, currentBitmap!!.height)
            }

            if (EditorLogUtils.getLogEnable()) {
                EditorLogUtils.i("getGLBitmap return source bitmap.")
            }
            return currentBitmap
        }
        return currentBitmap
    }

    fun release() {
        // Queued render tasks are dropped before the native renderer and the textures go away.
        clearRenderTask()
        nativeRender.release()
        synchronized(deleteTexSet) {
            // GL silently ignores names that are 0 or no longer exist, so ids already deleted
            // elsewhere do no harm here.
            deleteTexSet.forEach { texId ->
                GLES20.glDeleteTextures(1, intArrayOf(texId), 0)
            }
            deleteTexSet.clear()
        }
    }

    public fun syncRender(width: Int, height: Int, runnable: Runnable){
        gpuImage.syncRender(width, height, runnable)
    }
}
