/*
 * Runs an ordered chain of renderers over one input texture per call. Each call swaps between the
 * input frame and one scratch frame from the pool, so each renderer's result feeds the next. The
 * enabled renderers are cached and only re-filtered after setRenderers or rendererEnableChanged
 * raises a flag. Interceptors are added and removed under a lock into a staging list. That list is
 * copied into the list read during rendering, so the render loop walks a copy that add and remove
 * never touch.
 */
package com.ralvifen.camera.preview.arch.consumer;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

import unnamed.DebugLog;
import unnamed.RenderContext;
import unnamed.RenderTimer;
import unnamed.TexturePool;
import unnamed.TexturePrograms;
import unnamed.TextureFrame;

/**
 * Renderer管理类
 */
@Keep
public class RendererManager {
    public static final String TAG = "RendererManager";

    /**
     * Passed unchanged to every interceptor; it is null until setTexturePrograms is called.
     */
    public TexturePrograms mTexturePrograms;

    /**
     * 渲染器集合
     */
    public Renderer[] mRenderers;

    /**
     * Starts true so the first rendererExecute builds the enabled list. setRenderers and
     * rendererEnableChanged set it, and filtrateEnableRenderer clears it.
     */
    public boolean mHasRendererEnableChanged = true;
    public final List<Renderer> mEnableRenderers = new ArrayList<>();

    public boolean mHasRenderInterceptorEnableChanged = true;
    /**
     * Staging list written by addRenderInterceptor and removeRenderInterceptor, and touched only
     * under mEnableInterceptorLock.
     */
    public final List<RenderInterceptor> mRenderInterceptorsTemp = new ArrayList<>();
    /**
     * Copy read by the render loop, refreshed from the staging list whenever the interceptor flag
     * is set.
     */
    public final List<RenderInterceptor> mEnableRenderInterceptors = new ArrayList<>();
    public final Object mEnableInterceptorLock = new Object();

    /**
     * Runs before every renderer in the chain, not once per frame. The interceptor copy is
     * refreshed each time, so an interceptor added while a frame renders already applies to the
     * remaining renderers of that frame.
     */
    private void onBeforeRenderIntercept(final int index, Renderer renderer,
                                         int inputTextureId, int inputTextureWidth, int inputTextureHeight) {
        filtrateEnableRenderInterceptor();
        final int interceptorCount = mEnableRenderInterceptors.size();
        for (int i = 0; i < interceptorCount; ++i) {
            mEnableRenderInterceptors.get(i).intercept(mTexturePrograms, index, renderer, inputTextureId,
                    inputTextureWidth, inputTextureHeight);
        }
    }

    /**
     * 添加RenderInterceptor：
     * 可在其内部对渲染器参数进行调整，而不需要使用具体实现的渲染器方法
     *
     * @param renderInterceptor 待添加的RenderInterceptor对象
     */
    public void addRenderInterceptor(RenderInterceptor renderInterceptor) {
        synchronized (mEnableInterceptorLock) {
            mHasRenderInterceptorEnableChanged = true;
            mRenderInterceptorsTemp.add(renderInterceptor);
        }
    }

    /**
     * The flag is left as it is, so until setRenderers is called again rendererExecute runs no
     * renderers and returns the input frame. The next setRenderers always raises the flag because
     * mRenderers is then null.
     */
    public void recycleRenders() {
        if (mRenderers != null) {
            mRenderers = null;
        }
        mEnableRenderers.clear();
    }

    /**
     * 移除RenderInterceptor：
     *
     * @param renderInterceptor 待移除的RenderInterceptor对象
     */
    public void removeRenderInterceptor(RenderInterceptor renderInterceptor) {
        synchronized (mEnableInterceptorLock) {
            mHasRenderInterceptorEnableChanged = true;
            mRenderInterceptorsTemp.remove(renderInterceptor);
        }
    }

    /**
     * Call this after a renderer's isEnabled result changes. Passing the same instances to
     * setRenderers does not raise the flag, so such a toggle would otherwise go unseen.
     */
    public void rendererEnableChanged() {
        mHasRendererEnableChanged = true;
    }

