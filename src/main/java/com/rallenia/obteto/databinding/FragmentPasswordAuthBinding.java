/*
 * Binds the fragment_password_auth layout, whose LinearLayout root holds btnNext, etOldPassword
 * and subpageTopBar. inflate builds the views and calls bind, which checks the three ids in that
 * order. bind constructs the binding only when all three are found; otherwise it throws a
 * NullPointerException with the name of the first missing id. Two of the child types are the app's
 * own view classes, found with the same generic lookup as platform views.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.view.InputEditText;
import com.rallenia.obteto.local.view.SubpageTopBar;

public final class FragmentPasswordAuthBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnNext;

    @NonNull
    public final InputEditText etOldPassword;

    @NonNull
    public final SubpageTopBar subpageTopBar;

    private FragmentPasswordAuthBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNext,
          @NonNull InputEditText etOldPassword, @NonNull SubpageTopBar subpageTopBar) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.etOldPassword = etOldPassword;
        this.subpageTopBar = subpageTopBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPasswordAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPasswordAuthBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation itself never attaches; the addView below does, so parent may be null only when
        // attachToParent is false.
        View root = inflater.inflate(R.layout.fragment_password_auth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPasswordAuthBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btnNext;
            TextView btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.etOldPassword;
            // findChildViewById infers InputEditText from the assignment target. A view with this
            // id but of another class therefore fails with a ClassCastException rather than the
            // missing-view error.
            InputEditText etOldPassword = ViewBindings.findChildViewById(rootView, id);
            if (etOldPassword == null) {
                break missingId;
            }

            id = R.id.subpage_top_bar;
            SubpageTopBar subpageTopBar = ViewBindings.findChildViewById(rootView, id);
            if (subpageTopBar == null) {
                break missingId;
            }

            // Casting to LinearLayout requires the layout's root to be one.
            return new FragmentPasswordAuthBinding((LinearLayout) rootView, btnNext, etOldPassword,
                    subpageTopBar);
        }
        // For example, if only subpage_top_bar is absent, the message ends with that entry name in
        // package:id/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
