/*
 * Implements EglCore over the EGL10 API. The constructor gets and initializes the default display
 * and picks an RGB888 config with a 16-bit depth buffer. It creates a GLES 3 context when flag bit
 * 2 asks for one, and otherwise, or when that fails, a GLES 2 context, shared with the given
 * context if there is one. Surfaces are handed out wrapped in EglSurfaceManager10, and the
 * overrides that use a surface unwrap it before calling the matching EGL10 method. chooseConfig
 * writes target sizes into fields that findMatchingConfig then reads, so the two must run in that
 * order.
 */
package com.rallenia.obteto.camera.preview.gles.impl10;

import android.opengl.EGL14;

import com.rallenia.obteto.camera.core.util.Logger;
import com.rallenia.obteto.camera.preview.gles.AbsEglContextManager;
import com.rallenia.obteto.camera.preview.gles.AbsEglSurfaceManager;
import com.rallenia.obteto.camera.preview.gles.EglCore;
import com.rallenia.obteto.camera.preview.gles.exception.EglCheckRuntimeException;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * Core EGL state (display, context, config).
 *
 * The EGLContext must only be attached to one thread at a time.  This class is not thread-safe.
 */
public class EglCore10Impl extends EglCore {
    private static final String TAG = "EglCore10Impl";

    /**
     * EGL10 entry point obtained in the constructor; all EGL calls in this class go through it.
     */
    public EGL10 egl;
    /**
     * Config of the created context; pbuffer and window surfaces are created with this same
     * config, and release sets it to null.
     */
    public EGLConfig eglConfig;
    /**
     * EGL_NO_DISPLAY marks a core that is not set up or has been released; release and makeCurrent
     * test against it.
     */
    public EGLDisplay display = EGL10.EGL_NO_DISPLAY;

    /**
     * Starts as EGL_NO_CONTEXT, so isNoContext after the GLES 3 attempt tells whether that attempt
     * produced a context.
     */
    public EglContextManager10 contextManager = new EglContextManager10();
    /**
     * -1 until the constructor sets it to 3 or 2 for the context actually created.
     */
    public int glVersion = -1;

    /**
     * Out-parameter reused by every getConfigAttrib call instead of allocating an array per query.
     */
    public int[] tmpValue = new int[1];
    /**
     * Requested channel, depth and stencil sizes, written by chooseConfig and compared by
     * findMatchingConfig.
     */
    public int redSize;
    public int greenSize;
    public int blueSize;
    public int alphaSize;
    public int depthSize;
    public int stencilSize;

    /**
     * Prepares EGL.
     */
    public EglCore10Impl(AbsEglContextManager sharedOrNullEglContextManager, int flags) {
        // A null manager becomes a null context, which the next constructor turns into
        // EGL_NO_CONTEXT. Any non-null manager must be an EglContextManager10, or the cast throws
        // ClassCastException.
        this(sharedOrNullEglContextManager == null ? null
                : ((EglContextManager10) sharedOrNullEglContextManager).getContext(), flags);
    }

    public EglCore10Impl(EGLContext sharedContext, int flags) {
        if (display != EGL10.EGL_NO_DISPLAY) {
            throw new RuntimeException("EGL already set up");
        }

        if (sharedContext == null) {
            // With EGL_NO_CONTEXT, the new context shares objects with no other context.
            sharedContext = EGL10.EGL_NO_CONTEXT;
        }

        egl = (EGL10) EGLContext.getEGL();
        display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        if (display == EGL10.EGL_NO_DISPLAY) {
            throw new RuntimeException("unable to get EGL14 display");
        }

        int[] version = new int[2];
        // On success eglInitialize writes the major and minor EGL version into the array; on
        // failure construction is abandoned with an exception.
        if (!egl.eglInitialize(display, version)) {
            display = null;
            throw new RuntimeException("unable to initialize EGL14");
        }

        // Flag bit 2 requests a GLES 3 context first.
        boolean tryGles3 = (flags & 2) != 0;
        if (tryGles3) {
            // chooseConfig throws instead of returning null when nothing matches, so only an
            // eglCreateContext error seen through eglGetError leads on to the GLES 2 attempt.
            EGLConfig config = chooseConfig(egl, display, true, 3);
            if (config != null) {
                int[] attrib_list = {
                        EGL14.EGL_CONTEXT_CLIENT_VERSION, 3,
                        EGL14.EGL_NONE
                };
                EGLContext context = egl.eglCreateContext(display, config, sharedContext, attrib_list);
                // eglGetError also resets the thread's error state to EGL_SUCCESS, so a failure
                // here is not seen again by the later checkEglError call.
                if (egl.eglGetError() == EGL10.EGL_SUCCESS) {
                    eglConfig = config;
                    contextManager.setContext(context);
                    glVersion = 3;
                }
            }
        }
        // Reached when GLES 3 was not requested or its context could not be created; unlike that
        // attempt, a failure in this path ends construction.
        if (contextManager.isNoContext()) {
            EGLConfig config = chooseConfig(egl, display, true, 2);
            if (config == null) {
                throw new RuntimeException("Unable to find a suitable EGLConfig");
            }

            int[] attrib_list = {
                    EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE
            };
            EGLContext context = egl.eglCreateContext(display, config, sharedContext, attrib_list);
            // Only EGL_BAD_CONFIG throws here; any other error leaves whatever eglCreateContext
            // returned stored as the context.
            checkEglError("eglCreateContext");
            eglConfig = config;
            contextManager.setContext(context);
            glVersion = 2;
        }

        int[] values = new int[1];
        // The queried client version is only used for the log line below, and the result of
        // eglQueryContext is not checked.
        egl.eglQueryContext(display, contextManager.getContext(), EGL14.EGL_CONTEXT_CLIENT_VERSION, values);
        if (Logger.isEnabled()) {
            Logger.logIfEnabled(TAG, "EGLContext created, client version " + values[0]);
        }
    }

