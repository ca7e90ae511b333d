/*
 * Renders chat messages whose text carries a list of links, turning each link into a tappable or
 * coloured span. Binding resolves the message text, sometimes through a string resource lookup. It
 * then either parses the text as HTML and maps each anchor to a link by its numeric href, or
 * places spans by stored indices or by searching for the link title. Taps lead to ZapTicket calls:
 * a web page for plain links, the page router for JSON action links, and a VIP check for one
 * specific path. The last bound text view and message, and the current theme mode, sit in fields
 * read by span drawing, applyTheme and subclasses.
 */
package com.rallenia.obteto.local.chat.message.provider;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.text.TextUtilsCompat;

import com.md.imlib.model.Conversation;
import com.md.imlib.model.MessageContent;
import com.rallenia.obteto.common.theme.Mode;
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder;
import com.rallenia.obteto.common.utils.LogUtils;
import com.rallenia.obteto.common.utils.StringResKt;
import com.rallenia.obteto.extend.ResourceUtilKt;
import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.chat.bean.LinkMessage;
import com.rallenia.obteto.local.chat.bean.SafeHelpLink;
import com.rallenia.obteto.local.chat.entity.UiMessage;
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener;
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder;
import com.rallenia.obteto.news.util.ToastUtils;
import com.rallenia.obteto.news.util.Util;
import com.rallenia.obteto.utils.HtmlUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import utils.UserInfoServiceManager;

import zap.ZapTicket;

public class LinkMessageItemProvider<T extends LinkMessage> extends BaseMessageItemProvider<T> {
    /**
     * Hold the text view and message from the most recent bind; applyTheme recolours this view and
     * subclasses read uiMessage.
     */
    TextView viewContent;
    UiMessage uiMessage;
    /**
     * Set by applyTheme and read by the span draw callbacks when they paint, not when they are
     * created, so a theme change reaches existing spans at their next redraw.
     */
    private Mode mMode = Mode.LIGHT;

