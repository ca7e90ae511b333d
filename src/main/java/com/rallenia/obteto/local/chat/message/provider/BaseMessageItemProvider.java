/*
 * Base class for chat message row providers: it builds a common row shell around a content view
 * that the subclass supplies, then binds everything around that content, including timestamps,
 * portraits, nicknames, send and read status, bubble background, padding, alignment and click
 * routing. onCreateViewHolder inflates the shell and asks the subclass for the content holder.
 * bindViewHolder runs prepareToBindViewHolder, then the time, header and status steps, then the
 * subclass's bindMessageContentViewHolder and the extra views, and ends with updateContentLayout,
 * which reads the time-row visibility set earlier. Fields such as isSender, currentGroupMembers
 * and rcMessageExtendedView are overwritten on every bind, so they hold the values of the most
 * recent bind. Most clicks go first to the conversation click listener from RongConfigCenter, and
 * its return value decides whether subclass hooks and the IViewProviderListener run, each with a
 * negative action code.
 */
package com.rallenia.obteto.local.chat.message.provider;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.imageview.ShapeableImageView;
import com.md.im.eh.proto.ObtetoImExt;
import com.md.imlib.model.Conversation;
import com.md.imlib.model.Message;
import com.md.imlib.model.MessageContent;
import com.md.imlib.model.UserInfo;
import com.md.message.HQVoiceMessage;
import com.md.message.ImageMessage;
import com.md.message.SightMessage;
import com.md.message.TextMessage;
import com.rallenia.obteto.common.theme.Mode;
import com.rallenia.obteto.common.utils.DensityUtil;
import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.chat.callback.ResultCallback;
import com.rallenia.obteto.local.chat.config.RongConfigCenter;
import com.rallenia.obteto.local.chat.entity.EchoMessage;
import com.rallenia.obteto.local.chat.entity.FlickerMessage;
import com.rallenia.obteto.local.chat.entity.MessageTimeState;
import com.rallenia.obteto.local.chat.entity.UiMessage;
import com.rallenia.obteto.local.chat.feature.resend.ResendManager;
import com.rallenia.obteto.local.chat.imhepler.IMCenter;
import com.rallenia.obteto.local.chat.imhepler.IMUserManager;
import com.rallenia.obteto.local.chat.manager.BlockMessageManager;
import com.rallenia.obteto.local.chat.storage.UserCache;
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener;
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder;
import com.rallenia.obteto.local.chat.utils.RongDateUtils;
import com.rallenia.obteto.common.utils.ScreenUtils;
import com.rallenia.obteto.local.glide.GlideModule;
import com.rallenia.obteto.local.model.GroupMembers;
import com.rallenia.obteto.local.model.ImUserInfosModel;
import com.rallenia.obteto.local.utils.GroupConversationCacheManage;
import com.rallenia.obteto.local.utils.ViewForbidDoubleClick;
import com.rallenia.obteto.track.LocalTrack;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import utils.TypingTypUtil;
import utils.UserInfoServiceManager;

/**
 * 说明 消息内容Holder的抽象类
 */

abstract public class BaseMessageItemProvider<T extends MessageContent> implements IMessageProvider<T> {

    private static final String TAG = "BaseMessageItemProvider";

    /**
     * Set by bindGroupHeader to the sender name it resolved for the row.
     * getCurrentGroupNumberNickName reads it back.
     */
    protected String currentGroupNumberNickName;
    /**
     * Cached group member record for the sender of the last group message bound. bindGroupHeader
     * looks in active members first and then in quit members; the field stays null when neither
     * has the sender.
     */
    protected GroupMembers currentGroupMembers;


    /**
     * Flags read on every bind: bubble, padding, portrait placement, edit mode, click and
     * long-click permission, time and read status. The field is final, so subclasses change its
     * fields rather than replace it.
     */
    protected final MessageItemProviderConfig mConfig = new MessageItemProviderConfig();
    /**
     * Overwritten in bindViewHolder from the message direction. addBubble, setExtraContentGravity
     * and setGroupNickNameColor read this field rather than a parameter, so they reflect whichever
     * row was bound last. When a message has a null direction, the value from the previous bind
     * stays.
     */
    protected boolean isSender = false;
    /**
     * Extended view of the most recently bound row. applyTheme themes only this one view.
     */
    protected RcMessageExtendedView rcMessageExtendedView;

    /**
     * Gets an addContentExtraView call on every bind, after addExtraView has filled
     * rc_content_ext.
     */
    protected BaseMessageContentExtraView contentExtraView = new BaseMessageContentExtraView();



    /**
     * Thirteen colour entries, the same count as friendBubbleArrowList, so one index can address
     * both arrays.
     */
    protected final int[] friendBubbleColorList = new int[]{
            0xffe9e9e9,
            0xffe9e9e9,
            0xffe9e9e9,
            0xffe9e9e9,
            0xffe9e9e9,
            0xffe9e9e9,
            0xffe9e9e9,
            0xffe9e9e9,
            0xffe9e9e9,
            0xffe9e9e9,
            0xffe9e9e9,
            0xffe9e9e9,
            0xffe9e9e9,
    };


    /**
     * Thirteen arrow drawables, one for each entry of friendBubbleColorList.
     */
    protected final int[] friendBubbleArrowList = new int[]{
            R.drawable.bubble_arrows_white,
            R.drawable.bubble_arrows_ffebc3,
            R.drawable.bubble_arrows_c3d0ff,
            R.drawable.bubble_arrows_ffc3c3,
            R.drawable.bubble_arrows_c3edff,
            R.drawable.bubble_arrows_ffd9c3,
            R.drawable.bubble_arrows_c3fffb,
            R.drawable.bubble_arrows_ffc3d9,
            R.drawable.bubble_arrows_dac3ff,
            R.drawable.bubble_arrows_efffc3,
            R.drawable.bubble_arrows_fff7b9,
            R.drawable.bubble_arrows_d5ffc3,
            R.drawable.bubble_arrows_f3f3f3,
    };

    /**
     * Chooses the background from the isSender field, not from the message. Sent rows use the
     * soulmate background when the message is a special target and the plain mine background
     * otherwise. Received rows get the system background only when the conversation is SYSTEM and
     * the content is not media; every other received row gets the friend background.
     */
    public void addBubble(View bubbleView, UiMessage uiMessage) {
        if (isSender) {
            if (uiMessage.isSpecialTarget()) {
                bubbleView.setBackgroundResource(R.drawable.im_mine_text_bg_soulmate);
            } else {
                bubbleView.setBackgroundResource(R.drawable.im_mine_text_bg);
            }
        } else {
            if (uiMessage.getConversationType() == Conversation.ConversationType.SYSTEM && !uiMessage.isMediaContent()) {
                bubbleView.setBackgroundResource(R.drawable.im_system_text_bg);
            } else {
                bubbleView.setBackgroundResource(R.drawable.im_friend_text_bg);
            }
        }
    }

