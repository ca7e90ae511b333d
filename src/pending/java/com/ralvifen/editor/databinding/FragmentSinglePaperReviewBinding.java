/*
 * Binds the fragment_single_paper_review layout: bind looks up two AppCompatImageView children by
 * id and either returns a binding holding them with the ConstraintLayout root, or throws naming
 * the first id not found.
 */
package com.ralvifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvifen.editor.R;

public final class FragmentSinglePaperReviewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Bound from iv_close_one_paper, whose name differs from this field's name.
     */
    @NonNull
    public final AppCompatImageView closePaperBtn;

    @NonNull
    public final AppCompatImageView reportPaper;

    public FragmentSinglePaperReviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView closePaperBtn, @NonNull AppCompatImageView reportPaper) {
        this.rootView = rootView;
        this.closePaperBtn = closePaperBtn;
        this.reportPaper = reportPaper;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSinglePaperReviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSinglePaperReviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so parent only provides layout params; a true attachToParent then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_single_paper_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSinglePaperReviewBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // iv_close_one_paper is checked before report_paper, so it is the one named when both
            // are missing.
            id = R.id.iv_close_one_paper;
            AppCompatImageView closePaperBtn = rootView.findViewById(id);
            if (closePaperBtn == null) {
                break missingId;
            }

            id = R.id.report_paper;
            AppCompatImageView reportPaper = rootView.findViewById(id);
            if (reportPaper == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails this cast with ClassCastException
            // instead of the missing-view error.
            return new FragmentSinglePaperReviewBinding((ConstraintLayout) rootView, closePaperBtn,
                    reportPaper);
        }
        // Only reachable by a break, with id still holding the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
