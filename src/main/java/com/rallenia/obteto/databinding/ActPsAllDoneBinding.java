/*
 * Binds the act_ps_all_done layout, a LinearLayout root with a TextView and a
 * RecycleLottieAnimatorView, to typed final fields. inflate reads the layout without attaching it,
 * optionally adds it to the parent and calls bind. ActPermissionStreamBinding.bind also calls bind
 * directly on its layoutAllDone include. bind looks up both children by id in order and throws a
 * NullPointerException naming the first one absent.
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
import com.rallenia.obteto.local.view.RecycleLottieAnimatorView;

public final class ActPsAllDoneBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnAllDone;

    @NonNull
    public final RecycleLottieAnimatorView lottieThatGreat;

    @NonNull
    public static ActPsAllDoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActPsAllDoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the returned view the layout root, so the LinearLayout cast
        // in bind holds.
        View root = inflater.inflate(R.layout.act_ps_all_done, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private ActPsAllDoneBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAllDone,
            @NonNull RecycleLottieAnimatorView lottieThatGreat) {
        this.rootView = rootView;
        this.btnAllDone = btnAllDone;
        this.lottieThatGreat = lottieThatGreat;
    }

    @NonNull
    public static ActPsAllDoneBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.btnAllDone;
            TextView btnAllDone = ViewBindings.findChildViewById(rootView, id);
            if (btnAllDone == null) {
                break missingId;
            }

            // Reached only once btnAllDone is found; if both views are missing, the message names
            // btnAllDone.
            id = R.id.lottieThatGreat;
            RecycleLottieAnimatorView lottieThatGreat = ViewBindings.findChildViewById(rootView, id);
            if (lottieThatGreat == null) {
                break missingId;
            }

            // When bound through an include, rootView is the include's view, so that view must be
            // a LinearLayout for this cast to pass.
            return new ActPsAllDoneBinding((LinearLayout) rootView, btnAllDone, lottieThatGreat);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
