/*
 * Gives typed access to the views of the rc_item_sight_message layout. Either inflate overload
 * builds that layout and passes its root to bind. bind looks up fourteen child views by id, one
 * after another, and hands them with the root to the constructor, which stores each in a public
 * final field. bind stops at the first id it cannot find and throws, so a binding is never built
 * with a null child. getRoot returns the outer RelativeLayout that all the other fields sit under.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvifen.local.chat.R$id;
import com.ralvifen.local.chat.R$layout;
import com.ralvifen.local.chat.widget.SendProgressView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class RcItemSightMessageBinding implements ViewBinding {
    public final LinearLayout checkCoverContainer;
    public final ProgressBar compressVideoBar;
    public final ImageView checkGif;
    /**
     * Filled from the view with id img_friend_name, not from an id that matches the field name.
     */
    public final TextView friendName;
    /**
     * Filled from the view with id rl_progress.
     */
    public final LinearLayout progressLayout;
    public final RelativeLayout root;
    public final RelativeLayout sightBackground;
    public final TextView sightDuration;
    public final ImageView sightFail;
    public final SendProgressView sightProgress;
    public final ImageView sightTag;
    public final ShapeableImageView sightThumb;
    public final ImageView status;
    public final TextView time;
    public final LinearLayout timeStatusLayout;

    /**
     * The parameter order differs from the field declaration order and must match the argument
     * order in bind, since several parameters share a type and a swap would still compile.
     */
    public RcItemSightMessageBinding(RelativeLayout relativeLayout, LinearLayout linearLayout, ProgressBar progressBar, TextView textView, ImageView imageView, ImageView imageView2, LinearLayout linearLayout2, RelativeLayout relativeLayout2, TextView textView2, ImageView imageView3, SendProgressView sendProgressView, ImageView imageView4, ShapeableImageView shapeableImageView, LinearLayout linearLayout3, TextView textView3) {
        this.root = relativeLayout;
        this.checkCoverContainer = linearLayout;
        this.compressVideoBar = progressBar;
        this.friendName = textView;
        this.checkGif = imageView;
        this.status = imageView2;
        this.timeStatusLayout = linearLayout2;
        this.sightBackground = relativeLayout2;
        this.sightDuration = textView2;
        this.sightFail = imageView3;
        this.sightProgress = sendProgressView;
        this.sightTag = imageView4;
        this.sightThumb = shapeableImageView;
        this.progressLayout = linearLayout3;
        this.time = textView3;
    }

    @Override // unnamed.ViewBinding
    public RelativeLayout getRoot() {
        return this.root;
    }

    /**
     * Passes a null parent, so the root is inflated without a parent's layout params and is
     * returned detached.
     */
    public static RcItemSightMessageBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static RcItemSightMessageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Always inflates with attachToRoot false, so the returned view is the layout's own root
        // and not viewGroup; attaching is done separately below.
        View inflate = layoutInflater.inflate(R$layout.rc_item_sight_message, viewGroup, false);
        // z may be true only when viewGroup is non-null, because addView is called on it directly.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * i is set before each lookup, so when a lookup returns null, i still holds the id that was
     * missing. For example, if rc_sight_fail is absent, the first eight lookups succeed, i is left
     * as R$id.rc_sight_fail, and the exception names that resource. findViewById searches the
     * given view and its descendants.
     */
    public static RcItemSightMessageBinding bind(View view) {
        int i = R$id.check_cover_container;
        LinearLayout linearLayout = (LinearLayout) view.findViewById(i);
        if (linearLayout != null) {
            i = R$id.compressVideoBar;
            ProgressBar progressBar = (ProgressBar) view.findViewById(i);
            if (progressBar != null) {
                i = R$id.img_friend_name;
                TextView textView = (TextView) view.findViewById(i);
                if (textView != null) {
                    i = R$id.iv_check_gif;
                    ImageView imageView = (ImageView) view.findViewById(i);
                    if (imageView != null) {
                        i = R$id.iv_status;
                        ImageView imageView2 = (ImageView) view.findViewById(i);
                        if (imageView2 != null) {
                            i = R$id.layout_time_status;
                            LinearLayout linearLayout2 = (LinearLayout) view.findViewById(i);
                            if (linearLayout2 != null) {
                                i = R$id.rc_sight_bg;
                                RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(i);
                                if (relativeLayout != null) {
                                    i = R$id.rc_sight_duration;
                                    TextView textView2 = (TextView) view.findViewById(i);
                                    if (textView2 != null) {
                                        i = R$id.rc_sight_fail;
                                        ImageView imageView3 = (ImageView) view.findViewById(i);
                                        if (imageView3 != null) {
                                            i = R$id.rc_sight_progress;
                                            SendProgressView sendProgressView = (SendProgressView) view.findViewById(i);
                                            if (sendProgressView != null) {
                                                i = R$id.rc_sight_tag;
                                                ImageView imageView4 = (ImageView) view.findViewById(i);
                                                if (imageView4 != null) {
                                                    i = R$id.rc_sight_thumb;
                                                    ShapeableImageView shapeableImageView = (ShapeableImageView) view.findViewById(i);
                                                    if (shapeableImageView != null) {
                                                        i = R$id.rl_progress;
                                                        LinearLayout linearLayout3 = (LinearLayout) view.findViewById(i);
                                                        if (linearLayout3 != null) {
                                                            i = R$id.tv_time;
                                                            TextView textView3 = (TextView) view.findViewById(i);
                                                            if (textView3 != null) {
                                                                // Casts the root itself to RelativeLayout; a layout
                                                                // with another root type fails here with
                                                                // ClassCastException instead of the exception below.
                                                                return new RcItemSightMessageBinding((RelativeLayout) view, linearLayout, progressBar, textView, imageView, imageView2, linearLayout2, relativeLayout, textView2, imageView3, sendProgressView, imageView4, shapeableImageView, linearLayout3, textView3);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the id left in i into
        // its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
