/*
 * Builds outgoing MdImMsg messages stamped with the current user id and app key from
 * IMMsgProcessorUtils, and supplies message ids and a readable time format.
 */
package com.md.im.logic.utils;

import android.text.format.DateFormat;

import com.google.protobuf.ByteString;
import com.md.im.MDLog;
import com.md.im.logic.process.IMMsgProcessorUtils;
import com.md.im.transport.protocol.MdImMsg;

import java.util.Date;
import java.util.UUID;

public class IMUtils{

    public static MdImMsg.Message buildMessage(int type,int msgType, ByteString byteString){
        // Generates a fresh message id through getMID for callers that do not supply one.
        return buildMessage(type,msgType, getMID(),byteString);
    }

    public static MdImMsg.Message buildMessage(int type,int msgType,String msgId, ByteString byteString){
        MdImMsg.Message message = MdImMsg.Message.newBuilder()
                .setSid(IMMsgProcessorUtils.INSTANCE.getUserId())
                .setType(type)
                .setMsgId(msgId)
                .setMType(msgType)
                .setAppKey(IMMsgProcessorUtils.INSTANCE.getAppKey())
                .setBody(byteString)
                .build();
        return message;
    }

    public static String getFormatDayTime(long millis) {
        Date date = new Date(millis);
        String time = "";
        try {
            // Formats in the device's local time with a 24-hour clock; if this throws, the empty
            // string is returned.
            time = DateFormat.format("yyyy.MM.dd HH:mm:ss",date).toString();
        } catch (Exception e) {
            MDLog.d("getFormatTime excepiton:" + e.getMessage());
        }
        return time;
    }

    public static String getMID() {
        String id = "";
        try {
            UUID uuid = UUID.randomUUID();
            // Ids are "AN_" plus a random UUID; if that throws, the fallback is "mdim" plus the
            // current time in milliseconds.
            id = "AN_" + uuid.toString();
        } catch (Exception e) {
            MDLog.d(e);
            id = "mdim" + System.currentTimeMillis();
        }
        return id;
    }
}
