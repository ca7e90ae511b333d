/*
 * Renders an assistant message whose look depends on whether it asks for feedback.
 * prepareToBindViewHolder first switches the shared mConfig between a centered, bubble-less layout
 * and a normal bubble. bindMessageContentViewHolder then strips views added by earlier binds of
 * the recycled holder. If the message needs feedback, it adds a solved/unsolved toggle and a list
 * of reason chips. Taps on those go through static handlers that forward a negative action code
 * and the UiMessage to the IViewProviderListener. Showing a row and following a link or route each
 * send a LocalTrack event.
 */
package com.rallenia.obteto.local.chat.message.provider;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.md.imlib.model.MessageContent;
import com.rallenia.obteto.common.YacBaseApplication;
import com.rallenia.obteto.common.theme.Mode;
import com.rallenia.obteto.common.utils.ScreenUtils;
import com.rallenia.obteto.common.utils.StringResKt;
import com.rallenia.obteto.extend.ResourceUtilKt;
import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.chat.bean.FeedBackReason;
import com.rallenia.obteto.local.chat.bean.SafeHelpLink;
import com.rallenia.obteto.local.chat.entity.SafeHelpMessage;
import com.rallenia.obteto.local.chat.entity.UiMessage;
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener;
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder;
import com.rallenia.obteto.track.LocalTrack;

import java.util.List;

import org.json.JSONObject;

public class SafeHelperMessageItemProvider extends LinkMessageItemProvider<SafeHelpMessage> {

    /**
     * Holds the mode last passed to applyTheme; it starts as LIGHT until the first call.
     */
    public Mode themeMode = Mode.LIGHT;

    /**
     * These flags live on the provider-wide mConfig, so they apply to every message this provider
     * binds.
     */
    public SafeHelperMessageItemProvider() {
        mConfig.assistantStyle = true;
        mConfig.showReadState = true;
    }

    @Override
    public void prepareToBindViewHolder(@NonNull ViewHolder holder, @NonNull UiMessage data, int position, @NonNull List totalData, @Nullable IViewProviderListener listener) {
        super.prepareToBindViewHolder(holder, data, position, totalData, listener);
        // mConfig is one object shared by all rows of this provider, so both flags are rewritten
        // on every bind. Otherwise a row would keep the layout of the previously bound message.
        // Content that is not a SafeHelpMessage leaves the flags as the last bind set them.
        if (data.getContent() instanceof SafeHelpMessage) {
            if (((SafeHelpMessage) data.getContent()).needsFeedback()) {
                mConfig.showContentBubble = false;
                mConfig.centerInHorizontal = true;
            } else {
                mConfig.showContentBubble = true;
                mConfig.centerInHorizontal = false;
            }
        }
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        // Destruct-flagged messages are excluded, so another provider must handle them.
        return messageContent instanceof SafeHelpMessage && !messageContent.isDestruct();
    }

    @Override
    public void bindMessageContentViewHolder(@NonNull ViewHolder holder, @Nullable ViewHolder parentHolder, @NonNull SafeHelpMessage content, @NonNull UiMessage parent, int position, @NonNull List totalData, @Nullable IViewProviderListener listener) {
        super.bindMessageContentViewHolder(holder, parentHolder, content, parent, position, totalData, listener);
        // Runs on every bind, so scrolling a row out and back in logs the view event again.
        viewAssistantItemTrack(parent.getUId());
        LinearLayout parentLayout = (LinearLayout) holder.getView(R.id.llSafeContent);
        LinearLayout extendLayout = (LinearLayout) holder.getView(R.id.safe_helper_container);
        // Views are recycled, and earlier binds appended children to both containers. Only the
        // layout's own first child of safe_helper_container and first two of llSafeContent are
        // kept. For example, with four children in llSafeContent, removeViews(2, 2) leaves two.
        // Without this, solved sections and reason lists would stack up on every rebind.
        if (extendLayout.getChildCount() > 1) {
            extendLayout.removeViews(1, extendLayout.getChildCount() - 1);
        }
        if (parentLayout.getChildCount() > 2) {
            parentLayout.removeViews(2, parentLayout.getChildCount() - 2);
        }
        if (content.needsFeedback()) {
            int horizontalPadding = ScreenUtils.dp2px(YacBaseApplication.context, 12);
            int verticalPadding = ScreenUtils.dp2px(YacBaseApplication.context, 8);
            parentLayout.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            holder.setBackgroundRes(R.id.llSafeContent, R.drawable.im_system_text_bg);
            // A message can show the toggle, the reasons, both or neither, because the two checks
            // are independent.
            if (content.isLocalPending()) {
                addSolvedSection(holder, content, parent, listener);
            }
            if (content.hasReasons()) {
                addUnsolvedReasons(holder, content, parent, listener);
            }
        } else {
            // Padding and background are reset because the holder may last have shown a feedback
            // message with 12dp/8dp padding and the system background.
            parentLayout.setPadding(0, 0, 0, 0);
            holder.setBackgroundColor(R.id.llSafeContent, Color.TRANSPARENT);
        }
    }

