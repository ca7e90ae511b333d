/*
 * Buffers images under one fair lock so a consumer thread can block in acquireImage until the
 * producer's addImage delivers a frame the matcher accepts. A matched image is removed from the
 * list and handed over, and unmatched ones stay queued for later results. An arriving image whose
 * timestamp is listed in pendingTimestamps is dropped and closed instead of queued. close()
 * releases every queued image and wakes all waiters, which then fail with
 * ImageBufferClosedException.
 */
package com.rallenia.obteto.camera.core.cameradevice.v2.c;

import android.hardware.camera2.CaptureResult;
import android.media.Image;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.rallenia.obteto.camera.core.util.Logger;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Thread-safe blocking {@link ImageBuffer} implementation.
 */
@RequiresApi(api = Build.VERSION_CODES.KITKAT)
public class BlockingImageBuffer implements ImageBuffer {
  /**
   * Fair lock, so waiting threads acquire it in arrival order.
   */
  public ReentrantLock lock = new ReentrantLock(true);
  /** Condition for blocking new image */
  public Condition notEmpty = lock.newCondition();
  public LinkedList<Image> images = new LinkedList<>();
  public LinkedList<Long> pendingTimestamps = new LinkedList<>();

  public boolean closed = false;

  @Override
  public Image acquireImage(CaptureResult result, ImageMatcher matcher) {
    lock.lock();
    try {
      // Loops until a match is found or the buffer closes; an interrupt is only printed, so the
      // wait resumes instead of returning.
      while (true) {
        if (closed) {
          throw new ImageBufferClosedException();
        }
        for ( Iterator<Image> iterator = images.iterator(); iterator.hasNext(); ) {
          Image image = iterator.next();
          if (matcher.matches(result, image)) {
            iterator.remove();
            return image;
          }
        }
        // There is no image we need, wait for more.
        try {
          notEmpty.await();
        } catch (InterruptedException e) {
          // Ignore the InterruptedException.
          e.printStackTrace();
        }
      }
    } finally {
      lock.unlock();
    }
  }

  @Override
  public void addImage(Image image) {
    lock.lock();
    try {
      if (closed) {
        throw new ImageBufferClosedException();
      }
      // The removal inside the for-each is followed at once by return, so the loop never advances
      // over the changed list.
      for ( Long pendingTimestamp : pendingTimestamps ) {
        if (pendingTimestamp == image.getTimestamp()) {
          pendingTimestamps.remove(pendingTimestamp);
          Logger.logWarning("BlockingImageBuffer", "abandon image: " + pendingTimestamp);
          image.close();
          return;
        }
      }
      Logger.logIfEnabled("BlockingImageBuffer", "Update image: " + image.getTimestamp());
      images.addLast(image);
      notEmpty.signalAll();
    } finally {
      lock.unlock();
    }
  }

  @Override
  public void close() {
    lock.lock();
    try {
      if (!closed) {
        closed = true;
        for ( Image image : images ) {
          image.close();
        }
        images.clear();
        notEmpty.signalAll();
      }
    } finally {
      lock.unlock();
    }
  }
}
