/*
 * Feeds camera frames to detection through an ImageReader. createSurface builds a downscaled
 * reader and an EGL WindowSurface on its surface, so frames rendered into that surface arrive at
 * onImageAvailable on the given handler's thread. Each image is wrapped in an ImageHolder,
 * registered with the ImageReaderHolder of the reader that produced it and stored as
 * frameData.userData. processFrame fills frameData's YUV and RGBA fields from plane 0 and runs the
 * detector, and the handler reports to detectListener whether or not detection ran. recycleFrame
 * later returns the buffer and closes the image; a replaced reader closes itself once its images
 * are recycled. createSurface must come before start, because it clears the initialized flag that
 * start sets.
 */
package com.rallenia.obteto.camera.preview.arch.producer;

import android.graphics.RectF;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.view.Surface;

import androidx.annotation.RequiresApi;

import com.rallenia.obteto.camera.core.util.Logger;
import com.rallenia.obteto.camera.core.util.RenderDataExifUtil;
import com.rallenia.obteto.camera.core.util.SynchronizedPool;
import com.rallenia.obteto.camera.preview.arch.DetectData;
import com.rallenia.obteto.camera.preview.arch.Size;
import com.rallenia.obteto.camera.preview.arch.data.TimeConsumingCollector;
import com.rallenia.obteto.camera.preview.arch.data.frame.DetectFrameData;
import com.rallenia.obteto.camera.preview.arch.data.frame.RgbaData;
import com.rallenia.obteto.camera.preview.arch.data.frame.YuvData;
import com.rallenia.obteto.camera.preview.arch.listeners.DetectListener;
import com.rallenia.obteto.camera.preview.arch.listeners.ErrorListener;
import com.rallenia.obteto.camera.preview.gles.BaseEglSurface;
import com.rallenia.obteto.camera.preview.gles.EglCore;
import com.rallenia.obteto.camera.preview.gles.WindowSurface;
import com.rallenia.obteto.camera.preview.util.TraceCompatUtil;

import java.nio.ByteBuffer;
import java.util.HashSet;
import java.util.Set;

/**
 * Implementing OnImageAvailableListener lets createSurface register this producer itself as the
 * reader's listener.
 */
@RequiresApi(api = 19)
public class ImageReaderProducer implements FrameProducer, ImageReader.OnImageAvailableListener {

    public TimeConsumingCollector timeCollector;
    public DetectListener detectListener;
    public Surface surface;
    /**
     * Holds the current reader. It is replaced on each createSurface, and the previous holder is
     * only marked closing, not closed at once.
     */
    public ImageReaderHolder readerHolder;

    public boolean frontFacing;
    public WindowSurface windowSurface;
    /**
     * Starts as the whole unit rect (0,0,1,1). It is copied into frameData.regionRect and passed
     * with every onDetected call.
     */
    public final RectF cropRect;
    /**
     * Row stride of plane 0 of the latest image, forwarded as rgbaData.rowStride.
     */
    public int rowStride;

    /**
     * Pairs an image with the holder of the reader it came from, so recycling reaches the right
     * reader even after createSurface has swapped in a new one.
     */
    public static class ImageHolder {

        public final ImageReaderHolder readerHolder;//原对象引用
        public Image image;//真实的image对象，这里只是引用

        public ImageHolder(ImageReaderHolder readerHolder, Image image) {
            this.readerHolder = readerHolder;
            this.image = image;
        }
    }

    /**
     * ImageReader的自定义封装对象，记录被上层持有的Image，
     * 处于关闭过程中且所有Image都回收后再关闭ImageReader
     */
    public static class ImageReaderHolder {
        /**
         * Membership decides whether recycleImage closes an image, so recycling the same holder
         * twice closes its image only once.
         */
        public Set unclosedImages = new HashSet();//被上层持有的Image池
        public ImageReader imageReader;//原始ImageReader对象
        //是否调用了markClosing
        public boolean closing;

        public ImageReaderHolder(ImageReader imageReader) {
            this.imageReader = imageReader;
        }

        /**
         * 标识这个对象处于关闭过程中，被持有的Image全部回收后关闭ImageReader
         */
        public final synchronized void markClosing() {
            this.closing = true;
            closeIfIdle();
        }

        public final synchronized void addImage(ImageHolder imageHolder) {
            unclosedImages.add(imageHolder);
        }


        /**
         * Closes the reader at once, even while images are still out. Those images are dropped
         * from the set, so later recycleImage calls for them only log and do not close them.
         */
        public final synchronized void forceClose() {
            if (!unclosedImages.isEmpty()) {
                Logger.info("ImageReaderProducer", "forceClose mUnClosedImage is not empty!");
                unclosedImages.clear();
            }
            if (imageReader != null) {
                imageReader.close();
                imageReader = null;
            }
        }

