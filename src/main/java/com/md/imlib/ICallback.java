/*
 * Declares the app-facing callback types for sending, uploading and downloading messages,
 * reporting errors as IMClient.ErrorCode. The abstract uploader callback adapts the core uploader
 * callback to this layer. Core calls arrive through its overrides, which wrap the core uploader in
 * this file's MediaMessageUploader and convert core error codes by their int value. They then call
 * the abstract methods a subclass implements.
 */
package com.md.imlib;

import com.md.imlib.model.Message;

import java.util.List;

public interface ICallback {
    interface ISendMessageCallback {
        /**
         * 消息发送前的回调，返回给上层完整的消息实体
         *
         * @param message 消息实体
         */
        void onAttached(Message message);

        /**
         * 消息发送成功后的回调
         *
         * @param message 消息实体
         */
        void onSuccess(Message message);

        /**
         * 消息发送失败后的回调
         *
         * @param message 消息实体
         * @param e       发送失败的错误码
         */
        void onError(Message message, IMClient.ErrorCode e);
    }

    /**
     * Adds upload progress and cancellation to the plain send callback for media messages.
     */
    interface ISendMediaMessageCallback extends ISendMessageCallback {
        void onProgress(Message message, int progress);

        void onCanceled(Message message);
    }
    /**
     * 上传多媒体到 IMClient Server 的进度、结果、取消的回调
     */
    abstract class ISendMediaMessageCallbackWithUploader implements ICoreCallback.ISendMediaMessageCallbackWithUploader {
        /**
         * 资源上传后得到Url Attach到 Message 后得回调
         *
         * @param message  　待发送的消息。
         * @param uploader 与此次上传请求对应的任务描述
         */
        @Override
        public void onAttached(Message message, ICoreCallback.MediaMessageUploader uploader) {
            // The wrapper's static type selects the abstract overload, not this one, so there is
            // no recursion.
            onAttached(message, new MediaMessageUploader(uploader));
        }

        /**
         * 消息发送出错的回调。
         *
         * @param message 消息实体
         * @param code    错误码。
         */
        @Override
        public void onError(Message message, ICoreEnum.CoreErrorCode code) {
            // Maps codes by their shared int value rather than by name.
            onError(message, IMClient.ErrorCode.valueOf(code.getValue()));
        }

        /**
         * Implementations receive the wrapped uploader and can call update, cancel or error on it
         * to drive the same callback.
         */
        abstract public void onAttached(Message message, MediaMessageUploader uploader);

        abstract public void onError(Message message, IMClient.ErrorCode errorCode);
    }
    /**
     * 保存上传多媒体请求的任务描述
     */
    class MediaMessageUploader extends ICoreCallback.MediaMessageUploader {
        public MediaMessageUploader(ICoreCallback.MediaMessageUploader coreUploader) {
            // Copies the core uploader's message, push texts and callback, so update, cancel and
            // error on the wrapper reach the same callback as the core object.
            super(coreUploader.message, coreUploader.pushContent, coreUploader.pushData, coreUploader.callbackWithUploader);
        }

        /**
         * Takes this layer's abstract callback, which implements the core uploader callback
         * interface that the parent stores.
         */
        public MediaMessageUploader(Message message, String pushContent, String pushData, ISendMediaMessageCallbackWithUploader callbackWithUploader) {
            super(message, pushContent, pushData, callbackWithUploader);
        }
    }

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
        void onError(IMClient.ErrorCode e);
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
        void onError(IMClient.ErrorCode errorCode);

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
        void onError(Message message, IMClient.ErrorCode errorCode);

        void onProgress(Message message, int progress);

        void onCanceled(Message message);
    }

}
