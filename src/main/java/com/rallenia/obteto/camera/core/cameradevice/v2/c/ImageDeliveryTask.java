package com.rallenia.obteto.camera.core.cameradevice.v2.c;

/**
 * A {@link Runnable} that hands the copied image bytes to the receiver's
 * {@link SimpleImageReceiver.ImageCallback}.
 */
class ImageDeliveryTask implements Runnable
{
    public final SimpleImageReceiver receiver;
    public final byte[] data;

    /**
     * Holds the receiver rather than the callback, so the callback is read only when the task runs
     * on the handler.
     */
    public ImageDeliveryTask(SimpleImageReceiver receiver, byte[] data)
    {
        this.receiver = receiver;
        this.data = data;
    }

    @Override
    public void run() {
        // Runs on the receiver's handler thread, not on the thread that received the capture
        // result.
        SimpleImageReceiver.getCallback(receiver).onImageAvailable(data);
    }
}
