/*
 * Turns the rc_message_item layout into a set of typed view references that message rows can use
 * directly. The one-argument inflate passes a null parent to the three-argument inflate. That
 * method inflates the layout detached, attaches it only on request, and then hands the root to
 * bind. bind looks up each id in a fixed order, casts each result, and passes the views to the
 * constructor in that same order. The constructor only assigns final fields, so a binding never
 * changes after it is built and holds no other state.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.local.chat.R$id;
import com.ralvifen.local.chat.R$layout;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for rc_message_item, the shared message frame. It has 24 required child views plus the
 * root, which is stored as both root and messageLayout.
 */
public final class RcMessageItemBinding implements ViewBinding {
    /**
     * Bound from rc_content_bg; it is a separate view from content, which comes from rc_content.
     */
    public final LinearLayout contentBackground;
    public final FrameLayout content;
    /**
     * Looked up under tv_re_download_media_message, but the id must resolve to an
     * AppCompatImageView, not a text view, or bind fails with a cast error.
     */
    public final AppCompatImageView reDownloadMedia;
    public final TextView readReceiptRequest;
    public final TextView readReceiptStatus;
    public final ImageView readReceipt;
    public final LinearLayout contentLayout;
    public final ShapeableImageView leftPortrait;
    public final ImageView warning;
    public final ProgressBar progress;
    public final TextView friendName;
    public final LinearLayout timeStatusLayout;
    public final ShapeableImageView voiceUnread;
    /**
     * Declared as plain View, so callers must cast it themselves before using any widget-specific
     * method.
     */
    public final View editView;
    public final ShapeableImageView rightPortrait;
    public final ImageView status;
    public final RelativeLayout root;
    /**
     * Comes from tv_time, while messageTime below comes from rc_time; the two fields are different
     * views.
     */
    public final TextView time;
    public final LinearLayout layout;
    public final TextView messageTime;
    /**
     * The same object as root, so a change made through either field, such as padding or
     * visibility, shows on both.
     */
    public final RelativeLayout messageLayout;
    public final ImageView selected;
    /**
     * Like editView, typed only as View, so the layout may put any widget under viewEmpty.
     */
    public final View emptyView;
    public final TextView senderName;
    /**
     * Found by id under the root rather than being the root; its type is ConstraintLayout, while
     * the root is a RelativeLayout.
     */
    public final ConstraintLayout messageRoot;

