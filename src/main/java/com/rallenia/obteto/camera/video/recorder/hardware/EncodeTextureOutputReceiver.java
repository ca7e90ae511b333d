/*
 * Feeds rendered camera frames into a hardware video encoder by drawing them onto the encoder's
 * input surface through EGL. The constructor builds the Encoder and hooks its callbacks. A
 * successful prepare yields the input surface and video size, initGl wraps that surface for
 * drawing, and the video start and stop callbacks toggle mIsRecording and add or remove this
 * receiver from the render manager. On the render thread, isReady binds the encoder surface.
 * drawFrame then turns each frame's timestamp into a recording-relative presentation time, drops
 * frames for speed or pacing, draws the frame (from the FBO copy made by renderToFrameBuffer when
 * one is waiting), overlays the watermark and swaps. release frees the FBO, watermark and window
 * surface.
 */
package com.rallenia.obteto.camera.video.recorder.hardware;

import android.annotation.TargetApi;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.os.Build;
import android.view.Surface;

import com.rallenia.obteto.camera.core.util.Logger;
import com.rallenia.obteto.camera.preview.arch.ConstantValues;
import com.rallenia.obteto.camera.preview.arch.RenderTexturePrograms;
import com.rallenia.obteto.camera.preview.arch.Size;
import com.rallenia.obteto.camera.preview.arch.TextureProgram;
import com.rallenia.obteto.camera.preview.arch.data.TimeConsumingCollector;
import com.rallenia.obteto.camera.preview.arch.data.WaterMarkInfo;
import com.rallenia.obteto.camera.preview.arch.data.frame.RenderFrameData;
import com.rallenia.obteto.camera.preview.arch.input.camerainput.BaseCameraRenderManager;
import com.rallenia.obteto.camera.preview.arch.output.AbsTextureOutputReceiver;
import com.rallenia.obteto.camera.preview.gles.EglCore;
import com.rallenia.obteto.camera.preview.gles.WindowSurface;
import com.rallenia.obteto.camera.preview.util.GLUtils;
import com.rallenia.obteto.camera.preview.util.TimeUtils;
import com.rallenia.obteto.camera.video.recorder.timestamper.AbsTimeStamper;

import java.util.Arrays;

