/*
 * Keeps btnClose, ivImageBg and vpPaperList of the fragment_paper_ball_preview layout together
 * with its ConstraintLayout root. inflate creates the view tree and defers to bind, which finds
 * the three children by id in that order. It calls the private constructor only when all three are
 * present. The first absent child aborts binding with a NullPointerException that carries its
 * resource name.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.rallenia.obteto.R;

public final class FragmentPaperBallPreviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView btnClose;

    @NonNull
    public final AppCompatImageView ivImageBg;

    @NonNull
    public final ViewPager vpPaperList;

    private FragmentPaperBallPreviewBinding(@NonNull ConstraintLayout rootView,
          @NonNull AppCompatImageView btnClose, @NonNull AppCompatImageView ivImageBg,
          @NonNull ViewPager vpPaperList) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.ivImageBg = ivImageBg;
        this.vpPaperList = vpPaperList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaperBallPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPaperBallPreviewBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only, and attaching happens below, so parent may be null
        // only when attachToParent is false.
        View root = inflater.inflate(R.layout.fragment_paper_ball_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPaperBallPreviewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // With all three views present the block returns. Only a failed check reaches the code
        // after it, with id naming, for example, R.id.vp_paper_list when just that view is absent.
        missingId: {
            id = R.id.btn_close;
            AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.iv_image_bg;
            AppCompatImageView ivImageBg = ViewBindings.findChildViewById(rootView, id);
            if (ivImageBg == null) {
                break missingId;
            }

            id = R.id.vp_paper_list;
            ViewPager vpPaperList = ViewBindings.findChildViewById(rootView, id);
            if (vpPaperList == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
            return new FragmentPaperBallPreviewBinding((ConstraintLayout) rootView, btnClose,
                    ivImageBg, vpPaperList);
        }
        // The resource name, such as one ending in id/btn_close, is appended to the fixed message
        // text below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
