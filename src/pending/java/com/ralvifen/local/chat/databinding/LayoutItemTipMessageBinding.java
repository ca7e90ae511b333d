/*
 * Wraps layout_item_tip_message, a LinearLayout root with three images, an inner LinearLayout and
 * four text views. inflate creates the tree and passes it to bind, which resolves all eight
 * children in a fixed order and throws on the first one missing. The fields are declared in a
 * different order from the constructor, so the constructor's parameter positions, not the field
 * list, decide which view lands where.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvifen.local.chat.R$id;
import com.ralvifen.local.chat.R$layout;

import androidx.viewbinding.ViewBinding;

public final class LayoutItemTipMessageBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView centerImage;

    public final ImageView frontImage;

    public final LinearLayout content;

    public final TextView action;

    public final TextView active;

    public final TextView passive;

    public final TextView remark;

    public final ImageView rearImage;

    /**
     * Positional mapping: the three ImageViews go to centerImage, frontImage and rearImage, the
     * LinearLayout goes to content, and the TextViews go to action, active, passive and remark.
     */
    public LayoutItemTipMessageBinding(LinearLayout linearLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, LinearLayout linearLayout2, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = linearLayout;
        this.centerImage = imageView;
        this.frontImage = imageView2;
        this.rearImage = imageView3;
        this.content = linearLayout2;
        this.action = textView;
        this.active = textView2;
        this.passive = textView3;
        this.remark = textView4;
    }

    /**
     * Lookups run in the order img_center, img_front, img_rear, ll_content, tv_action, tv_active,
     * tv_passive, tv_remark, which matches the constructor's parameter order.
     */
    public static LayoutItemTipMessageBinding bind(View view) {
        int id = R$id.img_center;
        ImageView imageView = (ImageView) view.findViewById(id);
        if (imageView != null) {
            id = R$id.img_front;
            ImageView imageView2 = (ImageView) view.findViewById(id);
            if (imageView2 != null) {
                id = R$id.img_rear;
                ImageView imageView3 = (ImageView) view.findViewById(id);
                if (imageView3 != null) {
                    id = R$id.ll_content;
                    LinearLayout linearLayout = (LinearLayout) view.findViewById(id);
                    if (linearLayout != null) {
                        id = R$id.tv_action;
                        TextView textView = (TextView) view.findViewById(id);
                        if (textView != null) {
                            id = R$id.tv_active;
                            TextView textView2 = (TextView) view.findViewById(id);
                            if (textView2 != null) {
                                id = R$id.tv_passive;
                                TextView textView3 = (TextView) view.findViewById(id);
                                if (textView3 != null) {
                                    id = R$id.tv_remark;
                                    TextView textView4 = (TextView) view.findViewById(id);
                                    if (textView4 != null) {
                                        // All casts here are unchecked. A root that is not a
                                        // LinearLayout throws ClassCastException, but only after
                                        // every child has been found.
                                        return new LayoutItemTipMessageBinding((LinearLayout) view, imageView, imageView2, imageView3, linearLayout, textView, textView2, textView3, textView4);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // If img_front is missing, the search stops right after img_center succeeds, and the
        // message reports img_front. The later ids are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LayoutItemTipMessageBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static LayoutItemTipMessageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent is never passed to the inflater. The view is added below instead, so the
        // returned binding always wraps the inflated root.
        View inflate = layoutInflater.inflate(R$layout.layout_item_tip_message, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
