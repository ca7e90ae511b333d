/*
 * Gives typed access to the four views of the fragment_online_user_list layout: two LinearLayout
 * containers and two AppCompatTextView labels under a ConstraintLayout root. inflate builds the
 * layout, adds it to the parent only when asked, and passes the root to bind. bind either returns
 * a fully populated instance or throws, so a caller never holds a binding with a null field.
 */
package com.rallenia.obteto.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.live.R;

public final class FragmentOnlineUserListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llOnlineContent;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final AppCompatTextView tvListTitle;

    @NonNull
    public final AppCompatTextView tvOnlineNumber;

    private FragmentOnlineUserListBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout llOnlineContent, @NonNull LinearLayout llTitle,
            @NonNull AppCompatTextView tvListTitle, @NonNull AppCompatTextView tvOnlineNumber) {
        this.rootView = rootView;
        this.llOnlineContent = llOnlineContent;
        this.llTitle = llTitle;
        this.tvListTitle = tvListTitle;
        this.tvOnlineNumber = tvOnlineNumber;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOnlineUserListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent fails at addView, so callers attaching must supply
     * the container.
     */
    @NonNull
    public static FragmentOnlineUserListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_online_user_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks ids in the order llOnlineContent, llTitle, tvListTitle, tvOnlineNumber. When several
     * are absent, that order decides which one the exception names, because the first null breaks
     * out at once. Each assignment also casts the found view to the declared type, so a view of
     * another class under the right id throws ClassCastException rather than the missing-view
     * error.
     */
    @NonNull
    public static FragmentOnlineUserListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.llOnlineContent;
            LinearLayout llOnlineContent = ViewBindings.findChildViewById(rootView, id);
            if (llOnlineContent == null) {
                break missingId;
            }

            id = R.id.llTitle;
            LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.tvListTitle;
            AppCompatTextView tvListTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvListTitle == null) {
                break missingId;
            }

            id = R.id.tvOnlineNumber;
            AppCompatTextView tvOnlineNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvOnlineNumber == null) {
                break missingId;
            }

            // Requires the root to be a ConstraintLayout. Any other root class fails here even
            // when all four children were found.
            return new FragmentOnlineUserListBinding((ConstraintLayout) rootView, llOnlineContent,
                    llTitle, tvListTitle, tvOnlineNumber);
        }
        // id still holds the value that failed, so the message names exactly that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