    /**
     * Parameter order follows the lookup order in bind, not the field order. The second
     * RelativeLayout is messageLayout, and bind passes the root for it.
     */
    public RcMessageItemBinding(RelativeLayout relativeLayout, TextView textView, ImageView imageView, LinearLayout linearLayout, LinearLayout linearLayout2, RelativeLayout relativeLayout2, FrameLayout frameLayout, LinearLayout linearLayout3, LinearLayout linearLayout4, ShapeableImageView shapeableImageView, ConstraintLayout constraintLayout, ProgressBar progressBar, ImageView imageView2, TextView textView2, TextView textView3, ShapeableImageView shapeableImageView2, ImageView imageView3, TextView textView4, View view, ShapeableImageView shapeableImageView3, ImageView imageView4, TextView textView5, AppCompatImageView appCompatImageView, TextView textView6, View view2) {
        // Each assignment maps a parameter position to a field. Reordering the parameters without
        // also reordering the argument list in bind would silently store views in the wrong fields
        // whenever the types match.
        this.root = relativeLayout;
        this.friendName = textView;
        this.status = imageView;
        this.timeStatusLayout = linearLayout;
        this.contentLayout = linearLayout2;
        // The sixth argument lands here; bind supplies the same RelativeLayout it passes first.
        this.messageLayout = relativeLayout2;
        this.content = frameLayout;
        this.contentBackground = linearLayout3;
        this.layout = linearLayout4;
        this.leftPortrait = shapeableImageView;
        this.messageRoot = constraintLayout;
        this.progress = progressBar;
        this.readReceipt = imageView2;
        this.readReceiptRequest = textView2;
        this.readReceiptStatus = textView3;
        this.rightPortrait = shapeableImageView2;
        this.selected = imageView3;
        this.messageTime = textView4;
        // The nineteenth argument, the first of the two untyped Views, becomes editView. The
        // twenty-fifth and last one becomes emptyView below. Swapping those two in bind would
        // still compile, because both are View.
        this.editView = view;
        this.voiceUnread = shapeableImageView3;
        this.warning = imageView4;
        this.senderName = textView5;
        this.reDownloadMedia = appCompatImageView;
        this.time = textView6;
        this.emptyView = view2;
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete root type
     * without a cast.
     */
    @Override // unnamed.ViewBinding
    public RelativeLayout getRoot() {
        return this.root;
    }

    /**
     * With no parent, the root gets no layout params generated from a container, and nothing is
     * attached.
     */
    public static RcMessageItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates detached; when z is true it adds to viewGroup, which then must be non-null.
     */
    public static RcMessageItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The parent is still passed while attach is false, so the inflater can build layout
        // params for the root from viewGroup without adding it.
        View inflate = layoutInflater.inflate(R$layout.rc_message_item, viewGroup, false);
        if (z) {
            // Attaching happens before bind. If a required child is missing, the view is already
            // inside viewGroup when the exception is thrown.
            viewGroup.addView(inflate);
        }
        // bind runs in both branches, so the same checks apply whether or not the view was
        // attached.
        return bind(inflate);
    }

