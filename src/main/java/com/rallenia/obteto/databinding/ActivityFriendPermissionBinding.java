/*
 * Gives typed access to the switches, rows and toolbar of the activity_friend_permission layout,
 * whose root must be a LinearLayout. Either inflate overload builds the tree and hands its root to
 * bind, which finds nine children by id in a fixed order and passes them to the constructor, or
 * throws naming the first id it could not find.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rallenia.obteto.common.ui.widget.toolbar.SimpleToolbar;
import com.rallenia.obteto.local.widget.switchbutton.SwitchButton;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityFriendPermissionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Bound from ll_hide_my_space but typed ConstraintLayout, unlike the two RelativeLayout rows;
     * the ll_ prefix says nothing about the class bind expects.
     */
    @NonNull
    public final ConstraintLayout hideMySpaceLayout;

    @NonNull
    public final RelativeLayout liveStatusLayout;

    @NonNull
    public final RelativeLayout mapLocationLayout;

    /**
     * SwitchButton, from this app's local widget package, is the class bind requires for each sw_
     * view in the layout.
     */
    @NonNull
    public final SwitchButton hideMySpaceSwitch;

    @NonNull
    public final SwitchButton liveStatusSwitch;

    @NonNull
    public final SwitchButton mapLocationSwitch;

    @NonNull
    public final TextView hideMySpaceText;

    @NonNull
    public final TextView hideSpaceBottomText;

    @NonNull
    public final SimpleToolbar toolbar;

    /**
     * Positional arguments in bind's lookup order; the three SwitchButton and two RelativeLayout
     * parameters share types, so swapping any pair compiles yet wires switches or rows to the
     * wrong fields.
     */
    public ActivityFriendPermissionBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout hideMySpaceLayout, @NonNull RelativeLayout liveStatusLayout,
            @NonNull RelativeLayout mapLocationLayout, @NonNull SwitchButton hideMySpaceSwitch,
            @NonNull SwitchButton liveStatusSwitch, @NonNull SwitchButton mapLocationSwitch,
            @NonNull TextView hideMySpaceText, @NonNull TextView hideSpaceBottomText,
            @NonNull SimpleToolbar toolbar) {
        this.rootView = rootView;
        this.hideMySpaceLayout = hideMySpaceLayout;
        this.liveStatusLayout = liveStatusLayout;
        this.mapLocationLayout = mapLocationLayout;
        this.hideMySpaceSwitch = hideMySpaceSwitch;
        this.liveStatusSwitch = liveStatusSwitch;
        this.mapLocationSwitch = mapLocationSwitch;
        this.hideMySpaceText = hideMySpaceText;
        this.hideSpaceBottomText = hideSpaceBottomText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFriendPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given container layout params;
        // the caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFriendPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root itself; parent only supplies
        // layout params.
        View root = inflater.inflate(R.layout.activity_friend_permission, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFriendPermissionBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the exception.
        int id;
        // Each lookup stops the block on a null result, so views after the first missing one are
        // never searched.
        missingId: {
            id = R.id.ll_hide_my_space;
            ConstraintLayout hideMySpaceLayout = rootView.findViewById(id);
            if (hideMySpaceLayout == null) {
                break missingId;
            }

            id = R.id.ll_live_status;
            RelativeLayout liveStatusLayout = rootView.findViewById(id);
            if (liveStatusLayout == null) {
                break missingId;
            }

            id = R.id.ll_map_location;
            RelativeLayout mapLocationLayout = rootView.findViewById(id);
            if (mapLocationLayout == null) {
                break missingId;
            }

            id = R.id.sw_hide_my_space;
            SwitchButton hideMySpaceSwitch = rootView.findViewById(id);
            if (hideMySpaceSwitch == null) {
                break missingId;
            }

            id = R.id.sw_live_status;
            SwitchButton liveStatusSwitch = rootView.findViewById(id);
            if (liveStatusSwitch == null) {
                break missingId;
            }

            id = R.id.sw_map_location;
            SwitchButton mapLocationSwitch = rootView.findViewById(id);
            if (mapLocationSwitch == null) {
                break missingId;
            }

            id = R.id.tv_hide_my_space;
            TextView hideMySpaceText = rootView.findViewById(id);
            if (hideMySpaceText == null) {
                break missingId;
            }

            id = R.id.tv_hide_space_bottom;
            TextView hideSpaceBottomText = rootView.findViewById(id);
            if (hideSpaceBottomText == null) {
                break missingId;
            }

            // view_tool is the same R.id constant that activity_energy_acquisition reads as a
            // RelativeLayout; the type checked here comes from this assignment, so in this layout
            // the view must be a SimpleToolbar.
            id = R.id.view_tool;
            SimpleToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The root cast needs a LinearLayout at the top of the layout; otherwise
            // ClassCastException is thrown here.
            return new ActivityFriendPermissionBinding((LinearLayout) rootView, hideMySpaceLayout,
                    liveStatusLayout, mapLocationLayout, hideMySpaceSwitch, liveStatusSwitch,
                    mapLocationSwitch, hideMySpaceText, hideSpaceBottomText, toolbar);
        }
        // If sw_live_status and view_tool were both absent, the message shows only the
        // sw_live_status entry, because lookups stop at the first break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
