/*
 * Buffers camera YUV 4:2:0 frames and runs detection on them for the camera producer. onYuvFrame
 * copies each incoming frame into a front buffer under lock, and processNextFrame waits for a
 * frame, swaps the front and back buffers, describes the frame in detectFrameData, converts it to
 * RGBA when the detector asks for it, calls the detector and reports to the listener. start must
 * run before processNextFrame because it supplies the detector, the frame holder and the expected
 * frame size. stop marks the producer stopped, resets the cached size and wakes any waiting
 * consumer.
 */
package com.rallenia.obteto.camera.preview.arch.producer;

import android.graphics.RectF;

import com.rallenia.obteto.camera.core.nodes.NodesDetectDataType;
import com.rallenia.obteto.camera.core.util.Logger;
import com.rallenia.obteto.camera.core.util.RenderDataExifUtil;
import com.rallenia.obteto.camera.preview.arch.DetectData;
import com.rallenia.obteto.camera.preview.arch.Size;
import com.rallenia.obteto.camera.preview.arch.data.TimeConsumingCollector;
import com.rallenia.obteto.camera.preview.arch.data.frame.DetectFrameData;
import com.rallenia.obteto.camera.preview.arch.data.frame.RgbaData;
import com.rallenia.obteto.camera.preview.arch.data.frame.YuvData;
import com.rallenia.obteto.camera.preview.arch.listeners.DetectListener;
import com.rallenia.obteto.camera.preview.util.LibYUVWrapper;
import com.rallenia.obteto.camera.preview.util.TraceCompatUtil;

import java.nio.ByteBuffer;

public class YuvPreviewDataProducer implements FrameProducer {

    private static final String TAG = "YUVPreviewDataProducer";
    /**
     * The shorter edge of the RGBA output is scaled down to this many pixels when it is larger.
     */
    private static final int YUV_LOWER_SELECTOR = 480;

    /**
     * Written by onYuvFrame; under the lock processNextFrame swaps it with yuvBackBuffer, so
     * detection reads one array while the next frame is copied into the other.
     */
    public volatile byte[] yuvBuffer;
    public volatile byte[] yuvBackBuffer;
    public byte[] yuvCropBuffer;
    public byte[] rotateBuffer;
    public byte[] rgbaBuffer;

    public int rgbaWidth;
    public int rgbaHeight;

    public volatile boolean hasNewFrame;
    public final Object lock = new Object();

    public volatile DetectData detectData;

    public DetectorInterface frameHandler = null;
    public DetectFrameData detectFrameData = null;

    public boolean mirror = false;
    public int orientation = 90;
    public int rotation = 90;
    public final RectF cropRect = new RectF();

    public DetectListener frameFlowListener = null;
    public volatile boolean isStopped;
    /**
     * True once a frame has been received since the last stop; without it processNextFrame returns
     * an empty result instead of waiting.
     */
    public volatile boolean sizeChanged = false;
    /**
     * Expected frame size from start; processNextFrame only waits when the received size matches
     * it.
     */
    public Size frameSize = null;
    /**
     * Size of the last received frame; a mismatch with the incoming size reallocates the buffers.
     */
    public volatile Size yuvSize = new Size();
    public final Size detectSize = new Size();

    public final RgbaData rgbaData = new RgbaData();
    /**
     * Input size the RGBA buffers were last allocated for.
     */
    public final Size rgbaSourceSize = new Size();
    public final RectF fullRect = new RectF(0, 0, 1, 1);
    public TimeConsumingCollector timeCollector;

    @Override
    public void setTimeCollector(TimeConsumingCollector timeCollector) {
        this.timeCollector = timeCollector;
    }

    @Override
    public void setDetectListener(DetectListener listener) {
        this.frameFlowListener = listener;
    }

    /**
     * Stores the detector, the frame holder and the geometry for the frames that follow. The
     * orientation and rotation values are also written into the holder's width and height fields.
     */
    @Override
    public void start(
            DetectorInterface frameHandler,
            DetectFrameData detectFrameData,
            Size actualFrameSize,
            Size detectFrameSize,
            boolean mirror,
            int orientation,
            int rotation,
            RectF regionRect,
            boolean checkRegionChanged,
            boolean needCropCallBackFrame) {
        this.frameHandler = frameHandler;
        this.detectFrameData = detectFrameData;
        this.frameSize = actualFrameSize;
        this.detectSize.copyFrom(detectFrameSize);
        this.isStopped = false;
        this.mirror = mirror;
        this.orientation = orientation;
        this.rotation = rotation;
        this.detectFrameData.height = this.rotation;
        this.detectFrameData.width = this.orientation;
        this.detectFrameData.mirrored = checkRegionChanged;
        cropRect.set(regionRect);
    }

    /**
     * The fresh size forces onSizeChanged on the next frame, and isStopped makes onYuvFrame drop
     * frames until start runs again.
     */
    @Override
    public void stop() {
        sizeChanged = false;
        // Clear the cached size so the first frame after a restart marks the size as seen again.
        yuvSize = new Size();
        this.isStopped = true;
        notifyWaiters();
    }

