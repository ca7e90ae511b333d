/*
 * Shows recommendation banners, one page per BannerData item, each with a background image, an
 * optional title and intro, and an action button. onCreateHolder inflates item_recommend_banner,
 * and RecommendHolder caches its four views. onBindView fills those views from the item's info: a
 * font color is applied only when isValidColor accepts it, an empty text hides its view, and the
 * button label depends on the link type and the type field. Button taps go through
 * dispatchItemClick to the listener set by setOnItemClickListener.
 */
package com.rallenia.obteto.local.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.R;
import com.rallenia.obteto.common.utils.StringResKt;
import com.rallenia.obteto.local.MainApp;
import com.rallenia.obteto.local.dialog.BannerData;
import com.rallenia.obteto.local.dialog.LinKType;
import com.rallenia.obteto.local.glide.GlideModule;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RecommendDialogBannerAdapter extends BannerAdapter<BannerData, RecommendDialogBannerAdapter.RecommendHolder> {

    public final Fragment fragment;
    public OnItemClickListener onItemClickListener;
    /**
     * Affects only the label for SHOP links: 2 gives the view-more text, and any other value gives
     * the try-now text. Defaults to 1.
     */
    public int type = 1;

    public RecommendDialogBannerAdapter(Fragment fragment, List<BannerData> data) {
        super(data);
        this.fragment = fragment;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Does nothing while no listener is set, so taps made before setOnItemClickListener are
     * dropped. The listener receives the view first, then the position.
     */
    public final void dispatchItemClick(int position, @NonNull View itemView) {
        if (onItemClickListener != null) {
            onItemClickListener.onClick(itemView, position);
        }
    }

    @Override
    public RecommendHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recommend_banner, parent, false);
        return new RecommendHolder(view);
    }

    @Override
    public void onBindView(RecommendHolder holder, BannerData data, int position, int size) {
        GlideModule.with(holder.backgroundImage).load(data.getInfo().getBackgroundImg()).into(holder.backgroundImage);
        // The color goes to both text views only when it is non-empty and passes isValidColor;
        // otherwise their current color is left unchanged. For example, "0xFF336699" becomes
        // "#FF336699" and is parsed as ARGB, while "#336699" passes through as is.
        if (!TextUtils.isEmpty(data.getInfo().getFontColor()) && isValidColor(data.getInfo().getFontColor())) {
            // Color.parseColor only understands the '#' prefix
            holder.introView.setTextColor(Color.parseColor(data.getInfo().getFontColor().replaceFirst("^0x", "#")));
            holder.titleView.setTextColor(Color.parseColor(data.getInfo().getFontColor().replaceFirst("^0x", "#")));

        }
        // The intro text is resolved from its key through the app-wide instance, not the holder's
        // context. An empty result hides the intro view.
        String intro = StringResKt.getString(MainApp.Companion.getInstance(), data.getInfo().getIntroKey());
        if (!TextUtils.isEmpty(intro)) {
            holder.introView.setVisibility(View.VISIBLE);
            // Texts may hold a backslash followed by n as two plain characters instead of a real
            // line break. The regex matches that pair and replaces each one with a newline, so
            // "Hi\nthere" written with a literal backslash shows on two lines.
            if (intro.contains("\\n")) {
                intro = intro.replaceAll("\\\\n", "\n");
                holder.introView.setText(intro);
            } else {
                holder.introView.setText(intro);
            }
        } else {
            holder.introView.setVisibility(View.GONE);
        }
        // The title uses the same key lookup, escape handling and hiding rule as the intro.
        String title = StringResKt.getString(MainApp.Companion.getInstance(), data.getInfo().getTitleKey());
        if (!TextUtils.isEmpty(title)) {
            holder.titleView.setVisibility(View.VISIBLE);
            if (title.contains("\\n")) {
                title = title.replaceAll("\\\\n", "\n");
                holder.titleView.setText(title);
            } else {
                holder.titleView.setText(title);
            }
        } else {
            holder.titleView.setVisibility(View.GONE);
        }
        // SHOP picks its label from type, SUBSCRIBE and H5 have fixed labels, and every other link
        // type falls back to the general acknowledgement label.
        if (data.getInfo().getLinkType() == LinKType.SHOP.getValue()) {
            if (type == 2) {
                holder.actionButton.setText(holder.actionButton.getContext().getResources().getString(R.string.operation_popup_view_more_button));
            } else {
                holder.actionButton.setText(holder.actionButton.getContext().getResources().getString(R.string.operation_popup_try_now_button));
            }
        } else if (data.getInfo().getLinkType() == LinKType.SUBSCRIBE.getValue()) {
            holder.actionButton.setText(holder.actionButton.getContext().getResources().getString(R.string.operation_popup_subscribe_bondeeplus_button));
        } else if (data.getInfo().getLinkType() == LinKType.H5.getValue()) {
            holder.actionButton.setText(holder.actionButton.getContext().getResources().getString(R.string.operation_popup_view_more_button));
        } else {
            holder.actionButton.setText(holder.actionButton.getContext().getResources().getString(R.string.global_popupbutton_general_center_known));
        }
        // The click listener captures the position from this bind, and each rebind replaces it
        // with the current one.
        holder.actionButton.setOnClickListener(view -> dispatchItemClick(position, view));
    }

    /**
     * Accepts a '#' or '0x' prefix followed by exactly 6 or 8 hex digits in either case. For
     * example, "#A1B2C3" and "0xFFA1B2C3" pass, while "#ABC", "A1B2C3" and "0x12345" fail. A null
     * argument throws inside matcher.
     */
    public final boolean isValidColor(String color) {
        //^匹配输入字符串开始的位置  $匹配输入字符串结尾的位置
        String patternColor = "^(#|0x)([a-fA-F0-9]{6}|[a-fA-F0-9]{8})$";
        Pattern pattern = Pattern.compile(patternColor);
        Matcher matcher = pattern.matcher(color);
        return matcher.matches();
    }

    /**
     * Finds the four views once per inflated item, so binding does not repeat findViewById.
     */
    public static class RecommendHolder extends RecyclerView.ViewHolder {

        public MaterialButton actionButton;
        public TextView introView;
        public TextView titleView;
        public ShapeableImageView backgroundImage;

        public RecommendHolder(@NonNull View itemView) {
            super(itemView);
            introView = itemView.findViewById(R.id.tvIntro);
            titleView = itemView.findViewById(R.id.tvTitle);
            actionButton = itemView.findViewById(R.id.mbutton);
            backgroundImage = itemView.findViewById(R.id.sivBannerBg);
        }

    }

    /**
     * Pages that are already bound keep their label until they are bound again.
     */
    public void setType(int type) {
        this.type = type;
    }
}
