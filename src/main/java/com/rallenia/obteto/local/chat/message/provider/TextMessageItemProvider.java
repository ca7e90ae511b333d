/*
 * Renders text chat messages in a list row, with an optional quoted header built from the
 * message's JSON extra. bindMessageContentViewHolder first hides all three header views, then
 * parses the extra to pick one: a plain reply line, a story-style header or a state-style header.
 * It records the choice in the shared wrapContent field, and later steps read that field to set
 * bubble, background and padding on both holders. Image loads finish asynchronously and write into
 * the captured views. The class also supplies the text used in conversation previews and push
 * notifications.
 */
package com.rallenia.obteto.local.chat.message.provider;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.TextUtilsCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.md.imlib.model.Conversation;
import com.md.imlib.model.MessageContent;
import com.md.message.TextMessage;
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder;
import com.rallenia.obteto.common.utils.DensityUtil;
import com.rallenia.obteto.formatter.PunctuationRules;
import com.rallenia.obteto.formatter.PunctuationType;
import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.chat.conversation.utils.Constants;
import com.rallenia.obteto.local.chat.entity.UiMessage;
import com.rallenia.obteto.local.chat.imhepler.IMCenter;
import com.rallenia.obteto.local.chat.ui.ChatEnlargeActivity;
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener;
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder;
import com.rallenia.obteto.common.utils.ScreenUtils;
import com.rallenia.obteto.local.chat.utils.TextViewUtils;
import com.rallenia.obteto.local.chat.widget.StrokeTextView;
import com.rallenia.obteto.local.photostudio.model.FriendsInfoListModel;
import com.rallenia.obteto.local.utils.IMUtils;
import com.rallenia.obteto.news.util.ToastUtils;
import com.rallenia.obteto.news.util.Util;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import service.friend.FriendRelationManagerKt;

import utils.UserInfoServiceManager;

public class TextMessageItemProvider extends BaseMessageItemProvider<TextMessage> {
    /**
     * Pixel size, from 24dp, used for the reply and story thumbnails; it is computed once per
     * provider instance.
     */
    public final int imageSize = DensityUtil.dp2px(24);
    /**
     * Per-bind flag shared across rows: it is reset at the start of every bind and set true only
     * for story and state headers. Later steps of the same bind read it to turn off the content
     * bubble and draw the text area's own background, so its value means nothing outside one bind
     * call.
     */
    public boolean wrapContent = false;