    public LinkMessageItemProvider() {
        mConfig.showPortrait = true;
        mConfig.showProgress = false;
        mConfig.showReadStatus = true;
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, T content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        this.uiMessage = message;
        viewContent = holder.getView(R.id.rc_content_text);
        LinearLayout container = holder.getView(R.id.safe_helper_container);
        // In right-to-left locales the text is aligned to the view's end.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            viewContent.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);
        }
        // The container is tagged on every bind, so a recycled holder carries the current message
        // id.
        container.setTag(message.getMessageId());
        if (content.getLinks() != null && content.getLinks().size() > 0) {
            String sysContent = content.getContent();
            // Content with at least four underscore-separated parts is looked up as a string
            // resource key. For example, a_b_c_d splits into 4 parts and is looked up, while
            // hello_world splits into 2 and is shown as is. An empty lookup falls back to the raw
            // content.
            if (content.getContent().split("_").length >= 4) {
                sysContent = StringResKt.getString(viewContent.getContext(), content.getContent());
                if (sysContent.isEmpty()) {
                    sysContent = content.getContent();
                }
            }
            // Text holding both href and a closing anchor is rendered as HTML, and everything else
            // gets spans laid over the resolved text.
            if (sysContent.contains("href") && sysContent.contains("</a>")) {
                // setHtmlLinkText repeats the resource lookup on the raw content itself, without
                // the underscore rule.
                setHtmlLinkText(viewContent,content);
            } else {
                BoundsSafeSpannableStringBuilder builder = new BoundsSafeSpannableStringBuilder(sysContent);
                for (SafeHelpLink link : content.getLinks()) {
                    try {
                        // A link that parses as JSON becomes an action span placed by its title;
                        // any other string throws here and becomes a web span placed by its start
                        // and end indices.
                        JSONObject jsonObject = new JSONObject(link.getLink());
                        applyActionLinkSpan(content,jsonObject,link,builder);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        applyWebLinkSpan(link,builder);
                    }
                }
                viewContent.setText(builder);
                // LinkMovementMethod delivers taps to the ClickableSpans; without it the spans
                // would only draw.
                viewContent.setMovementMethod(LinkMovementMethod.getInstance());
            }

        } else {
            // Without links the content is set as plain text, with no resource lookup.
            viewContent.setText(content.getContent());
        }
        // Clicks and long clicks on the container are forwarded to its parent, so taps outside
        // spans still reach the message item.
        container.setOnClickListener(_v -> performParentClick(_v));
        container.setOnLongClickListener(_v -> performParentLongClick(_v));
    }

    public final void applyWebLinkSpan(SafeHelpLink link, BoundsSafeSpannableStringBuilder builder){
        // The span is set only when the index range fits the text. With length 10, a link from 3
        // to 7 is applied, while one from 8 to 12 is skipped.
        if(link.getStartIndex() >= 0 && link.getStartIndex() <= link.getEndIndex() && link.getStartIndex() < builder.length() && link.getEndIndex() <= builder.length()){
            builder.setSpan(new NoUnderlineClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    try{
                        // A tap opens the link as a web page with its URL and title; any failure
                        // is printed and ignored.
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("url",link.getLink());
                        jsonObject.put("title",link.getLinkTitle());
                        new ZapTicket("webpage").withAction("push").withServiceParams(jsonObject).ship();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            },link.getStartIndex(),link.getEndIndex(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if(!TextUtils.isEmpty(link.getColor())){
                builder.setSpan(new ForegroundColorSpan(Color.parseColor(link.getColor())),link.getStartIndex(),link.getEndIndex(),Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
    }
    public final void applyActionLinkSpan(LinkMessage content, JSONObject jsonObject, SafeHelpLink link, BoundsSafeSpannableStringBuilder builder){
        // No span is added when the message content or the link title is empty.
        if(TextUtils.isEmpty(content.getContent())) return;
        if(TextUtils.isEmpty(link.getLinkTitle())) return;
        // Only the first occurrence of the title gets the span. For the text Tap Help now and the
        // title Help, start is 4 and end is 8. A missing title gives -1 and returns before
        // endIndex is used.
        final int startIndex = builder.toString().indexOf(link.getLinkTitle());
        final int endIndex = startIndex + link.getLinkTitle().length();
        if(startIndex == -1) return;
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View v) {
                try {
                    // The whole parsed link JSON is passed on, and jumpFromPageRouteService
                    // chooses between an action route and the VIP path.
                    jumpFromPageRouteService(jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Without a link colour the theme link colour is used; with one, it applies only
                // in light mode, since dark mode always uses utility_link_250. Unlike the HTML
                // spans, these are underlined.
                if (TextUtils.isEmpty(link.getColor())) {
                    ds.setColor(ResourceUtilKt.getColor(mMode == Mode.LIGHT ? R.color.content_link : R.color.utility_link_250));
                } else {
                    ds.setColor(mMode == Mode.LIGHT ? Color.parseColor(link.getColor()) : ResourceUtilKt.getColor(R.color.utility_link_250));
                }
                ds.setUnderlineText(true);
            }
        }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (!TextUtils.isEmpty(link.getColor())) {
            // As in the web path, an empty color is skipped here.
            builder.setSpan(new ForegroundColorSpan(Color.parseColor(link.getColor())), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
    }
    /**
     * Empty hook run at the start of each HTML link span tap, before dispatchAction; subclasses
     * can override it.
     */
    public void onClickSpan(){}
    @Override
    public boolean isMessageViewType(MessageContent content) {
        //非阅后即焚消息
        return (content instanceof LinkMessage) && !content.isDestruct();
    }

    @Override
    public CharSequence getMsgSummary(Context context, LinkMessage linkMessage, String groupName, Conversation conversation) {
        String linkTitle = linkMessage.getTitle();
        String title = linkMessage.getContent();
        if (linkTitle == null && title == null) {
            return "";
        }
        // A non-empty link title is preferred over the content. String.valueOf reduces the parsed
        // HTML to plain text, which is then used as a resource key and parsed as HTML a second
        // time.
        String title1 = String.valueOf(TextUtils.isEmpty(linkTitle) ? HtmlUtils.fromHtml(title, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(linkTitle, Html.FROM_HTML_MODE_LEGACY));
        String transTitle = StringResKt.getString(context, title1);
        ArrayList<SafeHelpLink> links = linkMessage.getLinks();
        CharSequence cs = HtmlUtils.fromHtml(transTitle, Html.FROM_HTML_MODE_LEGACY);
        BoundsSafeSpannableStringBuilder builder = new BoundsSafeSpannableStringBuilder(cs);
        // Each anchor's URLSpan is swapped for a ClickableSpan with an empty onClick, so the
        // summary only colours links.
        URLSpan[] urlSpans = builder.getSpans(0, cs.length(), URLSpan.class);
        for (final URLSpan span : urlSpans) {
            int start = builder.getSpanStart(span);
            int end = builder.getSpanEnd(span);
            int flags = builder.getSpanFlags(span);
            // Each anchor href is expected to be a decimal index; any other href matches no
            // link.
            final int linkIndex = parseLinkIndex(span.getURL());
            ClickableSpan customSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {}

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Example: href 1 with two links paints link 1's colour. A non-numeric href
                    // gives Integer.MAX_VALUE, so nothing is painted, and because super is not
                    // called the paint is left unchanged.
                    if (links.size() > linkIndex) {
                        if (TextUtils.isEmpty(links.get(linkIndex).getColor())) {
                            ds.setColor((mMode == Mode.LIGHT ? ResourceUtilKt.getColor(R.color.content_link) : ResourceUtilKt.getColor(R.color.utility_link_250)));
                        } else {
                            ds.setColor((mMode == Mode.LIGHT ? Color.parseColor(links.get(linkIndex).getColor()) : ResourceUtilKt.getColor(R.color.utility_link_250)));
                        }
                        ds.setUnderlineText(false);
                    }
                }
            };
            // Start, end and flags are read before removal, so the replacement covers the same
            // range with the same flags and is the only span left there.
            builder.setSpan(customSpan, start, end, flags);
            builder.removeSpan(span);
        }
        return builder;
    }

    @Override
    public Spannable getSummarySpannable(Context context, LinkMessage linkMessage) {
        // A null message or empty content gives the emoji_not_processed string.
        if (linkMessage == null || TextUtils.isEmpty(linkMessage.getContent())) {
            return new BoundsSafeSpannableStringBuilder(context.getString(R.string.emoji_not_processed));
        }
        // Newlines become spaces and the text is cut to 100 chars, so 150 chars of content keep
        // only the first 100.
        String content = linkMessage.getContent().replace("\n", " ");
        if (content.length() > 100) {
            content = content.substring(0, 100);
        }
        LogUtils.d("--->", "getSummarySpannable: " + content);
        return new BoundsSafeSpannableStringBuilder(content);
    }

    @Override
    public void applyTheme(@NotNull Mode mode) {
        super.applyTheme(mode);
        // The mode is stored first so spans pick it up at their next draw; only the last bound
        // viewContent is recoloured, and nothing is recoloured before any bind.
        this.mMode = mode;
        if (viewContent != null) {
            if (mode == Mode.DARK) {
                viewContent.setTextColor(ResourceUtilKt.getColor(R.color.content_4_inverse_p40));
            } else {
                viewContent.setTextColor(ResourceUtilKt.getColor(R.color.content_4_p40));
            }
        }
    }

    @Override
    public boolean onItemClick(ViewHolder holder, T data, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Returning false leaves the tap unhandled here; span taps and the container forwarding
        // work on their own.
        return false;
    }

    /**
     * 把点击事件传给父 View
     *
     * @param view safe_helper_container的view
     */
    public static void performParentClick(View view) {
        // getParent can return a ViewParent that is not a View, so the click is forwarded only to
        // a View parent.
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            ((View) parent).performClick();
        }
    }

    /**
     * 把长按事件传给父 View
     *
     * @param view safe_helper_container的view
     */
    public static boolean performParentLongClick(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            // Passes on the parent's long-click result, and gives false when there is no View
            // parent.
            return ((View) parent).performLongClick();
        } else {
            return false;
        }
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rc_safe_helper_text_message_item, viewGroup, false);
        return new ViewHolder(viewGroup.getContext(), view);
    }

    /**
     * Base for the web link spans: draws in the paint's link colour without underline, with
     * onClick left to each instance.
     */
    public abstract static class NoUnderlineClickableSpan extends ClickableSpan {
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }


    public void dispatchAction(SafeHelpLink safeHelpLink) {
        String link = safeHelpLink.getLink();
        try {
            JSONObject jsonObject = new JSONObject(link);
            // The route comes from path, or from routePath when path is missing or empty; if both
            // are absent the route is empty.
            String path = jsonObject.optString("path", "");
            if (TextUtils.isEmpty(path)) {
                path = jsonObject.optString("routePath", "");
            }
            // Missing params become a new object; previousPage and centerTitle (the link title)
            // are then added, overwriting any existing keys with those names.
            JSONObject jsonParam = jsonObject.optJSONObject("params");
            if (jsonParam == null) {
                jsonParam = new JSONObject();
            }
            jsonParam.put("previousPage", "SafeHelpMessage");
            jsonParam.put("centerTitle", safeHelpLink.getLinkTitle());

            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("routePath", path);
            jsonObject1.put("params", jsonParam);
            // Example: {"routePath":"p","params":{"k":1}} ships openPage with routePath p and
            // params holding k, previousPage and centerTitle. A link that is not JSON throws and
            // is only printed.
            new ZapTicket("PageRouterService").withAction("openPage").withServiceParams(jsonObject1).ship();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void jumpFromPageRouteService(JSONObject jsonObject) {
        // With an action object, the route uses action.path and action.params and adds
        // previousPage, but unlike dispatchAction it adds no centerTitle.
        JSONObject action = jsonObject.optJSONObject("action");
        if (action != null) {
            String path = action.optString("path", "");
            JSONObject jsonParam = action.optJSONObject("params");
            try {
                if (jsonParam == null) {
                    jsonParam = new JSONObject();
                }
                jsonParam.put("previousPage", "SafeHelpMessage");
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("routePath", path);
                jsonObject1.put("params", jsonParam);
                new ZapTicket("PageRouterService").withAction("openPage").withServiceParams(jsonObject1).ship();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            String path = jsonObject.optString("path", "");
            // Without an action, only the top-level path vip_determine_page does anything; any
            // other path is ignored.
            if (!path.isEmpty() && path.equals("vip_determine_page")) {
                JSONObject jsonParam = jsonObject.optJSONObject("parameters");
                // benefitType is read from the parameters object and is empty when that object or
                // the key is missing.
                final String benefitType = jsonParam != null ? jsonParam.optString("benefitType", "") : "";
                checkVipAndOpen(benefitType);
            }
        }
    }

    public final void checkVipAndOpen(String benefitType) {
        // The result comes through the callback. Whitelisted users with vipType above 0 open the
        // VIP center, those at 0 or below open the purchase page, and all others see a
        // not-supported toast.
        UserInfoServiceManager.INSTANCE.checkVipWhiteList((isVip) -> {
            if (isVip) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("previousPage", "SafeHelpMessage");
                    jsonObject.put("benefitType", benefitType);
                } catch (JSONException e) {
                    // JSONException is checked, so it is wrapped to be thrown from the lambda.
                    throw new RuntimeException(e);
                }
                if (UserInfoServiceManager.INSTANCE.vipType() > 0) {
                    new ZapTicket("purse_service").withAction("openVipCenterPage").withServiceParams(jsonObject).ship();
                } else {
                    new ZapTicket("purse_service").withAction("vip_purchase_page").withServiceParams(jsonObject).ship();
                }
            } else {
                ToastUtils.show(Util.f(R.string.bondeeplus_click_icon_area_not_supported));
            }
            return null;
        });
    }

    /**
     * Maps an anchor href to a link index. An href of 12 gives 12, while a non-numeric href gives
     * Integer.MAX_VALUE, which no list size exceeds.
     */
    private static int parseLinkIndex(String url) {
        try {
            return Integer.parseInt(url);
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }

    public final void setHtmlLinkText(TextView textView,LinkMessage content) {
        // The content is treated as a resource key before HTML parsing, and used as is when the
        // lookup is empty.
        String transTitle = StringResKt.getString(textView.getContext(), content.getContent());
        if (transTitle.isEmpty()) {
            transTitle = content.getContent();
        }
        ArrayList<SafeHelpLink> links = content.getLinks();
        CharSequence cs = HtmlUtils.fromHtml(transTitle, Html.FROM_HTML_MODE_LEGACY);
        BoundsSafeSpannableStringBuilder builder = new BoundsSafeSpannableStringBuilder(cs);
        URLSpan[] urlSpans = builder.getSpans(0, cs.length(), URLSpan.class);
        for (final URLSpan span : urlSpans) {
            int start = builder.getSpanStart(span);
            int end = builder.getSpanEnd(span);
            int flags = builder.getSpanFlags(span);
            final int linkIndex = parseLinkIndex(span.getURL());
            ClickableSpan customSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // onClickSpan runs even when the href matches no link; dispatchAction runs
                    // only when the index is inside the list.
                    onClickSpan();
                    if (links.size() > linkIndex) {
                        dispatchAction(links.get(linkIndex));
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Same colour rule as the summary spans: the link's colour in light mode,
                    // utility_link_250 in dark, the theme link colour when empty, and never
                    // underlined.
                    if (links.size() > linkIndex) {
                        if (links.get(linkIndex).getColor() == null || links.get(linkIndex).getColor().isEmpty()) {
                            ds.setColor((mMode == Mode.LIGHT ? ResourceUtilKt.getColor(R.color.content_link) : ResourceUtilKt.getColor(R.color.utility_link_250)));
                        } else {
                            ds.setColor((mMode == Mode.LIGHT ? Color.parseColor(links.get(linkIndex).getColor()) : ResourceUtilKt.getColor(R.color.utility_link_250)));
                        }
                        ds.setUnderlineText(false);
                    }
                }
            };
            builder.setSpan(customSpan, start, end, flags);
            builder.removeSpan(span);
        }
        textView.setText(builder);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
