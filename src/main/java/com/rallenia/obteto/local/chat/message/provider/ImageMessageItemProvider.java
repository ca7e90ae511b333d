/*
 * Renders non-destruct image messages in the chat list and builds their conversation and push
 * summaries. bindMessageContentViewHolder reads sendType and photoSource from the message
 * expansion or, failing that, the content's extra JSON. A photoSource of 1 or 2 takes the camera
 * path (bindReplyState, then bindCameraImage), and any other value takes the plain thumbnail path
 * (local file, then loadEphemeralImage). Taps go through onItemClick or the cover click to
 * openImagePreview. currentReplyMessage is shared between the click handlers and onEvent, which
 * rewrites the reply message's sendType expansion once a picture is chosen. The constructor
 * registers the provider with XeventManager so onEvent can receive SelectedPicturesEvent.
 */
package com.rallenia.obteto.local.chat.message.provider;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.gson.JsonObject;
import com.md.common.FileUtils;
import com.md.imlib.model.Conversation;
import com.md.imlib.model.Message;
import com.md.imlib.model.MessageContent;
import com.md.message.ImageMessage;
import com.rallenia.obteto.common.ThumbnailPreviewModel;
import com.rallenia.obteto.common.YacBaseApplication;
import com.rallenia.obteto.common.chat.ChatServiceManager;
import com.rallenia.obteto.common.chat.ThemeMode;
import com.rallenia.obteto.common.chat.TypingStatusManager;
import com.rallenia.obteto.common.chat.TypingType;
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder;
import com.rallenia.obteto.common.utils.DensityUtil;
import com.rallenia.obteto.common.utils.MessagePreviewUtil;
import com.rallenia.obteto.common.utils.SystemUtils;
import com.rallenia.obteto.event.SelectedPicturesEvent;
import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.chat.entity.PaperMessage;
import com.rallenia.obteto.local.chat.entity.UiMessage;
import com.rallenia.obteto.local.chat.imhepler.IMCenter;
import com.rallenia.obteto.local.chat.imhepler.IMUserManager;
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener;
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder;
import com.rallenia.obteto.local.chat.utils.PushIMEnum;
import com.rallenia.obteto.common.utils.ScreenUtils;
import com.rallenia.obteto.local.chat.widget.WhatUpPhotoReplyBtnView;
import com.rallenia.obteto.local.glide.EphemeralUrl;
import com.rallenia.obteto.local.glide.GlideModule;
import com.rallenia.obteto.xarc.xevent.XeventManager;
import com.rallenia.obteto.yac.aninterface.IMediaAbilityService;
import com.rallenia.obteto.yac.core.zap.ZapKt;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import utils.UserInfoServiceManager;

public class ImageMessageItemProvider extends BaseMessageItemProvider<ImageMessage> {

    public static final int PREVIEW_MAX_WIDTH = DensityUtil.dp2px(200f);
    public static final int PREVIEW_MAX_HEIGHT = DensityUtil.dp2px(112f);
    public final String messageTypeName = "RC:ImgMsg";
    /**
     * Time of the last accepted tap in onItemClick. It is a field of the provider, so every row
     * this instance serves shares one debounce window.
     */
    public long lastClickTime;
    /**
     * The photoSource values that select the camera layout instead of the plain thumbnail. The
     * constructor fills it with 1 and 2.
     */
    public final List<Integer> photoSourceTypes;
    /**
     * Maps a photoSource to the replyType extra put on the preview intent. The constructor sets it
     * to 1→1 and 2→2.
     */
    public final Map<Integer, Integer> replyTypeMap;
    /**
     * Set by each bindCameraImage call, so it holds the camera background view of whichever row
     * was bound last. The group branch of the bind clears that view's background.
     */
    public View cameraBackground;
    /**
     * The message whose reply or preview was last started. onEvent compares incoming message ids
     * against it.
     */
    public UiMessage currentReplyMessage;

