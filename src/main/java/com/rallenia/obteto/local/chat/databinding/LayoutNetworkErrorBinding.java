/*
 * Inflates or wraps a ConstraintLayout-rooted layout that holds one required AppCompatTextView,
 * btnRetry, which callers reach through this binding. The inflate overloads build the view tree
 * and pass it to bind, and bind either finds the text view by id or throws an exception naming the
 * missing resource.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;

public final class LayoutNetworkErrorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView btnRetry;

    private LayoutNetworkErrorBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull AppCompatTextView btnRetry) {
        this.rootView = rootView;
        this.btnRetry = btnRetry;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflate: the view stays detached, and the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNetworkErrorBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps inflate returning the ConstraintLayout root that bind casts; true would
        // return parent instead.
        View root = inflater.inflate(R.layout.layout_network_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNetworkErrorBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId:
        {
            id = R.id.btn_retry;
            // Searches under rootView only, excluding rootView itself.
            AppCompatTextView btnRetry = ViewBindings.findChildViewById(rootView, id);
            if (btnRetry == null) {
                break missingId;
            }

            // A root of any other type makes this cast throw ClassCastException.
            return new LayoutNetworkErrorBinding((ConstraintLayout) rootView, btnRetry);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only when btn_retry is absent, so the message always names that id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
