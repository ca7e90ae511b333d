/*
 * Callback adapter whose success handler does nothing, like every other event.
 */
package com.rallenia.obteto.ugc.task;

class BaseUploadVideoTaskManager$1 extends AbsTask.CallbackAdapter {
    @Override
    public void onSucceed(AbsTask task) {

    }
}