        /**
         * 回收Image资源，这里是同步操作，避免多线程出现混乱
         *
         * @param imageHolder 要回收的Image封装对象
         */
        public final synchronized void recycleImage(ImageHolder imageHolder) {
            boolean remove = unclosedImages.remove(imageHolder);
            if (remove) {
                if (imageHolder.image != null) {
                    try {
                        imageHolder.image.close();
                    } catch (Exception e) {
                        if (Logger.isLoggable()) {
                            Logger.error("ImageReaderProducer", "close image error!" + e.getMessage(), e);
                        }
                    }
                }
            } else {
                Logger.info("ImageReaderProducer", "recycleImage cancel,the object is no longer in the mUnClosedImage cache");
            }
            //如果没有图片被持有，并且是处于关闭过程中，则关闭当前ImageReader
            closeIfIdle();
        }

        /**
         * Closes the reader only after markClosing and once no image is out. With two images out
         * after markClosing, the reader closes on the second recycleImage.
         */
        public final synchronized void closeIfIdle() {
            if (closing && unclosedImages.isEmpty()) {
                Logger.info("ImageReaderProducer", "recycle all image, close imageReader");
                if (imageReader != null) {
                    imageReader.close();
                    imageReader = null;
                }
            }
        }

    }


    /**
     * Height cap for the reader: computeSize scales taller inputs down to 640 rows.
     */
    public final int defaultSize = 640;
    /**
     * Defaults used until createSurface computes the real reader size.
     */
    public int readerWidth = 480;
    public int readerHeight = defaultSize;
    public DetectorInterface detector = null;
    public DetectFrameData frameData = null;
    /**
     * start stores detectImageWidth here. It becomes frameData.width and each result's
     * mDetectOrientation.
     */
    public int detectOrientation = 90;
    /**
     * start stores detectImageHeight here. It becomes frameData.height and is the base of the
     * angle in processFrame.
     */
    public int rotation = 90;

    /**
     * Byte arrays for the per-frame buffer: processFrame takes one and recycleFrame returns it.
     */
    public SynchronizedPool bufferPool = new SynchronizedPool(4);
    public int imageFormat;
    public int frameBufferSize = 0;
    /**
     * Set when acquireNextImage throws UnsupportedOperationException and an error listener exists.
     * From then on each onImageAvailable call ends in destroy.
     */
    public boolean unsupported = false;
    public boolean initialized = false;
    public float scale = 1.0f;

    /**
     * Latest detector result, written on the reader thread. It is reported again when a frame
     * cannot be processed.
     */
    public volatile DetectData lastDetectData;
    public ErrorListener errorListener;
    /**
     * Volatile, so a stop from another thread is seen by onImageAvailable and processFrame. start
     * clears it.
     */
    public volatile boolean stopping;

    public ImageReaderProducer(int imageFormat) {
        cropRect = new RectF(0, 0, 1, 1);
        this.imageFormat = imageFormat;
    }

    /**
     * 479 becomes 480, and even values pass through unchanged.
     */
    public final int makeEven(int value) {
        return value % 2 != 0 ? value + 1 : value;
    }

    @Override
    public void stop() {
        // Only sets a flag. Frames keep arriving but are reported without running detection until
        // start clears it.
        stopping = true;
    }

    @Override
    public void setTimeCollector(TimeConsumingCollector timeCollector) {
        this.timeCollector = timeCollector;
    }

    @Override
    public void setDetectListener(DetectListener listener) {
        this.detectListener = listener;
    }

    @Override
    public void start(DetectorInterface executor, DetectFrameData detectFrameData, Size previewSize, Size sensorSize, boolean isError, int detectImageWidth, int detectImageHeight, RectF regionRect, boolean isMirror, boolean isFrontCamera) {
        // Setting initialized lets onImageAvailable process frames; before this, each frame is
        // reported with null data.
        this.detector = executor;
        this.frameData = detectFrameData;
        this.detectOrientation = detectImageWidth;
        this.rotation = detectImageHeight;
        initialized = true;
        stopping = false;
        frameData.height = rotation;
        frameData.width = detectOrientation;
        frameData.mirrored = isMirror;
        this.frontFacing = isFrontCamera;
    }

