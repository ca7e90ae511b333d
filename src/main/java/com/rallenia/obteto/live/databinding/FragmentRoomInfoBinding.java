/*
 * Gives typed access to the eleven child views of the fragment_room_info layout, whose root is a
 * FrameLayout rather than a ConstraintLayout. The children include an EditText, a GameTypesView, a
 * NestedScrollView and several TextViews and LinearLayouts. inflate produces the view tree,
 * optionally adds it to a parent, and hands it to bind. bind resolves every child by id in
 * declaration order and builds the instance through the private constructor. If any id is absent,
 * it throws NullPointerException naming that id, so a binding that exists always has every field
 * set.
 */
package com.rallenia.obteto.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.live.R;
import com.rallenia.obteto.live.ui.widget.GameTypesView;

public final class FragmentRoomInfoBinding implements ViewBinding {
    /**
     * Typed as FrameLayout, and getRoot returns that type, so callers get FrameLayout methods
     * without a cast.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final EditText etRoomName;

    @NonNull
    public final GameTypesView gameTypesView;

    /**
     * Declared as a TextView despite its prefix. The view under ivInputStatus must be a TextView
     * or subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final TextView ivInputStatus;

    @NonNull
    public final AppCompatImageView ivInputStatusEdit;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout llGameConfigContent;

    @NonNull
    public final NestedScrollView svContent;

    @NonNull
    public final TextView tvNameLength;

    @NonNull
    public final TextView tvRoomName;

    @NonNull
    public final TextView tvTitle;

    /**
     * Declared as plain View, so any view class placed under vTopLine satisfies the lookup.
     */
    @NonNull
    public final View vTopLine;

    private FragmentRoomInfoBinding(@NonNull FrameLayout rootView, @NonNull EditText etRoomName,
            @NonNull GameTypesView gameTypesView, @NonNull TextView ivInputStatus,
            @NonNull AppCompatImageView ivInputStatusEdit, @NonNull LinearLayout llContent,
            @NonNull LinearLayout llGameConfigContent, @NonNull NestedScrollView svContent,
            @NonNull TextView tvNameLength, @NonNull TextView tvRoomName, @NonNull TextView tvTitle,
            @NonNull View vTopLine) {
        this.rootView = rootView;
        this.etRoomName = etRoomName;
        this.gameTypesView = gameTypesView;
        this.ivInputStatus = ivInputStatus;
        this.ivInputStatusEdit = ivInputStatusEdit;
        this.llContent = llContent;
        this.llGameConfigContent = llGameConfigContent;
        this.svContent = svContent;
        this.tvNameLength = tvNameLength;
        this.tvRoomName = tvRoomName;
        this.tvTitle = tvTitle;
        this.vTopLine = vTopLine;
    }

    /**
     * Narrows the ViewBinding return type to FrameLayout; it returns the same object that bind was
     * given.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRoomInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the root to parent only when attachToParent is true,
     * which then requires a non-null parent. The result comes from bind, so a layout missing any
     * required id throws here.
     */
    @NonNull
    public static FragmentRoomInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_room_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the eleven children in a fixed order, and the first null breaks out of the labeled
     * block with id still set to that child's id. Example: if etRoomName and gameTypesView are
     * found but ivInputStatus is missing, the break happens on the third lookup. The exception
     * then names ivInputStatus, and the remaining eight ids are never searched. Each assignment
     * also casts the found view to its declared type.
     */
    @NonNull
    public static FragmentRoomInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.etRoomName;
            EditText etRoomName = ViewBindings.findChildViewById(rootView, id);
            if (etRoomName == null) {
                break missingId;
            }

            id = R.id.gameTypesView;
            GameTypesView gameTypesView = ViewBindings.findChildViewById(rootView, id);
            if (gameTypesView == null) {
                break missingId;
            }

            id = R.id.ivInputStatus;
            TextView ivInputStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivInputStatus == null) {
                break missingId;
            }

            id = R.id.ivInputStatusEdit;
            AppCompatImageView ivInputStatusEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivInputStatusEdit == null) {
                break missingId;
            }

            id = R.id.llContent;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.llGameConfigContent;
            LinearLayout llGameConfigContent = ViewBindings.findChildViewById(rootView, id);
            if (llGameConfigContent == null) {
                break missingId;
            }

            id = R.id.svContent;
            // Typed as the androidx NestedScrollView; a plain ScrollView under this id would fail
            // the cast on assignment.
            NestedScrollView svContent = ViewBindings.findChildViewById(rootView, id);
            if (svContent == null) {
                break missingId;
            }

            id = R.id.tvNameLength;
            TextView tvNameLength = ViewBindings.findChildViewById(rootView, id);
            if (tvNameLength == null) {
                break missingId;
            }

            id = R.id.tvRoomName;
            TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomName == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.vTopLine;
            View vTopLine = ViewBindings.findChildViewById(rootView, id);
            if (vTopLine == null) {
                break missingId;
            }

            // The root must be a FrameLayout. The cast runs only after all eleven lookups succeed,
            // so a wrong root class throws ClassCastException here, not the missing-id error.
            return new FragmentRoomInfoBinding((FrameLayout) rootView, etRoomName, gameTypesView,
                    ivInputStatus, ivInputStatusEdit, llContent, llGameConfigContent, svContent,
                    tvNameLength, tvRoomName, tvTitle, vTopLine);
        }
        // Reached only through a break; getResourceName turns the failing numeric id into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
