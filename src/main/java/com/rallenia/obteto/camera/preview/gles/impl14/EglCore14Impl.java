/*
 * Sets up EGL14 rendering: the constructor gets and initializes the default display, picks an
 * RGBA8888 config and creates a context, trying GLES3 first when flag bit value 2 is set and
 * falling back to GLES2. The display, config and context manager it fills are then used by every
 * later call: surface creation needs the config, while makeCurrent, swap, query and
 * presentation-time calls pass the display and context. Abstract surface managers are cast back to
 * EglSurfaceManager14 to reach the raw handle. release tears the EGL state down and resets the
 * fields, and finalize only warns when release never ran.
 */
package com.rallenia.obteto.camera.preview.gles.impl14;

import android.annotation.TargetApi;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.os.Build;

import com.rallenia.obteto.camera.core.util.Logger;
import com.rallenia.obteto.camera.preview.gles.AbsEglContextManager;
import com.rallenia.obteto.camera.preview.gles.AbsEglSurfaceManager;
import com.rallenia.obteto.camera.preview.gles.EglCore;
import com.rallenia.obteto.camera.preview.gles.exception.EglCheckRuntimeException;

/**
 * description 实现了 EglCore,提供了使用 EGL14 进行图形渲染的功能
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class EglCore14Impl extends EglCore {
    private static final String TAG = "EglCore14Impl";

    /**
     * Stays EGL_NO_DISPLAY until the constructor gets the default display and returns to it after
     * release; release and makeCurrentSurface test against it.
     */
    public EGLDisplay display;
    public EGLConfig config;
    /**
     * Starts empty; the constructor stores the created context here and release clears it.
     */
    public EglContextManager14 contextManager;
    /**
     * Set to 3 or 2 to match the client version of the context actually created; -1 only before
     * that.
     */
    public int glVersion;

    public EglCore14Impl(EGLContext sharedContext, int flags) {
        this.display = EGL14.EGL_NO_DISPLAY;
        this.contextManager = new EglContextManager14();
        this.glVersion = -1;

        // 判断是否已经初始化 display
        if (display != EGL14.EGL_NO_DISPLAY) {
            throw new RuntimeException("EGL already set up");
        }

        // 共享上下文
        EGLContext mShareEGLContext = sharedContext;
        // A null shared context means no sharing: EGL_NO_CONTEXT is passed to eglCreateContext
        // instead.
        if (mShareEGLContext == null) {
            mShareEGLContext = EGL14.EGL_NO_CONTEXT;
        }

        // 获得显示设备display, EGL_DEFAULT_DISPLAY表示缺省的显示设备
        this.display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        if (this.display == EGL14.EGL_NO_DISPLAY) {
            throw new RuntimeException("unable to get EGL14 display");
        }

        // 初始化 display
        int[] version = new int[2];
        // eglInitialize writes the major and minor version into version[0] and version[1]; nothing
        // reads them afterwards.
        if (!EGL14.eglInitialize(this.display, version, 0, version, 1)) {
            this.display = null;
            throw new RuntimeException("unable to initialize EGL14");
        }

        // 标志位 2: 请求 GLES3
        if ((flags & 2) != 0) {
            // Try to get a GLES3 context, if requested.
            EGLConfig config = chooseConfig(flags, 3);
            // A null config here only skips the GLES3 attempt, so the GLES2 block below runs
            // instead of the constructor throwing.
            if (config != null) {
                int[] attr_list = new int[]{
                        EGL14.EGL_CONTEXT_CLIENT_VERSION, 3,
                        EGL14.EGL_NONE
                };
                EGLContext context = EGL14.eglCreateContext(display, config, mShareEGLContext, attr_list, 0);

                // Success is judged by eglGetError rather than the returned handle; reading the
                // error also clears it, so a failed GLES3 attempt leaves nothing for the GLES2
                // path's checkEglError to trip on. On failure the fields stay unset and
                // contextManager stays empty.
                if (EGL14.eglGetError() == EGL14.EGL_SUCCESS) {
                    this.config = config;
                    this.contextManager.setContext(context);
                    this.glVersion = 3;
                }
            }
        }

        // 创建 EGLContext
        if (this.contextManager.isEmpty()) {
            // Reached when GLES3 was not requested or did not succeed; here a missing config or a
            // context error is fatal.
            EGLConfig config;
            if ((config = chooseConfig(flags, 2)) == null) {
                throw new RuntimeException("Unable to find a suitable EGLConfig");
            }
            int[] attr_list = new int[]{
                    EGL14.EGL_CONTEXT_CLIENT_VERSION, 2,
                    EGL14.EGL_NONE};
            EGLContext context = EGL14.eglCreateContext(display, config, mShareEGLContext, attr_list, 0);
            try {
                // checkEglError throws for any EGL error, so a failed create never stores the
                // context.
                checkEglError("eglCreateContext");
            } catch (EglCheckRuntimeException e) {
                if (Logger.isEnabled()) {
                    Logger.logErrorIfEnabled(TAG, "eglCreateContext error! " + e.getEglErrorCode(), e);
                }
                e.getEglErrorCode();
                throw e;
            }
            this.config = config;
            this.contextManager.setContext(context);
            this.glVersion = 2;
        }

        // 查询并输出 GLES 版本号
        int[] values = new int[1];
        // Queries the client version of whichever context was stored, so the log shows 3 or 2;
        // values[0] stays 0 if the query fails.
        EGL14.eglQueryContext(display, contextManager.getContext(),
                EGL14.EGL_CONTEXT_CLIENT_VERSION, values, 0);
        if (Logger.isEnabled()) {
            Logger.logIfEnabled(TAG, "EGLContext created, client version " + values[0]);
        }
    }

    public EglCore14Impl(AbsEglContextManager sharedContext, int flags) {
        // Casts the shared manager to EglContextManager14, so any other AbsEglContextManager
        // subclass throws ClassCastException; a null manager means no shared context.
        this(sharedContext == null ? null : ((EglContextManager14) sharedContext).getContext(), flags);
    }


    /**
     * 检查 EGL 错误
     * @param msg 错误信息
     */
    public void checkEglError(String msg) {
        // Any error code throws. Reading the code clears the EGL error state.
        int error = EGL14.eglGetError();
        if (error != EGL14.EGL_SUCCESS) {
            // EGL_BAD_CONFIG gets a short message; every other code also gets the decimal code and
            // a checkEglError prefix. Both exceptions carry the code itself.
            if (error == EGL14.EGL_BAD_CONFIG) {
                throw new EglCheckRuntimeException(error, msg + ": EGL error: 0x" + Integer.toHexString(error));
            } else {
                // 其他错误拼接描述后抛出
                throw new EglCheckRuntimeException(error, new StringBuilder().append("checkEglError:").append(error).append(" msg:").append(msg)
                        .append(": EGL error: 0x").append(Integer.toHexString(error)).toString());
            }
        }
    }

    @Override
    public AbsEglSurfaceManager createOffscreenSurface(int width, int height) {
        // The pbuffer uses the config chosen at construction, so its format matches the context.
        return new EglSurfaceManager14(createPbufferSurface(width, height));
    }

    @Override
    public AbsEglSurfaceManager createWindowSurface(Object surface) {
        // The object goes straight to eglCreateWindowSurface, so it must be a window type EGL14
        // accepts.
        return new EglSurfaceManager14(createWindowSurface3(surface));
    }

    @Override
    public AbsEglContextManager getContextManager() {
        return contextManager;
    }

    @Override
    public boolean makeCurrent(AbsEglSurfaceManager eglSurfaceManager) {
        // This and the other surface-manager overrides cast to EglSurfaceManager14, so any other
        // AbsEglSurfaceManager subclass throws ClassCastException.
        return makeCurrentSurface(((EglSurfaceManager14) eglSurfaceManager).getSurface());
    }

    @Override
    public int querySurface(AbsEglSurfaceManager eglSurfaceManager, int what) {
        return querySurfaceValue(((EglSurfaceManager14) eglSurfaceManager).getSurface(), what);
    }

    /**
     * 为 GLES2 的 EGLConfig 属性列表追加 EGL_RENDERABLE_TYPE 属性
     */
    private int[] appendRenderableType(int[] eglContextAttributes, int glVersion) {
        // Only version 2 changes the list; any other value returns the same array. For the
        // 13-entry list built in chooseConfigWithOptions, len is 13: entries 0 to 11 are copied,
        // the final EGL_NONE is dropped, and indexes 12, 13 and 14 get EGL_RENDERABLE_TYPE,
        // EGL_OPENGL_ES2_BIT and a new EGL_NONE.
        switch (glVersion) {
            case 2:
                int len = eglContextAttributes.length;
                int[] attributes = new int[len + 2];
                System.arraycopy(eglContextAttributes, 0, attributes, 0, len - 1);
                attributes[len - 1] = EGL14.EGL_RENDERABLE_TYPE;
                attributes[len] = EGL14.EGL_OPENGL_ES2_BIT;
                attributes[len + 1] = EGL14.EGL_NONE;
                return attributes;
        }
        return eglContextAttributes;
    }


    /**
     * 选择 EGLConfig
     * @param flags 标志位
     * @param glVersion GLESVersion
     */
    public final EGLConfig chooseConfig(int flags, int glVersion) {
        // Passes false, so the attribute list built in chooseConfigWithOptions is used unchanged.
        return chooseConfigWithOptions(flags, glVersion, false);
    }



    public final EGLConfig chooseConfigWithOptions(int flags, int glVersion, boolean isDestroyableBySystem) {
        // Asks for 8 bits per RGBA channel; for glVersion 3 or more the renderable type admits
        // configs supporting both ES3 and ES2.
        int[] attribList = new int[]{
                EGL14.EGL_RED_SIZE, 8,
                EGL14.EGL_GREEN_SIZE, 8,
                EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE,
                glVersion >= 3 ? (EGLExt.EGL_OPENGL_ES3_BIT_KHR | EGL14.EGL_OPENGL_ES2_BIT) : EGL14.EGL_OPENGL_ES2_BIT,
                EGL14.EGL_NONE, 0, // placeholder for recordable [@-3]
                EGL14.EGL_NONE
        };

        // 标志位 1: 请求可录制的配置
        if ((flags & 1) != 0) {
            // By default index 10 holds EGL_NONE, which ends the list there so the 0 at index 11
            // is ignored; with bit value 1 set, indexes 10 and 11 become the recordable attribute
            // and its value, and the EGL_NONE at index 12 ends the list.
            attribList[10] = EGLExt.EGL_RECORDABLE_ANDROID;
            attribList[11] = 1;
        }

        // isDestroyableBySystem only has an effect for glVersion 2, where appendRenderableType
        // appends a renderable-type pair.
        int[] newContextAttrs = isDestroyableBySystem ? appendRenderableType(attribList, glVersion) : attribList;

        // 查询 EGL 配置
        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfigs = new int[1];
        // Asks for at most one config; a false result is logged and returned as null, which the
        // constructor treats as a skipped GLES3 attempt or a fatal GLES2 failure.
        if (!EGL14.eglChooseConfig(display, newContextAttrs, 0, configs, 0, configs.length, numConfigs, 0)) {
            if (Logger.isEnabled()) {
                Logger.logWarning(TAG, "unable to find RGB8888 / " + glVersion + " EGLConfig");
            }
            return null;
        }

        // Returns the first slot as eglChooseConfig left it; if nothing matched, it keeps its
        // initial null.
        return configs[0];
    }


    /**
     * 创建屏幕上不可见的 PBuffer Surface,根据指定的宽度和高度
     */
    public EGLSurface createPbufferSurface(int width, int height) {
        // Width and height go into the attributes as given; no range check is made here.
        int[] surfaceAttribs = {
                EGL14.EGL_WIDTH, width,
                EGL14.EGL_HEIGHT, height,
                EGL14.EGL_NONE
        };
        // Needs a constructed core, since display and config both come from the constructor and
        // are cleared by release.
        EGLSurface eglSurface = EGL14.eglCreatePbufferSurface(display, config, surfaceAttribs, 0);
        // Throws on any EGL error. A null result is caught by the check below.
        checkEglError("eglCreatePbufferSurface");
        if (eglSurface == null) {
            throw new RuntimeException("surface was null");
        }
        return eglSurface;
    }


    /**
     * 创建一个带有 EGL 上下文的屏幕显示的 EGL Surface,
     * 可以将 Surface 看作一个画布,OpenGL ES 渲染的结果或者输出将会绘制到这个画布上
     */
    public EGLSurface createWindowSurface3(Object surface) {
        // A list holding only EGL_NONE asks for default window-surface attributes.
        int[] surfaceAttribs = {
                EGL14.EGL_NONE
        };
        EGLSurface eglSurface = EGL14.eglCreateWindowSurface(display, config, surface, surfaceAttribs, 0);
        checkEglError("eglCreateWindowSurface");
        if (eglSurface == null || eglSurface == EGL14.EGL_NO_SURFACE) {
            throw new RuntimeException("surface was null");
        }
        return eglSurface;
    }

    @Override
    public void release() {
        if (Logger.isEnabled()) {
            Logger.logWarning(TAG, "[EGLLifecycle] EglCore release:" + this);
        }

        // Skipped once release has run, so a second release makes no EGL calls.
        if (this.display != EGL14.EGL_NO_DISPLAY) {
            // Unbinds surfaces and context from this thread first, so the destroy below takes
            // effect now rather than waiting until the context is no longer current.
            EGL14.eglMakeCurrent(this.display, EGL14.EGL_NO_SURFACE,
                    EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            boolean success = EGL14.eglDestroyContext(this.display, contextManager.getContext());
            // A failed destroy is only logged with the thread id; teardown still continues.
            if (!success) {
                Logger.logAlways(TAG, "display:" + this.display + " context: " + contextManager +
                        " tid=" + Long.toString(Thread.currentThread().getId()));
            }
            final String manufacturer = Build.MANUFACTURER;
            "samsung".equalsIgnoreCase(manufacturer);
            // Releases this thread's EGL state before the display is terminated.
            EGL14.eglReleaseThread();
            EGL14.eglTerminate(this.display);
        }

        // Fields are reset even when the display was already empty, so contextManager reports
        // empty and surface creation has no config afterwards.
        this.display = EGL14.EGL_NO_DISPLAY;
        this.contextManager.clear();
        this.config = null;
    }

    @Override
    public void finalize() throws Throwable {
        try {
            if (display != EGL14.EGL_NO_DISPLAY) {
                // We're limited here -- finalizers don't run on the thread that holds
                // the EGL state, so if a surface or context is still current on another
                // thread we can't fully release it here.  Complain in the log file.
                if (Logger.isEnabled()) {
                    Logger.logWarning(TAG, "[EGLLifecycle] EglCore WARNING: EglCore was not " +
                            "explicitly released -- state may be leaked:" + this);
                }
            }
        } finally {
            // Runs in finally, so the warning path can never skip the superclass finalizer.
            super.finalize();
        }
    }

    @Override
    public boolean destroySurface(AbsEglSurfaceManager eglSurfaceManager) {
        // Destroys the EGL surface but leaves the manager holding its handle;
        // EglSurfaceManager14.release is what resets that to EGL_NO_SURFACE.
        return destroyEglSurface(((EglSurfaceManager14) eglSurfaceManager).getSurface());
    }

    @Override
    public void setPresentationTime(AbsEglSurfaceManager eglSurfaceManager, long timestampNanos) {
        // Goes through the Android presentation-time extension; the call's boolean result is
        // dropped.
        setEglPresentationTime(((EglSurfaceManager14) eglSurfaceManager).getSurface(), timestampNanos);
    }

    @Override
    public boolean swapBuffers(AbsEglSurfaceManager eglSurfaceManager) {
        return swapEglBuffers(((EglSurfaceManager14) eglSurfaceManager).getSurface());
    }

    /**
     * 将某个 Surface 作为当前的渲染目标,在渲染之前将其设置为当前Surface
     */
    public boolean makeCurrentSurface(EGLSurface surface) {
        // A missing display is only logged; eglMakeCurrent still runs and its result is returned.
        if (display == EGL14.EGL_NO_DISPLAY) {
            // called makeCurrent() before create?
            if (Logger.isEnabled()) {
                Logger.logIfEnabled(TAG, "NOTE: makeCurrent w/o display");
            }
        }
        // The same surface is bound for both drawing and reading.
        if (!EGL14.eglMakeCurrent(display, surface, surface, contextManager.getContext())) {
            return false;
        }
        return true;
    }


    /**
     * 查询 EGLSurface 属性的值
     */
    public int querySurfaceValue(EGLSurface eglSurface, int what) {
        int[] value = new int[1];
        // The query's boolean result is ignored, so a failed query returns 0, the array's initial
        // value.
        EGL14.eglQuerySurface(display, eglSurface, what, value, 0);
        return value[0];
    }


    /**
     * 删除显示在屏幕上的 Surface,主要用于 WindowSurface
     */
    public boolean destroyEglSurface(EGLSurface eglSurface) {
        return EGL14.eglDestroySurface(display, eglSurface);
    }


    /**
     * 设置 TimeStamp 时间戳，通过指定以纳秒为单位的时间戳来设置表面的时间戳,可以用于管理帧的呈现时间,以及在一些特定场景下同步不同表面的呈现时间
     */
    public void setEglPresentationTime(EGLSurface eglSurface, long presentationTimeNs) {
        EGLExt.eglPresentationTimeANDROID(display, eglSurface, presentationTimeNs);
    }


    // 将 EGLSurface 的后缓冲区与前缓冲区进行交换,在双缓冲渲染中，将后缓冲区中的内容显示到屏幕上
    public boolean swapEglBuffers(EGLSurface eglSurface) {
        // Returns eglSwapBuffers' result directly; the surface must be bound to this thread's
        // current context for the swap to succeed.
        return EGL14.eglSwapBuffers(display, eglSurface);
    }

}
