/*
 * Standalone handle to a native render instance that is driven by a render script: set a texture,
 * set the script, call onDraw, and release when done. A static initializer loads the native
 * libraries with System.loadLibrary, and the constructor retries editorkit through ReLinker if
 * that failed. Every instance method is synchronized, so drawing, configuration and release never
 * overlap, and all of them except release return early once released.
 */
package com.ralvifen.editorkit.core.gl.render.jni;

import android.content.Context;
import android.content.res.AssetManager;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.ralvifen.editorkit.core.annotation.CallOnGLThread;
import com.ralvifen.editorkit.core.util.EditorLogUtils;
import com.getkeepsafe.relinker.ReLinker;

import java.io.File;

@Keep
public final class GLNativeRender {
    public static final int CLOSE = 0;
    public static final int OPEN = 1;


    /**
     * Volatile so that the flag is visible to other threads.
     */
    private volatile boolean isReleased = false;

    private static volatile boolean hasLoaded = false;

    private static final String NATIVE_LIB = "editorkit";

    static {
        // If either library throws, hasLoaded stays false and the error is discarded.
        if (!hasLoaded) {
            synchronized (GLNativeRender.class) {
                try {
                    System.loadLibrary(NATIVE_LIB);
                    System.loadLibrary("MNN_Vulkan");
                    hasLoaded = true;
                } catch (Throwable error) {
                    error.getMessage();
                    //初次初始化出错
                }


            }
        }
    }
    /**
     * Last script sent to native code, kept to skip repeats; release resets it to null.
     */
    private String lastRenderScript = null;

    public static native void setLogEnable(int enable);

    public static native void onMaterialCacheRelease();

    //实例
    private final int instanceId;

    private native void onNativeInit(int filterPtr, AssetManager manager);

    private native void onNativeSetRenderScript(int filterPtr, @Nullable String script);

    private static native void onNativeSetMaterialFilePath(String filePaths);

    private native boolean onNativeSetModelsFilePath(int filterPtr, String filePaths, int mode);

    private native void onNativeSetTexture(int filterPtr, int textureId, int width, int height, int flip);

    private native int onNativeDrawFrame(int filterPtr);

    private native float onNativeAnalyzeImageRgba(int filterPtr, String rgbaBuffer, byte[] directBuffer, int width, int height, int flip);

    private native float onNativeAnalyzeImage(int filterPtr, String localFilePath, int width, int height, int flip);

    private native void onNativeRelease(int filterPtr);


    /**
     * 绘制纹理
     */
    @CallOnGLThread
    public synchronized int onDraw() {
        if (isReleased) {
            return 0;
        }
        return onNativeDrawFrame(instanceId);
    }

    @CallOnGLThread
    public synchronized float onAnalyzeImage(String rgbaPath, int width, int height, int flip) {
        if (isReleased) {
            return -1;
        }
        return onNativeAnalyzeImage(instanceId, rgbaPath, width, height, flip);
    }

    @CallOnGLThread
    public synchronized float onAnalyzeImage(String rgbaPath, byte[] directBuffer, int width, int height, int flip) {
        if (isReleased) {
            return -1;
        }
        return onNativeAnalyzeImageRgba(instanceId, rgbaPath, directBuffer, width, height, flip);
    }

    /**
     * 设置渲染脚本，与上次相同时不重复设置
     */
    @CallOnGLThread
    public synchronized void setRenderScript( @Nullable String renderScript) {
        if (isReleased) {
            return;
        }

        // Null is ignored and the current script stays. For example, "a" then "a" reaches native
        // code once, while "a" then "b" reaches it twice.
        if (renderScript != null && !renderScript.equals(lastRenderScript)) {
            lastRenderScript = renderScript;
            onNativeSetRenderScript(instanceId, renderScript);
        }
    }

    /**
     * 文件存储路径
     */

    public static void setMaterialFilePath(File file) {

        // Creates the directory first if it is missing; if mkdirs fails, the path is never sent to
        // native code.
        if (!file.exists()) {
            if (!file.mkdirs()) {
                if (EditorLogUtils.getLogEnable()) {
                    EditorLogUtils.e("Can't create the directory " + file.getPath());
                }
                return;
            }
        }

        String path = file.getPath();
        // 必须以/结尾
        if (path.charAt(path.length() - 1) != File.separatorChar) {
            path += File.separatorChar;
        }
        // This native call carries no instance id, so the path is not tied to any one
        // GLNativeRender.
        onNativeSetMaterialFilePath(path);
    }

    @CallOnGLThread
    public synchronized void setTexture(int textureId, int width, int height, int flip) {
        if (isReleased) {
            return;
        }

        onNativeSetTexture(instanceId, textureId, width, height, flip);
    }


    public GLNativeRender(Context context) {

        // Fallback for when the static initializer failed. Only editorkit is retried, and a
        // failure here propagates out of the constructor.
        if (!hasLoaded) {
            synchronized (GLNativeRender.class) {
                if (!hasLoaded) {
                    ReLinker.loadLibrary(context, NATIVE_LIB);
                    hasLoaded = true;
                }
            }
        }

        // hashCode serves as the native instance key for every later call.
        this.instanceId = hashCode();

        onNativeInit(instanceId, context.getAssets());
    }


    public synchronized void release() {
        if (EditorLogUtils.getLogEnable()) {
            EditorLogUtils.d("GLNativeRender release " + isReleased);
        }

        if (!isReleased) {
            onNativeRelease(instanceId);
            isReleased = true;
        }
        // Cleared on every release call, repeat calls included.
        lastRenderScript = null;
    }

    /**
     * 模型文件存储路径
     */
    public synchronized void setModelsFilePath(String filePaths, int modeSize) {
        if (isReleased) {
            return;
        }

        // 必须以/结尾
        if (filePaths.charAt(filePaths.length() - 1) != File.separatorChar) {
            filePaths += File.separatorChar;
        }
        onNativeSetModelsFilePath(instanceId, filePaths, modeSize);

    }
}
