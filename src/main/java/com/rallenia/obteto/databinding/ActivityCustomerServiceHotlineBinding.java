/*
 * Gives typed access to the back button and two text views of the
 * activity_customer_service_hotline layout, whose root must be a ConstraintLayout. The inflate
 * overloads create the tree and pass it to bind, which finds the three children by id and builds
 * the binding, or throws naming the first id it cannot find.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityCustomerServiceHotlineBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton backButton;

    @NonNull
    public final AppCompatTextView contentTitleText;

    @NonNull
    public final AppCompatTextView mobileText;

    /**
     * Both text views share the AppCompatTextView type, so swapping contentTitleText and
     * mobileText at a call site still compiles but binds the wrong view to each field.
     */
    public ActivityCustomerServiceHotlineBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton backButton, @NonNull AppCompatTextView contentTitleText,
            @NonNull AppCompatTextView mobileText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.contentTitleText = contentTitleText;
        this.mobileText = mobileText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCustomerServiceHotlineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCustomerServiceHotlineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root; parent, when given, only
        // provides layout params.
        View root = inflater.inflate(R.layout.activity_customer_service_hotline, parent, false);
        // parent must be non-null when attachToParent is true, as addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCustomerServiceHotlineBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the exception.
        int id;
        // Lookups go btn_back, tv_content_title, tv_mobile; a null result at any step skips the
        // rest and jumps to the throw.
        missingId: {
            id = R.id.btn_back;
            MaterialButton backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.tv_content_title;
            AppCompatTextView contentTitleText = rootView.findViewById(id);
            if (contentTitleText == null) {
                break missingId;
            }

            id = R.id.tv_mobile;
            AppCompatTextView mobileText = rootView.findViewById(id);
            if (mobileText == null) {
                break missingId;
            }

            return new ActivityCustomerServiceHotlineBinding((ConstraintLayout) rootView, backButton,
                    contentTitleText, mobileText);
        }
        // getResourceName turns the int id into the package:id/entry form, so the message shows,
        // for instance, id/tv_mobile rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
