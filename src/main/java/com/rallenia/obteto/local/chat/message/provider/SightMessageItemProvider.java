/*
 * Renders a short-video message row: thumbnail, send-progress indicators, an optional tap-to-view
 * cover for received items, and the sender's nickname in group chats. Each bind resets photoSource
 * and sendType, then reads them from the message expansion map. Those values decide whether the
 * cover is shown, and tapping the cover rewrites sendType in the expansion so later binds hide it.
 * onItemClick asks for storage permission, then opens either the media preview service or
 * IMVideoPlayerActivity, depending on direction and photoSource. Summaries read photoSource from
 * the extra JSON instead of the expansion.
 */
package com.rallenia.obteto.local.chat.message.provider;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.md.common.FileUtils;
import com.md.imlib.model.Conversation;
import com.md.imlib.model.Message;
import com.md.imlib.model.MessageContent;
import com.md.message.SightMessage;
import com.rallenia.obteto.common.YacBaseApplication;
import com.rallenia.obteto.common.bean.PhotoInfo;
import com.rallenia.obteto.common.chat.ChatServiceManager;
import com.rallenia.obteto.common.chat.ThemeMode;
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder;
import com.rallenia.obteto.common.utils.StringResKt;
import com.rallenia.obteto.common.utils.SystemUtils;
import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.chat.entity.UiMessage;
import com.rallenia.obteto.local.chat.feature.resend.ResendManager;
import com.rallenia.obteto.local.chat.ui.IMVideoPlayerActivity;
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener;
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder;
import com.rallenia.obteto.local.chat.utils.PushIMEnum;
import com.rallenia.obteto.local.chat.widget.SendProgressView;
import com.rallenia.obteto.local.glide.GlideModule;
import com.rallenia.obteto.local.photostudio.model.FriendsInfoListModel;
import com.rallenia.obteto.yac.aninterface.IMediaAbilityService;
import com.rallenia.obteto.yac.core.zap.ZapKt;
import com.rallenia.obteto.zheli.uitls.IPermissionResultCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import service.friend.FriendRelationManagerKt;

import utils.permission.PermissionDialogUtil;

public class SightMessageItemProvider extends BaseMessageItemProvider<SightMessage> {
    /**
     * Both fields are overwritten on each bind, so they describe only the most recently bound
     * message. The defaults 0 and -1 mean the expansion had no such keys.
     */
    public int photoSource = 0;//media的来源
    public int sendType = -1;//发送类型

