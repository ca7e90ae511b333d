/*
 * Declares the core layer's callback types, reporting failures as ICoreEnum codes. Three abstract
 * bases, ResultCallback, ResultCallbackEx and Callback, require onSuccess and onError and leave
 * onFail and onCallback as empty hooks a caller may also invoke. The specialised classes narrow
 * these by turning unwanted overloads into final no-ops or throwing methods, so subclasses
 * implement only the form that carries the needed data. SyncCallback instead routes the hooks back
 * into onSuccess and onError. MediaMessageUploader holds one upload's message, push texts and
 * callback, so an uploader can report progress, cancellation or failure back to it.
 */
package com.md.imlib;

import android.net.Uri;

import com.md.imlib.model.Message;

import java.util.List;
import java.util.Map;

public interface ICoreCallback {

    interface IGetMessageCallback {
        /**
         * 拉取消息的回调
         *
         * @param messages 拉取到的消息列表
         */
        void onComplete(List<Message> messages, ICoreEnum.CoreErrorCode e);
    }


    // --------------------消息-----------------------
    abstract class ResultCallback<T> {
        /**
         * Subclasses must implement onSuccess and onError; the remaining methods here do nothing
         * by default, so overriding them is optional.
         */
        public abstract void onSuccess(T t);

        public abstract void onError(ICoreEnum.CoreErrorCode e);

        /**
         * 非错误编号进行的其他操作
         */
        public void onFail(ICoreEnum.CoreErrorCode e) {

        }

        /**
         * The integer form of onFail handles raw codes that are not converted to CoreErrorCode,
         * and is empty by default.
         */
        public void onFail(int i) {

        }

        /**
         * 完整的成功的回调
         */
        public void onCallback( T data) {
        }

        /**
         * Static mutable holder for a single result of type T, with its own type parameter
         * independent of the callback's.
         */
        public static class Result<T> {
            public T t;
        }
    }

    /**
     * Same contract as ResultCallback, except that the success path delivers three values of
     * independent types.
     */
    abstract class ResultCallbackEx<T, K, M> {
        public abstract void onSuccess(T t, K k, M m);

        public abstract void onError(ICoreEnum.CoreErrorCode e);

        public void onFail(ICoreEnum.CoreErrorCode e) {

        }

        public void onFail(int i) {

        }

        /**
         * 完整的成功的回调
         */
        public void onCallback(T t, K k, M m) {
        }

        /**
         * This class is not static, so creating one needs an outer instance. Its own T and M
         * shadow the outer ones, while field k is typed by the outer K because its second
         * parameter is spelled lowercase k.
         */
        public class Result<T, k, M> {
            public K k;
            public M m;
            public T t;
        }
    }

    // 不返回消息的回调
    abstract class Callback {
        /**
         * Success carries no value, for operations that only report completion.
         */
        public abstract void onSuccess();

        public abstract void onError(ICoreEnum.CoreErrorCode e);

        public void onFail(ICoreEnum.CoreErrorCode e) {

        }

        public void onFail(int i) {

        }

        // 完整的回调
        public void onCallback() {
        }
    }

    interface IGetMessagesByUIDsCallback {

        void onSuccess(List<Message> messageList, List<String> messageUIDs);

        void onError(ICoreEnum.CoreErrorCode e);
    }

    interface IGetBatchRemoteUltraGroupMessageCallback {

        void onSuccess(List<Message> ultraGroupMessageList, List<Message> allUltraGroupMessages);

        void onError(ICoreEnum.CoreErrorCode e);
    }
    interface IGetMessageCallbackEx {
        /**
         * message 消息列表
         * timestamp 服务器时间
         * hasmore 是否还有本地
         * code 错误吗
         */
        void onComplete(List<Message> messages, long timestamp, boolean hasMore, ICoreEnum.CoreErrorCode e);

        /**
         * Besides onComplete with its own error code, failures can also arrive through onFail.
         */
        void onFail(ICoreEnum.CoreErrorCode e);
    }

    /**
     * The success value is a String array; nothing is added beyond fixing the type.
     */
    abstract class GetBlacklistCallback extends ResultCallback<String[]> {

    }

    abstract class GetNotificationQuietHoursCallback extends ResultCallback<String> {

        /**
         * The real success path, carrying the start time text and the length of the quiet period
         * in minutes.
         */
        public abstract void onSuccess(String startTime, int spanMinutes);

