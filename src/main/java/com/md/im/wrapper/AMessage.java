/*
 * Holds one outgoing message's send bookkeeping: the task wrapper to run, its message id, the send
 * time and a resend counter, all mutable through plain getters and setters.
 */
package com.md.im.wrapper;

import com.md.im.remote.IMTaskWrapper;

public class AMessage {
    private long sendTime;//时间
    private IMTaskWrapper taskWrapper;//TASK
    private String msgId;
    /**
     * Defaults to 1 rather than 0, while sendTime defaults to 0 and msgId to null until they are
     * set.
     */
    private int resendCount = 1;

    public AMessage() {

    }

    public AMessage(IMTaskWrapper imTaskWrapper) {
        this.taskWrapper = imTaskWrapper;
    }


    public String getMsgId() {
        return msgId;
    }


    public int getResendCount() {
        return resendCount;
    }

    public long getSendTime() {
        return sendTime;
    }


    public IMTaskWrapper getTaskWrapper() {
        return taskWrapper;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setResendCount(int resendCount) {
        this.resendCount = resendCount;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }


    public void setTaskWrapper(IMTaskWrapper taskWrapper) {
        this.taskWrapper = taskWrapper;
    }
}