    /**
     * Every listed id is required, including the plain Views rc_v_edit and viewEmpty. The first
     * null result ends the chain and is reported through i.
     */
    public static RcMessageItemBinding bind(View view) {
        // i is reassigned just before each lookup, so at any failure it holds the id that was
        // being checked at that moment.
        int i = R$id.friend_name;
        // findViewById searches the given view and its descendants. If a view exists under this id
        // but is not a TextView, the cast throws ClassCastException instead of the missing-view
        // error.
        TextView textView = (TextView) view.findViewById(i);
        if (textView != null) {
            i = R$id.iv_status;
            ImageView imageView = (ImageView) view.findViewById(i);
            if (imageView != null) {
                i = R$id.layout_time_status;
                LinearLayout linearLayout = (LinearLayout) view.findViewById(i);
                if (linearLayout != null) {
                    i = R$id.ll_content;
                    LinearLayout linearLayout2 = (LinearLayout) view.findViewById(i);
                    // The root cast sits after the ll_content check, so a missing ll_content is
                    // reported before a root of the wrong type would be.
                    if (linearLayout2 != null) {
                        // The root is taken as the message layout without a lookup; this cast
                        // throws if the layout's top element is not a RelativeLayout.
                        RelativeLayout relativeLayout = (RelativeLayout) view;
                        i = R$id.rc_content;
                        // rc_content is the frame that holds each message's own body; it must be a
                        // FrameLayout.
                        FrameLayout frameLayout = (FrameLayout) view.findViewById(i);
                        if (frameLayout != null) {
                            i = R$id.rc_content_bg;
                            LinearLayout linearLayout3 = (LinearLayout) view.findViewById(i);
                            if (linearLayout3 != null) {
                                i = R$id.rc_layout;
                                LinearLayout linearLayout4 = (LinearLayout) view.findViewById(i);
                                if (linearLayout4 != null) {
                                    i = R$id.rc_left_portrait;
                                    ShapeableImageView shapeableImageView = (ShapeableImageView) view.findViewById(i);
                                    if (shapeableImageView != null) {
                                        i = R$id.rc_message_root;
                                        // If rc_message_root resolves to the root itself, the cast
                                        // to ConstraintLayout fails, because the root was already
                                        // cast to RelativeLayout.
                                        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(i);
                                        if (constraintLayout != null) {
                                            i = R$id.rc_progress;
                                            // Example: if rc_progress is absent, every earlier
                                            // lookup succeeds, i becomes R$id.rc_progress, this
                                            // lookup returns null, and control falls to the throw.
                                            // The message then ends with that id's resource name,
                                            // the part after id/ being rc_progress.
                                            ProgressBar progressBar = (ProgressBar) view.findViewById(i);
                                            if (progressBar != null) {
                                                i = R$id.rc_read_receipt;
                                                ImageView imageView2 = (ImageView) view.findViewById(i);
                                                if (imageView2 != null) {
                                                    i = R$id.rc_read_receipt_request;
                                                    TextView textView2 = (TextView) view.findViewById(i);
                                                    if (textView2 != null) {
                                                        i = R$id.rc_read_receipt_status;
                                                        TextView textView3 = (TextView) view.findViewById(i);
                                                        if (textView3 != null) {
                                                            i = R$id.rc_right_portrait;
                                                            // Both portraits are required, even though a given
                                                            // message shows the left or the right one.
                                                            ShapeableImageView shapeableImageView2 = (ShapeableImageView) view.findViewById(i);
                                                            if (shapeableImageView2 != null) {
                                                                i = R$id.rc_selected;
                                                                ImageView imageView3 = (ImageView) view.findViewById(i);
                                                                if (imageView3 != null) {
                                                                    i = R$id.rc_time;
                                                                    // rc_time fills messageTime; tv_time is checked
                                                                    // later and fills time.
                                                                    TextView textView4 = (TextView) view.findViewById(i);
                                                                    if (textView4 != null) {
                                                                        i = R$id.rc_v_edit;
                                                                        // Kept as a plain View, so any widget type under
                                                                        // this id is accepted.
                                                                        View findViewById = view.findViewById(i);
                                                                        if (findViewById != null) {
                                                                            i = R$id.rc_voice_unread;
                                                                            // Must be a ShapeableImageView, matching the two
                                                                            // portraits, not a plain ImageView like rc_warning.
                                                                            ShapeableImageView shapeableImageView3 = (ShapeableImageView) view.findViewById(i);
                                                                            if (shapeableImageView3 != null) {
                                                                                i = R$id.rc_warning;
                                                                                ImageView imageView4 = (ImageView) view.findViewById(i);
                                                                                if (imageView4 != null) {
                                                                                    i = R$id.sender_name;
                                                                                    TextView textView5 = (TextView) view.findViewById(i);
                                                                                    if (textView5 != null) {
                                                                                        i = R$id.tv_re_download_media_message;
                                                                                        // The cast targets AppCompatImageView, so a plain
                                                                                        // ImageView under this id fails even though it was
                                                                                        // found.
                                                                                        AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(i);
                                                                                        if (appCompatImageView != null) {
                                                                                            i = R$id.tv_time;
                                                                                            TextView textView6 = (TextView) view.findViewById(i);
                                                                                            if (textView6 != null) {
                                                                                                i = R$id.viewEmpty;
                                                                                                // Also untyped, and also required; a missing
                                                                                                // viewEmpty still fails the bind.
                                                                                                View findViewById2 = view.findViewById(i);
                                                                                                // This is the last check; only when all 24 lookups
                                                                                                // succeed does bind build the binding.
                                                                                                if (findViewById2 != null) {
                                                                                                    // relativeLayout is passed twice, as root and as
                                                                                                    // messageLayout.
                                                                                                    return new RcMessageItemBinding(relativeLayout, textView, imageView, linearLayout, linearLayout2, relativeLayout, frameLayout, linearLayout3, linearLayout4, shapeableImageView, constraintLayout, progressBar, imageView2, textView2, textView3, shapeableImageView2, imageView3, textView4, findViewById, shapeableImageView3, imageView4, textView5, appCompatImageView, textView6, findViewById2);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i holds the id of the first view that was not found, so the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
