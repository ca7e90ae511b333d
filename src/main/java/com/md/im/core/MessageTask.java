/*
 * Task that sends a prebuilt byte payload under a command id, with optional option bytes and
 * send-only and auth flags handed to BaseTaskWrapper.
 */
package com.md.im.core;

import com.tencent.mars.stn.StnLogic;
import com.tencent.mars.xlog.Log;

import unnamed.BaseTaskWrapper;

public class MessageTask extends BaseTaskWrapper {

    private byte[] request;
    private byte[] opt;

    /**
     * The only constructor that sets opt; with the others, reqOpt2buf returns null.
     */
    public MessageTask(short cgi, byte[] opt, byte[] request) {
        this.request = request;
        this.opt = opt;
        setCmdId(cgi);
    }

    public MessageTask(short cgi, byte[] request) {
        this.request = request;
        setCmdId(cgi);
    }

    public MessageTask(short cgi, boolean sendOnly, byte[] request) {
        this.request = request;
        setCmdId(cgi);
        setSendOnly(sendOnly);
    }

    public MessageTask(short cgi, boolean sendOnly, boolean needAuthed, byte[] request) {
        this.request = request;
        setCmdId(cgi);
        setSendOnly(sendOnly);
        setNeedAuthed(needAuthed);
    }

    /**
     * Uses command id 1 when none is given.
     */
    public MessageTask(byte[] request) {
        this.request = request;
        setCmdId(1);
    }

    @Override
    public byte[] req2buf() {
        return this.request;
    }

    @Override
    public byte[] reqOpt2buf() {
        return this.opt;
    }

    /**
     * Ignores buf and reports RESP_FAIL_HANDLE_NORMAL for every response, so replies are never
     * parsed here.
     */
    @Override
    public int buf2resp(byte[] buf) {
        try {
            return StnLogic.RESP_FAIL_HANDLE_NORMAL;
        } catch (Exception ex) {
            Log.e("MDIM", "%s", ex);
            return StnLogic.RESP_FAIL_HANDLE_TASK_END;
        }
    }

    /**
     * No cleanup on task end; errType is discarded.
     */
    @Override
    public void onTaskEnd(int errType) {
    }
}