    /**
     * A height under 640 keeps its size, rounded to even, with scale 1. Otherwise the height
     * becomes 640 and the width is divided by scale = height / 640: 1080x1920 gives scale 3 and a
     * 360x640 reader. getScale returns this factor.
     */
    public final Size computeSize(int width, int heigth) {
        Size mlkitSize = new Size();
        if (heigth < defaultSize) {
            mlkitSize.width = makeEven(width);
            mlkitSize.height = makeEven(heigth);
            scale = 1f;
            return mlkitSize;
        }
        scale = heigth / (float) defaultSize;
        mlkitSize.width = makeEven((int) (width / scale));
        mlkitSize.height = defaultSize;
        return mlkitSize;
    }

    public BaseEglSurface createSurface(EglCore eglCore, Handler imageReaderHandler,
                                        int width, int height) {
        // Cleared so frames from the new reader are ignored until start runs again.
        initialized = false;
        Size size = computeSize(width, height);
        readerWidth = size.width;
        readerHeight = size.height;
        // With maxImages 1, acquireNextImage throws IllegalStateException while the previous image
        // is still open, so each image must be closed through recycleFrame.
        ImageReader imageReader = ImageReader.newInstance(readerWidth, readerHeight, 1, imageFormat);
        if (this.readerHolder != null) {
            this.readerHolder.markClosing();//之前的直接标为关闭，当有image没有回收完回收完后自行关闭
        }
        this.readerHolder = new ImageReaderHolder(imageReader);//重新指定新的ImageReader到当前的Holder引用当中
        surface = imageReader.getSurface();
        imageReader.setOnImageAvailableListener(this, imageReaderHandler);
        // One byte per reader pixel, so 360x640 gives 230400. processFrame sizes its pooled buffer
        // to this value.
        frameBufferSize = readerWidth * readerHeight;
        if (Logger.isLoggable()) {
            Logger.info("ImageReaderProducer", "image reader width,height:" + readerWidth + "," + readerHeight);
        }
        // Returned so the caller can render into the reader's surface through EGL.
        windowSurface = new WindowSurface(eglCore, surface, false);
        return windowSurface;
    }

    /**
     * Call once per frame, when its detection data is no longer needed. The byte array goes back
     * to the pool and the YuvData is reset. An ImageHolder passed as userData has its image closed
     * by the holder of the reader that made it.
     */
    public void recycleFrame(YuvData frame, Object userData) {
        if (frame.bytes != null) {
            bufferPool.release(frame.bytes);
        }

        frame.reset();
        if (userData instanceof ImageHolder) {
            ImageHolder imageHolder = (ImageHolder) userData;
            imageHolder.readerHolder.recycleImage(imageHolder);//标识图像处理结束，回收这些资源
        }
    }

    @Override
    public void destroy() {
        // The reader is force-closed even if images are still out, and then the EGL window surface
        // is released.
        this.releaseReader();
        if (windowSurface != null) {
            windowSurface.release();
            windowSurface = null;
        }
    }

    public void setErrorListener(ErrorListener listener) {
        this.errorListener = listener;
    }

    /**
     * Runs on the reader handler thread with one image's plane-0 buffer. Without a detector
     * nothing is detected and lastDetectData becomes null.
     */
    public final void processFrame(ByteBuffer rgbaBuffer) {
        frameData.detected = true;
        DetectData detectedData = null;
        if (detector != null) {
            //获取灰度图缓冲区
            int size = frameBufferSize;
            byte[] grayBytes = (byte[]) bufferPool.acquire();
            // A pooled array whose length differs from frameBufferSize, as after a reader resize,
            // is replaced by a new array.
            if (grayBytes == null || grayBytes.length != size) {
                grayBytes = new byte[size];
            }
            TraceCompatUtil.beginTrace("ArgbToGray");
            TimeConsumingCollector timeCollector = this.timeCollector;
            if (timeCollector != null) {
                timeCollector.startProcess("primary_rgba_to_gray");
            }

            timeCollector = this.timeCollector;
            if (timeCollector != null) {
                timeCollector.endProcess("primary_rgba_to_gray");
            }
            TraceCompatUtil.endTrace();
            //初始化yuv对象
            YuvData yuvData = frameData.yuvData;
            yuvData.bytes = grayBytes;
            yuvData.width = this.readerWidth;
            yuvData.height = this.readerHeight;
            frameData.height = rotation;
            yuvData.mirrored = true;
            //前置摄像头旋转角度加上180度，后置加上270度
            yuvData.rowStride = (frontFacing) ? (rotation + 180) % 360 : (rotation + 270) % 360;
            RgbaData rgbaData = frameData.rgbaData;
            rgbaData.buffer = rgbaBuffer;
            rgbaData.x = yuvData.width;
            rgbaData.y = yuvData.height;
            //RGBA
            rgbaData.pixelStride = yuvData.rowStride;
            // The angle from yuvData.rowStride is kept as pixelStride and turned into an EXIF
            // orientation that yuvData shares.
            rgbaData.rotation = RenderDataExifUtil.toExifOrientation(rgbaData.pixelStride);
            rgbaData.rowStride = rowStride;
            frameData.yuvData.rotation = rgbaData.rotation;
            frameData.width = detectOrientation;
            frameData.timeCollector = timeCollector;
            frameData.regionRect.set(cropRect);
            // A stop during preparation skips detection and leaves lastDetectData unchanged.
            if (stopping) {
                if (Logger.isLoggable()) {
                    Logger.info("ImageReaderProducer", "onImageAvailable processDetectData onData begin, return .the curr state is stopping");
                }
                return;
            }
            detectedData = this.detector.detect(this.frameData);
            if (detectedData != null) {
                detectedData.mDetectOrientation = detectOrientation;
            }
        }
        lastDetectData = detectedData;
    }

