/*
 * Turns JSON requests into IM operations and reports back through callbacks: it fetches history as
 * a JSON array string, and it builds messages to send, insert or delete. buildMessage is the
 * shared first step for those three. It checks messageType, targetId and conversationType, and
 * maps the type string to content through getMessageContent2. If any of these is missing it
 * reports PARAMETER_ERROR and returns null, so callers only stop on null. History goes the other
 * way, through messageToJson, and the class is a holder-based singleton reached through
 * getInstance.
 */
package com.rallenia.obteto.local.chat.imhepler;

import android.net.Uri;
import android.text.TextUtils;

import com.md.gson.json.GsonUtils;
import com.md.im.MDLog;
import com.md.imlib.CommonDefine;
import com.md.imlib.ICallback;
import com.md.imlib.IMClient;
import com.md.imlib.MessageTag;
import com.md.imlib.model.Conversation;
import com.md.imlib.model.Message;
import com.md.imlib.model.MessageContent;
import com.md.imlib.model.MessagePushConfig;
import com.md.imlib.model.UserInfo;
import com.md.message.MediaMessageContent;
import com.md.message.RichContentMessage;
import com.md.message.SightMessage;
import com.rallenia.obteto.common.chat.ChatServiceManager;
import com.rallenia.obteto.common.chat.processor.MessageProcessorUtils;
import com.rallenia.obteto.common.utils.LogUtils;
import com.rallenia.obteto.im.service.UnityCallBack;
import com.rallenia.obteto.local.MainApp;
import com.rallenia.obteto.local.chat.entity.PaperMessage;
import com.rallenia.obteto.local.chat.entity.UnityIMMessage;
import com.rallenia.obteto.local.unity.bean.ActiveActionMessage;
import com.rallenia.obteto.news.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.MediaUtils;
import utils.UserInfoServiceManager;

public class IMUnityCenter {

    public static IMUnityCenter getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static class SingletonHolder {
        public final static IMUnityCenter INSTANCE = new IMUnityCenter();
    }

    /**
     * Compares the string with each ConversationType's getName(). A null, empty or unknown name
     * returns null, which both callers here treat as a parameter error.
     */
    public Conversation.ConversationType parseConversationType(String conversationType) {
        for (Conversation.ConversationType ct : Conversation.ConversationType.values()) {
            if (ct.getName().equals(conversationType))
                return ct;
        }
        return null;
    }

    /**
     * Reads conversationType, targetId, timestamp, count and optional objectNames, then fetches
     * history through MessageProcessorUtils. The converted messages come back as a JSON array
     * string, or a failure comes back as the error code's string.
     */
    public void getHistoryMessages(JSONObject object, final UnityCallBack callBack) {
        Conversation.ConversationType conversationType = parseConversationType(object.optString("conversationType"));

        // optString returns an empty string for a missing key, so a request without targetId fails
        // here instead of querying with an empty id.
        if (TextUtils.isEmpty(object.optString("targetId")) || conversationType == null) {
            callBack.failed(IMClient.ErrorCode.PARAMETER_ERROR.toString());
            return;
        }
        String targetId = object.optString("targetId");
        long timestamp = object.optLong("timestamp");
        // optLong returns 0 for a missing key. A request without timestamp therefore queries from
        // the current System.currentTimeMillis().
        if (timestamp == 0) {
            timestamp = System.currentTimeMillis();
        }
        int count = object.optInt("count");
        // A missing or zero count becomes 10, while a negative count passes through unchanged.
        if (count == 0) {
            count = 10;
        }
        // The shared IMCenter list is the default; requested names go into a list of their own,
        // so the tags every later caller sees stay as they are.
        List<String> tags = IMCenter.activeActionTags;
        JSONArray objectNames = object.optJSONArray("objectNames");
        if (objectNames != null) {
            try {
                // A JSONException partway through falls back to the shared default list.
                tags = new ArrayList<>();
                for (int i = 0; i < objectNames.length(); i++) {
                    tags.add(objectNames.getString(i));
                }
            } catch (JSONException e) {
                tags = IMCenter.activeActionTags;
                e.printStackTrace();
            }
        }

        IMClient.ResultCallback<List<Message>> resultCallback = new IMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                JSONArray arr = new JSONArray();
                // A message that fails to convert comes back null and is skipped, so the array can
                // hold fewer entries than were fetched.
                for (Message msg : messages) {
                    JSONObject json = convertToJson(IMUnityCenter.this, msg);
                    if (json != null) {
                        arr.put(json);
                    }
                }
                LogUtils.d("IMUnityCenter", arr.toString());
                callBack.success(arr.toString());
            }

