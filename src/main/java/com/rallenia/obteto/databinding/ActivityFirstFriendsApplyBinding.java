/*
 * Gives typed access to six child views of the activity_first_friends_apply layout under a
 * LinearLayout root. The inflate overloads create the tree and pass it to bind, which checks the
 * children one by one and builds the binding only when all are present; otherwise it throws with
 * the resource name of the first absent id.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityFirstFriendsApplyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout invitationTopLayout;

    @NonNull
    public final TextView agreeFriendsText;

    @NonNull
    public final AppCompatImageView closeToastIcon;

    /**
     * RoundedImageView comes from the makeramen library, so the friendImage view must be of that
     * class for bind's assignment to succeed.
     */
    @NonNull
    public final RoundedImageView friendAvatarImage;

    @NonNull
    public final TextView friendNameText;

    @NonNull
    public final TextView refuseFriendsText;

    /**
     * Parameters are positional and follow bind's lookup order; three share the TextView type, so
     * swapping agreeFriendsText, friendNameText or refuseFriendsText still compiles.
     */
    public ActivityFirstFriendsApplyBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout invitationTopLayout, @NonNull TextView agreeFriendsText,
            @NonNull AppCompatImageView closeToastIcon,
            @NonNull RoundedImageView friendAvatarImage, @NonNull TextView friendNameText,
            @NonNull TextView refuseFriendsText) {
        this.rootView = rootView;
        this.invitationTopLayout = invitationTopLayout;
        this.agreeFriendsText = agreeFriendsText;
        this.closeToastIcon = closeToastIcon;
        this.friendAvatarImage = friendAvatarImage;
        this.friendNameText = friendNameText;
        this.refuseFriendsText = refuseFriendsText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFirstFriendsApplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFirstFriendsApplyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the LinearLayout root that bind later casts; the
        // optional parent only shapes layout params.
        View root = inflater.inflate(R.layout.activity_first_friends_apply, parent, false);
        // Requires a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFirstFriendsApplyBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the exception.
        int id;
        // A null lookup leaves this block for the throw below, skipping every later id; a complete
        // set returns from inside it.
        missingId: {
            id = R.id.a_invitation_top;
            FrameLayout invitationTopLayout = rootView.findViewById(id);
            if (invitationTopLayout == null) {
                break missingId;
            }

            id = R.id.agreeFriendsId;
            TextView agreeFriendsText = rootView.findViewById(id);
            if (agreeFriendsText == null) {
                break missingId;
            }

            id = R.id.closeFristToast;
            AppCompatImageView closeToastIcon = rootView.findViewById(id);
            if (closeToastIcon == null) {
                break missingId;
            }

            id = R.id.friendImage;
            RoundedImageView friendAvatarImage = rootView.findViewById(id);
            if (friendAvatarImage == null) {
                break missingId;
            }

            id = R.id.friendName;
            TextView friendNameText = rootView.findViewById(id);
            if (friendNameText == null) {
                break missingId;
            }

            id = R.id.refuseFriendsId;
            TextView refuseFriendsText = rootView.findViewById(id);
            if (refuseFriendsText == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; another root type fails here with
            // ClassCastException after all child lookups have passed.
            return new ActivityFirstFriendsApplyBinding((LinearLayout) rootView, invitationTopLayout,
                    agreeFriendsText, closeToastIcon, friendAvatarImage, friendNameText,
                    refuseFriendsText);
        }
        // For example, if friendName and refuseFriendsId were both absent, the message names
        // friendName only, since lookup stops at the first break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
