/*
 * Runs a chain of enabled renderers over one frame by ping-ponging between the caller's Fbo and a
 * scratch Fbo from the cache, calling every registered interceptor before each renderer. The
 * enabled renderers and the interceptors are cached lists rebuilt lazily on the render thread when
 * a dirty flag is set. setRenderers and rendererEnableChanged dirty the renderer list, while
 * add/removeRenderInterceptor dirty the interceptor list under a lock. After a renderer's
 * isEnabled result changes, rendererEnableChanged must be called, or rendererExecute keeps using
 * the last filtered list.
 */
package com.rallenia.obteto.camera.preview.arch.consumer;

import androidx.annotation.AnyThread;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.rallenia.obteto.camera.core.util.Logger;
import com.rallenia.obteto.camera.core.util.MethodTimeUtils;
import com.rallenia.obteto.camera.preview.arch.RenderTexturePrograms;
import com.rallenia.obteto.camera.preview.arch.annotation.RenderThread;
import com.rallenia.obteto.camera.preview.arch.data.frame.RenderFrameData;
import com.rallenia.obteto.camera.preview.gles.res.Fbo;
import com.rallenia.obteto.camera.preview.gles.res.cache.FboTextureCache;

import java.util.ArrayList;
import java.util.List;

/**
 * Render chain intercept management
 */
@Keep
public class RendererManager {

    private static final String TAG = "RendererManager";

    /**
     * Full chain from setRenderers; null before the first call and after recycleRenders.
     */
    private Renderer[] mRenderers;
    private RenderTexturePrograms mTexturePrograms;

    /**
     * Starts true so the first rendererExecute builds the enabled list.
     */
    private boolean mHasRendererEnableChanged = true;
    /**
     * Enabled subset in chain order; touched only by the render-thread paths, without locking.
     */
    private final List<Renderer> mEnableRenderers=new ArrayList<>();

    private boolean mHasRenderInterceptorEnableChanged=true;
    /**
     * Master interceptor list edited from any thread under mEnableInterceptorLock.
     */
    private final List<RenderInterceptor> mRenderInterceptorsTemp=new ArrayList<>();
    /**
     * Render-thread snapshot iterated without the lock, so adds and removes during a frame take
     * effect on the next frame.
     */
    private final List<RenderInterceptor> mEnableRenderInterceptors=new ArrayList<>();
    private final Object mEnableInterceptorLock=new Object();

    @Keep
    public interface Renderer {
        /**
         * determine whether the renderer render data or not
         */
        @AnyThread
        boolean isEnabled();

        /**
         * @return the texture id that holds the result
         */
        @RenderThread
        int render(int inputFrameBuffer, int outputFrameBuffer, int inputTextureId, int outputTextureId, int viewWidth, int viewHeight);

        String getRendererName();

        String getCurrentTag();
    }

    public interface RenderInterceptor {
        /**
         * interpose on render
         */
        @RenderThread
        void onRenderBefore(RenderTexturePrograms programs, int index, Renderer renderer, int renderInputTextureId, int viewWidth, int viewHeight);
    }

    /**
     * The flag is read before locking; a change made just after this check is picked up on the
     * next call because the flag stays true.
     */
    private void filtrateEnableRenderInterceptor() {
        if(mHasRenderInterceptorEnableChanged) {
            synchronized (mEnableInterceptorLock) {
                mEnableRenderInterceptors.clear();
                mEnableRenderInterceptors.addAll(mRenderInterceptorsTemp);
                mHasRenderInterceptorEnableChanged=false;
            }
        }
    }
    /**
     * isEnabled is sampled only here, so a renderer toggling itself stays in or out until the list
     * is marked dirty.
     */
    private void filtrateEnableRenderer() {
        if(mHasRendererEnableChanged) {
            mEnableRenderers.clear();
            if(mRenderers!=null) {
                for (int i = 0; i < mRenderers.length; i++) {
                    if (mRenderers[i].isEnabled()) {
                        mEnableRenderers.add(mRenderers[i]);
                    }
                }
            }
            mHasRendererEnableChanged=false;
        }
    }

    @RenderThread
    private void onBeforeRenderIntercept(int index, Renderer renderer, int renderInputTextureId, int viewWidth, int viewHeight) {
        filtrateEnableRenderInterceptor();
        for(int i=0;i<mEnableRenderInterceptors.size();i++){
            mEnableRenderInterceptors.get(i).onRenderBefore(mTexturePrograms,index,renderer, renderInputTextureId,viewWidth,viewHeight);
        }
    }