    /**
     * 执行一次渲染
     *
     * @param renderContext 渲染上下文
     * @param inputTexture  输入纹理
     * @param texturePool   纹理池
     * @return 返回一个输出纹理
     */
    public TextureFrame rendererExecute(RenderContext renderContext, TextureFrame inputTexture, TexturePool texturePool) {
        // 更新当前可用的渲染器集合
        filtrateEnableRenderer();

        // 当前输入纹理
        TextureFrame currentBuffer = inputTexture;
        // 临时准备一个中间纹理
        TextureFrame anotherBuffer = texturePool.obtain(currentBuffer.getWidth(), currentBuffer.getHeight());

        renderContext.timeCollector.startProcess("renderer_texture_total");

        // 按进入enableRenderers的顺序依次渲染，并在处理时返回结果纹理，依次交换currentBuffer和anotherBuffer
        final int renderCount = mEnableRenderers.size();
        // The scratch frame was taken at the input's size, and every renderer is handed that same
        // size.
        for (int i = 0; i < renderCount; ++i) {
            Renderer renderRunnable = mEnableRenderers.get(i);
            onBeforeRenderIntercept(i, renderRunnable, currentBuffer.getTexture().getTextureId(), currentBuffer.getWidth(),
                    currentBuffer.getHeight());

            renderContext.timeCollector.startProcess(renderRunnable.getCurrentTag());

            long beginTime = 0;
            if (RenderTimer.isEnabled()) {
                beginTime = System.currentTimeMillis();
            }

            // The renderer gets both framebuffers and picks where to draw. The texture ID it
            // returns tells which frame now holds its result.
            int renderTextureId = renderRunnable.render(currentBuffer.getFramebufferId(),
                    anotherBuffer.getFramebufferId(),
                    currentBuffer.getTexture().getTextureId(),
                    anotherBuffer.getTexture().getTextureId(),
                    currentBuffer.getWidth(),
                    currentBuffer.getHeight());

            if (RenderTimer.isEnabled()) {
                RenderTimer.record(renderRunnable, "render", beginTime);
            }

            // Example: the input is A and the scratch is B. The renderer returns B's texture, so B
            // becomes current and A becomes scratch for the next renderer. Returning A's ID means
            // it drew in place or passed the frame through, so nothing swaps. Any other ID is only
            // logged, and current stays unchanged.
            if (renderTextureId == anotherBuffer.getTexture().getTextureId()) {
                TextureFrame tempTex = currentBuffer;
                currentBuffer = anotherBuffer;
                anotherBuffer = tempTex;
            } else if (renderTextureId != currentBuffer.getTexture().getTextureId()) {
                // 渲染器返回了非法的纹理ID
                DebugLog.warn(TAG, "invalid result texture");
            }
            renderContext.timeCollector.endProcess(renderRunnable.getCurrentTag());
        }

        renderContext.timeCollector.endProcess("renderer_texture_total");

        // The frame that ends as scratch goes back to the pool. After an odd number of swaps that
        // is the caller's input frame, and the returned frame is the pooled one. After an even
        // number the input frame itself is returned.
        texturePool.recycle(anotherBuffer);
        return currentBuffer;
    }

    /**
     * 设置渲染器集合：设置后会按set时的顺序依次执行渲染器的渲染方法，前一个渲染器的渲染结果作为后一个渲染器的输入
     *
     * @param renderers 渲染器集合
     */
    public void setRenderers(Renderer... renderers) {
        // An empty call is ignored, so it cannot clear the chain; recycleRenders does that.
        if (renderers.length == 0) {
            return;
        }
        // 若新的处理器长度不等于当前长度，则表示处理器更新，否则逐一进行对比
        if (mRenderers != null && mRenderers.length == renderers.length) {
            // Equal length: the flag is raised only if some slot holds a different instance,
            // compared by reference. Passing the same renderers again keeps the cached enabled
            // list.
            for (int i = 0; i < mRenderers.length; ++i) {
                if (mRenderers[i] != renderers[i]) {
                    mHasRendererEnableChanged = true;
                    break;
                }
            }
        } else {
            // The length differs or no array was set before, so the chain is always re-filtered.
            mHasRendererEnableChanged = true;
        }
        // 替换
        mRenderers = renderers;
    }

    public void setTexturePrograms(TexturePrograms texturePrograms) {
        mTexturePrograms = texturePrograms;
    }

    /**
     * 过滤出启用的渲染器拦截器
     */
    private void filtrateEnableRenderInterceptor() {
        // The flag is checked before locking, so frames with no change skip the lock. Copying the
        // list and resetting the flag happen together under the lock.
        if (mHasRenderInterceptorEnableChanged) {
            synchronized (mEnableInterceptorLock) {
                mEnableRenderInterceptors.clear();
                mEnableRenderInterceptors.addAll(mRenderInterceptorsTemp);
                mHasRenderInterceptorEnableChanged = false;
            }
        }
    }

    /**
     * 过滤出启用的渲染器
     */
    private void filtrateEnableRenderer() {
        // Keeps set order and asks each renderer's isEnabled once per rebuild, not on every frame.
        if (mHasRendererEnableChanged) {
            mEnableRenderers.clear();
            if (mRenderers != null) {
                for (int i = 0; i < mRenderers.length; i++) {
                    if (mRenderers[i].isEnabled()) {
                        mEnableRenderers.add(mRenderers[i]);
                    }
                }
            }
            mHasRendererEnableChanged = false;
        }
    }

    /**
     * One stage of the chain. render draws from the input to the output framebuffer, or in place,
     * and returns the texture ID holding its result; the manager accepts the input or output
     * texture ID and logs any other. isEnabled is read only on re-filtering, and getCurrentTag
     * names the renderer's timing entry.
     */
    @Keep
    public interface Renderer {
        /**
         * 渲染
         *
         * @param inputFramebuffer     输入FB
         * @param outputFramebuffer    输出FB
         * @param inputTextureId       输入纹理
         * @param outputTextureId      输出纹理
         * @param inputTextureWidth    输入纹理宽度
         * @param inputTextureHeight   输入纹理高度
         * @return 输出纹理
         */
        int render(int inputFramebuffer, int outputFramebuffer, int inputTextureId, int outputTextureId,
                   int inputTextureWidth, int inputTextureHeight);

        /**
         * 获取Renderer的name
         *
         * @return name
         */
        String getRendererName();

        /**
         * 获取Renderer是否被启用了
         *
         * @return 状态
         */
        boolean isEnabled();

        /**
         * 获得renderer当前引用的tag
         */
        String getCurrentTag();
    }

    /**
     * 渲染拦截器
     */
    public interface RenderInterceptor {
        /**
         * 渲染前拦截
         *
         * @param texturePrograms      texture program list
         * @param index              index
         * @param renderer           仅提供输入
         * @param inputTextureId     inputTextureId
         * @param inputTextureWidth  inputTextureWidth
         * @param inputTextureHeight inputTextureHeight
         */
        void intercept(TexturePrograms texturePrograms, int index, Renderer renderer, int inputTextureId, int inputTextureWidth, int inputTextureHeight);

    }
}