        /**
         * Final and throwing, so the one-string form inherited from ResultCallback cannot be used
         * or overridden; callers must use the two-argument onSuccess.
         */
        @Override
        public final void onSuccess(String s) {
            throw new RuntimeException("not support");
        }

        public void onCallback(String data, int spanMinutes) {
        }
    }

    abstract class GetNotificationQuietHoursCallbackEx extends ResultCallback<String> {

        /**
         * Same as the previous class, plus a quiet-hours level.
         */
        public abstract void onSuccess(String startTime, int spanMinutes, ICoreEnum.PushNotificationQuietHoursLevel level);

        /**
         * 完整的成功的回调
         */
        public void onCallback(String data, int spanMinutes, ICoreEnum.PushNotificationQuietHoursLevel level) {
        }

        /**
         * Throws for the same reason, so only the three-argument onSuccess is supported.
         */
        @Override
        public final void onSuccess(String s) {
            throw new RuntimeException("not support");
        }


    }

    abstract class DownloadMediaCallback extends ResultCallback<String> {

        /**
         * Required progress hook for downloads; the String success value is inherited from
         * ResultCallback.
         */
        public abstract void onProgress(int progress);

        /**
         * 完整的下载进度的回调
         */
        public void onProgressCallback(int progress) {
        }
    }

    abstract class UploadMediaCallback extends ResultCallback<Message> {

        /**
         * The message-bearing error is the required one; the plain onError below is overridden
         * empty, so subclasses need not implement it.
         */
        public abstract void onError(Message message, ICoreEnum.CoreErrorCode e);

        public abstract void onProgress(Message message, int progress);

        public  void onFail(Message message, ICoreEnum.CoreErrorCode e) {

        }

        @Override
        public void onError(ICoreEnum.CoreErrorCode e) {

        }


        /**
         * 完整的上传进度的回调
         */
        public void onProgressCallback(Message message, int progress) {
        }

    }
    abstract class SendMessageCallback extends ResultCallback<Integer> {

        /**
         * Final and empty, so errors without a temporary id go nowhere; implementations receive
         * errors only through onError(Integer, code).
         */
        @Override
        public final void onError(ICoreEnum.CoreErrorCode e) {

        }

        public abstract void onError(Integer tmpId, ICoreEnum.CoreErrorCode e);

        /**
         * Both tmpId overloads of onFail are final and empty, so subclasses cannot hook them.
         */
        public final void onFail(Integer tmpId, ICoreEnum.CoreErrorCode e) {

        }

        public final void onFail(Integer tmpId, int errorCode) {

        }

        /**
         * Final overrides that only call the empty ResultCallback versions, which locks these
         * hooks as no-ops for every send callback.
         */
        @Override
        public final void onFail(int i) {
            super.onFail(i);
        }

        @Override
        public final void onFail(ICoreEnum.CoreErrorCode e) {
            super.onFail(e);
        }
    }
    /**
     * Moves the API to Message-based callbacks. The Integer-based onSuccess and onError are
     * overridden empty below, leaving subclasses to implement onAttached, onSuccess, onError and
     * onProgress taking a Message.
     */
    abstract class SendImageMessageCallback extends SendMessageCallback {
        /**
         * 消息发送前的回调，返回给上层完整的消息实体
         *
         * @param message 消息实体
         */
        public abstract void onAttached(Message message);

        /**
         * 消息发送前的回调，返回给上层完整的消息实体
         *
         * @param message 消息实体
         */
        public void onAttachedCallback(Message message) {

        }

        /**
         * 消息发送成功后的回调
         *
         * @param message 消息实体
         */
        public abstract void onSuccess(Message message);

        /**
         * 消息发送失败后的回调
         *
         * @param message 消息实体
         * @param e       发送失败的错误码
         */
        public abstract void onError(Message message, ICoreEnum.CoreErrorCode e);

        public void onFail(Message message, ICoreEnum.CoreErrorCode e) {

        }

        public abstract void onProgress(Message message, final int progress);

        public void onProgressCallback(Message message, final int progress) {

        }

        /**
         * Empty, so the tmpId success from SendMessageCallback is ignored and onSuccess(Message)
         * is used instead.
         */
        @Override
        public void onSuccess(Integer tmpId) {

        }

        @Override
        public void onError(Integer tmpId, ICoreEnum.CoreErrorCode e) {

        }
    }

