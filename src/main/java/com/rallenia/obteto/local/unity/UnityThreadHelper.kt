/*
 * Creates one shared ZeroThreadPool on first use and hands every posted runnable to it, whichever
 * direction it travels.
 */
package com.rallenia.obteto.local.unity

import common.works.ZeroThreadPool

/**
 * Unity 与原生之间互相投递的任务
 * 都交给同一个线程池执行
 */
object UnityThreadHelper {
  private val zeroThreadPool by lazy {
    ZeroThreadPool(8, "Unity2NativeZap")
  }

  fun postN2URunnable(runnable: Runnable) {
    zeroThreadPool.execute(runnable)
  }

  fun postU2NRunnable(runnable: Runnable) {
    zeroThreadPool.execute(runnable)
  }
}
