/*
 * Holds one eagerly created shared instance and has no behaviour.
 */
package com.rallenia.obteto.ugc.task;

public class BaseUploadVideoTaskManager {

    public static final BaseUploadVideoTaskManager INSTANCE = new BaseUploadVideoTaskManager();
}