    /**
     * Adds nothing; it is a separate name for media sends and has the same methods as the image
     * callback.
     */
    abstract class SendMediaMessageCallback extends SendImageMessageCallback {

    }

    /**
     * Adds nothing to Callback; it is a named type for operations that only report success or
     * failure.
     */
    abstract class OperationCallback extends Callback {

    }


    /**
     * Unlike ResultCallback, errors use ConnectionErrorCode, and a database-open status is
     * reported through its own required method.
     */
    abstract class ConnectCallback {
        /**
         * 连接服务器成功的回调
         *
         * @param userId 当前连接的用户 ID。
         */
        public abstract void onSuccess(String userId);

        /**
         * 连接服务器失败的回调
         *
         * @param errorCode 连接服务器失败的错误码。
         */
        public abstract void onError(ICoreEnum.ConnectionErrorCode errorCode);

        /**
         * 数据库初始化状态
         */
        public abstract void onDatabaseOpened(ICoreEnum.DatabaseOpenStatus code);

        /**
         * 完整的连接成功的回调
         */
        public void onCallback(String data) {
        }

        /**
         * Optional empty hooks, one taking the enum code and one taking a raw int.
         */
        public void onFail(ICoreEnum.ConnectionErrorCode errorCode) {

        }

        public void onFail(int errorCode) {

        }
    }


    /**
     * Partial failure is possible, so the error callback carries a map from each failing Key to
     * its own error code alongside the overall code.
     */
    abstract class SetChatRoomKVCallback {
        /**
         * 成功的回调
         * <p>注意：由于部分失败的可能，如果有部分 Key、Value 设置失败，请读取 onError 回调</p>
         */
        public abstract void onSuccess();

        /**
         * 异常的回调。
         *
         * @param errorCode 错误码。
         * @param extra     错误码对应的 Key、Value。
         */
        public abstract void onError(final ICoreEnum.CoreErrorCode errorCode, final Map<String, ICoreEnum.CoreErrorCode> extra);

        public void onCallback() {

        }

        public void onFail(ICoreEnum.CoreErrorCode errorCode, final Map<String, ICoreEnum.CoreErrorCode> extra) {

        }
    }


    /**
     * Redeclares onSuccess and onError abstract and routes every optional hook into them, so
     * callers may use either form and the subclass sees only one pair.
     */
    abstract class SyncCallback<T> extends ResultCallback<T> {
        public abstract void onSuccess(T data);

        public abstract void onError(ICoreEnum.CoreErrorCode errorCode);

        public void onFail(int errorCode ) {
            // Raw int codes go through CoreErrorCode.valueOf before reaching onError.
            onError(ICoreEnum.CoreErrorCode.valueOf(errorCode));
        }

        public void onFail(ICoreEnum.CoreErrorCode errorCode ) {
            onError(errorCode);
        }

        public void onCallback(T data) {
            // Makes the full-success hook the same as onSuccess, so a caller that invokes both
            // delivers the data twice.
            onSuccess(data);
        }
    }

    /**
     * Core twin of the ICallback history interface, with ICoreEnum error codes.
     */
    interface IChatRoomHistoryMessageCallback {
        /**
         * 成功回调。
         *
         * @param messages  消息实体。
         * @param syncTime 远端返回的此时间戳，作为下次同步的时间。
         */
        void onSuccess(List<Message> messages, long syncTime);

        /**
         * 错误回调
         *
         * @param e errorCode
         */
        void onError(ICoreEnum.CoreErrorCode e);
    }

    /**
     * 下载媒体文件回调。
     */
    interface IDownloadMediaFileCallback {
        /**
         * 下载成功的回调。
         */
        void onSuccess();

        void onFileNameChanged(String fileName);

        /**
         * 下载出错的回调。
         *
         * @param errorCode 错误码
         */
        void onError(ICoreEnum.CoreErrorCode errorCode);

        void onProgress(int progress);

        void onCanceled();
    }

    interface IDownloadMediaMessageCallback {
        /**
         * 下载成功的回调。
         *
         * @param message 消息实体。
         */
        void onSuccess(Message message);

        /**
         * 下载出错的回调。
         *
         * @param message   消息实体。
         * @param errorCode 错误码。
         */
        void onError(Message message, ICoreEnum.CoreErrorCode errorCode);

