/*
 * Turns each capture result into a byte copy of the matching image's first plane and hands it to a
 * callback on the handler's thread. onResult gets the frame from the ImageBuffer and copies the
 * plane. It then posts an ImageDeliveryTask, which reads the callback through getCallback when it
 * runs.
 */
package com.rallenia.obteto.camera.core.cameradevice.v2.c;

import android.hardware.camera2.CaptureResult;
import android.media.Image;
import android.os.Build;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.rallenia.obteto.camera.core.util.Logger;

import java.nio.ByteBuffer;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class SimpleImageReceiver implements CaptureResultListener
{
    public interface ImageCallback
    {
        void onImageAvailable(byte[] buffer);
    }

    // 保存 image 的内置变量 buffer
    public ImageBuffer reader;
    /**
     * Read by ImageDeliveryTask when the task runs, not when it is posted, so the callback in the
     * field at that moment is the one invoked.
     */
    public ImageCallback callback;

    public Handler handler;

    public static ImageCallback getCallback(SimpleImageReceiver receiver)
    {
        return receiver.callback;
    }

    // 调用内置 buffer 的 acquireImage 取出与 captureResult 对应的帧，复制第一个 plane 的数据后投递到 handler。
    @Override
    public void onResult(CaptureResult result) {
        Logger.logIfEnabled("SimpleImageReceiver", "receive captureResult");
        Image image = reader.acquireImage(result, new ImageBuffer.TimestampMatcher());
        Logger.logIfEnabled("SimpleImageReceiver", "image get success");

        Image.Plane[] planes = image.getPlanes();
        ByteBuffer yBuffer = planes[0].getBuffer();
        // The array is sized by remaining(), so only the bytes from the buffer's current position
        // to its limit are copied.
        byte[] yData = new byte[yBuffer.remaining()];
        yBuffer.get(yData);
        // Closing comes after the copy because a plane's buffer must not be read once its Image is
        // closed.
        image.close();

        // Delivery runs on the handler's thread, not on the thread that called onResult.
        handler.post(new ImageDeliveryTask(this, yData));
    }

    /**
     * 构造函数
     */
    public SimpleImageReceiver(Handler handler, @NonNull ImageBuffer reader, @NonNull ImageCallback cb) {
        this.reader = reader;
        this.callback = cb;
        this.handler = handler;
    }
}
