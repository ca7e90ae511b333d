/*
 * Adapts an ImageReader to the ImageBuffer contract: registered as the reader's listener on the
 * given handler, it moves each available image into an internal BlockingImageBuffer, where
 * acquireImage callers block for a match. close() closes the reader and then the buffer, which
 * releases queued images and makes waiting and later calls throw ImageBufferClosedException.
 */
package com.rallenia.obteto.camera.core.cameradevice.v2.c;

import android.hardware.camera2.CaptureResult;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.os.Handler;
import android.view.Surface;

import androidx.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class ImageReaderBuffer implements ImageBuffer, ClosableImageSource,
    ImageReader.OnImageAvailableListener {
  public ImageBuffer buffer = new BlockingImageBuffer();
  public ImageReader reader;

  /**
   * Creates new ImageBuffer backed by the provided ImageReader.
   */
  public ImageReaderBuffer(ImageReader reader, Handler handler) {
    this.reader = reader;
    // Callbacks arrive on the handler's thread, which acts as the producer side of the buffer.
    this.reader.setOnImageAvailableListener(this, handler);
  }

  public Surface getSurface() {
    // Return the Surface from the ImageReader.
    return reader.getSurface();
  }

  @Override
  public void close() {
    reader.close();
    buffer.close();
  }

  @Override
  public void onImageAvailable(ImageReader imageReader) {
    // Move the next image from the reader into the buffer.
    final Image image = imageReader.acquireNextImage();
    if (image != null) {
      buffer.addImage(image);
    }
  }

  @Override
  public Image acquireImage(CaptureResult result, ImageMatcher matcher) {
    return buffer.acquireImage(result, matcher);
  }

  @Override
  public void addImage(Image image) {
    buffer.addImage(image);
  }
}