    private void notifyWaiters() {
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    @Override
    public void destroy() {
    }

    /**
     * Copies exactly yuvBuffer.length bytes, which onSizeChanged sets to width*height*3/2 for this
     * size, and wakes one waiting consumer.
     */
    public void onYuvFrame(byte[] yuvData, int width, int height) {
        if (isStopped) {
            if (Logger.isLoggable()) {
                Logger.warn(TAG, "receiver ignore, is stopped!");
            }
            return;
        }
        synchronized (lock) {
            if (yuvSize.width != width || yuvSize.height != height) {
                Logger.info(TAG, "receive size changed");
                onSizeChanged(width, height);
            }

            System.arraycopy(yuvData, 0, yuvBuffer, 0, yuvBuffer.length);
            hasNewFrame = true;
            lock.notify();
        }
    }

    /**
     * 1280x720 gives 1280*720*3/2 = 1,382,400 bytes. Arrays of the right length are kept, so a
     * change from 1280x720 to 720x1280 reuses both.
     */
    public final void onSizeChanged(int width, int height) {
        yuvSize = new Size(width, height);
        sizeChanged = true;

        // YUV 420 should be width*height*3/2
        int length = width * height * 3 / 2;

        if (yuvBuffer == null || yuvBuffer.length != length) {
            yuvBuffer = new byte[length];
        }

        if (yuvBackBuffer == null || yuvBackBuffer.length != length) {
            yuvBackBuffer = new byte[length];
        }
    }

    /**
     * Waits for the next camera frame, runs detection on it and reports the result to the listener.
     */
    public void processNextFrame() {
        byte[] data = null;
        DetectData result = null;
        synchronized (lock) {
            // Each pass returns an empty result with the full rect if the producer is stopped, no
            // frame has been received, or the received size differs from frameSize; otherwise it
            // waits up to 50 ms and checks again, until a frame arrives.
            while (!hasNewFrame) {
                if (isStopped || !sizeChanged || frameSize.width != yuvSize.width
                        || frameSize.height != yuvSize.height) {
                    if (!isStopped && sizeChanged) {
                        Logger.warn(TAG, "camera yuv preview data size does not equal to cached frame");
                    }
                    frameFlowListener.onDetected(null, fullRect);
                    return;
                }

                TraceCompatUtil.beginTrace("FrameLock");
                try {
                    lock.wait(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                TraceCompatUtil.endTrace();
            }

            // After the swap, data is the buffer just filled, and onYuvFrame writes later frames
            // into the other one.
            byte[] tmpBuffer = yuvBuffer;
            yuvBuffer = yuvBackBuffer;
            yuvBackBuffer = tmpBuffer;
            data = yuvBackBuffer;
            hasNewFrame = false;
        }
        YuvData yuvData = detectFrameData.yuvData;
        yuvData.bytes = data;
        yuvData.width = frameSize.width;
        yuvData.height = frameSize.height;
        yuvData.rowStride = this.orientation;
        yuvData.mirrored = false;
        yuvData.rotation = RenderDataExifUtil.getRotation(!mirror, this.orientation);

        // A frame rotated 90 or 270 is compared with its axes exchanged: 1280x720 at 90 gives
        // 720/1280 = 0.5625, equal to a 1080x1920 detect size, so no crop is made. The test is an
        // exact float comparison.
        float imageAspect = (float) detectSize.width / (float) detectSize.height;
        float cropedImageAspect;
        if (rotation == 90 || rotation == 270) {
            cropedImageAspect = (float) yuvData.height / yuvData.width;
        } else {
            cropedImageAspect = (float) yuvData.width / yuvData.height;
        }
        if (imageAspect != cropedImageAspect) {
            cropYuvData(yuvData, cropRect);
        }
        if (this.frameHandler != null) {
            RgbaData rgbaData = convertToRgba(yuvData.bytes, yuvData.width, yuvData.height);
            detectFrameData.rgbaData.copyFrom(rgbaData);
            detectFrameData.detected = false;
            detectFrameData.timeCollector = timeCollector;
            detectFrameData.height = rotation;
            detectFrameData.width = orientation;
            detectFrameData.regionRect.set(fullRect);
            // Detection is skipped when the buffer holds fewer than width*height*3/2 bytes for the
            // recorded size; the listener is still called with a null result.
            if (detectFrameData.yuvData.bytes != null && detectFrameData.yuvData.bytes.length
                    < detectFrameData.yuvData.width * detectFrameData.yuvData.height * 3
                    / 2) {
                Logger.warn(TAG, "yuvData is width height illegal");
            } else {
                result = this.frameHandler.detect(detectFrameData);
                if (result != null) {
                    result.mDetectOrientation = orientation;
                }
            }
        }
        detectData = result;

        frameFlowListener.onDetected(detectData, fullRect);
    }

    /**
     * 1280x720 gives ratio 480/720, so 853x480; 640x480 is returned unchanged.
     */
    public final int[] computeScaledSize(int width, int height) {
        int shorterEdge = Math.min(width, height);
        if (shorterEdge <= YUV_LOWER_SELECTOR) {
            return new int[]{width, height};
        }
        float ratio = (float) YUV_LOWER_SELECTOR / (float) shorterEdge;
        return new int[]{(int) (width * ratio), (int) (height * ratio)};
    }

    /**
     * 853x480 becomes 852x480, so the RGBA buffer is 852*480*4 = 1,635,840 bytes and the scratch
     * buffer 852*480*3/2 = 613,440 bytes.
     */
    public final void allocateBuffers(int width, int height) {
        // Keep both sizes even.
        if (width % 2 != 0) {
            width -= 1;
        }

        if (height % 2 != 0) {
            height -= 1;
        }

        rgbaWidth = width;
        rgbaHeight = height;

        int length = width * height * 4;

        if (rgbaBuffer == null || rgbaBuffer.length != length) {
            rgbaBuffer = new byte[length];
        }

        // Scratch buffer passed to the LibYUV conversion.
        int tmpRotateLength = width * height * 3 / 2;
        if (rotateBuffer == null || rotateBuffer.length != tmpRotateLength) {
            rotateBuffer = new byte[tmpRotateLength];
        }
    }

    /**
     * Returns a shared holder that is reused on every call.
     */
    public final RgbaData convertToRgba(byte[] data, int width, int height) {
        // When the detector's requested data types lack this flag, the holder is reset and no
        // conversion is done.
        if (!NodesDetectDataType.containsFlag(
                frameHandler.requestDetect(), 2)) {
            rgbaData.reset();
            return rgbaData;
        }
        boolean flipHorizontal = mirror;
        int realOrientation = this.orientation;
        boolean flipVertical = false;
        // When orientation differs from rotation and is 90 or 270, the conversion uses the
        // rotation value, inverts the horizontal flip and adds a vertical flip.
        if (orientation != this.rotation) {
            if (orientation == 90 || orientation == 270) {
                flipHorizontal = !flipHorizontal;
                realOrientation = this.rotation;
                flipVertical = true;
            }
        }

        // Buffers are reallocated only when the input size changes, not on every frame.
        if (rgbaSourceSize.width != width || rgbaSourceSize.height != height) {
            int[] sizes = computeScaledSize(width, height);
            allocateBuffers(sizes[0], sizes[1]);
            rgbaSourceSize.set(width, height);
        }

        // Convert to RGBA.
        byte[] tmpRotateBuffer = this.rotateBuffer;
        byte[] rgbaBuffer2 = this.rgbaBuffer;
        TraceCompatUtil.beginTrace("Nv21ToRGBA");
        LibYUVWrapper.convertYuv(
                data,
                rgbaBuffer2,
                width,
                height,
                rgbaWidth,
                rgbaHeight,
                realOrientation,
                flipHorizontal,
                flipVertical,
                tmpRotateBuffer);
        TraceCompatUtil.endTrace();
        int outputW, outputH;
        // For rotations of 90 or 270 the output width and height are exchanged with respect to the
        // buffer size, and the row stride follows the output width.
        if (this.rotation == 0 || this.rotation == 180) {
            outputW = rgbaWidth;
            outputH = rgbaHeight;
        } else {
            outputW = rgbaHeight;
            outputH = rgbaWidth;
        }
        rgbaData.buffer = ByteBuffer.wrap(rgbaBuffer2);
        rgbaData.rowStride = outputW * 4;
        rgbaData.x = outputW;
        rgbaData.y = outputH;
        rgbaData.rotation = 1;
        rgbaData.pixelStride = this.orientation;
        return rgbaData;
    }

    /**
     * Maps the normalized rect with its axes exchanged: rect.top gives the x origin, 1 -
     * rect.right the y origin, and the rect's height and width give the crop width and height. A
     * rect (0,0.25,1,0.75) on 1280x720 yields a 640x720 crop. The result points yuvData at the
     * crop buffer with the cropped size.
     */
    public final YuvData cropYuvData(YuvData yuvData, RectF rect) {
        int width = yuvData.width;
        int height = yuvData.height;
        float originX = rect.top;
        float originY = 1 - rect.right;
        float offsetX = rect.height();
        float offsetY = rect.width();
        int left = Math.round(width * originX);
        int top = Math.round(height * originY);
        int w = Math.round(width * offsetX);
        int h = Math.round(height * offsetY);

        // Width and height should be even.
        if (w % 2 != 0) {
            w -= 1;
        }
        if (h % 2 != 0) {
            h -= 1;
        }
        int len = w * h * 3 / 2;
        if (yuvCropBuffer == null || yuvCropBuffer.length != len) {
            yuvCropBuffer = new byte[len];
            Logger.info(TAG, "detectFace allocate y w:h " + w + ":" + h + " len:"
                    + len);
        }
        yuvData.bytes = yuvCropBuffer;
        yuvData.width = w;
        yuvData.height = h;
        return yuvData;
    }
}