            @Override
            public void onError(IMClient.ErrorCode e) {
                callBack.failed(e.toString());
            }
        };
        MessageProcessorUtils.INSTANCE.getHistoryMessages(conversationType, targetId, -1, tags, timestamp, count, CommonDefine.GetMessageDirection.FRONT, resultCallback);
    }

    /**
     * Validates the request and builds the content, then wraps it in a Message carrying the push
     * title, the extend group fields and the saveToDB flag. On any missing piece it calls
     * callback.onError with a null message, so callback must be non-null here.
     */
    public final Message buildMessage(JSONObject object, ICallback.ISendMessageCallback callback) {

        if (TextUtils.isEmpty(object.optString("messageType"))) {
            callback.onError(null, IMClient.ErrorCode.PARAMETER_ERROR);
            return null;
        }
        // saveToDB defaults to true when the key is absent.
        boolean saveToDB = object.optBoolean("saveToDB", true);
        // Content is built before the target and type checks, so unparseable messageContent and a
        // missing targetId end in the same PARAMETER_ERROR.
        MessageContent content = getMessageContent2(object);
        Conversation.ConversationType conversationType = parseConversationType(object.optString("conversationType"));

        if (content == null || TextUtils.isEmpty(object.optString("targetId")) || conversationType == null) {
            callback.onError(null, IMClient.ErrorCode.PARAMETER_ERROR);
            return null;
        }
        Message msg = Message.obtain(object.optString("targetId"), conversationType, content);
        String extendGid = object.optString("extendGid");
        // A missing extendGroupType gives 0 and a missing extendGid gives an empty string, and
        // both are set on every built message.
        int extendGroupType = object.optInt("extendGroupType");
        String pushTitle = object.optString("pushTitle");
        // optString gives an empty string for a missing key, so this one check skips the push
        // config for both an absent and an empty title.
        if (!pushTitle.isEmpty()) {
            MessagePushConfig messagePushConfig = new MessagePushConfig();
            messagePushConfig.setPushTitle(pushTitle);
            msg.setMessagePushConfig(messagePushConfig);
        }
        msg.setExtendGroupType(extendGroupType);
        msg.setExtendGid(extendGid);
        msg.setSaveToDB(saveToDB);
        return msg;
    }

    /**
     * Maps messageType to a MessageContent in two steps: the first switch turns the five built-in
     * type strings into codes, and the second builds the content for that code. Any other string
     * goes to the registered classes. Exceptions are caught, and content keeps whatever it held at
     * that point, which is null if the failure came before assignment.
     */
    public final MessageContent getMessageContent2(JSONObject jsonObject) {
        LogUtils.d("Morgan", "IMUnityCenter ==> getMessageContent() called with: jsonObject = [" + jsonObject.toString() + "]");
        String messageType = jsonObject.optString("messageType");
        if (TextUtils.isEmpty(messageType)) {
            return null;
        }
        MessageContent content = null;
        try {
            // Stays -1 for any string not listed, which routes it to the default branch of the
            // second switch.
            int type = -1;
            switch (messageType) {
                case "ZL:UnityIMMessage":
                    type = 0;
                    break;
                case "RC:ImgMsg":
                    type = 1;
                    break;
                case "ZL:PaperImgMsg":
                    type = 2;
                    break;
                case "RC:SightMsg":
                    type = 3;
                    break;
                case "RC:ImgTextMsg":
                    type = 4;
                    break;
            }
            switch (type) {
                case 0:
                    // The raw messageContent string is stored unparsed as the UnityIMMessage
                    // content.
                    String msgJson = jsonObject.optString("messageContent");
                    UnityIMMessage unityMessage = new UnityIMMessage();
                    unityMessage.setContent(msgJson);
                    content = unityMessage;
                    break;
                case 1:
                    msgJson = jsonObject.optString("messageContent");
                    // Image and paper contents are parsed from the messageContent string by
                    // SendImageManager.
                    content = SendImageManager.getInstance().parseImageContent(msgJson);
                    break;
                case 2:
                    msgJson = jsonObject.optString("messageContent");
                    content = SendImageManager.getInstance().parsePaperContent(msgJson);
                    break;
                case 3:
                    msgJson = jsonObject.optString("messageContent");
                    // Here messageContent must itself be a JSON object string. Otherwise
                    // JSONException is thrown before content is assigned, and null is returned.
                    JSONObject jsonObj = new JSONObject(msgJson);
                    String filePath = jsonObj.optString("filePath");
                    String thumbnailPath = jsonObj.optString("thumbnailPath");
                    long sightDuration = MediaUtils.getDuration(MainApp.Companion.getInstance(), true, filePath);
                    content = SightMessage.obtain(Uri.parse("file://" + thumbnailPath), Uri.parse("file://" + filePath), (int) sightDuration);
                    break;
                case 4:
                    msgJson = jsonObject.optString("messageContent");
                    jsonObj = new JSONObject(msgJson);
                    String title = jsonObj.optString("title");
                    String desc = jsonObj.optString("content");
                    String imgUrl = jsonObj.optString("imgUrl");
                    String extra = jsonObj.optString("extra");
                    RichContentMessage richContentMessage = new RichContentMessage();
                    richContentMessage.setTitle(title);
                    richContentMessage.setContent(desc);
                    richContentMessage.setImgUrl(imgUrl);
                    content = richContentMessage;
                    // extra goes through the base MessageContent setter. Because optString is
                    // used, a missing key sets an empty string, not null.
                    content.setExtra(extra);
                    break;
                default:
                    // Fall back to the registered message classes whose @MessageTag matches the type
                    for (Class<? extends MessageContent> tmpClass : (List<Class<? extends MessageContent>>) IMCenter.messageContentClasses) {
                        MessageTag annotation = tmpClass.getAnnotation(MessageTag.class);
                        // A class without @MessageTag compares as an empty type and never matches,
                        // because an empty messageType already returned null above. The first
                        // matching class wins, and JsonUtil deserializes messageContent into it.
                        String tmpType = "";
                        if (annotation != null) {
                            tmpType = annotation.value();
                        }
                        if (TextUtils.equals(tmpType, messageType)) {
                            msgJson = jsonObject.optString("messageContent");
                            content = JsonUtil.fromJson(msgJson, tmpClass);
                            // This break leaves only the for loop; the break below then leaves the
                            // switch.
                            break;
                        }
                    }
                    break;
            }
        } catch (Exception e) {
        }
        return content;
    }

    /**
     * Builds the message, then stores it locally without sending it. With insertType "incoming" it
     * is inserted as received from senderId, timed now. Any other insertType inserts it as
     * outgoing with status READ. Results reach callback only when it is non-null.
     */
    public void insertMessage(JSONObject object, ICallback.ISendMessageCallback callback) {
        final Message message = buildMessage(object, callback);
        if (message == null) {
            return;
        }
        if (TextUtils.equals("incoming", object.optString("insertType"))) {
            ChatServiceManager.getInstance().insertIncomingMessage(
                    message.getConversationType(),
                    message.getTargetId(),
                    object.optString("senderId"),
                    new Message.ReceivedStatus(0),
                    message.getContent(),
                    System.currentTimeMillis(),
                    new IMClient.ResultCallback<Message>() {
                        @Override
                        public void onSuccess(Message message) {
                            if (callback != null){
                                callback.onSuccess(message);
                            }
                        }

                        @Override
                        public void onError(IMClient.ErrorCode errorCode) {
                            if (callback != null){
                                // This is the outer message built above, since onError has no
                                // parameter that shadows it.
                                callback.onError(message, errorCode);
                            }
                        }
                    }
            );
        } else {
            ChatServiceManager.getInstance().insertOutgoingMessage(
                    message.getConversationType(),
                    message.getTargetId(),
                    Message.SentStatus.READ,
                    message.getContent(),
                    new IMClient.ResultCallback<Message>() {
                        @Override
                        public void onSuccess(Message message) {
                            if (callback != null){
                                callback.onSuccess(message);
                            }
                        }

                        @Override
                        public void onError(IMClient.ErrorCode errorCode) {
                            if (callback != null){
                                callback.onError(message, errorCode);
                            }
                        }
                    }
            );
        }
    }

    /**
     * Static wrapper that delegates to the given instance's messageToJson.
     */
    public static JSONObject convertToJson(IMUnityCenter center, Message msg) {
        return center.messageToJson(msg);
    }

    /**
     * Serializes the whole Message with Gson, then replaces its content field with the content's
     * own encode() output parsed as a JSON object. Any failure returns null after logging,
     * including a null content or output that is not a JSON object, and getHistoryMessages drops
     * that null.
     */
    public final JSONObject messageToJson(Message message) {
        try {
            JSONObject jsonObject = new JSONObject(GsonUtils.getGson().toJson(message));
            String str = new String(message.getContent().encode());
            // With org.json, putting null removes the key, so an empty encoding leaves no content
            // field at all rather than a JSON null.
            jsonObject.put("content", TextUtils.isEmpty(str) ? null : new JSONObject(str));
            return jsonObject;
        } catch (Exception e) {
            MDLog.e("IMMessageToUnityHelper", "messageToUnity error: " + e.getMessage());
            return null;
        }
    }

    /**
     * Because buildMessage runs first, a delete still needs a valid messageType and
     * messageContent; the built message supplies the conversation type and target. When the delete
     * reports true, the same message and callback are passed to IMCenter.sendMessage2. A false
     * result calls neither callback method.
     */
    public void deleteMessage(JSONObject object, ICallback.ISendMessageCallback callback) {
        final Message message = buildMessage(object, callback);
        if (message == null) {
            return;
        }
        // optInt gives 0 when messageId is absent, and that 0 is the id passed to deleteMessages.
        message.setMessageId(object.optInt("messageId"));
        ChatServiceManager.getInstance().deleteMessages(message.getConversationType(), message.getTargetId(),
                new int[]{message.getMessageId()}, new IMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        if (aBoolean) {
                            IMCenter instance = IMCenter.getInstance();
                            instance.sendMessage2(message, null, null, callback);
                        }
                    }

                    @Override
                    public void onError(IMClient.ErrorCode errorCode) {
                        callback.onError(message, errorCode);
                    }
                });

    }


    /**
     * Builds the message and stamps the current user's id and nickname on its content. It then
     * sends by content type: paper content through sendPaperMessageChecked, media content through
     * sendMediaMessageSilently, and everything else through sendMessage2.
     */
    public void sendMessage(JSONObject object, ICallback.ISendMessageCallback callback) {
        Message message = buildMessage(object, callback);
        if (message == null) {
            return;
        }
        UserInfoServiceManager instance = UserInfoServiceManager.INSTANCE;
        UserInfo userInfo = new UserInfo(instance.getUserId(), instance.getNickName(), null);
        if (message.getContent() != null) {
            message.getContent().setUserInfo(userInfo);
        }
        // Paper is tested before media, so it takes this branch first. No callback is passed on
        // this path, so the caller's callback is never invoked for paper messages.
        if (message.getContent() instanceof PaperMessage) {
            IMCenter.getInstance().sendPaperMessageChecked(message.getConversationType(), message.getTargetId(), (PaperMessage) message.getContent(), true);
        } else if (message.getContent() instanceof MediaMessageContent) {
            // For media content, callback must also implement ISendMediaMessageCallback, or this
            // cast throws ClassCastException.
            IMCenter.getInstance().sendMediaMessageSilently(message, null, null, (ICallback.ISendMediaMessageCallback) callback);
        } else {
            if (message.getContent() instanceof ActiveActionMessage) {
                ActiveActionMessage  mmessage = (ActiveActionMessage) message.getContent();
                // In private conversations, action messages are always saved, overriding a
                // saveToDB false from the request.
                if (Conversation.ConversationType.PRIVATE == message.getConversationType()) {
                    message.setSaveToDB(true);
                }
                // Poke actions also carry the sender's nickname inside the action content itself.
                if (mmessage.isPokeMessage()) {
                    mmessage.setNickName(instance.getNickName());
                }
            }
            IMCenter.getInstance().sendMessage2(message, null, null, callback);
        }
    }
}
