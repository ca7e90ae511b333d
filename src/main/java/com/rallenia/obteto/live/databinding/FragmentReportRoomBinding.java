/*
 * Gives typed access to the views of the fragment_report_room layout: a LinearLayout, a
 * SubpageTopBar and two AppCompatTextView fields under a ConstraintLayout root. Instances come
 * only from bind, either directly or through inflate, which inflates the layout, optionally adds
 * it to a parent, and then binds it. A successful bind guarantees that every field is non-null. A
 * failed bind throws NullPointerException, naming the first missing id.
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
import com.rallenia.obteto.local.view.SubpageTopBar;

public final class FragmentReportRoomBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Held as a plain LinearLayout; the id lookup accepts any LinearLayout or subclass placed
     * under rgReportRoom.
     */
    @NonNull
    public final LinearLayout rgReportRoom;

    @NonNull
    public final SubpageTopBar stTopBar;

    @NonNull
    public final AppCompatTextView tvReportName;

    @NonNull
    public final AppCompatTextView tvReportTopic;

    private FragmentReportRoomBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout rgReportRoom, @NonNull SubpageTopBar stTopBar,
            @NonNull AppCompatTextView tvReportName, @NonNull AppCompatTextView tvReportTopic) {
        this.rootView = rootView;
        this.rgReportRoom = rgReportRoom;
        this.stTopBar = stTopBar;
        this.tvReportName = tvReportName;
        this.tvReportTopic = tvReportTopic;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentReportRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false, so the inflater itself never attaches. The manual addView
     * below runs only for attachToParent true and needs a non-null parent.
     */
    @NonNull
    public static FragmentReportRoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_report_room, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks rgReportRoom, stTopBar, tvReportName and tvReportTopic in that order, and the first
     * null ends the search. Example: if both stTopBar and tvReportTopic are missing, the break
     * happens at stTopBar and only that id appears in the message.
     */
    @NonNull
    public static FragmentReportRoomBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rgReportRoom;
            LinearLayout rgReportRoom = ViewBindings.findChildViewById(rootView, id);
            if (rgReportRoom == null) {
                break missingId;
            }

            id = R.id.stTopBar;
            SubpageTopBar stTopBar = ViewBindings.findChildViewById(rootView, id);
            if (stTopBar == null) {
                break missingId;
            }

            id = R.id.tvReportName;
            AppCompatTextView tvReportName = ViewBindings.findChildViewById(rootView, id);
            if (tvReportName == null) {
                break missingId;
            }

            id = R.id.tvReportTopic;
            AppCompatTextView tvReportTopic = ViewBindings.findChildViewById(rootView, id);
            if (tvReportTopic == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after every child is found; a different
            // root class throws ClassCastException here.
            return new FragmentReportRoomBinding((ConstraintLayout) rootView, rgReportRoom, stTopBar,
                    tvReportName, tvReportTopic);
        }
        // getResourceName turns the failing id into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