    /**
     * Static variant for callers without a UiMessage. It has no special-target or media check, so
     * a received row in a SYSTEM conversation always gets the system background.
     */
    public static void addBubble(boolean isSender, View bubbleView, Conversation.ConversationType conversationType) {
        if (isSender) {
            bubbleView.setBackgroundResource(R.drawable.im_mine_text_bg);
        } else {
            if (conversationType == Conversation.ConversationType.SYSTEM) {
                bubbleView.setBackgroundResource(R.drawable.im_system_text_bg);
            } else {
                bubbleView.setBackgroundResource(R.drawable.im_friend_text_bg);
            }
        }
    }

    /**
     * Binding order matters here. The sending direction must be known before the header, status
     * and content steps use it. bindTimeStatus or bindSystemTime must run before
     * updateContentLayout, because the padding there depends on the time row's visibility.
     */
    @Override
    public void bindViewHolder(ViewHolder holder,
                               final UiMessage data,
                               final int position,
                               final List<UiMessage> list,
                               final IViewProviderListener<UiMessage> listener) {
        // A null message, data or listener returns early. In that case nothing on the recycled row
        // is reset, so it keeps whatever the previous bind left.
        if (data == null || data.getMessage() == null || listener == null)
            return;

        // Hook that runs before anything on the row is changed. It is empty by default.
        prepareToBindViewHolder(holder, data, position, list, listener);

        Message message = data.getMessage();

        // rc_selected shows only when isShowTimestamp is set and edit mode is off, while the
        // rc_v_edit tap area follows isShowTimestamp alone.
        holder.setVisible(R.id.rc_selected, data.isShowTimestamp() && !mConfig.editMode);
        holder.setVisible(R.id.rc_v_edit, data.isShowTimestamp());
        if (data.isShowTimestamp()) {
            ImageView selectView = (ImageView) holder.getView(R.id.rc_selected);
            // The pending flag drives the selected state. The view is enabled only for the six
            // content types in isBubbleContentType, so other rows cannot be picked.
            selectView.setSelected(data.isPending());
            selectView.setEnabled(isBubbleContentType(data.getContent()));
            holder.setOnClickListener(R.id.rc_v_edit, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A disabled select view swallows the tap. Otherwise the listener gets action
                    // code -10 with this row's data.
                    if (!selectView.isEnabled()) {
                        return;
                    }
                    listener.onViewClick(-10, data);
                }
            });
        }

        // A sent message sets isSender true, and any other non-null direction sets it false.
        if (data.getMessage().getMessageDirection() != null) {
            isSender = data.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND);
        }
        // Writes the direction onto the UiMessage. The read flag is cleared here because
        // bindGroupHeader sets it to true only on its fallback-name path, and a recycled row must
        // not keep that value.
        data.setOutgoing(isSender);
        //防止不显示时重用
        data.setRead(false);

        // SYSTEM conversations use bindSystemTime, which shows rc_time and always hides
        // layout_time_status. Other conversations use bindTimeStatus for the bottom time row.
        if (mConfig.showTimeStatus) {
            if (data.getConversationType() == Conversation.ConversationType.SYSTEM) {
                bindSystemTime(holder, position, list, data);
            } else {
                bindTimeStatus(holder, position, list, data);
            }
        }

        //调整头像和消息气泡
        if (data.getConversationType() == Conversation.ConversationType.GROUP) {
            // Group rows resolve the portrait and name through the group member cache. All other
            // conversation types go through bindPrivateHeader.
            bindGroupHeader(holder, data, position, listener, isSender);
        } else {
            bindPrivateHeader(holder, data, position, listener, isSender);
        }

        // Sets the warning icon, progress and read-status icon from the send state before the
        // content is bound.
        initStatus(holder, data, position, listener, message, isSender, list);

        // Only a MessageViewHolder, as built by onCreateViewHolder, carries a content holder, so
        // any other holder skips content, extra-view and extended-view binding. The cast to T is
        // unchecked, so the subclass's isMessageViewType must accept only content of type T.
        if (holder instanceof MessageViewHolder) {
            MessageViewHolder messageViewHolder = (MessageViewHolder) holder;
            bindMessageContentViewHolder(messageViewHolder.getContentHolder(), holder, (T) data.getMessage().getContent(), data, position, list, listener);
            addExtraView(messageViewHolder.getContentHolder(), holder, data, position, list, listener);
            //自定义视图展示
            contentExtraView.addContentExtraView(holder, data, position, list, listener);
            // Remembered for applyTheme. The view is shown and aligned only when the content has
            // source info with a non-empty content key; otherwise it is set to GONE so a recycled
            // row does not show an old source.
            rcMessageExtendedView = messageViewHolder.getExtendedView();
            if (data.getMessage().getContent() != null && data.getMessage().getContent().getSourceInfo() != null && !TextUtils.isEmpty(data.getMessage().getContent().getSourceInfo().getContentKey())) {
                updateExtendedMessageViewAlignment(rcMessageExtendedView, message.getContent().getSourceInfo(), isSender);
            } else {
                rcMessageExtendedView.setVisibility(View.GONE);
            }
        }

        // Runs last because it reads the layout_time_status visibility that the time binding above
        // has just set.
        updateContentLayout(holder, isSender, data, position, listener, list);
    }

    @Override
    public boolean isItemViewType(UiMessage data) {
        // Dispatches on content type alone, so data.getMessage() must be non-null here.
        return isMessageViewType(data.getMessage().getContent());
    }

    @Override
    public MessageItemProviderConfig getConfig() {
        return mConfig;
    }

    @Override
    public void releaseResource() {
    }

    //修改消息气泡的大小策略
    public final void updateContentLayout(ViewHolder holder, boolean isSender, UiMessage message, int position, IViewProviderListener<UiMessage> listener, List<UiMessage> list) {
        // With a bubble, the background comes from addBubble and the padding follows the current
        // time-row visibility. Example without compactPadding: with the time row visible, padding
        // is left 12dp, top 8dp, right 12dp, bottom 4dp; with it hidden, the bottom becomes 8dp.
        // compactPadding gives zero on every side.
        if (mConfig.bubble) {
            addBubble(holder.getView(R.id.rc_content_bg), message);
            //与onTimeHide逻辑保持一致，保证回收重用的时候是对的。
            if (holder.getView(R.id.layout_time_status).getVisibility() == View.VISIBLE) {
                if (mConfig.compactPadding) {
                    holder.setPadding(R.id.rc_content_bg, 0, 0, 0, 0);
                } else {
                    holder.setPadding(R.id.rc_content_bg, getTopBottomPadding(), DensityUtil.dp2px(8), getTopBottomPadding(), getContentPaddingBottom());
                }
            } else {
                if (mConfig.compactPadding) {
                    holder.setPadding(R.id.rc_content_bg, 0, 0, 0, 0);
                } else {
                    holder.setPadding(R.id.rc_content_bg, getTopBottomPadding(), DensityUtil.dp2px(8), getTopBottomPadding(), getContentPaddingBottomWhenTimeGone());
                }
            }
        } else {
            if (mConfig.compactPadding) {
                holder.setPadding(R.id.rc_content_bg, 0, 0, 0, 0);
            } else {
                holder.setPadding(R.id.rc_content_bg, getTopBottomPadding(), DensityUtil.dp2px(8), getTopBottomPadding(), getContentPaddingBottom());
            }

            // Without a bubble the background is removed, and the zero padding set next is what
            // rc_content_bg keeps.
            holder.getView(R.id.rc_content_bg).setBackground(null);
            holder.setPadding(R.id.rc_content_bg, 0, 0, 0, 0);
        }
        // rc_content itself is never padded; all spacing sits on rc_content_bg.
        holder.setPadding(R.id.rc_content, 0, 0, 0, 0);
        LinearLayout linearLayout = holder.getView(R.id.rc_layout);

        // Edit mode centres the row. Otherwise sent rows go to the end and received rows to the
        // start.
        if (mConfig.editMode) {
            linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        } else {
            linearLayout.setGravity(isSender ? Gravity.END : Gravity.START);
        }

        // The extension frame follows the same side as the bubble.
        setExtraContentGravity(holder);

        ConstraintLayout rootLayout = holder.getView(R.id.rc_message_root);
        // Cloning the current constraints means only the left and right edges of ll_content
        // change. With portraitInside, the content overlaps the portraits: it is anchored to their
        // outer edges 18dp inward with a 10dp top margin. Otherwise it sits beside them with an
        // 8dp gap on each side (the right gap is 12 - 4 = 8), or 0 when noPortraitGap is set.
        ConstraintSet set = new ConstraintSet();
        set.clone(rootLayout);
        if (mConfig.portraitInside) {
            set.setMargin(R.id.ll_content, ConstraintSet.TOP, DensityUtil.dp2px(10));
            set.connect(R.id.ll_content, ConstraintSet.LEFT, R.id.rc_left_portrait, ConstraintSet.LEFT, DensityUtil.dp2px(18));
            set.connect(R.id.ll_content, ConstraintSet.RIGHT, R.id.rc_right_portrait, ConstraintSet.RIGHT, DensityUtil.dp2px(18));
        } else {
            set.connect(R.id.ll_content, ConstraintSet.LEFT, R.id.rc_left_portrait, ConstraintSet.RIGHT, DensityUtil.dp2px(mConfig.noPortraitGap ? 0 : 8));
            set.connect(R.id.ll_content, ConstraintSet.RIGHT, R.id.rc_right_portrait, ConstraintSet.LEFT, DensityUtil.dp2px(mConfig.noPortraitGap ? 0 : 12 - 4));
        }
        set.applyTo(rootLayout);

        View llContent = holder.getView(R.id.ll_content);
        ViewGroup.LayoutParams layoutParams = llContent.getLayoutParams();
        // These margins are set after applyTo, so they are the left and right margins that
        // ll_content keeps: 12dp, or 0 with reversedMargin. Only ConstraintLayout params are
        // touched.
        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams clayoutParams = (ConstraintLayout.LayoutParams) layoutParams;
            clayoutParams.leftMargin = DensityUtil.dp2px(mConfig.reversedMargin ? 0 : 12);
            clayoutParams.rightMargin = DensityUtil.dp2px(mConfig.reversedMargin ? 0 : 12);
            llContent.setLayoutParams(clayoutParams);
        }

        if (list != null && position == list.size() - 1) {
            holder.setVisible(R.id.viewEmpty, false);
        } else {
            holder.setVisible(R.id.viewEmpty, false);
        }

        // A root tap toggles the time row only when showTimeStatus is on, the send state is 0 and
        // the message is SENT or READ. It stores SHOW or HIDE on the message so bindTimeStatus
        // restores the same state after recycling, and it calls the show or hide hook so
        // subclasses can adjust their own views.
        holder.setOnClickListener(R.id.rc_message_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mConfig.showTimeStatus && message.getSendState() == 0 && (message.getSentStatus() == Message.SentStatus.SENT || message.getSentStatus() == Message.SentStatus.READ)) {
                    if (holder.getView(R.id.layout_time_status).getVisibility() != View.VISIBLE) {
                        message.setTimeState(MessageTimeState.SHOW);
                        holder.setVisible(R.id.layout_time_status, true);
                        if (mConfig.bubble) {
                            holder.setPadding(R.id.rc_content_bg, DensityUtil.dp2px(10), DensityUtil.dp2px(8), DensityUtil.dp2px(10), DensityUtil.dp2px(4));
                        }
                        onTimeShow(holder);
                    } else {
                        message.setTimeState(MessageTimeState.HIDE);
                        holder.setVisible(R.id.layout_time_status, false);
                        if (mConfig.bubble) {
                            holder.setPadding(R.id.rc_content_bg, DensityUtil.dp2px(10), DensityUtil.dp2px(8), DensityUtil.dp2px(10), DensityUtil.dp2px(8));
                        }
                        onTimeHide(holder);
                    }
                }
            }
        });

        // forbidDoubleClick gets the view first. When clickable, the conversation click listener
        // may consume the tap by returning true; if it is absent or returns false, the subclass
        // onItemClick runs, and when that also returns false the listener gets -9. When not
        // clickable, the tap is replayed on the root, so it toggles the time row instead. The cast
        // assumes a MessageViewHolder.
        holder.setOnClickListener(R.id.rc_content_bg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewForbidDoubleClick.Companion.forbidDoubleClick(v);
                if (mConfig.clickable) {
                    boolean result = RongConfigCenter.conversationConfig().getConversationClickListener() == null || !RongConfigCenter.conversationConfig().getConversationClickListener().onMessageClick(holder.getContext(), v, message.getMessage());
                    if (result && !onItemClick(((MessageViewHolder) holder).getContentHolder(), (T) message.getMessage().getContent(), message, position, list, listener)) {
                        listener.onViewClick(-9, message);
                    }
                } else {
                    holder.getView(R.id.rc_message_root).performClick();
                }
            }
        });
        // A long press anywhere on the root is replayed on rc_content_bg, so the root and the
        // bubble behave the same. The root reports it as handled whatever the bubble does.
        holder.setOnLongClickListener(R.id.rc_message_root, new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                holder.getView(R.id.rc_content_bg).performLongClick();
                return true;
            }
        });
        // Requires longClickable. The conversation click listener may consume the press; then
        // onItemLongClick may handle it; if neither does, the listener's -4 result is returned.
        // Every other path returns false, so the press counts as not handled.
        holder.setOnLongClickListener(R.id.rc_content_bg, new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                boolean result = mConfig.longClickable && (RongConfigCenter.conversationConfig().getConversationClickListener() == null || !RongConfigCenter.conversationConfig().getConversationClickListener().onMessageLongClick(holder.getContext(), v, R.id.rc_content_bg, message.getMessage()));
                if (result) {
                    if (!onItemLongClick(((MessageViewHolder) holder).getContentHolder(), (T) message.getMessage().getContent(), message, position, list, listener)) {
                        return listener.onViewLongClick(-4, message);
                    }

                }
                return false;
            }
        });
    }

    /**
     * The six content types listed here are the only ones whose selection view is enabled in
     * bindViewHolder.
     */
    public final boolean isBubbleContentType(MessageContent content) {
        return content instanceof TextMessage
                || content instanceof ImageMessage
                || content instanceof EchoMessage
                || content instanceof HQVoiceMessage
                || content instanceof FlickerMessage
                || content instanceof SightMessage;
    }

    @Override
    public boolean showSummaryWithName() {
        return mConfig.showNameInSummary;
    }

    /**
     * Used by updateContentLayout as the left and right padding of rc_content_bg when bubbles are
     * on and compactPadding is off. Subclasses may override it.
     */
    public int getTopBottomPadding() {
        return DensityUtil.dp2px(12);
    }

    /**
     * Bottom padding of rc_content_bg while the time row is visible, 4dp by default.
     */
    public int getContentPaddingBottom() {
        return DensityUtil.dp2px(4);
    }

    /**
     * Bottom padding of rc_content_bg while the time row is hidden, 8dp by default.
     */
    public int getContentPaddingBottomWhenTimeGone() {
        return DensityUtil.dp2px(8);
    }

    /**
     * Called by bindTimeStatus and the root tap whenever the time row ends up hidden. Subclasses
     * override it to match their layout.
     */
    public void onTimeHide(ViewHolder holder) {

    }

    /**
     * Called by bindTimeStatus and the root tap whenever the time row ends up visible.
     */
    public void onTimeShow(ViewHolder holder) {

    }

    @Override
    public boolean isSummaryType(MessageContent content) {
        // A provider summarises exactly the content types it displays.
        return isMessageViewType(content);
    }

    /**
     * Reads the isSender field, so it must run after bindViewHolder has set it. The rc_content_ext
     * params must be LinearLayout params, or the cast throws.
     */
    public void setExtraContentGravity(ViewHolder viewHolder) {
        FrameLayout frameExLayout = viewHolder.getView(R.id.rc_content_ext);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) frameExLayout.getLayoutParams();
        params.gravity = isSender ? Gravity.END : Gravity.START;
        frameExLayout.setLayoutParams(params);
    }

    /**
     * Progress spinner visibility, driven by initStatus from the send state and resend status.
     */
    public void setProgressVisible(ViewHolder holder, boolean isVisible) {
        holder.setVisible(R.id.rc_progress, isVisible);
    }

    /**
     * Decides which message content this provider handles. It is used for both the view type and
     * the summary type.
     */
    abstract public boolean isMessageViewType(MessageContent content);

    /**
     * Shows the formatted sent time in the bottom row when the time state is TEMP_SHOW or SHOW,
     * but any non-zero send state hides it again. The matching hook then fires on the final
     * visibility, so subclass views are correct after recycling.
     */
    public final void bindTimeStatus(ViewHolder viewHolder, int position, List<UiMessage> list, final UiMessage data) {
        String bottomTime = RongDateUtils.formatTime(data.getSentTime(), viewHolder.getContext());
        viewHolder.setText(R.id.tv_time, bottomTime);
        viewHolder.setVisible(R.id.layout_time_status, data.getTimeState() == MessageTimeState.TEMP_SHOW || data.getTimeState() == MessageTimeState.SHOW);

        if (data.getSendState() != 0) {
            viewHolder.setVisible(R.id.layout_time_status, false);
        }

        if (viewHolder.getView(R.id.layout_time_status).getVisibility() == View.VISIBLE) {
            onTimeShow(viewHolder);
        } else {
            onTimeHide(viewHolder);
        }
    }

    /**
     * For system rows, position 0 or a stored SHOW state always shows rc_time. Otherwise
     * needShowTime compares this message with the previous list item, and a positive result is
     * stored as SHOW so later rebinds keep the time without comparing again. The list must be
     * non-null whenever position is above 0.
     */
    public final void bindSystemTime(ViewHolder viewHolder, int position, List<UiMessage> list, final UiMessage data) {
        viewHolder.setVisible(R.id.layout_time_status, false);
        String bottomTime = RongDateUtils.formatTime(data.getSentTime(), viewHolder.getContext());
        viewHolder.setText(R.id.rc_time, bottomTime);
        viewHolder.setTextColor(R.id.rc_time, viewHolder.getContext().getColor(com.rallenia.obteto.local.chat.R.color.color_660B0B0B));
        if (position == 0 || data.getTimeState() == MessageTimeState.SHOW) {
            viewHolder.setVisible(R.id.rc_time, true);
            RongDateUtils.markTimeShown(data.getMessage());
            return;
        }

        UiMessage preData = list.get(position - 1);
        if (preData.getMessage() != null && RongDateUtils.needShowTime(data.getMessage(), preData.getMessage())) {
            viewHolder.setVisible(R.id.rc_time, true);
            //修改状态位，防止以后重用
            data.setTimeState(MessageTimeState.SHOW);
            RongDateUtils.markTimeShown(data.getMessage());
        } else {
            viewHolder.setVisible(R.id.rc_time, false);
        }
    }

    public final void bindGroupHeader(final ViewHolder holder, final UiMessage data, final int position, final IViewProviderListener<UiMessage> listener, boolean isSender) {
        // The sender is looked up in the active member cache first and then among quit members,
        // keyed by sender id and group target id.
        currentGroupMembers = GroupConversationCacheManage.Companion.getINSTANCE().getMember(data.getSenderUserId(), data.getTargetId());
        if (currentGroupMembers == null) {
            currentGroupMembers = GroupConversationCacheManage.Companion.getINSTANCE().getQuitedMember(data.getSenderUserId(), data.getTargetId());
        }

        if (mConfig.showPortrait) {
            // Only the portrait on the sender's side is shown.
            holder.setVisible(R.id.rc_left_portrait, !isSender);
            holder.setVisible(R.id.rc_right_portrait, isSender);
            ShapeableImageView view = isSender ? holder.getView(R.id.rc_right_portrait) : holder.getView(R.id.rc_left_portrait);
            // The portrait URL is the member's profile when the member is cached; otherwise it is
            // the display user's portrait URI, or an empty string when that is null.
            String auth = "";
            if (currentGroupMembers == null){
                auth = data.getDisplayUserInfo().getPortraitUri() != null ? data.getDisplayUserInfo().getPortraitUri().toString() : "";
            }else {
                auth = currentGroupMembers.getProfile();
            }
            RongConfigCenter.featureConfig().getImageEngine().loadConversationPortrait(holder.getContext(), auth, view, data.getMessage());

            // The GestureDetector separates single and double taps. A single tap fires the
            // portrait click only after the double-tap window has passed, and a double tap is
            // consumed without action. The left portrait goes through the detector, while the
            // right portrait uses a plain click.
            final GestureDetector detector = new GestureDetector(holder.itemView.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {//单击响应点击事件
                    // This is true only when a conversation click listener exists and returns
                    // false for onUserPortraitClick; only then does the listener get -5. Without a
                    // conversation click listener, a portrait tap does nothing.
                    boolean result = RongConfigCenter.conversationConfig().getConversationClickListener() != null && !RongConfigCenter.conversationConfig().getConversationClickListener().onUserPortraitClick(holder.getContext(), data.getMessage().getConversationType(), data.getDisplayUserInfo(), data.getMessage().getTargetId());
                    if (result) {
                        listener.onViewClick(-5, data);
                    }

                    return true;
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {//双击事件去掉
                    return true;
                }
            });
            holder.setOnTouchListener(R.id.rc_left_portrait, new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return detector.onTouchEvent(event);
                }
            });
            holder.setOnClickListener(R.id.rc_right_portrait, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean result = RongConfigCenter.conversationConfig().getConversationClickListener() != null && !RongConfigCenter.conversationConfig().getConversationClickListener().onUserPortraitClick(holder.getContext(), data.getMessage().getConversationType(), data.getDisplayUserInfo(), data.getMessage().getTargetId());
                    if (result) {
                        listener.onViewClick(-5, data);
                    }
                }
            });

            // Long presses follow the same rule as taps and return the listener's result for -6,
            // otherwise false.
            holder.setOnLongClickListener(R.id.rc_left_portrait, new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    boolean result = RongConfigCenter.conversationConfig().getConversationClickListener() != null && !RongConfigCenter.conversationConfig().getConversationClickListener().onUserPortraitLongClick(holder.getContext(), data.getMessage().getConversationType(), data.getDisplayUserInfo(), data.getMessage().getTargetId());
                    if (result) {
                        return listener.onViewLongClick(-6, data);
                    }

                    return false;
                }
            });
            holder.setOnLongClickListener(R.id.rc_right_portrait, new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    boolean result = RongConfigCenter.conversationConfig().getConversationClickListener() != null && !RongConfigCenter.conversationConfig().getConversationClickListener().onUserPortraitLongClick(holder.getContext(), data.getMessage().getConversationType(), data.getDisplayUserInfo(), data.getMessage().getTargetId());
                    if (result) {
                        return listener.onViewLongClick(-6, data);
                    }
                    return false;
                }
            });
        } else {
            holder.setVisible(R.id.rc_left_portrait, false);
            holder.setVisible(R.id.rc_right_portrait, false);
        }

        if (RongConfigCenter.chatConfig().isShowNickName(data.getMessage().getConversationType())) {
            // All name views are hidden first and then shown case by case, so a recycled row
            // starts from a known state.
            holder.setVisible(R.id.viewEmpty, false);
            holder.setVisible(R.id.friend_name, false);
            holder.setVisible(R.id.sender_name, false);
            String nickName;
            // Name order: the cached member's nickname, then the display user's name, then the
            // group user lookup, and finally the truly_user string. Only that last fallback marks
            // the message as read; a found UserInfo is also stored on the message.
            if (currentGroupMembers == null) {
                UserInfo info = data.getDisplayUserInfo();
                if (info == null || TextUtils.isEmpty(info.getName())) {
                    info = IMUserManager.Companion.getInstance().getUserInfoInGroup(data.getSenderUserId());
                }
                if (info == null) {
                    data.setRead(true);
                    nickName = holder.getContext().getString(R.string.truly_user);
                } else {
                    nickName = info.getName();
                    data.setUserInfo(info);
                    data.setRead(false);
                }
            } else {
                nickName = currentGroupMembers.getNickname();
            }
            this.currentGroupNumberNickName = nickName;

            // Received rows show friend_name, with a trailing colon when isShowTimestamp is set,
            // sized by computeNickNameTextSize. Sent rows keep sender_name hidden and set its text
            // to the user's own nickname.
            if (!isSender) {
                if (data.isShowTimestamp()) {
                    holder.setText(R.id.friend_name, nickName + ":");
                } else {
                    holder.setText(R.id.friend_name, nickName);
                }
                computeNickNameTextSize((TextView) holder.getView(R.id.friend_name), nickName);
                holder.setVisible(R.id.friend_name, true);
            } else {
                holder.setVisible(R.id.sender_name, false);
                    holder.setText(R.id.sender_name, UserInfoServiceManager.INSTANCE.getNickName());
            }

            // Colouring applies only with showGroupNickName on and an extendGroupType other than
            // 2. Otherwise both names are hidden, overriding the friend_name shown just above.
            if (mConfig.showGroupNickName && data.getMessage().getExtendGroupType() != 2) {
                setGroupNickNameColor((TextView) holder.getView(R.id.sender_name), (TextView) holder.getView(R.id.friend_name), data);
            } else {
                holder.setVisible(R.id.friend_name, false);
                holder.setVisible(R.id.sender_name, false);
            }

            // This detector passes the sender id rather than the target id to onUserPortraitClick.
            // The touch listener always returns true, so friend_name consumes every touch itself.
            final GestureDetector detector = new GestureDetector(holder.itemView.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {//单击响应点击事件
                    boolean result = RongConfigCenter.conversationConfig().getConversationClickListener() != null && !RongConfigCenter.conversationConfig().getConversationClickListener().onUserPortraitClick(holder.getContext(), data.getMessage().getConversationType(), data.getDisplayUserInfo(), data.getSenderUserId());
                    if (result) {
                        listener.onViewClick(-5, data);
                    }
                    return true;
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {//双击事件去掉
                    return true;
                }
            });
            holder.setOnTouchListener(R.id.friend_name, new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    detector.onTouchEvent(event);
                    return true;
                }
            });
            // Taps on sender_name use handlePortraitClick, which passes the conversation target
            // id.
            holder.setOnClickListener(R.id.sender_name, v -> handlePortraitClick(holder, data, listener, v));
        }
    }

    /**
     * Text size is in sp: 13 by default and 10 for names longer than 10 characters. Example: an
     * 11-character name gets 10, while a name of exactly 10 characters stays at 13.
     */
    public void computeNickNameTextSize(TextView textView, String name) {
        textView.setTextSize(13);
        if (name.length() > 10) {
            textView.setTextSize(10);
        }
    }

    /**
     * For private rows the portrait URL comes from cached user data, and live user info decides
     * whether to refresh it asynchronously.
     */
    public final void bindPrivateHeader(final ViewHolder holder, final UiMessage data, final int position, final IViewProviderListener<UiMessage> listener, boolean isSender) {
        if (mConfig.showPortrait) {
            holder.setVisible(R.id.rc_left_portrait, !isSender);
            holder.setVisible(R.id.rc_right_portrait, isSender);

            ShapeableImageView view = isSender ? holder.getView(R.id.rc_right_portrait) : holder.getView(R.id.rc_left_portrait);
            UserInfo userInfo = null;
            String auth = null;
            boolean isOtherUser = false;
            // A row counts as another user's message when its sender id differs from the logged-in
            // IM account id. Without account info, the row is treated as the user's own and
            // userInfo stays null.
            if (UserCache.Companion.getInstance().getIMAccountInfo() != null) {
                isOtherUser = !data.getSenderUserId().equals(UserCache.Companion.getInstance().getIMAccountInfo().getUserid());
                if (!isOtherUser) {
                    userInfo = IMUserManager.Companion.getInstance().getUserInfo();
                } else {
                    userInfo = IMUserManager.Companion.getInstance().getTargetInfo();
                }
            }
            // Another user's row takes its URL from the cached target info. Otherwise the cached
            // user profile is used, or failing that the cached user info's portrait. When no cache
            // exists, auth stays null.
            if (isOtherUser && IMUserManager.Companion.getInstance().getCacheTargetInfo() != null) {
                auth = IMUserManager.Companion.getInstance().getCacheTargetInfo().getPortraitUri() != null ? IMUserManager.Companion.getInstance().getCacheTargetInfo().getPortraitUri().toString() : "";
            } else if (IMUserManager.Companion.getInstance().getCacheUserInfo() != null) {
                if (IMUserManager.Companion.getInstance().getCacheUserProfile() != null) {
                    auth = IMUserManager.Companion.getInstance().getCacheUserProfile();
                } else {
                    auth = IMUserManager.Companion.getInstance().getCacheUserInfo().getPortraitUri() != null ? IMUserManager.Companion.getInstance().getCacheUserInfo().getPortraitUri().toString() : "";
                }
            }
            // An empty or null URL means no image request is made for this row.
            if (!TextUtils.isEmpty(auth)) {
                // With no live user info, the view is tagged with the cached URL and that URL is
                // loaded before the fetch. The callback reloads only when the tag still equals
                // that URL, which means the view was not rebound to another URL meanwhile, and
                // only when the fetched profile is non-empty and different. A failed fetch is
                // ignored.
                if (userInfo == null) {
                    //防止异步拉取时差，导致图片错乱
                    view.setTag(auth);
                    RongConfigCenter.featureConfig().getImageEngine().loadConversationPortrait(holder.getContext(), auth, view, data.getMessage());
                    String obtainUrl = auth;
                    IMUserManager.Companion.getInstance().getTargetInfo(data.getSenderUserId(), new ResultCallback<ImUserInfosModel>() {

                        @Override
                        public void onSuccess(ImUserInfosModel userInfosModel) {
                            if (view.getTag() != null && view.getTag().toString().equals(obtainUrl)) {
                                if (!TextUtils.isEmpty(userInfosModel.getProfile()) && !obtainUrl.equals(userInfosModel.getProfile())) {
                                    RongConfigCenter.featureConfig().getImageEngine().loadConversationPortrait(holder.getContext(), userInfosModel.getProfile(), view, data.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onFail(int errorCode, String msg) {
                        }
                    });
                } else if (userInfo.getPortraitUri() != null) {
                    RongConfigCenter.featureConfig().getImageEngine().loadConversationPortrait(holder.getContext(), auth, view, data.getMessage());
                }
            }

            final GestureDetector detector = new GestureDetector(holder.itemView.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {//单击响应点击事件
                    boolean result = RongConfigCenter.conversationConfig().getConversationClickListener() != null && !RongConfigCenter.conversationConfig().getConversationClickListener().onUserPortraitClick(holder.getContext(), data.getMessage().getConversationType(), data.getDisplayUserInfo(), data.getMessage().getTargetId());
                    if (result) {
                        listener.onViewClick(-5, data);
                    }
                    return true;
                }

                // A double tap does nothing in group conversations. Otherwise, when a conversation
                // click listener exists, onUserPortraitDoubleClick is offered first; -5 goes to
                // the listener if it returns false, and the portrait shakes in either case.
                @Override
                public boolean onDoubleTap(MotionEvent e) {//双击
                    if (data.getConversationType() == Conversation.ConversationType.GROUP) {
                        return true;
                    }
                    if (RongConfigCenter.conversationConfig().getConversationClickListener() != null) {
                        if (!RongConfigCenter.conversationConfig().getConversationClickListener().onUserPortraitDoubleClick(holder.getContext(), data.getMessage().getConversationType(), data.getDisplayUserInfo(), data.getMessage().getTargetId())) {
                            listener.onViewClick(-5, data);
                        }
                        shakeView(BaseMessageItemProvider.this, view);
                    }
                    return true;
                }
            });
            holder.setOnTouchListener(R.id.rc_left_portrait, new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return detector.onTouchEvent(event);
                }
            });
            holder.setOnClickListener(R.id.rc_right_portrait, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean result = RongConfigCenter.conversationConfig().getConversationClickListener() != null && !RongConfigCenter.conversationConfig().getConversationClickListener().onUserPortraitClick(holder.getContext(), data.getMessage().getConversationType(), data.getDisplayUserInfo(), data.getMessage().getTargetId());
                    if (result) {
                        listener.onViewClick(-5, data);
                    }
                }
            });

            holder.setOnLongClickListener(R.id.rc_left_portrait, new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    boolean result = RongConfigCenter.conversationConfig().getConversationClickListener() != null && !RongConfigCenter.conversationConfig().getConversationClickListener().onUserPortraitLongClick(holder.getContext(), data.getMessage().getConversationType(), data.getDisplayUserInfo(), data.getMessage().getTargetId());
                    if (result) {
                        return listener.onViewLongClick(-6, data);
                    }
                    return false;
                }
            });
            holder.setOnLongClickListener(R.id.rc_right_portrait, new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    boolean result = RongConfigCenter.conversationConfig().getConversationClickListener() != null && !RongConfigCenter.conversationConfig().getConversationClickListener().onUserPortraitLongClick(holder.getContext(), data.getMessage().getConversationType(), data.getDisplayUserInfo(), data.getMessage().getTargetId());
                    if (result) {
                        return listener.onViewLongClick(-6, data);
                    }

                    return false;
                }
            });
        } else {
            holder.setVisible(R.id.rc_left_portrait, false);
            holder.setVisible(R.id.rc_right_portrait, false);
        }

        // Only received rows show friend_name, using live target info and then the cached target
        // info. With nicknames enabled, sender_name is not touched here.
        if (!RongConfigCenter.chatConfig().isShowNickName(data.getMessage().getConversationType())) {
            holder.setVisible(R.id.friend_name, false);
            holder.setVisible(R.id.sender_name, false);
        } else {
            if (!isSender) {
                UserInfo userInfo = IMUserManager.Companion.getInstance().getTargetInfo();

                if (userInfo == null) {
                    userInfo = IMUserManager.Companion.getInstance().getCacheTargetInfo();
                }

                if (userInfo != null) {
                    holder.setText(R.id.friend_name, userInfo.getName());
                    holder.setVisible(R.id.friend_name, true);
                } else {
                    holder.setVisible(R.id.friend_name, false);
                }
            } else {
                holder.setVisible(R.id.friend_name, false);
            }
        }
    }

    /**
     * Sent rows get a fixed sender_name text colour. For received rows, friend_name's background
     * must be a GradientDrawable: it is filled grey when isShowTimestamp is false, and made
     * transparent with 2dp vertical padding when it is true.
     */
    public void setGroupNickNameColor(TextView senderName, TextView friendName, UiMessage data) {

        if (isSender) {
            senderName.setTextColor(0xffc3ffd0);
        } else {
            GradientDrawable myGrad = (GradientDrawable) friendName.getBackground();

            if (!data.isShowTimestamp()) {
                myGrad.setColor(0xffe9e9e9);
            } else {
                friendName.setPadding(0, DensityUtil.dp2px(2), 0, DensityUtil.dp2px(2));
                myGrad.setColor(0x00000000);
            }
        }
    }

    /**
     * Applies the same colon rule as friend_name to the last name stored by bindGroupHeader.
     */
    public String getCurrentGroupNumberNickName(UiMessage data) {
        if (data.isShowTimestamp()) {
            return currentGroupNumberNickName + ":";
        }
        return currentGroupNumberNickName;
    }


    /**
     * Only text messages request a read receipt; a null message or content gives false.
     */
    public boolean showReadReceiptRequest(Message message) {
        if (message != null && message.getContent() != null) {
            return message.getContent() instanceof TextMessage;
        }
        return false;
    }

    public void initStatus(final ViewHolder holder, UiMessage data, int position, IViewProviderListener<UiMessage> listener, Message message, boolean isSender, List<UiMessage> list) {
        // While the message is being resent, the warning is hidden. Otherwise a sent message with
        // send state 1, or one that BlockMessageManager reports as blocked, shows the warning.
        if (!ResendManager.getInstance().isResending(data.getMessage().getMessageId())) {
            //自己发送的包括发送失败的屏蔽消息
            if (isSender && (data.getSendState() == 1 || BlockMessageManager.isMessageBlocked(message))) {
                showWarning(holder, data, listener);
            } else {
                hideWarning(holder);
            }
        } else {
            hideWarning(holder);
        }

        // With showProgress on, a sent message shows progress at send state 2, or at send state 1
        // while a resend is running. Example: state 1 during a resend hides the warning and shows
        // the spinner.
        if (mConfig.showProgress) {
            if (isSender && data.getSendState() == 2) {
                setProgressVisible(holder, true);
            } else {
                setProgressVisible(holder, isSender && data.getSendState() == 1 && ResendManager.getInstance().isResending(data.getMessage().getMessageId()));
            }
        } else {
            setProgressVisible(holder, false);
        }
        initReadStatus(holder, data, position, listener, message, isSender, list);
    }

    //已读、未读
    public void initReadStatus(final ViewHolder holder, UiMessage data, int position, IViewProviderListener<UiMessage> listener, Message message, boolean isSender, List<UiMessage> list) {
        // The status icon appears only for highlighted messages outside group conversations. For
        // sent rows with read status enabled in both config and chat config, the one hard-coded
        // target id gets the sent icon for both SENT and READ; other targets get the sent icon for
        // SENT and the read icon for READ.
        if (data.getConversationType() != Conversation.ConversationType.GROUP && data.isHighlighted()) {

            holder.setVisible(R.id.iv_status, true);
            //show readUser
            if (isSender && RongConfigCenter.chatConfig().isShowReadStatus(message.getConversationType()) && mConfig.showReadStatus) {
                if ("8krolRjjgqOHW5c".equals(data.getTargetId())) {
                    if (data.getMessage().getSentStatus() == Message.SentStatus.SENT || data.getMessage().getSentStatus() == Message.SentStatus.READ) {
                        ((ImageView) holder.getView(R.id.iv_status)).setImageResource(R.drawable.icon_send);
                    }
                } else {
                    if (data.getMessage().getSentStatus() == Message.SentStatus.SENT) {
                        ((ImageView) holder.getView(R.id.iv_status)).setImageResource(R.drawable.icon_send);
                    } else if (data.getMessage().getSentStatus() == Message.SentStatus.READ && !"8krolRjjgqOHW5c".equals(data.getTargetId())) {
                        ((ImageView) holder.getView(R.id.iv_status)).setImageResource(R.drawable.icon_read);
                    }
                }

            }
        } else {
            holder.setVisible(R.id.iv_status, false);
        }

    }

    /**
     * The click handler is reattached on each bind so it captures this row's data; a tap sends -1
     * through handleWarningClick.
     */
    public void showWarning(final ViewHolder holder, UiMessage data, IViewProviderListener<UiMessage> listener) {
        holder.setVisible(R.id.rc_warning, true);

        holder.setOnClickListener(R.id.rc_warning, v -> handleWarningClick(listener, data, v));
    }

    public void hideWarning(ViewHolder holder) {
        holder.setVisible(R.id.rc_warning, false);
    }

    /**
     * Static entry point so the double-tap listener can start the instance's shake animation.
     */
    public static void shakeView(BaseMessageItemProvider objectAnimatorTarget, ImageView view) {
        objectAnimatorTarget.playShakeAnimation(view);
    }

    /**
     * Same rule as the portrait taps: it acts only when a conversation click listener exists and
     * returns false, and then sends -5 with the conversation target id.
     */
    public static void handlePortraitClick(final ViewHolder holder, UiMessage data, IViewProviderListener<UiMessage> listener, View v) {
        boolean result = RongConfigCenter.conversationConfig().getConversationClickListener() != null && !RongConfigCenter.conversationConfig().getConversationClickListener().onUserPortraitClick(holder.getContext(), data.getMessage().getConversationType(), data.getDisplayUserInfo(), data.getMessage().getTargetId());
        if (result) {
            listener.onViewClick(-5, data);
        }
    }

    public static void handleWarningClick(IViewProviderListener<UiMessage> listener, UiMessage data, View v) {
        listener.onViewClick(-1, data);
    }

    /**
     * Builds an animator on the view's rotation property that passes through the given angles in
     * order.
     */
    public final ObjectAnimator createRotationAnimator(View target, int duration, float... degrees) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", degrees);
        animator.setDuration(66);
        return animator;
    }

    /**
     * Rotates 0 → -10 → 10 → -5 → 0 degrees in sequence. The pivot is set to the bottom centre, so
     * the image swings from its base. Each call builds a new AnimatorSet.
     */
    public final void playShakeAnimation(ImageView view) {
        AnimatorSet shakeAnimatorSet = new AnimatorSet();
        ObjectAnimator rotationAnimator1 = createRotationAnimator(view, 66, 0f, -10f);
        ObjectAnimator rotationAnimator2 = createRotationAnimator(view, 150, -10f, 10f);
        ObjectAnimator rotationAnimator3 = createRotationAnimator(view, 100, 10f, -5f);
        ObjectAnimator rotationAnimator4 = createRotationAnimator(view, 100, -5f, 0f);
        shakeAnimatorSet.playSequentially(rotationAnimator1, rotationAnimator2, rotationAnimator3, rotationAnimator4);
        view.setPivotX(view.getWidth() / 2f);
        view.setPivotY(view.getHeight());
        shakeAnimatorSet.start();
    }


    //公共接口实现
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        /**
         * 将具体的View交由对应的MessageProvider提供
         */
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_message_item, parent, false);
        // The subclass builds its content with rc_content as parent.
        FrameLayout frameLayout = view.findViewById(R.id.rc_content);
        ViewHolder contentHolder = onCreateMessageContentViewHolder(frameLayout, viewType);
        // Match-parent widths are applied before the content view is attached.
        setMatchParentIfNecessary(view);
        // The content view is added only when it exists and rc_content is still empty, so a
        // content view the subclass already attached is not added a second time.
        if (contentHolder != null) {
            if (frameLayout.getChildCount() == 0) {
                frameLayout.addView(contentHolder.itemView);
            }
        }

        // Wraps the shell and content holder; bindViewHolder binds content only through this type.
        return new MessageViewHolder(view.getContext(), view, contentHolder);
    }

    /**
     * 将item布局中的FrameLayout作为MessageProvider自己的Item的父视图，由View自己管理其内容
     */
    abstract public ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType);

    /**
     * 将MessageContent相关的视图，逻辑运算和操作rc_content视图中
     * 注意：MessageViewHolder支持rc_content，rc_content_bg,rc_content_ext
     * rc_content_bg,rc_content_ext提供一定的点击区域是的操作区域一致。
     */
    abstract public void bindMessageContentViewHolder(ViewHolder parent, ViewHolder contentHolder, T messageContent, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener);

    /**
     * When matchParent is set, the bubble, its parent container and rc_content are stretched to
     * full width.
     */
    public void setMatchParentIfNecessary(View view) {
        if (mConfig.matchParent) {
            setMatchParent(view.findViewById(R.id.rc_content_bg), true);
            setMatchParent(view.findViewById(R.id.llRcConantParent), true);
            setMatchParent(view.findViewById(R.id.rc_content), true);
        }
    }

    /**
     * Only views with LinearLayout params are changed; null views and other param types are left
     * as they are.
     */
    public void setMatchParent(View view, boolean isMatch) {
        if (view != null) {
            ViewGroup.LayoutParams lparam = view.getLayoutParams();
            if (lparam instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lparam;
                if (layoutParams != null) {
                    if (isMatch) {
                        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    } else {
                        layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                    }
                    view.setLayoutParams(layoutParams);
                }
            }
        }
    }

    /**
     * Empty hook that bindViewHolder calls before any other binding step.
     */
    public void prepareToBindViewHolder(ViewHolder parent, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {

    }

    /**
     * Returning false lets the long press fall through to the listener with -4.
     */
    public boolean onItemLongClick(ViewHolder parent, T messageContent, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return false;
    }

    /**
     * 消息内容区域被点击
     */
    //子类复写
    abstract public boolean onItemClick(ViewHolder parent, T messageContent, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener);

    /**
     * 为视图添加一个额外的视图
     */
    public void addExtraView(ViewHolder contentHolder, ViewHolder parent, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // rc_content_ext is cleared on every bind, so a recycled row never keeps a previous extra
        // view. Only messages with a positive bizType and extension data are considered. bizType 1
        // builds an ExtraEchoItem bound to the message's ext content; any other value adds
        // nothing.
        Message message = uiMessage.getMessage();

        FrameLayout frameLayout = parent.getView(R.id.rc_content_ext);
        frameLayout.removeAllViews();
        if (message.getBizType() > 0 && message.getExtMessageLite() != null) {
            BaseExtraItem extraItem = null;
            MessageContent messageContent = null;
            switch (message.getBizType()) {
                case 1:
                    extraItem = new ExtraEchoItem();
                    messageContent = message.getExtContent();
                    break;
                default:

            }

            if (extraItem != null) {
                ViewHolder extraViewHolder = null;
                if (frameLayout.getChildCount() == 0) {
                    extraViewHolder = extraItem.createViewHolder(frameLayout);
                    frameLayout.addView(extraViewHolder.itemView);
                } else {
                    extraViewHolder = new ViewHolder(frameLayout.getContext(), frameLayout.getChildAt(0));
                }

                extraItem.bindViewHolder(messageContent, extraViewHolder, parent, uiMessage, position, list, listener);
            }
        }
    }

    //根据发送方向对齐扩展内容视图
    public void updateExtendedMessageViewAlignment(RcMessageExtendedView extendedView, ObtetoImExt.SourceInfo sourceInfo, boolean isSender) {
        // Both alignment rules are removed before the one for this direction is added, so a
        // recycled view never carries both. The layout params must be RelativeLayout params.
        if (extendedView != null) {
            extendedView.setVisibility(View.VISIBLE);
            extendedView.setSourceInfo(sourceInfo);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) extendedView.getLayoutParams();
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            if (isSender) {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            } else {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            }
            extendedView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Sends a view-card tracking event under a fixed page name.
     */
    public void viewCard(String card) {
        LocalTrack.Builder builder = new LocalTrack.Builder();
        builder.setPage("PagePrivateLetterChat");
        builder.setCard(card);
        LocalTrack.INSTANCE.viewCard(builder.build());
    }

    /**
     * Sends a click-card tracking event under the same fixed page name.
     */
    public void clickCard(String card) {
        LocalTrack.Builder builder = new LocalTrack.Builder();
        builder.setPage("PagePrivateLetterChat");
        builder.setCard(card);
        LocalTrack.INSTANCE.clickCard(builder.build());
    }

    /**
     * Loads the image with full disk caching at its original size, centre-cropped, and shows
     * icon_logo on error.
     */
    public void setImageUrl(ImageView view, String imageUrl) {
        Context context = view.getContext();
        GlideModule.withContext(context).loadUrl(imageUrl).diskCacheStrategy(DiskCacheStrategy.ALL).apply(buildOptions(0)).error(R.drawable.icon_logo).centerCrop().into(view);
    }

    /**
     * The radius is in dp and converted to pixels with the IM context. A positive radius adds
     * rounded corners, so 8 gives 8dp corners, while 0 or less gives plain options. The
     * original-size override skips downsampling to the view's size.
     */
    public static RequestOptions buildOptions(int radius) {
        RequestOptions options = new RequestOptions();
        if (radius > 0) {
            int dpInt = ScreenUtils.dp2px(IMCenter.getInstance().getContext(), radius);
            options = RequestOptions.bitmapTransform(new RoundedCorners(dpInt));
        }
        return options.override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
    }

    /**
     * Same load as setImageUrl but without centre cropping.
     */
    public static void setImageUrlFitCenter(ImageView view, String imageUrl) {
        Context context = view.getContext();
        GlideModule.withContext(context).loadUrl(imageUrl).diskCacheStrategy(DiskCacheStrategy.ALL).apply(buildOptions(0)).error(R.drawable.icon_logo).into(view);
    }

    /**
     * After the interface default, only the extended view from the last bind is re-themed.
     */
    @Override
    public void applyTheme(@NotNull Mode mode) {
        IMessageProvider.super.applyTheme(mode);
        if (rcMessageExtendedView != null) {
            rcMessageExtendedView.applyTheme(mode);
        }
    }

    /**
     * Delegates the conversion of system text to TypingTypUtil.
     */
    public String getGlobalPushText(String systemText) {
        return TypingTypUtil.Companion.getStatusInternational(systemText);
    }

    /**
     * Holds the row shell plus the subclass's content holder; the extended view is looked up once,
     * when the holder is created.
     */
    public static class MessageViewHolder extends ViewHolder {
        public final ViewHolder contentHolder;
        public final RcMessageExtendedView extendedView;

        public MessageViewHolder(Context context, View itemView, ViewHolder contentHolder) {
            super(context, itemView);
            this.contentHolder = contentHolder;
            this.extendedView = itemView.findViewById(R.id.rc_tv_extended_content_view);
        }

        public ViewHolder getContentHolder() {
            return contentHolder;
        }

        public RcMessageExtendedView getExtendedView() {
            return extendedView;
        }
    }
}