    @Override
    public CharSequence getMsgPushSummary(SafeHelpMessage content) {
        return content.getTitle();
    }

    @Override
    public void applyTheme(Mode mode) {
        super.applyTheme(mode);
        themeMode = mode;
        // viewContent may still be null if no row has been bound yet. The color is one fixed
        // resource whatever the mode.
        if (viewContent != null) {
            viewContent.setTextColor(ResourceUtilKt.getColor(R.color.content_1_p100));
        }
    }

    @Override
    public void dispatchAction(@NonNull SafeHelpLink link) {
        super.dispatchAction(link);
        // Tracks using the uiMessage field kept by the superclass, not a parameter, after the
        // superclass has handled the link.
        trackCardClick(uiMessage.getUId());
    }

    @Override
    public void jumpFromPageRouteService(JSONObject jsonObject) {
        super.jumpFromPageRouteService(jsonObject);
        trackCardClick(uiMessage.getUId());
    }

    public void trackCardClick(String messageId) {
        LocalTrack.Builder builder = new LocalTrack.Builder()
                .setPage("PageMessageAssistant")
                .setCard("obteto_assistant")
                .addParams("message_id", messageId)
                .addParams("message_type", "text");
        // Same page, card and parameters as viewAssistantItemTrack; only clickCard versus viewCard
        // differs.
        LocalTrack.INSTANCE.clickCard(builder.build());
    }

    public void viewAssistantItemTrack(String messageId) {
        LocalTrack.Builder builder = new LocalTrack.Builder()
                .setPage("PageMessageAssistant")
                .setCard("obteto_assistant")
                .addParams("message_id", messageId)
                .addParams("message_type", "text");
        LocalTrack.INSTANCE.viewCard(builder.build());
    }

    /**
     * Appends the go-to-feedback row to llSafeContent, after its two fixed children, and the
     * toggle pair to safe_helper_container. Note that the local names are swapped relative to
     * bindMessageContentViewHolder. The chosen side gets a dark background, a white icon and white
     * text, and the other side gets white with black. If the message is neither solved nor
     * unsolved, both sides look unselected.
     */
    public final void addSolvedSection(@NonNull ViewHolder holder, @NonNull SafeHelpMessage content, @NonNull UiMessage uiMessage, @Nullable IViewProviderListener listener) {
        LinearLayout extendLayout = (LinearLayout) holder.getView(R.id.llSafeContent);
        LinearLayout goContent = (LinearLayout) holder.getView(R.id.safe_helper_container);
        // Inflated with no parent, so the row gets default layout params when added below.
        ViewHolder viewHolder = new ViewHolder(holder.itemView.getContext(), View.inflate(holder.itemView.getContext(), R.layout.safe_help_goto_feedback, null));
        extendLayout.addView(viewHolder.itemView);
        viewHolder.setOnClickListener(R.id.tvGotoFeedBack, view -> dispatchFeedbackClick(listener, uiMessage, view));

        View solvedView = View.inflate(holder.itemView.getContext(), R.layout.safe_help_solved_result, null);
        goContent.addView(solvedView);
        ViewHolder solvedViewHolder = new ViewHolder(holder.itemView.getContext(), solvedView);
        solvedViewHolder.setBackgroundRes(R.id.tvUnSolved, content.isUnsolved() ? R.drawable.bg_0b0b0b_round_15_rect
                : R.drawable.bg_white_corner_15);
        solvedViewHolder.setBackgroundRes(R.id.tvSolved, content.isSolved() ? R.drawable.bg_0b0b0b_round_15_rect
                : R.drawable.bg_white_corner_15);
        ((TextView) solvedViewHolder.getView(R.id.tvUnSolved)).setCompoundDrawablesWithIntrinsicBounds(
                content.isUnsolved() ? R.mipmap.un_solved_icon_white : R.mipmap.un_solved_icon_black, 0, 0, 0);
        ((TextView) solvedViewHolder.getView(R.id.tvSolved)).setCompoundDrawablesWithIntrinsicBounds(
                content.isSolved() ? R.mipmap.solved_icon_white : R.mipmap.solved_icon_black, 0, 0, 0);
        solvedViewHolder.setTextColor(R.id.tvUnSolved, holder.getContext().getColor(content.isUnsolved() ? R.color.white : R.color.black));
        solvedViewHolder.setTextColor(R.id.tvSolved, holder.getContext().getColor(content.isSolved() ? R.color.white : R.color.black));
        // Handlers receive this bind's content and uiMessage, so a click acts on the message shown
        // at bind time.
        solvedViewHolder.setOnClickListener(R.id.tvUnSolved, view -> onUnsolvedClick(listener, content, uiMessage, view));
        solvedViewHolder.setOnClickListener(R.id.tvSolved, view -> onSolvedClick(listener, content, uiMessage, view));
    }

