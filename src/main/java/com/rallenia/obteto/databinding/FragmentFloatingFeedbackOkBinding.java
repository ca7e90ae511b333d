/*
 * Binds fragment_floating_feedback_ok, a RelativeLayout root with two text views. The inflate
 * overloads feed a new tree into bind, which looks up language_ok and then tvSelcetLanguage and
 * throws with the resource name of the first one missing.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

/**
 * 选语言
 */
public final class FragmentFloatingFeedbackOkBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatTextView languageOk;

    @NonNull
    public final AppCompatTextView tvSelcetLanguage;

    private FragmentFloatingFeedbackOkBinding(
        @NonNull RelativeLayout rootView,
        @NonNull AppCompatTextView languageOk,
        @NonNull AppCompatTextView tvSelcetLanguage
    ) {
        this.rootView = rootView;
        this.languageOk = languageOk;
        this.tvSelcetLanguage = tvSelcetLanguage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFloatingFeedbackOkBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is neither attached nor given parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFloatingFeedbackOkBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Parent is used only to build layout params here; attachToParent true requires a non-null
        // parent because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_floating_feedback_ok, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFloatingFeedbackOkBinding bind(@NonNull View rootView) {
        int id;
        // If language_ok is missing, the break leaves id at language_ok and tvSelcetLanguage is
        // never searched.
        missingId: {
            id = R.id.language_ok;
            AppCompatTextView languageOk = ViewBindings.findChildViewById(rootView, id);
            if (languageOk == null) {
                break missingId;
            }

            id = R.id.tvSelcetLanguage;
            AppCompatTextView tvSelcetLanguage = ViewBindings.findChildViewById(rootView, id);
            if (tvSelcetLanguage == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a RelativeLayout; this cast
            // comes after both lookups.
            return new FragmentFloatingFeedbackOkBinding((RelativeLayout) rootView, languageOk, tvSelcetLanguage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