    public TextMessageItemProvider() {

        // Text rows show the read state and the portrait, hide the progress indicator and align to
        // the sender's side instead of the center.
        mConfig.showReadState = true;
        mConfig.showPortrait = true;
        mConfig.showProgress = false;
        mConfig.centerInHorizontal =false;
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        // Matches only TextMessage content that is not marked destruct, so destruct text messages
        // are not rendered by this provider.
        return messageContent instanceof TextMessage && !messageContent.isDestruct();
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the list adapter attaches the returned view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rc_text_with_reply_message_item, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, TextMessage data,
                                             UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {

        JSONObject jsonObject;
        // Must be reset here because the provider instance is reused for every row, and a true
        // value left from a story or state row would change this row's layout.
        wrapContent =false;
        StrokeTextView textView = holder.getView(R.id.rc_text);
        LinearLayout topReplyLayout = holder.getView(R.id.top_reply_layout);
        // Each header starts hidden because recycled holders keep the visibility from their last
        // message. Later branches turn on at most the one header they need.
        topReplyLayout.setVisibility(View.GONE);
        TextView textReplyContent = holder.getView(R.id.text_reply_content);
        ImageView ivReplyImage = holder.getView(R.id.iv_reply_image);

        ConstraintLayout topStateLayout = holder.getView(R.id.top_state_layout);
        topStateLayout.setVisibility(View.GONE);
        TextView textStateContent = holder.getView(R.id.text_state_content);
        TextView textStateContentExt = holder.getView(R.id.text_state_content_text);
        ImageView ivStateImage = holder.getView(R.id.iv_state_image);
        textStateContentExt.setVisibility(View.GONE);
        ivStateImage.setVisibility(View.GONE);

        ConstraintLayout clTopStoryLayout = holder.getView(R.id.cl_top_story_layout);
        clTopStoryLayout.setVisibility(View.GONE);
        TextView textStoryTitle = holder.getView(R.id.text_story_title);
        TextView textStoryState = holder.getView(R.id.text_story_state);
        textStoryState.setVisibility(View.GONE);
        ImageView ivStoryImage = holder.getView(R.id.iv_story_image);

        // In right-to-left locales the text is aligned to the view's end edge.
        boolean isRtl = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
        if (isRtl){
            textView.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);
        }

        textView.setTag(message.getMessageId());
        // Stroke, typeface and size are restored to defaults because a recycled view may still
        // carry a large text size from an earlier row.
        textView.setStrokeWidth(0);
        Typeface typeface = Typeface.DEFAULT;
        textView.setTypeface(typeface);
        textView.setTextSize(16);

        if (data.getExtra() != null) {
            try {
                topReplyLayout.setVisibility(View.GONE);
                topStateLayout.setVisibility(View.GONE);
                clTopStoryLayout.setVisibility(View.GONE);

                // A malformed extra throws JSONException, which the catch below logs. Any views
                // already changed in this block keep their state, and the rest of the bind still
                // runs.
                jsonObject = new JSONObject(data.getExtra());
                //判断是否引用了图片
                if (jsonObject.has("replyImagePath") && !TextUtils.isEmpty(jsonObject.optString("replyImagePath")) && !jsonObject.optString("replyImagePath").equals("null")) {
                    // Reached only when replyImagePath is present, non-empty and not the literal
                    // text "null". The branches below switch on replyMessageType: "0" is an image
                    // reply, "5"/"7" a story header, "4"/"6" a state header, and any other value
                    // an image reply with a type-specific label.
                    topReplyLayout.setVisibility(View.VISIBLE);
                    ivReplyImage.setVisibility(View.VISIBLE);
                    if(jsonObject.has("replyMessageType")) {
                        String replyMessageType = jsonObject.optString("replyMessageType");
                        if(replyMessageType.equals("0")) {

                            // A 2dp corner radius is converted to pixels with the IM center's
                            // context, and the thumbnail is forced to imageSize square.
                            BaseRequestOptions transform = RequestOptions.bitmapTransform(new RoundedCorners(ScreenUtils.dp2px(IMCenter.getInstance().getContext(), 2)));
                            Glide.with(ivReplyImage.getContext())
                                    .load(jsonObject.optString("replyImagePath"))
                                    .apply(transform.override(imageSize, imageSize))
                                    .override(imageSize, imageSize)
                                    .into(ivReplyImage);

                            if (jsonObject.has("replyTitle")) {
                                // Label is the resolved sender name followed by the locale's colon
                                // punctuation, with no quoted text after it.
                                textReplyContent.setText(getRemarkName(jsonObject) + PunctuationRules.INSTANCE.getPunctuation(PunctuationType.COLON, ""));
                            }
                        } else if (replyMessageType.equalsIgnoreCase("5") || replyMessageType.equalsIgnoreCase("7") ){

                            // The simple reply header is swapped for the story header, and
                            // wrapContent makes the row size to its content.
                            topReplyLayout.setVisibility(View.GONE);
                            ivReplyImage.setVisibility(View.GONE);

                            clTopStoryLayout.setVisibility(View.VISIBLE);
                            wrapContent = true;
                            Glide.with(ivStoryImage.getContext())
                                    .load(jsonObject.optString("replyImagePath"))
                                    .apply(RequestOptions.bitmapTransform(new CircleCrop()).override(imageSize, imageSize))
                                    .into(ivStoryImage);
                            String senderId = jsonObject.optString("senderId");
                            if (!TextUtils.isEmpty(jsonObject.optString("replyImagePath"))) {
                                // A second load of the same path as a 16dp bitmap feeds an inline
                                // ImageSpan. The title text is only set when the bitmap arrives,
                                // so until then it keeps whatever text it had.
                                Glide.with(clTopStoryLayout.getContext())
                                        .asBitmap()
                                        .load(jsonObject.optString("replyImagePath"))
                                        .into(new SimpleTarget<Bitmap>(DensityUtil.dp2px(16f), DensityUtil.dp2px(16f)) {
                                            @Override
                                            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                                ImageSpan imageSpan = new ImageSpan(clTopStoryLayout.getContext(), bitmap);
                                                String displayName = getDisplayName(message);
                                                String timeSharingTogether = displayName + PunctuationRules.INSTANCE.getPunctuation(PunctuationType.COLON, "") +
                                                        "[ " + senderId + "]";
                                                BoundsSafeSpannableStringBuilder spannableString = new BoundsSafeSpannableStringBuilder(timeSharingTogether);
                                                // The span replaces one character at
                                                // displayName.length()+2. For example, with name
                                                // "Ann" and a one-character colon the text is "Ann:[
                                                // x]", and the span covers index 5, the space right
                                                // after "[". An empty name puts the span at index 2.
                                                spannableString.setSpan(imageSpan, displayName.length() + 2, displayName.length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                                textStoryTitle.setText(spannableString);
                                            }
                                        });
                            }

                            // The quoted text appears under the story title only when it is
                            // non-empty.
                            if (jsonObject.has("replyTextContent")) {
                                if (!TextUtils.isEmpty(jsonObject.optString("replyTextContent"))) {
                                    textStoryState.setVisibility(View.VISIBLE);
                                    textStoryState.setText(jsonObject.optString("replyTextContent"));
                                }
                            }

                            // Type "7" sets the text size from bigTextSize. A non-numeric value
                            // throws NumberFormatException, which the shared catch logs.
                            if (replyMessageType.equalsIgnoreCase("7")) {
                                if (!TextUtils.isEmpty(jsonObject.optString("bigTextSize"))) {
                                    String text = jsonObject.optString("bigTextSize");
                                    int textSize = Integer.parseInt(text);
                                    textView.setTextSize(textSize);
                                }
                            }
                        } else if (replyMessageType.equalsIgnoreCase("4") || replyMessageType.equalsIgnoreCase("6")) {
                            topReplyLayout.setVisibility(View.GONE);
                            ivReplyImage.setVisibility(View.GONE);

                            topStateLayout.setVisibility(View.VISIBLE);
                            wrapContent = true;
                            // Flags in the underlying message's expansion map come first:
                            // status_deleted "1" shows a deleted notice, and status_invisible "2"
                            // shows a not-visible notice. In both cases no quoted content is
                            // loaded.
                            Map<String, String> expansion = message.getMessage().getExpansion();
                            if (expansion != null && "1".equals(expansion.get("status_deleted"))) {
                                textStateContent.setText(textStateContent.getContext().getText(R.string.status_deleted));
                            } else if (expansion != null && "2".equals(expansion.get("status_invisible"))) {
                                textStateContent.setText(textStateContent.getContext().getString(R.string.message_chat_dminteract_notvisible));
                            } else {
                                String senderId = jsonObject.optString("senderId");
                                String replyTitle = jsonObject.optString("replyTitle");
                                String replyTextContent = jsonObject.optString("replyTextContent");
                                String replyImagePath = jsonObject.optString("replyImagePath");
                                String replyStateImagePathPublish = jsonObject.optString("replyStateImagePathPublish");
                                String replyStateDocID = jsonObject.optString("replyStateDocID");

                                // The title with its inline 16dp image is built the same way as
                                // the story title, but it shows replyTitle inside the brackets.
                                if (!TextUtils.isEmpty(replyImagePath)) {
                                    Glide.with(textStateContent.getContext())
                                            .asBitmap()
                                            .load(replyImagePath)
                                            .into(new SimpleTarget<Bitmap>(DensityUtil.dp2px(16f), DensityUtil.dp2px(16f)) {
                                                @Override
                                                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                                    ImageSpan imageSpan = new ImageSpan(textStateContent.getContext(), bitmap);
                                                    String displayName = getDisplayName(message);
                                                    String timeSharingTogether = displayName + PunctuationRules.INSTANCE.getPunctuation(PunctuationType.COLON, "") +
                                                            "[ " + replyTitle + "]";
                                                    BoundsSafeSpannableStringBuilder spannableString = new BoundsSafeSpannableStringBuilder(timeSharingTogether);
                                                    spannableString.setSpan(imageSpan, displayName.length() + 2, displayName.length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                                    textStateContent.setText(spannableString);
                                                }
                                            });
                                }

                                if (!TextUtils.isEmpty(replyTextContent)) {
                                    textStateContentExt.setVisibility(View.VISIBLE);
                                    textStateContentExt.setText(replyTextContent);
                                }

                                // The published state image gets its own image view, shown only
                                // when its path is non-empty.
                                if (!TextUtils.isEmpty(replyStateImagePathPublish)) {
                                    ivStateImage.setVisibility(View.VISIBLE);
                                    Glide.with(ivStoryImage.getContext())
                                            .load(replyStateImagePathPublish)
                                            .into(ivStateImage);
                                }

                                // Type "6" sets the text size from bigTextSize, just as type "7"
                                // does in the story branch.
                                if (replyMessageType.equalsIgnoreCase("6")) {
                                    if (!TextUtils.isEmpty(jsonObject.optString("bigTextSize"))) {
                                        String text = jsonObject.optString("bigTextSize");
                                        int textSize = Integer.parseInt(text);
                                        textView.setTextSize(textSize);
                                    }
                                }
                            }
                        } else {
                            // Here the radius 2 goes to RoundedCorners as raw pixels, with no dp
                            // conversion.
                            BaseRequestOptions bitmapTransform = RequestOptions.bitmapTransform(new RoundedCorners(2));
                            Glide.with(ivReplyImage.getContext())
                                    .load(jsonObject.optString("replyImagePath"))
                                    .apply(bitmapTransform.override(imageSize, imageSize))
                                    .into(ivReplyImage);

                            if (jsonObject.has("replyTitle")) {
                                // Type "2" gets the paper-note label; every other type that
                                // reaches this branch gets the live-photo label.
                                if (replyMessageType.equals("2")) {
                                    textReplyContent.setText(getRemarkName(jsonObject) + holder.getContext().getString(R.string.global_message_chat_papernote));
                                } else {
                                    textReplyContent.setText(getRemarkName(jsonObject) + holder.getContext().getString(R.string.message_chatsession_messagepreview_livephoto));
                                }
                            }
                        }
                    }
                } else {
                    // A text-only reply header is shown only when both replyTitle and
                    // replyTextContent exist. Otherwise the header stays hidden.
                    if (jsonObject.has("replyTitle") && jsonObject.has("replyTextContent")) {
                        textReplyContent.setText(getRemarkName(jsonObject) + PunctuationRules.INSTANCE.getPunctuation(PunctuationType.COLON, "")+
                                jsonObject.optString("replyTextContent"));
                        topReplyLayout.setVisibility(View.VISIBLE);
                    } else {
                        topReplyLayout.setVisibility(View.GONE);
                    }
                    ivReplyImage.setVisibility(View.GONE);
                }

                // Runs for every reply type and after the per-type handling, so a bigTextSize key
                // here overrides any size set above. getInt throws JSONException for a value it
                // cannot read as a number.
                if (jsonObject.has("bigTextSize")) {
                    textView.setTextSize(jsonObject.getInt("bigTextSize"));
                    // The global send flag is cleared on the first bind that sees it, so only that
                    // one bind hides the text. showView makes it visible again 500 ms later.
                    if (Constants.Companion.isSendBigText()) {
                        // 刚发送的大字消息先隐藏，延迟后再显示
                        Constants.Companion.setSendBigText(false);
                        textView.setVisibility(View.INVISIBLE);
                        textView.postDelayed(() -> showView(textView), 500L);
                    }
                }
            } catch (JSONException | NumberFormatException e) {
                e.printStackTrace();
            }
        } else {
            topReplyLayout.setVisibility(View.GONE);
        }

        // The listener is set again on every bind, replacing the one from the view's previous
        // message.
        topStateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    // Taps on a deleted or hidden original do nothing. Any other tap shows a
                    // not-supported toast, and any exception is logged.
                    Map<String, String> expansion = message.getExpansion();
                    if (expansion != null && "1".equals(expansion.get("status_deleted"))) {
                        return;
                    } else if (expansion != null && "2".equals(expansion.get("status_invisible"))) {
                        return;
                    } else {
                        ToastUtils.show(Util.getString(R.string.message_chat_dminteract_thisversionnotsupport));
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        topReplyLayout.setOnClickListener((v)-> {
            try {
                // The extra is parsed again when the header is tapped. Type "3" opens the quoted
                // text enlarged. Other types open the quoted image, and only when its path is
                // non-empty and not "null".
                JSONObject jsonObject2 = new JSONObject(data.getExtra());
                if (jsonObject2.has("replyMessageType")) {
                    if (jsonObject2.optString("replyMessageType").equals("3")) {
                        if (jsonObject2.has("replyTextContent") && !TextUtils.isEmpty(jsonObject2.optString("replyTextContent"))) {
                            ChatEnlargeActivity.Companion.open(holder.getContext(), jsonObject2.optString("replyTextContent"), true);
                        }
                    } else {
                        if (jsonObject2.has("replyImagePath") && !TextUtils.isEmpty(jsonObject2.optString("replyImagePath")) && !jsonObject2.optString("replyImagePath").equals("null")) {
                            ChatEnlargeActivity.Companion.open(holder.getContext(), jsonObject2.optString("replyImagePath"),false);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
        clTopStoryLayout.setOnClickListener((v)-> {
            onReplyClick(data, v);
        });

        // The autolink mask is set before setText because the mask is applied when text is set,
        // which makes web URLs clickable.
        textView.setAutoLinkMask(Linkify.WEB_URLS);

        textView.setText(data.getContent());
        TextViewUtils.formatText(textView);
        // Posted so that getLineCount is read after the text has been laid out. Before layout it
        // reports zero lines.
        textView.post(()-> updateGravity(textView, topReplyLayout));

        LinearLayout linearLayout = holder.getView(R.id.layout_text_content);
        LinearLayout normalLayout = holder.getView(R.id.normal_text_layout);
        LinearLayout replyLayout = holder.getView(R.id.message_reply_layout);
        // Story and state rows turn off the shared content bubble and instead give normalLayout a
        // side-specific background with 10dp/8dp padding, aligned to the sender's side.
        if (wrapContent) {
            replyLayout.setGravity(isSender ? Gravity.END : Gravity.START);
            linearLayout.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            normalLayout.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            mConfig.showContentBubble = false;

            if (isSender) {
                normalLayout.setBackgroundResource(R.drawable.im_mine_text_bg_angle);
            } else {
                normalLayout.setBackgroundResource(R.drawable.im_friend_text_bg_angle);
            }
            normalLayout.setPadding(DensityUtil.dp2px(10), DensityUtil.dp2px(8), DensityUtil.dp2px(10), DensityUtil.dp2px(8));

            // Only a visible header gets the rounded tinted background, with one tint for the
            // sender and another for the receiver.
            if (topStateLayout.getVisibility() == View.VISIBLE) {
                if (isSender) {
                    topStateLayout.setBackgroundResource(R.drawable.bg_66c3ffd0_8_round_angle);
                } else {
                    topStateLayout.setBackgroundResource(R.drawable.bg_66ffffff_8_round_angle);
                }
            }

            if (clTopStoryLayout.getVisibility() == View.VISIBLE) {
                if (isSender) {
                    clTopStoryLayout.setBackgroundResource(R.drawable.bg_66c3ffd0_8_round_angle);
                } else {
                    clTopStoryLayout.setBackgroundResource(R.drawable.bg_66ffffff_8_round_angle);
                }
            }

        } else {
            // After layout, the content column first shrinks to its content. If the visible reply
            // header is at least as wide as that column, the column widens to match its parent so
            // the header is not narrower than the text.
            topReplyLayout.post(new Runnable() {
                @Override
                public void run() {
                    linearLayout.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    linearLayout.requestLayout();
                    if (topReplyLayout.getVisibility() == View.VISIBLE) {
                        if (topReplyLayout.getWidth() >= linearLayout.getWidth()) {
                            linearLayout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                            linearLayout.requestLayout();
                        }
                    }
                }
            });

            // Leftover background and padding from an earlier wrapContent bind are cleared, and
            // the shared bubble is turned back on.
            replyLayout.setGravity(Gravity.START);
            mConfig.showContentBubble = true;
            normalLayout.setBackground(null);
            normalLayout.setPadding(0, 0, 0, 0);
        }

        // Padding on the parent's bubble depends on whether the reply header is visible and
        // whether the time/status row is shown. A shown time row leaves 4dp at the bottom instead
        // of 8dp.
        if (topReplyLayout.getVisibility() == View.VISIBLE) {
            View ll = parentHolder.getView(R.id.layout_time_status);

            if (ll.getVisibility() != View.VISIBLE) {
                parentHolder.setPadding(R.id.rc_content_bg, DensityUtil.dp2px(8), DensityUtil.dp2px(8), DensityUtil.dp2px(8), DensityUtil.dp2px(8));
                parentHolder.setPadding(R.id.normal_text_layout, DensityUtil.dp2px(2), DensityUtil.dp2px(0), DensityUtil.dp2px(0), DensityUtil.dp2px(0));
            } else {
                parentHolder.setPadding(R.id.rc_content_bg, DensityUtil.dp2px(8), DensityUtil.dp2px(8), DensityUtil.dp2px(10), DensityUtil.dp2px(4));
                parentHolder.setPadding(R.id.normal_text_layout, DensityUtil.dp2px(2), DensityUtil.dp2px(0), DensityUtil.dp2px(0), DensityUtil.dp2px(0));
            }

        } else {
            View ll = parentHolder.getView(R.id.layout_time_status);

            if (ll.getVisibility() != View.VISIBLE) {
                parentHolder.setPadding(R.id.rc_content_bg, DensityUtil.dp2px(10), DensityUtil.dp2px(8), DensityUtil.dp2px(10), DensityUtil.dp2px(8));
                parentHolder.setPadding(R.id.normal_text_layout, DensityUtil.dp2px(0), DensityUtil.dp2px(0), DensityUtil.dp2px(0), DensityUtil.dp2px(0));
            } else {
                parentHolder.setPadding(R.id.rc_content_bg, DensityUtil.dp2px(10), DensityUtil.dp2px(8), DensityUtil.dp2px(10), DensityUtil.dp2px(4));
                parentHolder.setPadding(R.id.normal_text_layout, DensityUtil.dp2px(0), DensityUtil.dp2px(0), DensityUtil.dp2px(0), DensityUtil.dp2px(0));
            }

            // wrapContent rows get their 10dp/8dp inner padding again, since the text area has its
            // own background here.
            if (wrapContent) {
                normalLayout.setPadding(DensityUtil.dp2px(10), DensityUtil.dp2px(8), DensityUtil.dp2px(10), DensityUtil.dp2px(8));
            }
        }

        // In group chats, messages from others get the member nickname label unless
        // extendGroupType is 2. The message text is then prefixed with spaces about as wide as the
        // label, so the first line starts after it.
        if (message.getConversationType() == Conversation.ConversationType.GROUP) {
            if (!isSender && message.getMessage().getExtendGroupType() != 2) {
                holder.setVisible(R.id.txt_friend_name, true);
                holder.setText(R.id.txt_friend_name, getCurrentGroupNumberNickName(message));
                final TextView nickNameTextView = (TextView) holder.getView(R.id.txt_friend_name);
                computeNickNameTextSize(nickNameTextView, currentGroupNumberNickName);
                final String spaceString = buildIndentSpaces(currentGroupNumberNickName,
                        nickNameTextView.getTextSize(), message);
                // Wrapping the current text in a new builder keeps the spans already on it and
                // puts the indent in front.
                textView.setText(new BoundsSafeSpannableStringBuilder(spaceString).append(textView.getText()));
                TextView senderNameTv = holder.getView(R.id.sender_name);
                setGroupNickNameColor(senderNameTv, nickNameTextView, message);
            } else {
                holder.setVisible(R.id.txt_friend_name, false);
            }
        }
    }


    @Override
    public boolean onItemClick(ViewHolder holder, TextMessage data, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Returns false, so the tap is not consumed here.
        return false;
    }

    @Override
    public Spannable getSummarySpannable(Context context, TextMessage message) {
        // Newlines become spaces and the preview is cut to at most 100 characters. A null message
        // or empty content falls back to a fixed string resource.
        if (message != null && !TextUtils.isEmpty(message.getContent())) {
            String content = message.getContent();
            content = content.replace("\n", " ");
            Spannable spannableContent = new BoundsSafeSpannableStringBuilder(content.length() > 100 ? content.substring(0, 100) : content);
            return spannableContent;
        }
        return new BoundsSafeSpannableStringBuilder(context.getString(R.string.emoji_not_processed));
    }

    @Override
    public CharSequence getMsgSummary(Context context, TextMessage content, String s, Conversation conversation) {
        // The full content is returned with no newline replacement or truncation, unlike
        // getSummarySpannable.
        return content.getContent();
    }

    @Override
    public CharSequence getMsgPushSummary(TextMessage content) {
        return content.getContent();
    }

    public static void updateGravity(StrokeTextView strokeTextView, LinearLayout linearLayout) {
        // A single line with no visible reply header is centered. Text with more lines, or under a
        // header, is left-aligned.
        if (strokeTextView.getLineCount() == 1 && linearLayout.getVisibility() != View.VISIBLE) {
            strokeTextView.setGravity(Gravity.CENTER);
        } else {
            strokeTextView.setGravity(Gravity.LEFT);
        }


    }

    //生成与群昵称宽度相当的空格缩进
    public final String buildIndentSpaces(String originalText, float textSize, UiMessage message) {
        // Measures the nickname at the label's text size and adds 16dp when no timestamp is shown.
        // It caps the width at 90dp, then adds 4dp. Example at 2 px per dp: a 50px name with a
        // timestamp gives 50, under the 180 cap, plus 8 makes a 58px target.
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        float width = paint.measureText(originalText);
        float worWidth = width + (message.isShowTimestamp() ? 0 : DensityUtil.dp2px(8) * 2);
        worWidth = worWidth > DensityUtil.dp2px(90) ? DensityUtil.dp2px(90) : worWidth;
        float length = worWidth + DensityUtil.dp2px(4);
        // On the listed device brand and models, extra width is added: 4dp when the label size in
        // pixels is exactly 10, otherwise 6dp.
        if ("vivo".equals(Build.BRAND) && "V1838A,V2046A".contains(Build.MODEL)) {
            if (textSize == 10) {
                length = length + DensityUtil.dp2px(4);
            } else {
                length = length + DensityUtil.dp2px(6);
            }
        }
        StringBuilder seq = new StringBuilder();
        // Spaces are measured at 16sp, the message text size, and appended until their width
        // reaches the target. The result can therefore be slightly wider than the target, never
        // narrower.
        paint.setTextSize(DensityUtil.sp2px(16));
        float currentLength = 0;

        while (length > currentLength) {
            seq.append(" ");
            currentLength = paint.measureText(seq.toString());
        }
        return seq.toString();


    }

    /**
     * Parses the extra again when the story header is tapped. A missing or malformed extra is
     * logged through JSONException.
     */
    public static void onReplyClick(TextMessage data, View view) {

        try {
            JSONObject jsonObject = new JSONObject(data.getExtra());
            if (jsonObject.has("replyMessageType")) {
                String replyType = jsonObject.optString("replyMessageType");
                if (replyType.equalsIgnoreCase("7") || replyType.equalsIgnoreCase("5")) {
                    if (jsonObject.has("replyTitle")) {
                        jsonObject.optString("replyTitle");
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    //	获取群聊备注名
    public final String getRemarkName(JSONObject jsonObject) {
        // The display name comes from IMUtils, which is given the quoted sender's id and the
        // replyTitle from the extra.
        String targetId = jsonObject.optString("senderId");
        String name = jsonObject.optString("replyTitle");
        return IMUtils.INSTANCE.getRemarkNameById(targetId, name);
    }

    /**
     * For sent messages the name is the friend nickname for the conversation target, or empty when
     * that id is not a friend. For received messages it is the current user's own nickname.
     */
    public final String getDisplayName(UiMessage message) {
        String name = "";
        String friendUid = message.getMessage().getTargetId();
        if (isSender) {
            FriendsInfoListModel.FriendInfo friendInfo = FriendRelationManagerKt.getFriendRelationManager().getFriend(friendUid);
            if (friendInfo != null) {
                name = friendInfo.getNickname();

            } else {
                name = "";
            }
        } else {
            name = UserInfoServiceManager.INSTANCE.getNickName();

        }
        return name;
    }

    /**
     * Called 500 ms after a just-sent big-text message was hidden during bind.
     */
    public static void showView(StrokeTextView sTextView) {
        sTextView.setVisibility(View.VISIBLE);
    }
}
