/*
 * Gives typed access to the progress bar and two text views of the fragment_download_loading
 * layout, whose root is a LinearLayout. The inflate overloads create the tree and pass it to bind.
 * bind finds the three children by id in a fixed order and fails with an exception naming the
 * first one absent.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

/**
 * 下载加载框
 */
public final class FragmentDownloadLoadingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvProgress;

    private FragmentDownloadLoadingBinding(
        @NonNull LinearLayout rootView,
        @NonNull ProgressBar loading,
        @NonNull TextView tvCancel,
        @NonNull TextView tvProgress
    ) {
        this.rootView = rootView;
        this.loading = loading;
        this.tvCancel = tvCancel;
        this.tvProgress = tvProgress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDownloadLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDownloadLoadingBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflating against parent without attaching gives the root layout params suited to
        // parent; attachToParent true needs a non-null parent for the addView call.
        View root = inflater.inflate(R.layout.fragment_download_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDownloadLoadingBinding bind(@NonNull View rootView) {
        int id;
        // On a null lookup the break skips the return while id still holds the failed id; for
        // example, if only tv_progress is absent, loading and tv_cancel are found first and the
        // message names tv_progress.
        missingId: {
            id = R.id.loading;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            // The root cast throws ClassCastException unless the layout root is a LinearLayout.
            return new FragmentDownloadLoadingBinding((LinearLayout) rootView, loading, tvCancel,
                tvProgress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
