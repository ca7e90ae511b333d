package com.rallenia.obteto.camera;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceTexture;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.Deque;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * The host's part: the camera device behind android.hardware.Camera (the legacy API the camera kit uses). Robolectric's
 * ShadowCamera opens, parameterises and previews without a picture; this stand-in adds what the device does with a
 * preview texture and a shot: while previewing it produces a frame about every 33 ms, which Android reports through
 * the preview texture's frame-available listener (SurfaceTexture.postEventFromNative, as the native side calls it)
 * and hands to a preview callback (in one of the buffers the app added, for setPreviewCallbackWithBuffer; a frame
 * with no buffer free is dropped) on the thread that opened the camera (its event handler's looper); a shot hands
 * the JPEG callback a JPEG of the picture size set in the parameters, on that thread, after the shutter callback.
 * A frame carries its time (the system's monotonic clock, SystemClock, when it is produced), which the texture
 * reports once updateTexImage latches it ({@link PreviewTexture}), as the frame's timestamp does on a device.
 */
@Implements(Camera.class)
public class ShadowCameraDevice extends ShadowCamera {
    private static final long FRAME_MS = 33;

    private volatile SurfaceTexture previewTexture;
    private volatile Camera.PreviewCallback frameCallback;
    private volatile boolean withBuffer;
    private final Deque<byte[]> buffers = new ArrayDeque<>();
    private volatile Thread frames;
    private final Looper eventLooper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();

    @Implementation
    protected void setPreviewTexture(SurfaceTexture texture) {
        previewTexture = texture;
    }

    @Implementation
    @Override
    protected void startPreview() {
        super.startPreview();
        if (frames != null) return;
        Thread thread = new Thread(() -> {
            while (frames == Thread.currentThread()) {
                try {
                    SurfaceTexture texture = previewTexture;
                    if (texture != null) {
                        Object shadow = Shadow.extract(texture);
                        if (shadow instanceof PreviewTexture) ((PreviewTexture) shadow).queuedNs = SystemClock.uptimeMillis() * 1_000_000L;
                        reflector(SurfaceTextureNative.class).postEventFromNative(new WeakReference<>(texture));
                    }
                    deliverPreviewFrame();
                } catch (IllegalStateException e) {
                    return; // the receiving thread has quit (the test ended): the device stops as at a release
                }
                try {
                    Thread.sleep(FRAME_MS);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "camera-device-frames");
        thread.setDaemon(true);
        frames = thread;
        thread.start();
    }

    private void deliverPreviewFrame() {
        Camera.PreviewCallback callback = frameCallback;
        if (callback == null) return;
        byte[] data;
        if (withBuffer) {
            synchronized (buffers) {
                data = buffers.poll();
            }
        } else {
            Camera.Size size = getParameters().getPreviewSize();
            data = new byte[size.width * size.height * 3 / 2];
        }
        if (data == null) return;
        new Handler(eventLooper).post(() -> {
            if (frameCallback == callback) callback.onPreviewFrame(data, realCamera());
        });
    }

    @Implementation
    @Override
    protected void setPreviewCallback(Camera.PreviewCallback callback) {
        super.setPreviewCallback(callback);
        withBuffer = false;
        frameCallback = callback;
    }

    @Implementation
    @Override
    protected void setPreviewCallbackWithBuffer(Camera.PreviewCallback callback) {
        super.setPreviewCallbackWithBuffer(callback);
        withBuffer = true;
        frameCallback = callback;
    }

    @Implementation
    @Override
    protected void addCallbackBuffer(byte[] buffer) {
        super.addCallbackBuffer(buffer);
        synchronized (buffers) {
            buffers.add(buffer);
        }
    }

    @Implementation
    @Override
    protected void stopPreview() {
        super.stopPreview();
        Thread thread = frames;
        frames = null;
        if (thread != null) thread.interrupt();
    }

    @Implementation
    @Override
    protected void release() {
        stopPreview();
        previewTexture = null;
        super.release();
    }

    @Implementation
    @Override
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        Camera.Size size = getParameters().getPictureSize();
        Bitmap picture = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GRAY);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        byte[] bytes = out.toByteArray();
        new Handler(eventLooper).post(() -> {
            if (shutter != null) shutter.onShutter();
            if (raw != null) raw.onPictureTaken(null, realCamera());
            if (jpeg != null) jpeg.onPictureTaken(bytes, realCamera());
        });
    }

    private Camera realCamera() {
        return org.robolectric.util.ReflectionHelpers.getField(this, "realCamera");
    }

    @ForType(SurfaceTexture.class)
    interface SurfaceTextureNative {
        @Static
        void postEventFromNative(WeakReference<SurfaceTexture> self);
    }

    /** The preview texture's frame time: the time of the frame the device last queued, from updateTexImage on. */
    @Implements(SurfaceTexture.class)
    public static class PreviewTexture extends ShadowSurfaceTexture {
        volatile long queuedNs;
        private volatile long latchedNs;

        @Implementation
        protected void nativeUpdateTexImage() {
            latchedNs = queuedNs;
        }

        @Implementation
        protected long nativeGetTimestamp() {
            return latchedNs;
        }
    }
}