    /**
     * Duplicates are kept, so an interceptor added twice is called twice per renderer.
     */
    public void addRenderInterceptor(@NonNull RenderInterceptor interceptor) {
        synchronized (mEnableInterceptorLock) {
            mHasRenderInterceptorEnableChanged = true;
            mRenderInterceptorsTemp.add(interceptor);
        }
    }

    /**
     * Because mRenderers becomes null, the next non-empty setRenderers always marks the list dirty
     * and rebuilds it.
     */
    public void recycleRenders() {
        if(mRenderers != null) {
            mRenderers=null;
        }
        mEnableRenderers.clear();
    }

    /**
     * List.remove drops only the first equal entry.
     */
    public void removeRenderInterceptor(@NonNull RenderInterceptor interceptor) {
        synchronized (mEnableInterceptorLock) {
            mHasRenderInterceptorEnableChanged = true;
            mRenderInterceptorsTemp.remove(interceptor);
        }
    }

    public void rendererEnableChanged() {
        mHasRendererEnableChanged=true;
    }

    /**
     * Example: input texture 5 with scratch texture 9; renderer 1 returns 9 and the two swap, then
     * renderer 2 returns 9 again (drawn in place) and nothing swaps. The returned Fbo holds
     * texture 9, and the caller's Fbo is recycled into the cache. Callers must therefore use the
     * returned Fbo. With no enabled renderers, the scratch Fbo is fetched and recycled, and the
     * input comes back unchanged.
     */
    @RenderThread
    public Fbo rendererExecute(RenderFrameData renderFrameData, Fbo fbo, FboTextureCache fboTextureCache){
        filtrateEnableRenderer();
        // input / result
        Fbo fboA = fbo;
        // render target
        Fbo fboB = fboTextureCache.getFboTexture(fboA.getWidth(), fboA.getHeight());
        // start timer
        renderFrameData.timeCollector.startProcess("renderer_texture_total");
        // render
        int size = mEnableRenderers.size();
        for (int i=0; i< size; i++) {
            Renderer renderer = mEnableRenderers.get(i);
            // The index is the position in the enabled list, not in the full chain, and the
            // texture is the current input.
            onBeforeRenderIntercept(i, renderer, fboA.getTexture().getTextureId(), fboA.getWidth(), fboA.getHeight());
            // start timer
            renderFrameData.timeCollector.startProcess(renderer.getCurrentTag());
            // The clock is read only when method timing is on.
            long start = MethodTimeUtils.isEnabled() ? System.currentTimeMillis() : 0;
            int textureId = renderer.render(fboA.getFramebufferId(), fboB.getFramebufferId(), fboA.getTexture().getTextureId(), fboB.getTexture().getTextureId(), fboA.getWidth(), fboA.getHeight());
            if(MethodTimeUtils.isEnabled()){ MethodTimeUtils.logMethodTime(renderer, "render", start); }
            // A/B switch
            if (textureId == fboB.getTexture().getTextureId()) {
                // The fbo parameter is reused as the swap temporary.
                fbo = fboA;
                fboA = fboB;
                fboB = fbo;
            } else if (textureId != fboA.getTexture().getTextureId()) {
                // No swap happens here, so the next renderer reads fboA again.
                Logger.error(TAG, "invalid result texture");
            }
            //finish timer
            renderFrameData.timeCollector.endProcess(renderer.getCurrentTag());
        }
        //finish timer
        renderFrameData.timeCollector.endProcess("renderer_texture_total");
        // clear temp data
        fboTextureCache.recycle(fboB);
        return fboA;
    }

    public void setRenderers(@NonNull Renderer... renderers) {
        // An empty array is ignored and the previous chain stays in place.
        if(renderers.length==0) return;
        if(mRenderers==null||mRenderers.length!=renderers.length) {
            mHasRendererEnableChanged=true;
            mRenderers=renderers;
            return;
        }
        // Elements are compared by identity; the same instances in the same order keep the cached
        // enabled list.
        for (int i=0;i<mRenderers.length;i++){
            if(mRenderers[i]!=renderers[i]) {
                mHasRendererEnableChanged=true;
                mRenderers=renderers;
                return;
            }
        }
        mRenderers=renderers;
    }

    /**
     * Passed unchanged to every interceptor call and null until set.
     */
    public void setTexturePrograms(RenderTexturePrograms renderTexturePrograms) {
        mTexturePrograms=renderTexturePrograms;
    }
}
