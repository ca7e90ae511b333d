/*
 * Gives typed access to a toolbar layout whose root is an androidx Toolbar holding back, title,
 * subtitle, arrow and right-side views. Both inflate overloads build the tree from
 * layout_simple_toolbar and hand the root to bind. bind looks up ten child views by id in a fixed
 * order and stops at the first one missing, throwing a NullPointerException that names it.
 * Otherwise it builds the holder with those views plus the root, which is exposed both as
 * getRoot() and as v7Toolbar. Callers then set titles, icons and click handling through the public
 * final fields.
 */
package com.rallenia.obteto.yac.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.common.ui.widget.toolbar.DrawableClickTextView;
import com.rallenia.obteto.yac.common.R;

public final class LayoutSimpleToolbarBinding implements ViewBinding {
    @NonNull
    private final Toolbar rootView;

    @NonNull
    public final DrawableClickTextView dtxToolbarRight;

    @NonNull
    public final ImageView imToolbarBack;

    @NonNull
    public final LinearLayout llToolbarBack;

    @NonNull
    public final LinearLayout llToolbarRightButton;

    @NonNull
    public final RelativeLayout rlToolbarCenterTitle;

    @NonNull
    public final ImageView solidSelectionArrow;

    @NonNull
    public final TextView txtToolbarCenterSubtitle;

    @NonNull
    public final TextView txtToolbarCenterTitle;

    @NonNull
    public final TextView txtToolbarLeftTitle;

    @NonNull
    public final TextView txtToolbarRight;

    /**
     * Same object as rootView; bind does not look it up, it only casts the root.
     */
    @NonNull
    public final Toolbar v7Toolbar;

    /**
     * Private, so every instance comes from bind, after all ten child lookups succeeded.
     */
    private LayoutSimpleToolbarBinding(@NonNull Toolbar rootView,
            @NonNull DrawableClickTextView dtxToolbarRight, @NonNull ImageView imToolbarBack,
            @NonNull LinearLayout llToolbarBack, @NonNull LinearLayout llToolbarRightButton,
            @NonNull RelativeLayout rlToolbarCenterTitle, @NonNull ImageView solidSelectionArrow,
            @NonNull TextView txtToolbarCenterSubtitle, @NonNull TextView txtToolbarCenterTitle,
            @NonNull TextView txtToolbarLeftTitle, @NonNull TextView txtToolbarRight,
            @NonNull Toolbar v7Toolbar) {
        this.rootView = rootView;
        this.dtxToolbarRight = dtxToolbarRight;
        this.imToolbarBack = imToolbarBack;
        this.llToolbarBack = llToolbarBack;
        this.llToolbarRightButton = llToolbarRightButton;
        this.rlToolbarCenterTitle = rlToolbarCenterTitle;
        this.solidSelectionArrow = solidSelectionArrow;
        this.txtToolbarCenterSubtitle = txtToolbarCenterSubtitle;
        this.txtToolbarCenterTitle = txtToolbarCenterTitle;
        this.txtToolbarLeftTitle = txtToolbarLeftTitle;
        this.txtToolbarRight = txtToolbarRight;
        this.v7Toolbar = v7Toolbar;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSimpleToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root is not attached and gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSimpleToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to build the root's layout params; attaching is handled below, so
        // the root is added at most once.
        View root = inflater.inflate(R.layout.layout_simple_toolbar, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSimpleToolbarBinding bind(@NonNull View rootView) {
        // The id of the view being looked up is kept so the error can name the missing one.
        int id;
        // Each break jumps past the constructor call to the error path, so id then holds the first
        // id that was missing. For example, if im_toolbar_back is absent, dtx_toolbar_right has
        // already been found and the message names im_toolbar_back, even if later views are also
        // missing.
        missingId: {
            id = R.id.dtx_toolbar_right;
            // findChildViewById is generic, so the cast to DrawableClickTextView happens at this
            // assignment and throws ClassCastException if the view with this id has a different
            // class.
            DrawableClickTextView dtxToolbarRight = ViewBindings.findChildViewById(rootView, id);
            if (dtxToolbarRight == null) {
                break missingId;
            }

            id = R.id.im_toolbar_back;
            ImageView imToolbarBack = ViewBindings.findChildViewById(rootView, id);
            if (imToolbarBack == null) {
                break missingId;
            }

            id = R.id.ll_toolbar_back;
            LinearLayout llToolbarBack = ViewBindings.findChildViewById(rootView, id);
            if (llToolbarBack == null) {
                break missingId;
            }

            id = R.id.ll_toolbar_right_button;
            LinearLayout llToolbarRightButton = ViewBindings.findChildViewById(rootView, id);
            if (llToolbarRightButton == null) {
                break missingId;
            }

            id = R.id.rl_toolbar_center_title;
            // Like every lookup here, this is cast to its declared type, RelativeLayout, at the
            // assignment, so a different view class at this id fails with ClassCastException
            // rather than a null check.
            RelativeLayout rlToolbarCenterTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlToolbarCenterTitle == null) {
                break missingId;
            }

            id = R.id.solid_selection_arrow;
            ImageView solidSelectionArrow = ViewBindings.findChildViewById(rootView, id);
            if (solidSelectionArrow == null) {
                break missingId;
            }

            id = R.id.txt_toolbar_center_subtitle;
            TextView txtToolbarCenterSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (txtToolbarCenterSubtitle == null) {
                break missingId;
            }

            id = R.id.txt_toolbar_center_title;
            TextView txtToolbarCenterTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtToolbarCenterTitle == null) {
                break missingId;
            }

            id = R.id.txt_toolbar_left_title;
            TextView txtToolbarLeftTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtToolbarLeftTitle == null) {
                break missingId;
            }

            id = R.id.txt_toolbar_right;
            // This is the last child lookup; once it succeeds, no later step can reach the error
            // path.
            TextView txtToolbarRight = ViewBindings.findChildViewById(rootView, id);
            if (txtToolbarRight == null) {
                break missingId;
            }

            // Needs no lookup, because the root itself is the Toolbar; this cast and the one in
            // the constructor call throw ClassCastException if the root is another view type.
            Toolbar v7Toolbar = (Toolbar) rootView;

            // The argument order must match the private constructor's parameters, since several
            // share a type and a swap would still compile.
            return new LayoutSimpleToolbarBinding((Toolbar) rootView, dtxToolbarRight, imToolbarBack,
                    llToolbarBack, llToolbarRightButton, rlToolbarCenterTitle, solidSelectionArrow,
                    txtToolbarCenterSubtitle, txtToolbarCenterTitle, txtToolbarLeftTitle,
                    txtToolbarRight, v7Toolbar);
        }
        // getResourceName turns the int id into a package:id/entry name, which is added to the
        // message so the missing view can be found in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
