/*
 * Java handle to a native filter instance, named by an int id that every instance native call
 * takes as its first argument. The constructor loads the native libraries once per process, then
 * either creates a native instance keyed by hashCode or adopts an id it is given. Callers
 * configure the instance with init, setMaterialFilePath and setMnnParams, draw with onDraw or
 * onDrawNode, and finish with release. After release the instance methods return early with 0,
 * false, -1 or nothing.
 */
package com.ralvifen.editorkit.core.gl.render.jni;

import android.content.Context;
import android.content.res.AssetManager;

import androidx.annotation.Keep;

import com.ralvifen.editorkit.core.annotation.CallOnGLThread;
import com.ralvifen.editorkit.core.util.EditorLogUtils;
import com.getkeepsafe.relinker.ReLinker;

import java.io.File;

/**
 * 每个滤镜对应一个GPUFilterRender
 */
@Keep
public class GLFilterRender {
    /**
     * 使用MNN CPU模式
     */
    public static final int MNN_CPU = 1;
    /**
     * 使用MNN Vulkan模式
     */
    public static final int MNN_VULKAN = 2;

    /**
     * Key of the native instance: either this object's hashCode or an id supplied by the caller,
     * in which case other wrappers built on the same id share it.
     */
    protected final int instanceId;

    /**
     * PROCESS_MODE_GPU has the same value as MNN_VULKAN (2), which the painters pass to init.
     */
    public static final int PROCESS_MODE_CPU = 1;
    public static final int PROCESS_MODE_GPU = 2;

    public static final int CLOSE = 0;
    public static final int OPEN = 1;
    //外部路径
    public static final int FILE_PATH_EXTERNAL = 1;
    //asset路径
    public static final int FILE_PATH_ASSET = 2;
    /**
     * Process-wide flag, volatile so that the unsynchronized first check in loadLibrary sees a
     * completed load.
     */
    private static volatile boolean hasLoaded = false;
    /**
     * Set once by release; volatile so that other threads see it without locking.
     */
    private volatile boolean isReleased = false;
    private static final String NATIVE_LIB = "editorkit";

    /***
     * 先调用这个方法设置soLog是否可用
     * @param context
     * */
    public static void setLogEnable(Context context, int enable) {
        // The library must be loaded before the static native setLogEnable can be bound.
        loadLibrary(context);
        setLogEnable(enable);
    }

    public GLFilterRender(Context context) {
        this(context, -1);
    }

    public GLFilterRender(Context context, int createId) {
        loadLibrary(context);
        // -1 means create: the native side receives the new id and the AssetManager. Any other
        // value wraps an existing native instance without creating one.
        if (createId == -1) {
            instanceId = hashCode();
            onNativeCreate(instanceId, context.getAssets());
        } else {
            instanceId = createId;
        }
    }

    public static void loadLibrary(Context context) {
        // Double-checked locking: once loaded, the fast path skips the monitor, and the second
        // check stops two racing threads from loading twice.
        if (!hasLoaded) {
            synchronized (GLFilterRender.class) {
                try {
                    if (!hasLoaded) {
                        // Loads editorkit before MNN_Vulkan. If either throws, the error is
                        // swallowed and hasLoaded stays false, so the next call tries both again.
                        ReLinker.loadLibrary(context, NATIVE_LIB);
                        ReLinker.loadLibrary(context, "MNN_Vulkan");
                        hasLoaded = true;
                    }
                } catch (Throwable error) {
                    if (error.getMessage() != null) {
                        error.getMessage();
                        //初次初始化出错
                    }
                }
            }
        }
    }

    public static native void onMaterialCacheRelease();

    private static native void setLogEnable(int enable);

    /**
     * 本地缓存MNN模型
     *
     * @param assetManager assets
     * @param filePath     资源缓存路径
     * @param fileName     模型文件name
     */
    public static native String onNativeMNNGenerateCacheFile(AssetManager assetManager, String filePath, String fileName, String cacheExName, int backend);

    //实例

    private native void onNativeCreate(int filterPtr, AssetManager manager);

    private native boolean onNativeInit(int filterPtr, int processMode);

    private native void onNativeSetMaterialFilePath(int filterPtr, String directory, int pathMode);

    private native void onNativeSetMnnParams(int filterPtr, int mode, String modePath, String cacheFile, int threadCount, int passFlow);

    private native int onNativeDrawFrame(int filterPtr, int textureId, int width, int height, int flip, String targetLutPath);

    private native int onNativeDrawNode(int filterPtr, long node, int width, int height, int inputTexture, int outputTexture);

    private native void onNativeDeleteNode(int filterPtr, long node);

    private native float onNativeAnalyzeImageRgba(int filterPtr, byte[] data, int width, int height, int direction, String targetLutPath);

    private native void onNativeRelease(int filterPtr);


    /**
     * 绘制纹理
     */
    @CallOnGLThread
    public int onDraw(int inputTexture, int width, int height, int flip, String targetLutPath) {
        if (isReleased) {
            return 0;
        }
        return onNativeDrawFrame(instanceId, inputTexture, width, height, flip, targetLutPath);
    }

    @CallOnGLThread
    public int onDrawNode(long addr, int width, int height, int inputTexture, int outputTexture) {
        if (isReleased) {
            return 0;
        }
        return onNativeDrawNode(instanceId, addr, width, height, inputTexture, outputTexture);
    }


    /**
     * 删除节点
     */
    @CallOnGLThread
    public void deleteNode(long addr) {
        if (isReleased) {
            return;
        }
        onNativeDeleteNode(instanceId, addr);
    }

    public float onAnalyzeImage(byte[] rgbaBuffer, int width, int height, int flip, String targetLutPath) {
        if (isReleased) {
            // Returns -1 once released; otherwise it returns the native result.
            return -1;
        }
        return onNativeAnalyzeImageRgba(instanceId, rgbaBuffer, width, height, flip, targetLutPath);
    }

    @CallOnGLThread
    public boolean init(int processMode) {
        if (EditorLogUtils.getLogEnable()) {
            EditorLogUtils.d("GLNativeRender init");
        }
        if (isReleased) {
            return false;
        }
        return onNativeInit(instanceId, processMode);
    }

    public void setMaterialFilePath(String directory, int pathMode) {
        if (EditorLogUtils.getLogEnable()) {
            EditorLogUtils.d("GLNativeRender setMaterialFilePath directory:" + directory + " mode:" + pathMode);
        }
        if (isReleased) {
            return;
        }

        // 必须以/结尾
        if (directory.charAt(directory.length() - 1) != File.separatorChar) {
            directory += File.separatorChar;
        }
        onNativeSetMaterialFilePath(instanceId, directory, pathMode);
    }

    public void setMnnParams(int mode, String modePath, String cacheFile, int threadCount, int passFlow) {
        if (EditorLogUtils.getLogEnable()) {
            EditorLogUtils.d("GLNativeRender setMnnParam modePath:" + modePath + " modeSize:" + passFlow);
        }
        if (isReleased) {
            return;
        }

        // 必须以/结尾
        if (modePath.charAt(modePath.length() - 1) != File.separatorChar) {
            modePath += File.separatorChar;
        }
        onNativeSetMnnParams(instanceId, mode, modePath, cacheFile, threadCount, passFlow);
    }


    public void release() {
        if (EditorLogUtils.getLogEnable()) {
            EditorLogUtils.d("GLNativeRender release " + isReleased);
        }
        // Only the first call frees the native instance; later calls only log.
        if (!isReleased) {
            onNativeRelease(instanceId);
            isReleased = true;
        }
    }

    public int getInstanceId() {
        return this.instanceId;
    }
}