    public final int bubbleMaxWidth = DensityUtil.dp2px(175f);
    public final Integer unsetItemViewType = null;
    public final Integer unsetMessageTypeInMiddlePosition = null;


    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        // Destruct-mode image messages are excluded here, so they fall to whichever provider
        // accepts them.
        return (messageContent instanceof ImageMessage) && !messageContent.isDestruct();
    }

    @NonNull
    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_image_message_item, parent, false);
        return new ViewHolder(view.getContext(), view);
    }

    /**
     * Order matters here: mConfig comes from the base class and must exist before its flags are
     * changed. The local variable refers to the same object, so setting the flags on it changes
     * the provider's config.
     */
    public ImageMessageItemProvider() {
        super();
        photoSourceTypes = new ArrayList<>();
        replyTypeMap = new ArrayMap<>();
        photoSourceTypes.add(1);
        photoSourceTypes.add(2);
        replyTypeMap.put(1, 1);
        replyTypeMap.put(2, 2);
        // Turning off the content bubble and progress leaves this provider to draw its own
        // backgrounds through addBubble.
        MessageItemProviderConfig mConfig = this.mConfig;
        mConfig.showContentBubble = false;
        mConfig.showProgress = false;
        // Without this registration onEvent never receives SelectedPicturesEvent, and reply
        // messages keep their old sendType.
        XeventManager.getINSTANCE().register(this);
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder baseViewHolder, @Nullable ViewHolder parentViewHolder,
                                             @NonNull ImageMessage content, @NonNull UiMessage uiMessage, int position,
                                             @NonNull List<UiMessage> payloads, @Nullable IViewProviderListener<UiMessage> listener) {
        View rc_image_bg = baseViewHolder.getView(R.id.rc_image_bg);
        ShapeableImageView shapeableImageView = baseViewHolder.getView(R.id.rc_image);
        RelativeLayout cameraContent = baseViewHolder.getView(R.id.camera_content);
        RelativeLayout photoContent = baseViewHolder.getView(R.id.photo_content);
        Uri thumUri = content.getThumUri();
        Uri remoteUri = content.getRemoteUri();
        Uri localUri = content.getLocalUri();
        // The defaults are sendType -1 and photoSource 0. When neither the expansion nor the extra
        // supplies values, photoSource 0 takes the plain thumbnail path.
        int sendType = -1;
        int photoSource = 0;
        // The expansion wins only when it holds both keys. If it has just one, the extra JSON is
        // read instead. For example, an extra of {"sendType":"4","photoSource":"1"} gives sendType
        // 4 and photoSource 1, which leads to the camera layout with a cover.
        if (uiMessage.getExpansion() != null && uiMessage.getExpansion().get("sendType") != null && uiMessage.getExpansion().get("photoSource") != null) {
            sendType = Integer.parseInt(uiMessage.getExpansion().get("sendType"));
            photoSource = Integer.parseInt(uiMessage.getExpansion().get("photoSource"));
        } else if (content.getExtra() != null) {
            try {
                JSONObject json = new JSONObject(content.getExtra());
                if (json.has("sendType")) {
                    sendType = Integer.parseInt(json.optString("sendType"));
                }
                if (json.has("photoSource")) {
                    photoSource = Integer.parseInt(json.optString("photoSource"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (uiMessage.getConversationType() == Conversation.ConversationType.GROUP) {
            // Own messages and groups whose extendGroupType is 2 get no nickname and no item
            // background. Other group messages show the sender's nickname and a bubble on the
            // whole item.
            if (isSender || uiMessage.getMessage().getExtendGroupType() == 2) {
                baseViewHolder.setVisible(R.id.img_friend_name, false);
                baseViewHolder.itemView.setBackground(null);
            } else {
                baseViewHolder.setVisible(R.id.img_friend_name, true);
                baseViewHolder.setText(R.id.img_friend_name, getCurrentGroupNumberNickName(uiMessage));
                computeNickNameTextSize(baseViewHolder.getView(R.id.img_friend_name), currentGroupNumberNickName);
                TextView senderName = baseViewHolder.getView(R.id.sender_name);
                TextView imgFriendName = baseViewHolder.getView(R.id.img_friend_name);
                addBubble(baseViewHolder.itemView, uiMessage);
                setGroupNickNameColor(senderName, imgFriendName, uiMessage);
                if (cameraBackground != null) {
                    cameraBackground.setBackground(null);
                }
                rc_image_bg.setBackground(null);
            }
        }
        // The broken-image icon at 35dp is used only when the thumbnail, remote and local URIs all
        // lack a path. If any one of them has a path, loading goes ahead.
        if ((thumUri == null || thumUri.getPath() == null) && (remoteUri == null || remoteUri.getPath() == null) && (localUri == null || localUri.getPath() == null)) {
            ViewGroup.LayoutParams layoutParams = shapeableImageView.getLayoutParams();
            layoutParams.height = ScreenUtils.dp2px(shapeableImageView.getContext(), 35);
            layoutParams.width = ScreenUtils.dp2px(shapeableImageView.getContext(), 35);
            shapeableImageView.setLayoutParams(layoutParams);
            shapeableImageView.setImageResource(uiMessage.getMessage().getMessageDirection() == Message.MessageDirection.SEND ? R.drawable.rc_send_thumb_image_broken : R.drawable.rc_received_thumb_image_broken);
        } else {
            // photoSource values outside {1, 2}, including the default 0, render as a plain
            // rounded thumbnail inside rc_image_bg.
            if (!photoSourceTypes.contains(photoSource)) {
                cameraContent.setVisibility(View.GONE);
                rc_image_bg.setVisibility(View.VISIBLE);
                shapeableImageView.setVisibility(View.VISIBLE);
                addBubble(rc_image_bg, uiMessage);
                // The corners are rounded to 4dp and the decode size is capped at 90dp square.
                // That matches the 90dp size the view is given once a resource is ready.
                RequestOptions transform = RequestOptions.bitmapTransform(new RoundedCorners(ScreenUtils.dp2px(IMCenter.getInstance().getContext(), 4f))).override(DensityUtil.dp2px(90f), DensityUtil.dp2px(90f));
                // The check comes after the visibility changes, so a row whose context is no
                // longer valid keeps its layout but starts no Glide request.
                if (!SystemUtils.INSTANCE.isValid(shapeableImageView.getContext())) {
                    return;
                }
                // A local file that still exists is preferred. If it is missing, the load goes
                // straight to the thumbnail or remote URI.
                if (localUri != null && FileUtils.isFileExistsWithUri(shapeableImageView.getContext(), localUri)) {
                    Glide.with(shapeableImageView).load(localUri.toString()).apply(transform).centerCrop().placeholder(R.drawable.image_message_placeholder).listener(new RequestListener<Drawable>() {
                        // Helper on the listener that closes over the row's arguments, so the
                        // fallback can run later without the outer method.
                        public final void retryLoad(UiMessage uiMessage, ShapeableImageView shapeableImageView, Uri thumUri, Uri remoteUri, RequestOptions transform) {
                            loadEphemeralImage(uiMessage, shapeableImageView, thumUri, remoteUri, transform);
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // fall back to the thumbnail or remote image
                            new Handler(Looper.getMainLooper()).post(() -> retryLoad(uiMessage, shapeableImageView, thumUri, remoteUri, transform));
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // The size is changed only while the view is attached, so a recycled
                            // or detached view is left untouched.
                            if (shapeableImageView.isAttachedToWindow()) {
                                ViewGroup.LayoutParams layoutParams = shapeableImageView.getLayoutParams();
                                layoutParams.height = ScreenUtils.dp2px(shapeableImageView.getContext(), 90);
                                layoutParams.width = ScreenUtils.dp2px(shapeableImageView.getContext(), 90);
                                shapeableImageView.setLayoutParams(layoutParams);
                            }
                            return false;
                        }
                    }).into(shapeableImageView);
                } else {
                    loadEphemeralImage(uiMessage, shapeableImageView, thumUri, remoteUri, transform);
                }
            } else {
                //camera
                cameraContent.setVisibility(View.VISIBLE);
                rc_image_bg.setVisibility(View.GONE);
                shapeableImageView.setVisibility(View.GONE);
                bindReplyState(baseViewHolder, content, uiMessage, sendType, photoSource);

            }

        }
    }

    public final boolean isUriReachable(Uri uri) {
        try {
            if (uri == null || TextUtils.isEmpty(uri.toString())) {
                return false;
            }
            String scheme = uri.getScheme();
            // new File(null) throws when getPath returns null. The catch below turns that case
            // into true.
            if (TextUtils.isEmpty(scheme) || "file".equals(scheme)) {
                String path = uri.getPath();
                return new File(path).exists();
            }
            return true;
        } catch (Exception e) {
            // URIs that cannot be checked are treated as reachable
            return true;
        }
    }

    /**
     * Loads the camera photo into rc_image_camera and then draws the bubble on its background.
     * When the context is invalid it returns before loading and before addBubble.
     */
    public final void bindCameraImage(ViewHolder baseViewHolder, ImageMessage content, int sendType, UiMessage uiMessage) {
        cameraBackground = baseViewHolder.getView(R.id.rc_image_camera_bg);
        ShapeableImageView shapeableImageView = baseViewHolder.getView(R.id.rc_image_camera);
        Uri thumUri = content.getThumUri();
        if (!SystemUtils.INSTANCE.isValid(shapeableImageView.getContext())) {
            return;
        }
        // Senders, and receivers whose sendType is not 4, get the full media at original size with
        // the thumbnail as a quick preview. A receiver of sendType 4 skips this combined load.
        if (content.getMediaUrl() != null && (isSender || sendType != 4) && thumUri != null) {
            RequestOptions transform = RequestOptions.bitmapTransform(new RoundedCorners(ScreenUtils.dp2px(IMCenter.getInstance().getContext(), 4f))).override(Target.SIZE_ORIGINAL);
            Glide.with(shapeableImageView.getContext()).load(content.getMediaUrl().toString()).thumbnail(GlideModule.withContext(shapeableImageView.getContext()).loadUrl(thumUri.toString())).apply(transform).error(R.drawable.rc_send_thumb_image_broken).into(shapeableImageView);
        } else if (!isUriReachable(thumUri) && content.getMediaUrl() != null && !TextUtils.isEmpty(content.getMediaUrl().toString())) {
            Glide.with(shapeableImageView.getContext()).load(content.getMediaUrl()).placeholder(R.drawable.image_message_placeholder).error(R.drawable.rc_send_thumb_image_broken).into(shapeableImageView);
        } else {
            // The final fallback loads the thumbnail URI, which may itself be null, in which case
            // Glide shows the error drawable.
            Glide.with(shapeableImageView.getContext()).load(thumUri).placeholder(R.drawable.image_message_placeholder).error(R.drawable.rc_send_thumb_image_broken).into(shapeableImageView);
        }
        addBubble(cameraBackground, uiMessage);
    }

    /**
     * A null extra is read as an empty JSON object, so the plain image summary is returned.
     * photoSource 1 selects the moment summary text.
     */
    @Override
    public Spannable getSummarySpannable(Context context, ImageMessage content) {
        boolean isMomentImage = false;
        try {
            JSONObject contentJsonObject = new JSONObject(content.getExtra() != null ? content.getExtra() : "{}");
            if (contentJsonObject.has("photoSource")) {
                // optString followed by parseInt accepts "1" as well as 1. Only exactly 1 selects
                // the moment text.
                int photoSource = Integer.parseInt(contentJsonObject.optString("photoSource"));
                isMomentImage = (photoSource == 1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (isMomentImage) {

            return new BoundsSafeSpannableStringBuilder(context.getString(R.string.message_push_content_sharemoment));
        } else {
            return new BoundsSafeSpannableStringBuilder(context.getString(R.string.rc_conversation_summary_content_image));
        }
    }

    @Override
    public CharSequence getMsgPushSummary(ImageMessage content) {
        // Paper messages are checked first, so their extra is never parsed.
        if (content instanceof PaperMessage) {
            return YacBaseApplication.context.getString(com.rallenia.obteto.R.string.global_message_chat_papernote);
        }
        // This starts as the plain image key. It stays that way when the extra has no photoSource
        // or when parsing throws, because the catch keeps the value assigned so far.
        CharSequence msgSummary = PushIMEnum.image.keyCache;
        try {
            if (TextUtils.isEmpty(content.getExtra())) {
                return PushIMEnum.image.keyCache;
            } else {
                JSONObject contentJsonObject = new JSONObject(content.getExtra());
                if (contentJsonObject.has("photoSource")) {
                    // optInt reads a numeric string as well as a number. Any value other than 1
                    // gives the plain image key.
                    int i = contentJsonObject.optInt("photoSource");
                    if (i == 1) {
                        msgSummary = PushIMEnum.imageMoment.keyCache;
                    } else {
                        msgSummary = PushIMEnum.image.keyCache;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return msgSummary;
    }

    @Override
    public CharSequence getMsgSummary(Context context, ImageMessage content, String msgSenderID, Conversation uiConversation) {
        // The checks below run in a fixed order: paper note, then read conversation, then own
        // message, then the sendType 4 with photoSource 1 case. Each of the earlier ones returns
        // the plain photo text or the paper text.
        CharSequence msgSummary = YacBaseApplication.context.getString(com.rallenia.obteto.R.string.global_message_chat_photo);
        if (content instanceof PaperMessage) {
            return YacBaseApplication.context.getString(com.rallenia.obteto.R.string.global_message_chat_papernote);
        }
        // Once the conversation's received status is read, the photo text is returned even for
        // covered moment photos.
        if (uiConversation != null && uiConversation.getReceivedStatus() != null && uiConversation.getReceivedStatus().isRead()) {
            return YacBaseApplication.context.getString(com.rallenia.obteto.R.string.global_message_chat_photo);
        }
        try {
            // Messages sent by the current user always read as a plain photo.
            if (UserInfoServiceManager.INSTANCE.getUserId().equals(msgSenderID)) {
                return YacBaseApplication.context.getString(com.rallenia.obteto.R.string.global_message_chat_photo);
            }
            if (content.getExtra() != null) {
                JSONObject contentJsonObject = new JSONObject(content.getExtra());
                if (contentJsonObject.has("sendType") && contentJsonObject.has("photoSource")) {
                    int sendType = Integer.parseInt(contentJsonObject.optString("sendType"));
                    int photoSource = Integer.parseInt(contentJsonObject.optString("photoSource"));
                    // Only sendType 4 with photoSource 1 changes the text. With a non-zero unread
                    // count it shows the tap-to-view prompt, and otherwise the group moment text.
                    // A parse failure is caught and leaves the plain photo text.
                    if (sendType == 4 && photoSource == 1) {
                        if (uiConversation != null && uiConversation.getUnreadMessageCount() != 0) {
                            msgSummary = YacBaseApplication.context.getString(com.rallenia.obteto.R.string.message_chatsession_messagepreview_taptoview);
                        } else {
                            msgSummary = YacBaseApplication.context.getString(com.rallenia.obteto.R.string.message_push_content_group_sharemoment);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return msgSummary;

    }

    /**
     * checkCoverContainer is accepted but not read here. The method only acts when the message
     * content is an ImageMessage.
     */
    public void openImagePreview(ImageView shapeableImageView, Context context, UiMessage uiMessage, View checkCoverContainer, String requestId) {
        if (uiMessage.getMessage().getContent() instanceof ImageMessage) {
            Intent intent = new Intent();
            int sendType = 0;
            int photoSource = 0;
            // The expansion is used whenever it has photoSource. sendType and photoSource are
            // taken only for received messages whose photoSource is 1 or 2, so sent messages keep
            // 0 and 0.
            if (uiMessage.getExpansion() != null && uiMessage.getExpansion().get("photoSource") != null) {
                String photoSourceStr = uiMessage.getExpansion().get("photoSource");
                String sendTypeStr = uiMessage.getExpansion().get("sendType");
                if (uiMessage.getMessage().getMessageDirection().equals(Message.MessageDirection.RECEIVE) && photoSourceStr != null && photoSourceTypes.contains(Integer.parseInt(photoSourceStr))) {
                    photoSource = Integer.parseInt(photoSourceStr);
                    sendType = sendTypeStr != null ? Integer.parseInt(sendTypeStr) : 0;
                    // For a received covered photo (sendType 4), opening it rewrites the
                    // expansion's sendType to "2". bindReplyState then shows the reply button
                    // instead of the cover.
                    if (sendType == 4 && photoSourceTypes.contains(Integer.parseInt(photoSourceStr))) {
                        updatePhotographyExpansion(uiMessage, String.valueOf(2), photoSource);
                    }
                }
            } else if (uiMessage.getMessage().getContent().getExtra() != null) {
                try {
                    JSONObject jsonObject = new JSONObject(uiMessage.getMessage().getContent().getExtra());
                    sendType = jsonObject.has("sendType") ? Integer.parseInt(jsonObject.optString("sendType")) : 0;
                    photoSource = jsonObject.has("photoSource") ? Integer.parseInt(jsonObject.optString("photoSource")) : 0;
                    if (sendType == 4 && photoSource == 1 && uiMessage.getMessage().getMessageDirection().equals(Message.MessageDirection.RECEIVE)) {
                        updatePhotographyExpansion(uiMessage, String.valueOf(2), photoSource);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            intent.putExtra("message", uiMessage.getMessage());

            intent.putExtra("requestId", requestId);
            // Received camera photos go to the single-camera preview. They become the reply
            // target, and their replyType comes from replyTypeMap, so photoSource 2 gives
            // replyType 2.
            if (uiMessage.getMessageDirection() == Message.MessageDirection.RECEIVE && photoSourceTypes.contains(photoSource)) {
                intent.putExtra("toSingleCamera", true);
                currentReplyMessage = uiMessage;
                intent.putExtra("show_reply", true);
                intent.putExtra("replyType", (Serializable) replyTypeMap.get(photoSource));
            }
            MessagePreviewUtil.Companion companion = MessagePreviewUtil.Companion;
            ThumbnailPreviewModel model = companion.message2ThumbnailPreviewModel(uiMessage.getMessage(), YacBaseApplication.context);
            // The thumbnail preview is used only when a model can be built and the message is not
            // headed to the single-camera preview. All other cases start picture_preview with the
            // intent's extras.
            if (model != null && !intent.getBooleanExtra("toSingleCamera", false)) {
                List<ThumbnailPreviewModel> previewModels = new ArrayList<>();
                previewModels.add(model);
                ((IMediaAbilityService) ZapKt.getZap().of("MediaAbilityService")).goPreview(previewModels, shapeableImageView, companion.createPreviewConfigBundle(1, true, uiMessage.getMessage(), requestId), 0);
            } else {
                ((IMediaAbilityService) ZapKt.getZap().of("MediaAbilityService")).startActivity("picture_preview", intent.getExtras());
            }
        }
    }

    /**
     * Chooses the buttons by sendType. 3 shows a replied state, 2 offers a photo reply, and 4
     * shows a cover that opens the preview. Any other value binds nothing, so the camera image is
     * not loaded.
     */
    public final void bindReplyState(ViewHolder baseViewHolder, ImageMessage content, UiMessage uiMessage, int sendType, int photoSource) {
        RelativeLayout replyWhatUpContainer = baseViewHolder.getView(R.id.reply_what_up_container);
        LinearLayout checkCoverContainer = baseViewHolder.getView(R.id.check_cover_container);
        WhatUpPhotoReplyBtnView photoReplyContainer = baseViewHolder.getView(R.id.photo_reply_container);
        switch (sendType) {
            case 3:
                bindCameraImage(baseViewHolder, content, sendType, uiMessage);
                // Senders and group conversations see neither the cover nor the replied button.
                if (isSender || uiMessage.getConversationType() == Conversation.ConversationType.GROUP) {
                    checkCoverContainer.setVisibility(View.GONE);
                    photoReplyContainer.setVisibility(View.GONE);
                } else {
                    checkCoverContainer.setVisibility(View.GONE);
                    photoReplyContainer.showRepliedBtn();
                }
                break;
            case 2:
                bindCameraImage(baseViewHolder, content, sendType, uiMessage);
                // The photo-reply button appears only for received one-to-one messages.
                if (isSender || uiMessage.getConversationType() == Conversation.ConversationType.GROUP) {
                    checkCoverContainer.setVisibility(View.GONE);
                    photoReplyContainer.setVisibility(View.GONE);
                } else {
                    checkCoverContainer.setVisibility(View.GONE);
                    photoReplyContainer.showPhotoReplyBtn();
                    photoReplyContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The reply target is recorded before the camera opens. The message_id
                            // JSON below carries the same messageId with isWhatsUp false, which is
                            // the shape onEvent matches when the picture comes back.
                            currentReplyMessage = uiMessage;
                            JsonObject jsonObject = new JsonObject();
                            jsonObject.addProperty("messageId", uiMessage.getMessage().getMessageId());
                            jsonObject.addProperty("isWhatsUp", false);

                            Map<String, Object> value = new HashMap<>();
                            value.put("sendType", 2);

                            Bundle bundle = new Bundle();
                            // requestId joins the Space theme name and the target id, the same
                            // form onItemClick passes to openImagePreview.
                            bundle.putString("requestId", ThemeMode.Space.name() + uiMessage.getTargetId());
                            // requireNonNull throws when IMUserManager has no cached target info,
                            // and then no camera screen opens.
                            bundle.putString("from", Objects.requireNonNull(IMUserManager.Companion.getInstance().getCacheTargetInfo()).getName());
                            bundle.putLong("time", 0L);
                            bundle.putString("message_id", jsonObject.toString());
                            bundle.putSerializable("extra_map", (Serializable) value);

                            ((IMediaAbilityService) ZapKt.getZap().of("MediaAbilityService")).startActivity("single_shot", bundle);
                            // The typing status goes out after the camera screen has been started.
                            TypingStatusManager.getInstance().sendTypingStatus(uiMessage.getConversationType(), uiMessage.getTargetId(), TypingType.PHOTO);
                        }
                    });
                }
                break;
            case 4:
                bindCameraImage(baseViewHolder, content, sendType, uiMessage);
                // Unlike cases 2 and 3, receivers in groups also get the cover here. Only the
                // sender is excluded.
                if (isSender) {
                    checkCoverContainer.setVisibility(View.GONE);
                    photoReplyContainer.setVisibility(View.GONE);
                } else {
                    checkCoverContainer.setVisibility(View.VISIBLE);
                    photoReplyContainer.setVisibility(View.GONE);
                    ImageView ivCheckGif = baseViewHolder.getView(R.id.iv_check_gif);
                    if (SystemUtils.INSTANCE.isValid(ivCheckGif.getContext())) {
                        // photoSource 1 gives the small cover, photoSource 2 gives the paper
                        // cover, and any other value leaves coverSrc at -1.
                        int coverSrc = -1;
                        if (photoSource == 1) {
                            coverSrc = R.drawable.im_what_up_small;
                        } else if (photoSource == 2) {
                            coverSrc = R.drawable.icon_im_paper_cover;
                        }
                        GlideModule.withContext(ivCheckGif.getContext()).loadResource(coverSrc).into(ivCheckGif);
                    }
                    checkCoverContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            currentReplyMessage = uiMessage;
                            // The preview opens from rc_image with the same Space-plus-target
                            // requestId used elsewhere, and openImagePreview then rewrites
                            // sendType 4 to 2.
                            openImagePreview(baseViewHolder.getView(R.id.rc_image), baseViewHolder.getContext(), uiMessage, checkCoverContainer, ThemeMode.Space.name() + uiMessage.getTargetId());
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    /**
     * The thumbnail is preferred when isUriReachable accepts it, and otherwise the remote URI is
     * used. For example, a missing local thumbnail file with an https remote URI loads the remote
     * image.
     */
    public final void loadEphemeralImage(UiMessage uiMessage, ShapeableImageView shapeableImageView, Uri thumUri, Uri remoteUri, RequestOptions transform) {
        Uri finalUri = isUriReachable(thumUri) ? thumUri : remoteUri;
        // When both are unusable, any pending request is cleared first so a late result cannot
        // overwrite the broken icon, and the view shrinks to 35dp.
        if (finalUri == null) {
            Glide.with(shapeableImageView).clear(shapeableImageView);
            ViewGroup.LayoutParams layoutParams = shapeableImageView.getLayoutParams();
            layoutParams.height = ScreenUtils.dp2px(shapeableImageView.getContext(), 35);
            layoutParams.width = ScreenUtils.dp2px(shapeableImageView.getContext(), 35);
            shapeableImageView.setLayoutParams(layoutParams);
            shapeableImageView.setImageResource(uiMessage.getMessage().getMessageDirection() == Message.MessageDirection.SEND ? R.drawable.rc_send_thumb_image_broken : R.drawable.rc_received_thumb_image_broken);
            return;
        }
        // Nothing is written to the disk cache, but memory caching stays on. The signature is
        // built from the URI string, so each distinct URL gets its own cache key.
        Glide.with(shapeableImageView)
                .load(new EphemeralUrl(finalUri.toString()))
                .error(uiMessage.getMessage().getMessageDirection() == Message.MessageDirection.SEND ? R.drawable.rc_send_thumb_image_broken : R.drawable.rc_received_thumb_image_broken)
                .apply(transform)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(false)
                .placeholder(R.drawable.image_message_placeholder)
                .signature(new GlideUrl(finalUri.toString()))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // On failure the view shrinks to the 35dp broken-icon size. Returning
                        // false lets Glide show the error drawable set above.
                        ViewGroup.LayoutParams layoutParams = shapeableImageView.getLayoutParams();
                        layoutParams.height = ScreenUtils.dp2px(shapeableImageView.getContext(), 35);
                        layoutParams.width = ScreenUtils.dp2px(shapeableImageView.getContext(), 35);
                        shapeableImageView.setLayoutParams(layoutParams);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (shapeableImageView.isAttachedToWindow()) {
                            ViewGroup.LayoutParams layoutParams = shapeableImageView.getLayoutParams();
                            layoutParams.height = ScreenUtils.dp2px(shapeableImageView.getContext(), 90);
                            layoutParams.width = ScreenUtils.dp2px(shapeableImageView.getContext(), 90);
                            shapeableImageView.setLayoutParams(layoutParams);
                        }
                        return false;
                    }
                }).into(shapeableImageView);
    }

    /**
     * Writes the given value under the expansion key "sendType" through ChatServiceManager,
     * passing photoSource along.
     */
    public final void updatePhotographyExpansion(UiMessage uiMessage, String sendType, int photoSource) {
        ChatServiceManager.getInstance().updateStraitPhotographyMessageExpansion(uiMessage.getMessage(), "sendType", sendType, photoSource, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectedPicturesEvent eventBusModel) {
        // Only sourceType 1 events are handled. Their messageId string is expected to be the JSON
        // built by the photo-reply click in bindReplyState.
        if (eventBusModel.getSourceType() == 1) {
            if (eventBusModel.getMessageId() != null) {
                try {
                    JSONObject jsonObject = new JSONObject(eventBusModel.getMessageId());
                    // -1 is used when the key is absent, so such an event matches only a reply
                    // message whose id is also -1.
                    int messageId = -1;
                    if (jsonObject.has("messageId")) {
                        messageId = jsonObject.optInt("messageId", -1);
                    }
                    // Only replies marked isWhatsUp false are handled. When the id matches
                    // currentReplyMessage, its sendType becomes "3", so a later bind shows the
                    // replied state. photoSource is always passed as 1 here.
                    if (jsonObject.has("isWhatsUp") && !jsonObject.optBoolean("isWhatsUp")) {
                        if (currentReplyMessage!=null&&currentReplyMessage.getMessage().getMessageId() == messageId) {
                            updatePhotographyExpansion(currentReplyMessage, String.valueOf(3), 1);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public boolean onItemClick(ViewHolder holder, ImageMessage data, UiMessage uiMessage, int position, List<UiMessage> payloads, IViewProviderListener<UiMessage> listener) {
        // A tap within 1000 ms of the last accepted tap is swallowed, and lastClickTime is not
        // refreshed, so rapid tapping still lets one tap through per second. Both branches report
        // the click as handled.
        if ((System.currentTimeMillis() - lastClickTime) <= 1000) {
            return true;
        } else {
            lastClickTime = System.currentTimeMillis();
        }
        View image = holder.getView(R.id.rc_image);
        openImagePreview((ImageView) image, holder.getContext(), uiMessage, holder.itemView, ThemeMode.Space.name() + uiMessage.getTargetId());
        return true;
    }
}