    public float getScale() {
        return scale;
    }

    public final void releaseReader() {
        if (this.readerHolder != null) {
            this.readerHolder.forceClose();
            this.readerHolder = null;
        }
    }

    @Override
    public void onImageAvailable(ImageReader imageReader) {
        TraceCompatUtil.beginTrace("Reader");
        TimeConsumingCollector collector = this.timeCollector;
        if (collector != null) {
            collector.endProcess("primary_imr_image_available");
        }

        try {
            // Returns before acquiring the image and reports null.
            if (this.stopping || !this.initialized) {
                this.detectListener.onDetected(null, this.cropRect);
                if (Logger.isLoggable()) {
                    Logger.warn("ImageReaderProducer", "onImageAvailable begin，" +
                            " return .the curr state is stopping mIsInited：" + this.initialized + " mIsStop:" + this.stopping);
                }
                return;
            }
            Image image = null;
            try {
                if (collector != null) {
                    collector.startProcess("primary_acquire_next_image");
                }

                image = imageReader.acquireNextImage();
                if (collector != null) {
                    collector.endProcess("primary_acquire_next_image");
                }
                //用于image的回收，以放在frameData当中用于整个帧处理后回收
                ImageHolder imageHolder = new ImageHolder(readerHolder, image);
                //添加已被应用占用的image资源，在recycleFrame当中释放
                readerHolder.addImage(imageHolder);
                this.frameData.userData = imageHolder;//原image的引用，在发生单帧处理结束后释放这些资源可用
            } catch (IllegalStateException e) {
                if (Logger.isLoggable()) {
                    Logger.error("ImageReaderProducer", "acquireNextImage IllegalStateException:" + e.toString(), e);
                }
            } catch (UnsupportedOperationException e) {
                if (Logger.isLoggable()) {
                    Logger.error("ImageReaderProducer", "acquireNextImage UnsupportedOperationException:" + e.toString(), e);
                }
                // Without an error listener, the frame falls through to the null-image path. With
                // one, the error is forwarded and the last result reported, and unsupported makes
                // the finally block destroy the producer.
                if (null != this.errorListener) {
                    this.errorListener.onError(e);
                    this.detectListener.onDetected(this.lastDetectData, this.cropRect);
                    this.unsupported = true;
                    return;
                }
            }

            if (image == null) {
                if (Logger.isLoggable()) {
                    Logger.warn("ImageReaderProducer", "onImageAvailable image is null");
                }
                this.detectListener.onDetected(this.lastDetectData, this.cropRect);
                return;
            }

            Image.Plane[] planes = null;
            try {
                // A RuntimeException here is printed and handled like missing planes.
                planes = image.getPlanes();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }

            if (planes == null) {
                if (Logger.isLoggable()) {
                    Logger.warn("ImageReaderProducer", "onImageAvailable planes is null");
                }
                this.detectListener.onDetected(this.lastDetectData, this.cropRect);
                return;
            }

            // Only plane 0 is read; its row stride is kept for rgbaData.
            rowStride = planes[0].getRowStride();
            ByteBuffer buffer = planes[0].getBuffer();
            // Checked again because stop may have been called while the image was being acquired.
            if (this.stopping) {
                this.detectListener.onDetected(this.lastDetectData, this.cropRect);
                if (Logger.isLoggable()) {
                    Logger.warn("ImageReaderProducer", "onImageAvailable processDetectData begin, return .the curr state is stopping");
                }
                return;
            }

            this.processFrame(buffer);
            this.detectListener.onDetected(this.lastDetectData, this.cropRect);
        } finally {
            // Runs on every exit, including the early returns, so once unsupported is set the
            // reader and window surface are torn down.
            if (this.unsupported) {
                this.destroy();
            }

            TraceCompatUtil.endTrace();
        }

    }
}