    @Override
    public AbsEglSurfaceManager createOffscreenSurface(int width, int height) {
        // The raw surface is wrapped so that BaseEglSurface can hold it through the API-neutral
        // AbsEglSurfaceManager type.
        return new EglSurfaceManager10(createPbufferSurface(width, height));
    }

    @Override
    public AbsEglSurfaceManager createWindowSurface(Object surface) {
        return new EglSurfaceManager10(createWindowSurface2(surface));
    }

    @Override
    public AbsEglContextManager getContextManager() {
        return contextManager;
    }

    @Override
    public boolean makeCurrent(AbsEglSurfaceManager surface) {
        // The cast requires a manager created by this class; a manager from another EglCore
        // implementation throws ClassCastException here and in the other surface overrides.
        return makeCurrent(((EglSurfaceManager10)surface).getSurface());
    }

    @Override
    public int querySurface(AbsEglSurfaceManager surface, int what) {
        return querySurface(((EglSurfaceManager10)surface).getSurface(), what);
    }

    @Override
    public void release() {
        if (Logger.isEnabled()) {
            Logger.logWarning(TAG, "[EGLLifecycle] EglCore release:" + this);
        }
        if (display != EGL10.EGL_NO_DISPLAY) {
            // Unbinding comes first because EGL only marks a context that is still current for
            // deletion instead of destroying it.
            egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);

            // A failed destroy is only logged, with the current thread id, and teardown still goes
            // on to eglTerminate.
            boolean ret = egl.eglDestroyContext(display, contextManager.getContext());
            if (!ret && Logger.isEnabled()) {
                Logger.logAlways(TAG, "display:" + display + " context: " + contextManager+" tid="+Long.toString(Thread.currentThread().getId()));
            }
            egl.eglTerminate(display);
        }
        // These resets run even when no display was set, so a second release skips the EGL calls
        // and only clears state again.
        display = EGL10.EGL_NO_DISPLAY;
        contextManager.clearContext();
        eglConfig = null;
    }

    @Override
    public void finalize() throws Throwable {
        try {
            // A display still set when the object is collected means release was never called.
            if (display != EGL10.EGL_NO_DISPLAY && Logger.isEnabled()) {
                // Finalizers don't run on the thread that holds the EGL state, so only a warning is logged here.
                Logger.logWarning(TAG, "[EGLLifecycle] EglCore WARNING: EglCore was not explicitly released -- state may be leaked:" + this);
            }
        } finally {
            super.finalize();
        }
    }

    /**
     * Destroys the specified surface. Note the EGLSurface won't actually be destroyed if it's still
     * current.
     */
    @Override
    public boolean destroySurface(AbsEglSurfaceManager eglSurface) {
        return destroySurface(((EglSurfaceManager10)eglSurface).getSurface());
    }

    @Override
    public void setPresentationTime(AbsEglSurfaceManager eglSurface, long nsecs) {
        // No-op for EGL10.
    }

    /**
     * Calls eglSwapBuffers.  Use this to "publish" the current frame.
     *
     * @return false on failure
     */
    @Override
    public boolean swapBuffers(AbsEglSurfaceManager eglSurface) {
        return swapBuffers(((EglSurfaceManager10)eglSurface).getSurface());
    }

    public final int getConfigAttrib(EGL10 egl, EGLDisplay display, EGLConfig eglConfig, int configAttrib, int defaultValue) {
        // On failure defaultValue is returned. findMatchingConfig passes 0, so an attribute that
        // cannot be read counts as size 0.
        if (egl.eglGetConfigAttrib(display, eglConfig, configAttrib, tmpValue)) {
            return tmpValue[0];
        }
        return defaultValue;
    }

    public final EGLConfig chooseConfig(EGL10 egl, EGLDisplay display, boolean needDepthBuffer, int glesVersion) {
        // These must be set before findMatchingConfig runs, because it compares against the fields
        // rather than against configSpec.
        redSize = 8;
        greenSize = 8;
        blueSize = 8;
        alphaSize = 0;
        // Both calls in this class pass true, so the requested depth is 16 bits.
        int depthSize = needDepthBuffer ? 16 : 0;
        this.depthSize = depthSize;
        stencilSize = 0;

        int[] configSpec = {EGL10.EGL_RED_SIZE, redSize, EGL10.EGL_GREEN_SIZE, greenSize, EGL10.EGL_BLUE_SIZE, blueSize, EGL10.EGL_ALPHA_SIZE, alphaSize, EGL10.EGL_DEPTH_SIZE,
                depthSize, EGL10.EGL_STENCIL_SIZE, stencilSize, EGL10.EGL_NONE};
        configSpec = addRenderableType(configSpec, glesVersion);

        int[] num_config = new int[1];
        // This first pass, with a null array, only counts the matching configs so that the array
        // below can be sized exactly.
        if (!egl.eglChooseConfig(display, configSpec, null, 0, num_config)) {
            throw new IllegalArgumentException("eglChooseConfig failed");
        }

        // eglChooseConfig treats the requested sizes as minimums, so the count can include configs
        // with more bits per channel; findMatchingConfig narrows them down.
        int numConfigs = num_config[0];
        if (numConfigs <= 0) {
            throw new IllegalArgumentException("No configs match configSpec");
        }

        EGLConfig[] configs = new EGLConfig[numConfigs];
        if (!egl.eglChooseConfig(display, configSpec, configs, numConfigs, num_config)) {
            throw new IllegalArgumentException("eglChooseConfig#2 failed");
        }
        EGLConfig config = findMatchingConfig(egl, display, configs);
        if (config == null) {
            throw new IllegalArgumentException("No config chosen");
        }
        return config;
    }

    /**
     * Returns the first config, in EGL's order, whose depth and stencil are at least the requested
     * sizes and whose red, green, blue and alpha sizes are exactly equal to them. Example with
     * targets 8/8/8/0 and depth 16: RGB 888 with alpha 0 and depth 24 is accepted, while RGBA 8888
     * is skipped because alpha 8 is not 0. Returns null when no config qualifies.
     */
    public final EGLConfig findMatchingConfig(EGL10 egl, EGLDisplay display, EGLConfig[] configs) {
        for (EGLConfig config : configs) {
            int d = getConfigAttrib(egl, display, config, EGL10.EGL_DEPTH_SIZE, 0);
            int s = getConfigAttrib(egl, display, config, EGL10.EGL_STENCIL_SIZE, 0);
            if ((d >= depthSize) && (s >= stencilSize)) {
                int r = getConfigAttrib(egl, display, config, EGL10.EGL_RED_SIZE, 0);
                int g = getConfigAttrib(egl, display, config, EGL10.EGL_GREEN_SIZE, 0);
                int b = getConfigAttrib(egl, display, config, EGL10.EGL_BLUE_SIZE, 0);
                int a = getConfigAttrib(egl, display, config, EGL10.EGL_ALPHA_SIZE, 0);
                if ((r == redSize) && (g == greenSize) && (b == blueSize) && (a == alphaSize)) {
                    return config;
                }
            }
        }
        return null;
    }

    /**
     * For version 2, the trailing EGL_NONE is replaced by the EGL_RENDERABLE_TYPE and
     * EGL_OPENGL_ES2_BIT pair, then appended again. Example: the 13-entry spec from chooseConfig
     * copies its first 12 entries, puts the pair at indices 12 and 13 and EGL_NONE at 14, for 15
     * entries. Any other version, including 3, returns the spec unchanged with no renderable-type
     * limit.
     */
    public final int[] addRenderableType(int[] configSpec, int glesVersion) {
        switch (glesVersion) {
            case 2:
                int len = configSpec.length;
                int[] configSpecRenderable = new int[len + 2];
                System.arraycopy(configSpec, 0, configSpecRenderable, 0, len - 1);
                configSpecRenderable[len - 1] = EGL14.EGL_RENDERABLE_TYPE;
                configSpecRenderable[len] = EGL14.EGL_OPENGL_ES2_BIT;
                // EGL_NONE
                configSpecRenderable[len + 1] = EGL10.EGL_NONE;
                return configSpecRenderable;
            default:
                return configSpec;
        }
    }

    /**
     * Checks for EGL errors.  Throws an exception only for EGL_BAD_CONFIG.
     */
    public void checkEglError(String msg) {
        int error;
        // eglGetError reports the most recent EGL error on this thread and resets it, so each
        // check sees only failures since the previous query.
        if ((error = egl.eglGetError()) != EGL10.EGL_SUCCESS) {
            if (error == EglCheckRuntimeException.EGL_BAD_CONFIG) {
                throw new EglCheckRuntimeException(error, msg + ": EGL error: 0x" + Integer.toHexString(error));
            } else {
                new StringBuilder().append("checkEglError:").append(error).append(" msg:").append(msg).append(": EGL error: 0x").append(Integer.toHexString(error));
                return;
            }
        }
    }

    /**
     * Creates an off-screen pbuffer surface.
     *
     * @param width : desc width
     * @param height : desc height
     */
    public EGLSurface createPbufferSurface(int width, int height) {
        int[] surfaceAttribs = {EGL10.EGL_WIDTH, width, EGL10.EGL_HEIGHT, height, EGL10.EGL_NONE};
        // Uses the config chosen in the constructor, so the pbuffer has the same color and depth
        // layout as the context.
        EGLSurface eglSurface = egl.eglCreatePbufferSurface(display, eglConfig, surfaceAttribs);
        // Errors other than EGL_BAD_CONFIG pass through checkEglError without throwing, which
        // leaves the null test as the remaining guard.
        checkEglError("eglCreatePbufferSurface");
        if (eglSurface == null) {
            throw new RuntimeException("surface was null");
        }
        return eglSurface;
    }

    /**
     * @param surface Could be Surface or SurfaceTexture or wrapped NativeWindow
     */
    public EGLSurface createWindowSurface2(Object surface) {
        // A null attribute list requests the default window-surface attributes.
        EGLSurface eglSurface = egl.eglCreateWindowSurface(display, eglConfig, surface, null);
        checkEglError("eglCreateWindowSurface");
        if (eglSurface == null) {
            throw new RuntimeException("surface was null");
        }
        return eglSurface;
    }

    /**
     * Makes our EGL Handle current, using the supplied surface for both "draw" and "read".
     */
    public boolean makeCurrent(EGLSurface eglSurface) {
        // The missing display is only logged; eglMakeCurrent is still called and reports failure
        // through its return value.
        if (display == EGL10.EGL_NO_DISPLAY && Logger.isEnabled()) {
            // called makeCurrent() before create?
            Logger.logIfEnabled(TAG, "NOTE: makeCurrent w/o display");
        }
        return egl.eglMakeCurrent(display, eglSurface, eglSurface, contextManager.getContext());
    }

    /**
     * Queries an attribute of the given surface.
     */
    public int querySurface(EGLSurface eglSurface, int what) {
        int[] value = new int[1];
        // The boolean result is ignored. On failure the array keeps its initial 0, so 0 is
        // returned.
        egl.eglQuerySurface(display, eglSurface, what, value);
        return value[0];
    }

    /**
     * Destroys the specified surface. Note the EGLSurface won't actually be destroyed if it's still
     * current.
     */
    public boolean destroySurface(EGLSurface eglSurface) {
        // Returns EGL's own success flag. The wrapping EglSurfaceManager10 still has to be
        // released separately, as BaseEglSurface.releaseSurface does after this call.
        return egl.eglDestroySurface(display, eglSurface);
    }

    /**
     * Calls eglSwapBuffers.  Use this to "publish" the current frame.
     *
     * @return false on failure
     */
    public boolean swapBuffers(EGLSurface eglSurface) {
        // Returns eglSwapBuffers' result unchanged; BaseEglSurface.swapBuffers2 logs when it is
        // false.
        return egl.eglSwapBuffers(display, eglSurface);
    }
}