    /**
     * The content bubble, progress and warning from the base are turned off, because this layout
     * draws its own progress and failure views.
     */
    public SightMessageItemProvider() {

        mConfig.showContentBubble = false;
        mConfig.showProgress = false;
        mConfig.showWarning = false;
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof SightMessage && !messageContent.isDestruct();
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder viewHolder, @Nullable ViewHolder parentHolder, final SightMessage content, final UiMessage uiMessage, int position, @NonNull List model, @Nullable IViewProviderListener listener) {
        // Reset first so a recycled provider does not carry values from a message whose expansion
        // lacks the keys.
        photoSource = 0;
        sendType = -1;

        int progress = uiMessage.getProgress();
        Message.SentStatus sentStatus = uiMessage.getMessage().getSentStatus();

        viewHolder.setVisible(R.id.rc_sight_thumb, true);
        // Both keys must be present before either is read, and both values must be decimal integer
        // strings, since Integer.parseInt is applied with no catch.
        if (uiMessage.getExpansion() != null && uiMessage.getExpansion().get("sendType") != null && uiMessage.getExpansion().get("photoSource") != null) {
            sendType = Integer.parseInt(uiMessage.getExpansion().get("sendType"));
            photoSource = Integer.parseInt(uiMessage.getExpansion().get("photoSource"));
        }
        LinearLayout checkCoverContainer = (LinearLayout) viewHolder.getView(R.id.check_cover_container);
        // The cover is hidden by default and made visible only in the sendType 4 case below.
        checkCoverContainer.setVisibility(View.GONE);

        if (content.getThumbUri() != null && content.getThumbUri().getPath() != null) {
            //对方发送且 photoSource 为 1：sendType 为 4 时显示查看遮罩，为 2 时隐藏
            if (photoSource == 1 && !isSender) {
                if (sendType == 4) {
                    checkCoverContainer.setVisibility(View.VISIBLE);
                    // Tapping the cover opens the video, then writes sendType "2" to the
                    // expansion. For example, a received item with photoSource 1 and sendType 4
                    // shows the cover; after a tap, the next bind reads 2 and keeps it hidden.
                    checkCoverContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SightMessageItemProvider.this.onItemClick(viewHolder, content, uiMessage, position, model, listener);
                            updateSendType(uiMessage, String.valueOf(2));
                        }
                    });
                    ImageView img_check_gif = (ImageView) viewHolder.getView(R.id.iv_check_gif);
                    SystemUtils systemUtils=SystemUtils.INSTANCE;
                    // The GIF is loaded only when SystemUtils accepts the view's context.
                    if (systemUtils.isValid(img_check_gif.getContext())){
                        GlideModule.with(img_check_gif.getContext())
                                .load(R.drawable.im_what_up_small)
                                .apply(BaseMessageItemProvider.buildOptions(0))
                                .into(img_check_gif);
                    }
                } else if (sendType == 2) {
                    checkCoverContainer.setVisibility(View.GONE);
                }
            }


            ImageView iv_sight = (ImageView) viewHolder.getView(R.id.rc_sight_thumb);
            // The thumbnail is loaded from getBase64 even though the guard checks the thumb Uri.
            // Both listener methods return false, so Glide applies its own placeholder and result
            // handling.
            Glide.with(iv_sight)
                    .load(content.getBase64())
                    .placeholder(R.drawable.image_message_placeholder)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(iv_sight);
        }

        SendProgressView progressView = (SendProgressView) viewHolder.getView(R.id.rc_sight_progress);
        ProgressBar compressVideoBar = (ProgressBar) viewHolder.getView(R.id.compressVideoBar);
        // The background drawable is chosen by direction, using the isSender flag from the base
        // class.
        viewHolder.setBackgroundDrawable(R.id.rc_sight_bg, isSender
                ? viewHolder.getContext().getResources().getDrawable(R.drawable.im_mine_text_bg)
                : viewHolder.getContext().getResources().getDrawable(R.drawable.im_friend_text_bg));
        // The state is decided in this order. Progress from 1 to 99 shows the ring only while
        // SENDING, otherwise the tag. SENDING at 0 or 100 shows the indeterminate compress bar.
        // FAILED shows the fail icon only when ResendManager reports the resend failed. Anything
        // else shows the tag. For example, progress 50 with status SENT shows the tag and hides
        // the ring, and a FAILED message that ResendManager does not report falls through to the
        // tag.
        if (progress > 0 && progress < 100) {
            progressView.setProgress(progress);
            viewHolder.setVisible(R.id.rc_sight_fail, false);
            if (!sentStatus.equals(Message.SentStatus.SENDING)) {
                progressView.setVisibility(View.GONE);
                viewHolder.setVisible(R.id.rc_sight_tag, true);
            } else {
                progressView.setVisibility(View.VISIBLE);
                viewHolder.setVisible(R.id.rc_sight_tag, false);
            }
            compressVideoBar.setVisibility(View.GONE);
        } else if (sentStatus.equals(Message.SentStatus.SENDING)) {
            viewHolder.setVisible(R.id.rc_sight_tag, false);
            viewHolder.setVisible(R.id.rc_sight_fail, false);
            progressView.setVisibility(View.GONE);
            compressVideoBar.setVisibility(View.VISIBLE);
        } else if (sentStatus.equals(Message.SentStatus.FAILED) && ResendManager.getInstance().isResendFailed(uiMessage.getMessage().getMessageId())) {
            viewHolder.setVisible(R.id.rc_sight_tag, false);
            viewHolder.setVisible(R.id.rc_sight_fail, true);
            progressView.setVisibility(View.GONE);
            compressVideoBar.setVisibility(View.GONE);
        } else {
            viewHolder.setVisible(R.id.rc_sight_tag, true);
            viewHolder.setVisible(R.id.rc_sight_fail, false);
            progressView.setVisibility(View.GONE);
            compressVideoBar.setVisibility(View.GONE);
        }

        ///群聊显示对方昵称
        if (uiMessage.getConversationType() == Conversation.ConversationType.GROUP) {
            if (!isSender) {
                viewHolder.setVisible(R.id.img_friend_name, true);
                // The nickname getter runs before currentGroupNumberNickName is read for sizing,
                // and this order is kept.
                viewHolder.setText(R.id.img_friend_name, this.getCurrentGroupNumberNickName(uiMessage));
                computeNickNameTextSize((TextView) viewHolder.getView(R.id.img_friend_name), currentGroupNumberNickName);
                addBubble(viewHolder.itemView, uiMessage);
                TextView senderNameTextView = (TextView) viewHolder.getView(R.id.sender_name);
                TextView contentNameTextView = (TextView) viewHolder.getView(R.id.img_friend_name);
                setGroupNickNameColor(senderNameTextView, contentNameTextView, uiMessage);
            } else {
                viewHolder.setVisible(R.id.img_friend_name, false);
                // Clears the itemView background so a recycled row that last showed a received
                // group message does not keep it.
                viewHolder.itemView.setBackground(null);
            }
        }
    }

    /*更新消息扩展中的发送类型*/
    public final void updateSendType(UiMessage uiMessage, String sendType) {
        // Writes through ChatServiceManager rather than changing the UiMessage directly, so the
        // new value is seen only once the expansion is read again.
        ChatServiceManager.
                getInstance().
                updateStraitPhotographyMessageExpansion(uiMessage.getMessage(), "sendType", sendType, 1, null);
    }

    @Override
    public CharSequence getMsgPushSummary(SightMessage sightMessage) {
        // An empty extra gives the video preview text. Extra JSON with photoSource 1 gives the
        // moment text. Any other value, or a parse error (which is printed and swallowed), falls
        // through to the video text. For example, {"photoSource":1} gives the moment text and
        // {"photoSource":2} gives the video text.
        try {
            if (TextUtils.isEmpty(sightMessage.getExtra())) {
                return StringResKt.getString(YacBaseApplication.context, PushIMEnum.message_chatsession_messagepreview_video.keyCache);
            }
            JSONObject extraObj = new JSONObject(sightMessage.getExtra());
            if (extraObj.has("photoSource") && extraObj.optInt("photoSource") == 1) {
                return StringResKt.getString(YacBaseApplication.context, PushIMEnum.imageMoment.keyCache);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return StringResKt.getString(YacBaseApplication.context, PushIMEnum.message_chatsession_messagepreview_video.keyCache);
    }

    @Override
    public CharSequence getMsgSummary(Context context, SightMessage data, @Nullable String conversationId, @Nullable Conversation conversation) {
        // The list summary uses the same rule as the push summary, so both read photoSource from
        // extra, not the expansion.
        return getMsgPushSummary(data);
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, as a RecyclerView requires; the parent is used only
        // for layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_sight_message, parent, false);
        return new ViewHolder(view.getContext(), view);
    }

    @Override
    public boolean onItemClick(ViewHolder viewHolder, SightMessage content, final UiMessage uiMessage, int position, @NonNull List model, @Nullable IViewProviderListener listener) {
        if (content != null) {
            // A tap while sending is consumed with true and does nothing. Otherwise the method
            // returns false whatever the permission outcome.
            if (Message.SentStatus.SENDING.equals(uiMessage.getSentStatus())) {
                return true;
            }
            // The holder's context must be an Activity, because the permission dialog and the
            // player both need one.
            Activity context = (Activity) viewHolder.getContext();
            PermissionDialogUtil.Companion.requestStoragePermission(context, new IPermissionResultCallback() {
                @Override
                public void permissionGranted() {
                    ArrayList<PhotoInfo> list = new ArrayList<>();
                    PhotoInfo photoInfo = new PhotoInfo();
                    Uri thumbUri = content.getThumbUri();
                    Uri localPath = content.getLocalPath();
                    Uri mediaUrl = content.getMediaUrl();
                    if (thumbUri != null) photoInfo.setCoverUrl(thumbUri.toString());
                    photoInfo.setVideo(true);
                    // For a sent video, a cached local file is preferred, then the remote URL;
                    // with neither, the tap does nothing. For a received video, photoSource 1
                    // opens the full-screen player, and any other value needs both a thumbnail and
                    // a media URL for the preview.
                    if (uiMessage.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND)) {
                        if (FileUtils.isFileExistsWithUri(viewHolder.getContext(), localPath)) {//已经缓存
                            photoInfo.setSourceVideoPath(localPath.toString());
                            list.add(photoInfo);
                            // The preview service is looked up by name on each tap and gets a
                            // one-item list starting at index 0, anchored to the thumbnail view.
                            IMediaAbilityService zap = (IMediaAbilityService) ZapKt.getZap().of("MediaAbilityService");
                            zap.goPreview(list, (ImageView) viewHolder.getView(R.id.rc_sight_thumb), null, 0);
                        } else if (mediaUrl != null) {
                            photoInfo.setSourceVideoPath(mediaUrl.toString());
                            list.add(photoInfo);
                            IMediaAbilityService zap = (IMediaAbilityService) ZapKt.getZap().of("MediaAbilityService");
                            zap.goPreview(list, (ImageView) viewHolder.getView(R.id.rc_sight_thumb), null, 0);
                        }
                    } else {
                        if (uiMessage.getExpansion() != null && uiMessage.getExpansion().get("photoSource") != null && Integer.parseInt(uiMessage.getExpansion().get("photoSource")) == 1) {
                            FriendsInfoListModel.FriendInfo friend = FriendRelationManagerKt.getFriendRelationManager().getFriend(uiMessage.getSenderUserId());
                            // Falls back to a generic string when the sender is not in the friend
                            // list. The last argument joins ThemeMode.Space's name with the
                            // conversation target id.
                            String nickName = friend != null ? friend.getNickname() : context.getString(R.string.mine_profile_myprofile_center_friends);
                            String coverUrl = thumbUri != null ? thumbUri.toString() : "";
                            String videoPath = mediaUrl != null ? mediaUrl.toString() : "";
                            IMVideoPlayerActivity.Companion.open(context, coverUrl, videoPath, true, nickName, ThemeMode.Space.name() + uiMessage.getTargetId());
                        } else if (thumbUri != null && mediaUrl != null) {
                            photoInfo.setSourceVideoPath(mediaUrl.toString());
                            list.add(photoInfo);
                            IMediaAbilityService zap = (IMediaAbilityService) ZapKt.getZap().of("MediaAbilityService");
                            zap.goPreview(list, (ImageView) viewHolder.getView(R.id.rc_sight_thumb), null, 0);
                        }
                    }
                }

                // The denial and dialog callbacks are empty, so a tap without permission has no
                // further effect from this provider.
                @Override
                public void permissionDenied(boolean isSetting) {

                }

                @Override
                public void hintDialogCallback(boolean isConfirm, boolean isSetting) {

                }

                @Override
                public void settingDialogCallback(boolean isConfirm, boolean isSetting) {

                }
            });
        }
        return false;
    }

    @Override
    public Spannable getSummarySpannable(Context context, SightMessage sightMessage) {
        // Always returns the fixed video string, unlike getMsgSummary, which can return the moment
        // text.
        return new BoundsSafeSpannableStringBuilder(context.getString(R.string.global_message_chat_video));
    }

}