/**
 * 录制模块的纹理输出接收者, 将渲染后的纹理写入视频编码器
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class EncodeTextureOutputReceiver extends AbsTextureOutputReceiver {
    static {
        // Registers the same key that getName returns, once when the class is loaded.
        TimeConsumingCollector.fpsKeys.add("EncodeTextureOutputReceiver");
    }

    public Encoder encoder;                   //视频录制模块-编码模块
    public Surface mVideoInputSurface;         //视频编码器输入surface
    public WindowSurface mVideoWindowSurface;  //视频编码器输入surface包装类
    /**
     * Written by the encoder's start and stop callbacks and read by isReady and
     * renderToFrameBuffer; volatile so a write on one thread is seen on another.
     */
    public volatile boolean mIsRecording;      //是否开始录制
    public Size mVideoSize;                    //视频帧尺寸
    public int mOrientation = 90;              //录制画面的方向
    public AbsTimeStamper mTimeStamper;        //录制的时间戳处理器,调用setTimeStamper方法设置.
    public boolean paused = false;             //录制是否暂停
    public RectF mRecordRect;                  // 只录制预览的部分
    public Size mRecordSize;
    /**
     * Held in nanoseconds, since setStartOffset converts from milliseconds; subtracted from every
     * frame time so frames inside the offset are skipped.
     */
    public long mStartOffset = 0;              // 使音频视频相对于0时刻偏移一段时间
    public Encoder.VideoCallback videoCallback; //视频录制进度回调
    /**
     * -1 means unset; onVideoShouldStart resets it so the first frame drawFrame timestamps after
     * that becomes time zero.
     */
    public long firstTimestamp = -1;            //此次录制第一帧的时间戳,用于和后续帧的时间戳做差求出相对0时刻的位移
    public boolean flipped;                    //是否做左右翻转
    public float recordSpeed = 1f;             //倍数加速或者减速，大于1表示加速
    public boolean waterMarkEnabled = false;   //是否开启水印
    /**
     * Set by initGl and by the task setWaterMark posts; updateWaterMark clears it when it rebuilds
     * the sprite.
     */
    public boolean waterMarkDirty;             //水印状态脏,标记位
    public WaterMarkSprite waterMarkSprite;    //视频流水印对象
    /**
     * Rotation matrix scaled for zoomScale, cached by drawTexture and rebuilt when the rotation
     * differs from lastRotation.
     */
    public float[] textureMatrix;              //视频渲染时的纹理变换矩阵
    public int lastRotation;
    public WaterMarkInfo waterMarkInfo;        //视频水印信息

    public BaseCameraRenderManager renderManager; // 渲染线程管理类

    /**
     * FBO texture, framebuffer and their size, owned by renderToFrameBuffer; zero means not
     * allocated, and releaseFrameBuffer returns them all to zero.
     */
    public int frameTexture = 0;
    public int fboWidth = 0;
    public int fboHeight = 0;
    public int frameBuffer = 0;

    // 是否有已渲染到fbo的帧, 有则下一帧从fbo纹理写入Encoder
    public boolean hasFrame = false;

    // 缩放比例, 非0时对录制画面缩放
    public float zoomScale = 0f;

    /**
     * @param renderManager 渲染线程管理类
     */
    public void setRenderManager(BaseCameraRenderManager renderManager) {
        this.renderManager = renderManager;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public EncodeTextureOutputReceiver() {
        super();
        // The encoder and its callbacks exist from construction on; the start and stop callbacks
        // call renderManager, so setRenderManager must run before the encoder reports video start.
        initEncoder();
    }

    /**
     * @param orientation 录制画面的方向
     */
    public void setOrientation(int orientation) {
        mOrientation = orientation;
    }

    /**
     * 设置录制加速
     *
     * @param recordSpeed 加速倍数(大于1), 减速倍数(大于0且小于1)
     */
    public void setRecordSpeed(float recordSpeed) {
        // Rejects zero, negative and near-zero values, which drawFrame would otherwise divide by.
        if (recordSpeed <= 1e-5f) {
            if (Logger.isEnabled()) {
                Logger.error("EncodeTextureOutputReceiver",
                        "invalid record speed:" + recordSpeed);
            }
            return;
        }

        this.recordSpeed = recordSpeed;
    }

    // 设置录制区域,用于矫正画面
    public void setRecordArea(RectF recordRect, float zoomScale, int width, int height) {
        this.mRecordRect = recordRect;
        this.zoomScale = zoomScale;
        // setRecordViewport only crops when both rect and size are non-null; otherwise it uses the
        // full target viewport.
        this.mRecordSize = new Size(width, height);
    }

    /**
     * 设置是否开启视频水印
     *
     * @param waterMarkEnabled bool值
     */
    public void setWaterMarkEnabled(boolean waterMarkEnabled) {
        this.waterMarkEnabled = waterMarkEnabled;
    }

    /**
     * 设置视频时间戳处理器
     *
     * @param timeStamper 时间戳处理器
     */
    public void setTimeStamper(AbsTimeStamper timeStamper) {
        mTimeStamper = timeStamper;
    }

    /**
     * 设置视频进度回调
     *
     * @param videoCallback 见{@link Encoder.VideoCallback}
     */
    public void setVideoCallback(Encoder.VideoCallback videoCallback) {
        this.videoCallback = videoCallback;
    }

    @Override
    public String getName() {
        return "EncodeTextureOutputReceiver";
    }

    /**
     * 是否准备好
     *
     * @return bool值
     */
    @Override
    public boolean isReady() {
        // False when not recording, so no frame is drawn; otherwise makeCurrent binds the
        // encoder's EGL surface, which drawFrame's draws and swap then target, so initGl must have
        // run first.
        if (!mIsRecording) {
            return false;
        }

        // gles eglContext
        return mVideoWindowSurface.makeCurrent();
    }

    /**
     * 将一帧绘制到编码器输入surface并通知编码器
     *
     * @param textureId 视频帧Texture
     * @return bool值, false表示时间戳无效
     */
    @Override
    public boolean drawFrame(RenderTexturePrograms textures, RenderFrameData frameData, final int textureId) {
        // Paused frames return true, not failure, and leave firstTimestamp and lastFrameTime
        // untouched.
        if (paused) {
            return true;
        }

        // 有已渲染到fbo的帧时, 从fbo纹理写入Encoder
        int videoTextureId = textureId;
        // Captured before the early returns; the cached FBO frame is consumed, and hasFrame
        // cleared, only once the frame passes every drop check below.
        boolean willUseFrame = hasFrame;

        // 获取时间戳
        final long surfaceTextureTimestamp = frameData.outputTimestamp;
        // A negative timestamp is the only case reported as failure; every dropped frame below
        // returns true instead.
        if (surfaceTextureTimestamp < 0) {
            if (Logger.isEnabled()) {
                Logger.error("EncodeTextureOutputReceiver", "invalid surface texture timestamp");
            }
            return false;
        }

        // 相对于录制开始
        if (firstTimestamp < 0) {
            firstTimestamp = surfaceTextureTimestamp;
        }

        // Elapsed nanoseconds since the first frame, before any speed change; kept apart from
        // rawTimestamp, which carries the speed adjustment.
        long rawTimeStamp = (surfaceTextureTimestamp - firstTimestamp);

        if (mTimeStamper != null && !mTimeStamper.shouldKeep(rawTimeStamp)) {
            // 时间戳处理器丢弃该帧
            return true;
        }

        // Without a time stamper the speed divides elapsed time: at recordSpeed 2 a frame
        // 100,000,000 ns in is stamped 50,000,000 ns, so playback runs twice as fast.
        long rawTimestamp = mTimeStamper != null ?
                mTimeStamper.adjustTimestamp(rawTimeStamp) :
                (long) (rawTimeStamp / recordSpeed);

        // Both the adjusted and the unadjusted time are shifted by the same offset; with a 500 ms
        // offset a frame adjusted to 300,000,000 ns becomes negative and is skipped.
        rawTimestamp = rawTimestamp - mStartOffset; //首帧偏移量
        rawTimeStamp = rawTimeStamp - mStartOffset;

        if (rawTimestamp < 0) {
            // 早于开始偏移的帧不需要录制
            return true;
        }

        // 降采样处理
        // 外部传入加速值 或者 设置了时间戳处理器时都需要降采样
        if ((recordSpeed > 1.01f || mTimeStamper != null)
                && rawTimestamp - lastFrameTime < frameInterval) {
            // 两帧的时间戳差值要大于单帧间隔
            encoder.onVideoAvailableSoon(-1, rawTimeStamp / 1000);
            // Frames closer than frameInterval to the last kept one are dropped, and the encoder
            // is still told of them with -1. At 30 fps the interval is about 33,333,333 ns, so a
            // 30 fps camera at recordSpeed 2 yields scaled frames about 16,666,667 ns apart and
            // every other one is dropped.
            return true;
        }

        // hasFrame is cleared only here, so a frame cached by renderToFrameBuffer survives dropped
        // frames and is used by the next kept one.
        if (willUseFrame) {
            videoTextureId = frameTexture;
            hasFrame = false;
        }

        // Updated only for kept frames, so pacing is measured from the last frame actually
        // encoded.
        lastFrameTime = rawTimestamp;

        final TextureProgram program = textures.getTextureProgram();
        final TextureProgram aep = textures.getFrameProgram();

        // Draws into framebuffer 0, which is the encoder surface made current by isReady.
        drawTexture(aep, this.flipped, videoTextureId,
                mVideoSize.width,
                mVideoSize.height,
                mOrientation,
                frameData.height);

        if (waterMarkEnabled) {
            // The sprite is rebuilt on the thread drawing this frame, while the encoder's context
            // is current.
            updateWaterMark();
            if (waterMarkSprite != null) {
                waterMarkSprite.draw(program, mVideoSize);
            }
        }

        // The surface gets the adjusted time in nanoseconds, the encoder gets adjusted and
        // unadjusted times in microseconds, and the swap that follows submits the frame to the
        // encoder surface.
        mVideoWindowSurface.setPresentationTime(rawTimestamp);
        //通知视频录制模块, 视频数据已准备就绪
        encoder.onVideoAvailableSoon(rawTimestamp / 1000, rawTimeStamp / 1000);
        mVideoWindowSurface.swapBuffers2();

        return true;
    }

    @Override
    public void release() {
        Logger.debug("EncodeTextureOutputReceiver", "onReleaseGLContext");
        // The GL deletes here need the context that created the objects to be current;
        // mVideoWindowSurface must exist, which holds once initGl has run.
        releaseFrameBuffer();

        if (waterMarkSprite != null) {
            waterMarkSprite.release();
            waterMarkSprite = null;
        }

        mVideoWindowSurface.release();
        mVideoWindowSurface = null;
    }

    /**
     * 更新视频水印
     */
    public final void updateWaterMark() {
        // Rebuilds only when dirty, so an unchanged watermark is uploaded once; the old texture is
        // deleted first, and a null from create (missing info, bitmap or size) leaves no watermark
        // drawn.
        if (!waterMarkDirty) {
            return;
        }

        waterMarkDirty = false;

        if (waterMarkSprite != null) {
            waterMarkSprite.release();
            waterMarkSprite = null;
        }

        waterMarkSprite = WaterMarkSprite.create(waterMarkInfo);
    }

    /**
     * 如果正在录制, 将输入纹理渲染到fbo缓存, 下一帧从fbo纹理写入Encoder.
     *
     * @param source 输入纹理
     * @param width  输入纹理宽
     * @param height 输入纹理高
     */
    public void renderToFrameBuffer(RenderTexturePrograms textures, final int source, final int width, final int height) {
        // Skipped when not recording, so no FBO is allocated for preview-only frames.
        if (!mIsRecording) {
            return;
        }

        final TextureProgram aep = textures.getFrameProgram();

        int[] outputs = new int[1];

        // 生成fbo用于encoder的下一帧输入
        if (frameTexture == 0 || frameBuffer == 0 || fboWidth != width || fboHeight != height) {
            // A missing handle or a size change discards the old pair and allocates a new one at
            // the new size; releaseFrameBuffer also clears hasFrame so a frame of the old size is
            // never used.
            releaseFrameBuffer();

            fboWidth = width;
            fboHeight = height;

            GLUtils.allocateTextures(outputs, width, height);

            frameTexture = outputs[0];
            outputs[0] = 0;

            GLES20.glGenFramebuffers(1, outputs, 0);

            frameBuffer = outputs[0];
            outputs[0] = 0;

            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer);
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, frameTexture, 0);

            // An incomplete framebuffer returns before drawing, so hasFrame stays false and
            // drawFrame uses the live texture.
            if (GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER) != GLES20.GL_FRAMEBUFFER_COMPLETE) {
                if (Logger.isEnabled()) {
                    Logger.error("EncodeTextureOutputReceiver", "bind fbo error");
                }
                return;
            }
        }

        // 将输入纹理渲染到fbo
        outputs[0] = source;
        // Drawn with the default texture and FBO matrices; drawTexture applies rotation and flip
        // when the copy is later encoded.
        aep.draw(ConstantValues.VERTEX_BUFFER, ConstantValues.TEXTURE_COORD_BUFFER, outputs, GLES20.GL_TEXTURE_2D,
                frameBuffer, ConstantValues.DEFAULT_TEXTURE_MATRIX, ConstantValues.FBO_MVP_MATRIX);

        // 通知从fbo中获取frame
        hasFrame = true;
    }

    /**
     * 将纹理按录制方向绘制到编码器输入surface
     *
     * @param width             目标宽
     * @param height            目标高
     * @param orientation       录制方向
     * @param sensorOrientation 帧的方向
     */
    public final void drawTexture(TextureProgram aep, boolean flipped, final int textureId, final int width, final int height, int orientation, int sensorOrientation) {
        // Adding 360 keeps the result non-negative: orientation 90 and sensorOrientation 270 give
        // 180, and rotation / 90 then selects ROTATION_MATRICES[2].
        int rotation = (orientation - sensorOrientation + 360) % 360;
        setRecordViewport(width, height, rotation);
        float[] texMatrix = flipped ? ConstantValues.FLIP_TEXTURE_MATRIX : ConstantValues.DEFAULT_TEXTURE_MATRIX;
        int[] output = new int[1];
        output[0] = textureId;
        int outputTarget = GLES20.GL_TEXTURE_2D;
        // 旋转角度变化时重新计算缩放后的矩阵
        if (zoomScale != 0f && textureMatrix == null || lastRotation != rotation) {
            // The condition reads as (zoomed and no cached matrix) or rotation changed. The copy
            // keeps scaleM and translateM from altering the shared constant; zoomScale 0.2 gives
            // scale 0.8 and translation 0.1.
            textureMatrix = Arrays.copyOf(ConstantValues.ROTATION_MATRICES[(rotation / 90)], ConstantValues.ROTATION_MATRICES[(rotation / 90)].length);
            Matrix.scaleM(textureMatrix, 0, 1 - zoomScale, 1 - zoomScale, 0f);
            Matrix.translateM(textureMatrix, 0, zoomScale / 2f, zoomScale / 2f, 0f);
            lastRotation = rotation;
        }

        // 如果是zoom,采用缩放后的矩阵,否则采用旋转矩阵
        if (zoomScale != 0f) {
            aep.draw(ConstantValues.VERTEX_BUFFER, ConstantValues.TEXTURE_COORD_BUFFER, output, outputTarget, 0, texMatrix, textureMatrix);
        } else {
            aep.draw(ConstantValues.VERTEX_BUFFER, ConstantValues.TEXTURE_COORD_BUFFER, output, outputTarget, 0, texMatrix, ConstantValues.ROTATION_MATRICES[(rotation / 90)]);
        }
    }

    public boolean viewportLogged = false;

    // 按录制区域设置视口, 只录制预览的部分
    public final void setRecordViewport(int targetWidth, int targetHeight, int rotation) {
        // The normalized rect marks the part of the preview to keep; the viewport is shifted and
        // sized so only that part falls inside the encoder surface.
        RectF rect = mRecordRect;
        Size size = mRecordSize;

        if (rect == null || size == null) {
            GLES20.glViewport(0, 0, targetWidth, targetHeight);
            return;
        }

        float left = rect.left;
        // GL's y axis points up, so with rotation 0 the top offset is measured from the rect's
        // bottom: bottom 0.9 gives top 0.1.
        float top = rotation == 0 ? 1f - rect.bottom : rect.top;

        int width = size.width;
        int height = size.height;
        // A negative origin pushes the unwanted left and lower parts off the surface: left 0.25
        // with width 1000 gives x = -250.
        int x = Math.round(-left * width);
        int y = Math.round(-top * height);

        // If the shifted viewport would stop short of the right edge, x becomes targetWidth -
        // width so it ends exactly at the edge: x -250, width 1000 and target 800 give x = -200,
        // while target 720 leaves it at -250.
        if (x != 0 && x + width < targetWidth) {
            x += targetWidth - width - x;
        }

        if (y != 0 && y + height < targetHeight) {
            y += targetHeight - height - y;
        }

        // The viewport is never smaller than the target, so the whole surface is covered.
        GLES20.glViewport(x, y, Math.max(width, targetWidth), Math.max(height, targetHeight));

        // Logs only the first viewport computed by this instance.
        if (!viewportLogged && Logger.isEnabled()) {
            viewportLogged = true;
            Logger.debug("EncodeTextureOutputReceiver", "setRecordViewPort " + x + " " + y + " " + width + " " + height
                    + " " + targetWidth + " " + targetHeight + " " + rotation);
        }
    }

    /**
     * @return 外部Encoder获取接口
     */
    public Encoder getEncoder() {
        return encoder;
    }

    /**
     * 初始化视频录制模块
     */
    public final void initEncoder() {
        encoder = new Encoder();

        encoder.initialize();
        encoder.setVideoEnabled(true);
        encoder.addCallback(new Encoder.Callback() {
            @Override
            public void onRecordStart(int code) {
                if (Logger.isEnabled()) {
                    Logger.debug("EncodeTextureOutputReceiver", "onRecordStart");
                }
            }

            @Override
            public void onRecordPrepare(int code) {
                if (Logger.isEnabled()) {
                    Logger.debug("EncodeTextureOutputReceiver", "onRecordPrepare");
                }

                // Only a successful prepare (code 0) provides the surface; while it is null the
                // start and stop callbacks return at once.
                if (code != 0) {
                    return;
                }

                mVideoInputSurface = encoder.createInputSurface();
                mVideoSize = encoder.getVideoSize();
            }

            @Override
            public void onRecordStop(int code) {
                if (Logger.isEnabled()) {
                    Logger.debug("EncodeTextureOutputReceiver", "onRecordStop");
                }
            }

            @Override
            public void onRecordProgress(long current, long total) {
            }

            @Override
            public void onVideoFileAvailable() {
            }
        });

        encoder.setVideoCallback(new Encoder.VideoCallback() {
            @Override
            public void onVideoShouldStart() {
                if (Logger.isEnabled()) {
                    Logger.debug("EncodeTextureOutputReceiver", "onVideoShouldStart");
                }

                if (mVideoInputSurface == null) {
                    return;
                }

                //准备接收数据
                firstTimestamp = -1;
                // firstTimestamp is reset before recording is enabled, so the first frame of this
                // recording becomes time zero.
                mIsRecording = true;

                renderManager.addOutputReceiver(EncodeTextureOutputReceiver.this);

                if (videoCallback != null) {
                    videoCallback.onVideoShouldStart();
                }

                int frameRate = encoder.getFrameRate();
                frameRate = frameRate > 0 ? frameRate : DEFAULT_FRAME_RATE;
                // Interval in nanoseconds, matching frame timestamps: 30 fps gives about
                // 33,333,333. lastFrameTime starts one below -frameInterval, so the first kept
                // frame always passes the pacing check.
                frameInterval = 1.0f / frameRate * 1e9f;
                lastFrameTime = -frameInterval - 1;
            }

            @Override
            public void onVideoShouldStop() {
                if (Logger.isEnabled()) {
                    Logger.debug("EncodeTextureOutputReceiver", "onVideoShouldStop begin");
                }

                if (mVideoInputSurface == null) {
                    return;
                }

                long startTime = TimeUtils.nowNanos();
                //停止接收数据
                mIsRecording = false;

                if (videoCallback != null) {
                    videoCallback.onVideoShouldStop();
                }

                // Recording is already cleared at this point, so a frame arriving before removal
                // fails isReady and is not drawn.
                renderManager.removeOutputReceiver(EncodeTextureOutputReceiver.this);

                if (Logger.isEnabled()) {
                    Logger.debug("EncodeTextureOutputReceiver", "[MainLock]onVideoShouldStop cost time:"
                            + TimeUtils.nanosToMillis(TimeUtils.nowNanos() - startTime));
                }
            }
        });
    }

    /**
     * 设置录制开始偏移
     *
     * @param startOffset 录制开始偏移时间(毫秒)
     */
    public void setStartOffset(long startOffset) {
        // Milliseconds to nanoseconds: 500 becomes 500,000,000.
        mStartOffset = startOffset * 1000 * 1000;
    }

    public float frameInterval;
    public float lastFrameTime;
    /**
     * Used when the encoder reports a frame rate of zero or less.
     */
    private static final int DEFAULT_FRAME_RATE = 24;

    /**
     * 创建编码器输入surface的window surface并绑定egl上下文
     *
     * @param eglCore egl上下文
     */
    @Override
    public void initGl(EglCore eglCore) {
        // Needs mVideoInputSurface from onRecordPrepare; marking the watermark dirty makes the
        // next drawn frame build the sprite in this context.
        mVideoWindowSurface = new WindowSurface(eglCore, mVideoInputSurface, false);
        if (Logger.isEnabled()) {
            Logger.info("EncodeTextureOutputReceiver",
                    "[EGLLifecycle] Surface mVideoWindowSurface create:" + mVideoWindowSurface);
        }

        mVideoWindowSurface.makeCurrent();

        waterMarkDirty = true;
    }

    /**
     * 设置视频水印信息
     *
     * @param info 参数
     */
    public void setWaterMark(final WaterMarkInfo info) {
        Logger.debug("EncodeTextureOutputReceiver", "post setWaterMark");
        // Posted through runOnThread rather than written here, so the dirty flag and info change
        // on the engine's thread and the next updateWaterMark picks them up.
        renderManager.engine
                .getRenderEngineProvider()
                .runOnThread(new Runnable() {
                    @Override
                    public void run() {
                        Logger.debug("EncodeTextureOutputReceiver", "setWaterMark: " + info);

                        waterMarkDirty = true;
                        waterMarkInfo = info;
                    }
                });
    }

    public void setFlipped(boolean flipped) {
        this.flipped = flipped;
    }

    /**
     * Zero handles are skipped, so repeated calls delete nothing twice; clearing hasFrame stops
     * drawFrame from reading a deleted texture.
     */
    public final void releaseFrameBuffer() {
        if (frameTexture != 0) {
            GLES20.glDeleteTextures(1, new int[]{frameTexture}, 0);
            frameTexture = 0;
        }

        if (frameBuffer != 0) {
            GLES20.glDeleteFramebuffers(1, new int[]{frameBuffer}, 0);
            frameBuffer = 0;
        }

        fboWidth = 0;
        fboHeight = 0;
        hasFrame = false;
    }
}
