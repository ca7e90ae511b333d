package com.rallenia.obteto.camera.core.cameradevice.v2.c;

import android.hardware.camera2.CaptureResult;
import android.media.Image;
import android.os.Build;

import androidx.annotation.RequiresApi;

/**
 * Buffers {@link Image} objects so that each can be matched with the
 * {@link CaptureResult} it belongs to.
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public interface ImageBuffer {

  /**
   * Matches an image to a capture result by sensor timestamp.
   */
  public static class TimestampMatcher implements ImageMatcher {
    @Override
    public boolean matches(CaptureResult result, Image image) {
      // SENSOR_TIMESTAMP may be absent; the null check keeps unboxing from throwing.
      Long timestamp = result.get(CaptureResult.SENSOR_TIMESTAMP);
      return timestamp != null && timestamp == image.getTimestamp();
    }
  }

  /**
   * Exception thrown by {@link #acquireImage} and {@link #addImage} if the ImageBuffer has been closed.
   */
  static class ImageBufferClosedException extends RuntimeException {
    public ImageBufferClosedException() {
      super("ImageBuffer has been closed.");
    }
  }

  /**
   * A predicate that is used to determine if the incoming CaptureResult matches
   * the corresponding image.
   */
  public interface ImageMatcher {

    public boolean matches(CaptureResult captureResult, Image image);
  }

  /**
   * Removes and returns the first buffered image accepted by the matcher,
   * waiting until such an image arrives.
   *
   * @param result the capture result to be matched with an image.
   * @param matcher the matcher deciding which image belongs to the result.
   * @return the matching image.
   */
  public Image acquireImage(CaptureResult result, ImageMatcher matcher);

  /**
   * Add a new Image to the end of the image buffer.
   *
   * @param image the image to add to the buffer.
   */
  public void addImage(Image image);

  /**
   * Close ImageBuffer and all of its images. Any later calls to
   * {@link #acquireImage} will throw an {@link ImageBufferClosedException}.
   */
  public void close();
}
