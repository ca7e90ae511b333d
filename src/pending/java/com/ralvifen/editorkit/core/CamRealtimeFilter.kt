/*
 * Passes camera frames through GLNativeRender. Callers set the input and output textures, queue a
 * script with swapFilter, then call onDraw, which applies the queued script and returns the native
 * draw result. Analysis accepts either a texture or a byte buffer with a stride, and returns the
 * native float result. The material directory is set statically through the companion.
 */
package com.ralvifen.editorkit.core

import android.content.Context
import com.ralvifen.editorkit.core.annotation.CallOnGLThread
import com.ralvifen.editorkit.core.gl.render.jni.GLNativeRender
import java.io.File

class CamRealtimeFilter(context: Context) {

    /**
     * Read by each onDraw. It stays null until swapFilter receives a value that differs from it;
     * after that, a null request is stored as an empty string.
     */
    private var swapRenderScript:String?= null

    private val nativeRender = GLNativeRender(context)

    @CallOnGLThread
    fun onNativeAnalyzeImage(renderScript:String?, textureIn:Int, width:Int, height:Int):Float{
        return nativeRender.onAnalyzeImage(renderScript, textureIn, width, height)
    }

    @CallOnGLThread
    fun onNativeAnalyzeImage(renderScript: String?, bytes: ByteArray?, stride:Int, width:Int, height:Int):Float {
        return nativeRender.onAnalyzeImage(renderScript, bytes, stride, width, height)
    }

    @CallOnGLThread
    private fun setRenderScript(script:String?){
        // onDraw passes swapRenderScript itself as script, so on that path both branches hand over
        // the same value.
        if(swapRenderScript != null){
            nativeRender.setRenderScript(swapRenderScript)
        }else{
            nativeRender.setRenderScript(script)
        }
    }

    @CallOnGLThread
    fun onDraw():Int{
        setRenderScript(swapRenderScript)
        return nativeRender.onDraw()
    }

    fun release() {
        nativeRender.release()
    }

    fun setModelsFilePath(script: String?, size: Int) {
        nativeRender.setModelsFilePath(script, size)
    }

    @CallOnGLThread
    fun setTexture(textureIn: Int, textureOut: Int, width: Int, height: Int) {
        nativeRender.setTexture(textureIn, textureOut, width, height)
    }

    fun swapFilter(renderScript: String?) {
        // Repeating the current script does nothing. Calling swapFilter(null) before any script
        // has been set leaves the field null.
        if(swapRenderScript == renderScript){
            return
        }
        this.swapRenderScript = renderScript ?: ""
    }

    companion object{
        fun setMaterialFilePath(directory: File) {
            GLNativeRender.setMaterialFilePath(directory)
        }
    }
}