    /**
     * Adds the reasons container with 16dp top and 12dp side margins, then one full-width centered
     * chip per reason inside llReasons. Each chip has 8dp vertical and 12dp side margins. An empty
     * reason list leaves just the empty container.
     */
    public final void addUnsolvedReasons(@NonNull ViewHolder holder, @NonNull SafeHelpMessage content, @NonNull UiMessage uiMessage, @Nullable IViewProviderListener listener) {
        LinearLayout goContent = (LinearLayout) holder.getView(R.id.safe_helper_container);
        ViewHolder viewHolder = new ViewHolder(holder.itemView.getContext(), View.inflate(holder.itemView.getContext(), R.layout.safe_help_unsolved_reasons, null));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = ScreenUtils.dp2px(YacBaseApplication.context, 16);
        layoutParams.leftMargin = ScreenUtils.dp2px(YacBaseApplication.context, 12);
        layoutParams.rightMargin = ScreenUtils.dp2px(YacBaseApplication.context, 12);
        goContent.addView(viewHolder.itemView, layoutParams);

        for (FeedBackReason reason : content.getReasons()) {
            LinearLayout llBg = new LinearLayout(holder.itemView.getContext());
            int topBottomPadding = holder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_size_12);
            llBg.setPadding(0, topBottomPadding, 0, topBottomPadding);
            llBg.setGravity(Gravity.CENTER);
            TextView textView = new TextView(holder.itemView.getContext());
            textView.setText(StringResKt.getString(holder.itemView.getContext(), reason.getLocaleKey()));
            // Reasons are compared with == (identity), so only the same FeedBackReason instance
            // that was stored as the selection is highlighted.
            if (content.getSelectedReason() == reason) {
                llBg.setBackgroundResource(R.drawable.bg_0b0b0b_round_20_rect);
                textView.setCompoundDrawablePadding(holder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_size_4));
                textView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.white));
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.feed_back_reason_selected_icon, 0);
            } else {
                textView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.content_1_p100));
                llBg.setBackgroundResource(R.drawable.bg_f3f3f3_round_20);
            }
            llBg.addView(textView);
            LinearLayout.LayoutParams reasonLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            reasonLayoutParams.topMargin = holder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_size_8);
            reasonLayoutParams.bottomMargin = holder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_size_8);
            reasonLayoutParams.leftMargin = ScreenUtils.dp2px(YacBaseApplication.context, 12);
            reasonLayoutParams.rightMargin = ScreenUtils.dp2px(YacBaseApplication.context, 12);
            LinearLayout reasonsLayout = (LinearLayout) viewHolder.getView(R.id.llReasons);
            reasonsLayout.addView(llBg, reasonLayoutParams);
            // The lambda captures this iteration's reason, so each chip reports its own reason.
            llBg.setOnClickListener(view -> onReasonClick(listener, content, reason, uiMessage, view));
        }
    }

    /**
     * Does nothing without a listener; otherwise sends code -17 with the message.
     */
    public static void dispatchFeedbackClick(@Nullable IViewProviderListener listener, @NonNull UiMessage uiMessage, android.view.View view) {
        if (listener != null) {
            listener.onViewClick(-17, uiMessage);
        }
    }

    public static void onUnsolvedClick(@Nullable IViewProviderListener listener, @NonNull SafeHelpMessage content, @NonNull UiMessage uiMessage, android.view.View view) {
        // Repeat taps on the side already chosen are ignored, so code -19 is sent only when
        // changing to unsolved.
        if (listener != null && !content.isUnsolved()) {
            listener.onViewClick(-19, uiMessage);
        }
    }

    public static void onSolvedClick(@Nullable IViewProviderListener listener, @NonNull SafeHelpMessage content, @NonNull UiMessage uiMessage, android.view.View view) {
        // Same rule as onUnsolvedClick: code -18 is sent only when the message is not already
        // solved.
        if (listener != null && !content.isSolved()) {
            listener.onViewClick(-18, uiMessage);
        }
    }

    public static void onReasonClick(@Nullable IViewProviderListener listener, @NonNull SafeHelpMessage content, @NonNull FeedBackReason reason, @NonNull UiMessage uiMessage, android.view.View view) {
        // Only the first choice counts: once a reason is selected, further taps do nothing. The
        // selection is stored on the content before the listener is told, so the listener sees it.
        // The chip highlight itself appears only when the row is bound again.
        if (listener != null && content.getSelectedReason() == null) {
            content.setSelectedReason(reason);
            listener.onViewClick(-20, uiMessage);
        }
    }
}
