/*
 * Holds typed references to the views of the activity_multi_pic_list layout. inflate builds the
 * view tree and hands its root to bind, which looks up each required child by id and either
 * returns a filled binding or throws, naming the first id it could not find.
 */
package com.ralvifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralvifen.editor.R;

public final class ActivityMultiPicListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout btnPublishPics;

    @NonNull
    public final LinearLayout btnReChoose;

    @NonNull
    public final RecyclerView picListView;

    public ActivityMultiPicListBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout btnPublishPics, @NonNull LinearLayout btnReChoose,
            @NonNull RecyclerView picListView) {
        this.rootView = rootView;
        this.btnPublishPics = btnPublishPics;
        this.btnReChoose = btnReChoose;
        this.picListView = picListView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMultiPicListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMultiPicListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching lets parent supply layout params only, so the view is added
        // once below; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_multi_pic_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMultiPicListBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        // Each id is set just before its lookup, so a break leaves id naming the view that
        // returned null; later lookups are skipped.
        missingId: {
            id = R.id.btn_publish_pics;
            FrameLayout btnPublishPics = rootView.findViewById(id);
            if (btnPublishPics == null) {
                break missingId;
            }

            id = R.id.btn_reChoose;
            LinearLayout btnReChoose = rootView.findViewById(id);
            if (btnReChoose == null) {
                break missingId;
            }

            id = R.id.pic_list_view;
            RecyclerView picListView = rootView.findViewById(id);
            if (picListView == null) {
                break missingId;
            }

            // A root of another type fails this cast with ClassCastException instead of the
            // missing-view error.
            return new ActivityMultiPicListBinding((ConstraintLayout) rootView, btnPublishPics,
                    btnReChoose, picListView);
        }
        // Reached only by a break, since the block's success path returns; getResourceName gives
        // the id's package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
