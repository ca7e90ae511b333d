/*
 * Binds a verification-code layout rooted at a RelativeLayout with one edit field and four text
 * views. Both inflate overloads end in bind, which resolves the five children by id in order. The
 * binding is built only when all five are present. The shared id variable always holds the id
 * being checked, so when a lookup fails the thrown NullPointerException names exactly that view.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ViewVerificationCodeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText etVerification;

    @NonNull
    public final TextView tvVerification1;

    @NonNull
    public final TextView tvVerification2;

    @NonNull
    public final TextView tvVerification3;

    @NonNull
    public final TextView tvVerification4;

    @NonNull
    public static ViewVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only to derive layout params. Attaching is left to the branch
        // below, so the returned view is the layout root that bind expects.
        View root = inflater.inflate(R.layout.view_verification_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    private ViewVerificationCodeBinding(@NonNull RelativeLayout rootView,
                                        @NonNull EditText etVerification, @NonNull TextView tvVerification1,
                                        @NonNull TextView tvVerification2, @NonNull TextView tvVerification3,
                                        @NonNull TextView tvVerification4) {
        this.rootView = rootView;
        this.etVerification = etVerification;
        this.tvVerification1 = tvVerification1;
        this.tvVerification2 = tvVerification2;
        this.tvVerification3 = tvVerification3;
        this.tvVerification4 = tvVerification4;
    }

    @NonNull
    public static ViewVerificationCodeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // For example, if tvVerification3 is absent, etVerification, tvVerification1 and
        // tvVerification2 are found first. id is then set to R.id.tvVerification3, the break skips
        // the return, and the message carries the resource name of tvVerification3.
        // tvVerification4 is never searched.
        missingId:
        {
            id = R.id.etVerification;
            EditText etVerification = ViewBindings.findChildViewById(rootView, id);
            if (etVerification == null) {
                break missingId;
            }

            id = R.id.tvVerification1;
            TextView tvVerification1 = ViewBindings.findChildViewById(rootView, id);
            if (tvVerification1 == null) {
                break missingId;
            }

            id = R.id.tvVerification2;
            TextView tvVerification2 = ViewBindings.findChildViewById(rootView, id);
            if (tvVerification2 == null) {
                break missingId;
            }

            id = R.id.tvVerification3;
            TextView tvVerification3 = ViewBindings.findChildViewById(rootView, id);
            if (tvVerification3 == null) {
                break missingId;
            }

            id = R.id.tvVerification4;
            TextView tvVerification4 = ViewBindings.findChildViewById(rootView, id);
            if (tvVerification4 == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed. The cast fails with ClassCastException
            // if the supplied root is not a RelativeLayout.
            return new ViewVerificationCodeBinding((RelativeLayout) rootView, etVerification,
                    tvVerification1, tvVerification2, tvVerification3, tvVerification4);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // shows which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
