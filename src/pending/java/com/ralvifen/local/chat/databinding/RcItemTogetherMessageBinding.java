/*
 * Binds the rc_item_together_message layout to typed fields. The inflate overloads build the
 * layout and pass its root to bind. bind looks up seven views by id in a fixed order and throws on
 * the first one that is missing. The root LinearLayout is stored twice, as root and as container.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvifen.local.chat.R$id;
import com.ralvifen.local.chat.R$layout;
import com.github.xiaofeidev.round.RoundFrameLayout;
import com.github.xiaofeidev.round.RoundImageView;

import androidx.viewbinding.ViewBinding;

public final class RcItemTogetherMessageBinding implements ViewBinding {
    public final RoundImageView background;
    public final RoundFrameLayout bottomLayout;
    /**
     * Always the same object as root, because bind passes the root view for both constructor
     * parameters.
     */
    public final LinearLayout container;
    public final RoundFrameLayout mask;
    public final RelativeLayout expiredLayout;
    public final ImageView stateIcon;
    public final LinearLayout root;
    /**
     * Filled from the view with id tv_dec1.
     */
    public final TextView description;
    public final TextView state;

    /**
     * linearLayout and linearLayout2 receive the same view from bind; the remaining parameters
     * follow bind's lookup order, not the field order.
     */
    public RcItemTogetherMessageBinding(LinearLayout linearLayout, RoundImageView roundImageView, RoundFrameLayout roundFrameLayout, ImageView imageView, LinearLayout linearLayout2, RoundFrameLayout roundFrameLayout2, RelativeLayout relativeLayout, TextView textView, TextView textView2) {
        this.root = linearLayout;
        this.background = roundImageView;
        this.mask = roundFrameLayout;
        this.stateIcon = imageView;
        this.container = linearLayout2;
        this.bottomLayout = roundFrameLayout2;
        this.expiredLayout = relativeLayout;
        this.description = textView;
        this.state = textView2;
    }

    @Override // unnamed.ViewBinding
    public LinearLayout getRoot() {
        return this.root;
    }

    public static RcItemTogetherMessageBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static RcItemTogetherMessageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflates detached and attaches by hand when z is true, which requires a non-null
        // viewGroup.
        View inflate = layoutInflater.inflate(R$layout.rc_item_together_message, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * i always holds the id being looked up, so a null result leaves the missing id in i for the
     * exception message.
     */
    public static RcItemTogetherMessageBinding bind(View view) {
        int i = R$id.iv_background;
        RoundImageView roundImageView = (RoundImageView) view.findViewById(i);
        if (roundImageView != null) {
            i = R$id.iv_mask;
            RoundFrameLayout roundFrameLayout = (RoundFrameLayout) view.findViewById(i);
            if (roundFrameLayout != null) {
                i = R$id.iv_state_icon;
                ImageView imageView = (ImageView) view.findViewById(i);
                if (imageView != null) {
                    // The root is cast here, between lookups, without any id check; a root that is
                    // not a LinearLayout fails with ClassCastException.
                    LinearLayout linearLayout = (LinearLayout) view;
                    i = R$id.rl_bottom;
                    RoundFrameLayout roundFrameLayout2 = (RoundFrameLayout) view.findViewById(i);
                    if (roundFrameLayout2 != null) {
                        i = R$id.rl_expired;
                        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(i);
                        if (relativeLayout != null) {
                            i = R$id.tv_dec1;
                            TextView textView = (TextView) view.findViewById(i);
                            if (textView != null) {
                                i = R$id.tv_state;
                                TextView textView2 = (TextView) view.findViewById(i);
                                if (textView2 != null) {
                                    return new RcItemTogetherMessageBinding(linearLayout, roundImageView, roundFrameLayout, imageView, linearLayout, roundFrameLayout2, relativeLayout, textView, textView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Names the first missing view, resolved from i through the view's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