        void onProgress(Message message, int progress);

        void onCanceled(Message message);
    }

    interface ISendMessageCallback {
        /**
         * 消息发送前的回调，返回给上层完整的消息实体
         *
         * @param msg 消息实体
         */
        void onAttached(Message msg);

        /**
         * 消息发送成功后的回调
         *
         * @param msg 消息实体
         */
        void onSuccess(Message msg);

        /**
         * 消息发送失败后的回调
         *
         * @param msg 消息实体
         * @param e   发送失败的错误码
         */
        void onError(Message msg, ICoreEnum.CoreErrorCode e);
    }
    /**
     * Unlike the other core callbacks, the error arrives as a raw int rather than a CoreErrorCode.
     */
    interface ISetUserOnlineStatusCallback {

        /**
         * 设置在线状态成功的回调。
         */
        void onSuccess();

        /**
         * 设置在线状态失败的回调。
         *
         * @param errorCode 错误码。
         */
        void onError(int errorCode);
    }

    interface ISendMediaMessageCallback extends ISendMessageCallback {

        /**
         * 多媒体上传的进度
         *
         * @param msg       上传时对应的消息体
         * @param progress  上传的进度。
         */
        void onProgress(Message msg, int progress);

        /**
         * 调用 cancel 方法取消上传。IMClient 内部停止上传，并会通过此方法通知调用者上传被取消
         *
         * <p>
         *
         * @param msg       上传时对应的消息体
         */
        void onCanceled(Message msg);
    }

    /**
     * 保存上传多媒体请求的任务描述
     */
    class MediaMessageUploader {

        protected Message message;
        protected String pushContent;
        protected String pushData;
        /**
         * May be null; update, cancel and error check it before calling, but error still marks the
         * message as failed.
         */
        protected ISendMediaMessageCallbackWithUploader callbackWithUploader;

        public MediaMessageUploader(Message message, String pushContent, String pushData, ISendMediaMessageCallbackWithUploader callbackWithUploader) {
            this.callbackWithUploader = callbackWithUploader;
            this.message = message;
            this.pushContent = pushContent;
            this.pushData = pushData;
        }

        /**
         * 响应上传进度
         *
         * @param progress 进度
         */
        public void update(int progress) {
            // Forwards progress together with the stored message, and does nothing without a
            // callback.
            if (callbackWithUploader != null)
                callbackWithUploader.onProgress(message, progress);
        }

        /**
         * 响应取消
         */
        public void cancel() {
            if (callbackWithUploader != null)
                callbackWithUploader.onCanceled(message);
        }

        /**
         * 响应错误
         */
        public void error() {

            // The status is set before notifying and whether or not a callback exists, so message
            // must not be null here.
            message.setSentStatus(Message.SentStatus.FAILED);
            if (callbackWithUploader != null) {
                //通知发送方发送失败
                callbackWithUploader.onError(message, ICoreEnum.CoreErrorCode.RC_MSG_SEND_FAIL);
            }
        }

        /**
         * 响应成功
         *
         * @param remoteUrl 上传成功后的远端地址
         */
        public void success(Uri remoteUrl) {

        }

        public ISendMediaMessageCallbackWithUploader getCallbackWithUploader() {
            return callbackWithUploader;
        }

        public Message getMessage() {
            return message;
        }

        public String getPushContent() {
            return pushContent;
        }

        public String getPushData() {
            return pushData;
        }
    }

    /**
     * 上传多媒体到 IMClient Server 的进度、结果、取消的回调
     */
    interface ISendMediaMessageCallbackWithUploader {
        /**
         * 资源上传后得到Url Attach到 Message 后得回调
         *
         * @param message  　待发送的消息。
         * @param uploader 与此次上传请求对应的任务描述
         */
        void onAttached(Message message, MediaMessageUploader uploader);

        /**
         * 进度回调。
         *
         * @param message  消息对象。
         * @param progress 进度。
         */
        void onProgress(Message message, int progress);

        /**
         * 消息发送成功的回调。
         *
         * @param message 发送成功的消息实体。
         */
        void onSuccess(Message message);

        /**
         * 消息发送出错的回调。
         *
         * @param message 消息实体。
         * @param code    错误码。
         */
        void onError(Message message, ICoreEnum.CoreErrorCode code);


        /**
         * 取消发送的回调
         */
        void onCanceled(Message message);
    }
}
