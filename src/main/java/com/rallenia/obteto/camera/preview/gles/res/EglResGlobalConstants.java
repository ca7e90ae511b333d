/*
 * Single monitor held by this package's classes around GL resource calls.
 */
package com.rallenia.obteto.camera.preview.gles.res;

public class EglResGlobalConstants {
    // 全局锁,串行化 GL 资源的创建与释放
    public static final Object LOCK = new Object();
}
