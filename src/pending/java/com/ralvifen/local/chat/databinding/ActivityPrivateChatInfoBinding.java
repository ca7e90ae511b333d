/*
 * Maps the activity_private_chat_info layout, whose root must be a LinearLayout, onto typed
 * fields, including a SwitchButton and a RoundedImageView from outside the Android framework.
 * Either inflate method passes its freshly inflated tree to bind. bind looks up eleven child views
 * in a fixed order and throws on the first missing id. The constructor runs only when every lookup
 * has returned a view, and the final fields keep those references for the binding's life.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.ralvifen.local.chat.R;
import com.ralvifen.local.widget.switchbutton.SwitchButton;
import com.makeramen.roundedimageview.RoundedImageView;

import unnamed.BindingRoot;

public final class ActivityPrivateChatInfoBinding implements BindingRoot {
@NonNull
public final LinearLayout rootLayout;

@NonNull
public final FrameLayout addContainer;

@NonNull
public final AppCompatImageView addImage;

@NonNull
public final RoundedImageView avatarImage;

@NonNull
public final AppCompatImageView backImage;

@NonNull
public final LinearLayout friendLayout;

@NonNull
public final RelativeLayout titleLayout;

@NonNull
public final SwitchButton disturbSwitch;

@NonNull
public final AppCompatTextView clearHistoryText;

@NonNull
public final AppCompatTextView complainText;

@NonNull
public final AppCompatTextView letsbonText;

@NonNull
public final TextView nameText;

/**
 * Assigns without checking; bind is what ensures each argument is a non-null view from the same
 * tree.
 */
public ActivityPrivateChatInfoBinding(@NonNull LinearLayout rootLayout,
        @NonNull FrameLayout addContainer, @NonNull AppCompatImageView addImage,
        @NonNull RoundedImageView avatarImage, @NonNull AppCompatImageView backImage,
        @NonNull LinearLayout friendLayout, @NonNull RelativeLayout titleLayout,
        @NonNull SwitchButton disturbSwitch, @NonNull AppCompatTextView clearHistoryText,
        @NonNull AppCompatTextView complainText, @NonNull AppCompatTextView letsbonText,
        @NonNull TextView nameText) {
    this.rootLayout = rootLayout;
    this.addContainer = addContainer;
    this.addImage = addImage;
    this.avatarImage = avatarImage;
    this.backImage = backImage;
    this.friendLayout = friendLayout;
    this.titleLayout = titleLayout;
    this.disturbSwitch = disturbSwitch;
    this.clearHistoryText = clearHistoryText;
    this.complainText = complainText;
    this.letsbonText = letsbonText;
    this.nameText = nameText;
}

@Override
@NonNull
public LinearLayout getRoot() {
    return rootLayout;
}

@NonNull
public static ActivityPrivateChatInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
}

@NonNull
public static ActivityPrivateChatInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; addView below attaches instead, so a true
    // attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_private_chat_info, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static ActivityPrivateChatInfoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // Each break leaves this block with id naming the lookup that just failed. For example, if
    // switch_disturb is absent, the six lookups before it succeed and the exception message ends
    // with the resource name of switch_disturb.
    missingId: {
        id = R.id.fly_add;
        FrameLayout addContainer = rootView.findViewById(id);
        if (addContainer == null) {
            break missingId;
        }

        id = R.id.iv_add;
        AppCompatImageView addImage = rootView.findViewById(id);
        if (addImage == null) {
            break missingId;
        }

        id = R.id.iv_avatar;
        // The view with iv_avatar must be a RoundedImageView or a subclass; otherwise the implicit
        // cast on assignment throws ClassCastException instead of reaching the missing-view error.
        RoundedImageView avatarImage = rootView.findViewById(id);
        if (avatarImage == null) {
            break missingId;
        }

        id = R.id.iv_back;
        AppCompatImageView backImage = rootView.findViewById(id);
        if (backImage == null) {
            break missingId;
        }

        id = R.id.lly_friend;
        LinearLayout friendLayout = rootView.findViewById(id);
        if (friendLayout == null) {
            break missingId;
        }

        id = R.id.rly_title;
        RelativeLayout titleLayout = rootView.findViewById(id);
        if (titleLayout == null) {
            break missingId;
        }

        id = R.id.switch_disturb;
        // Only the switch's presence and class are checked; bind sets no state on any view.
        SwitchButton disturbSwitch = rootView.findViewById(id);
        if (disturbSwitch == null) {
            break missingId;
        }

        id = R.id.tv_clearChatHistory;
        AppCompatTextView clearHistoryText = rootView.findViewById(id);
        if (clearHistoryText == null) {
            break missingId;
        }

        id = R.id.tv_complain;
        AppCompatTextView complainText = rootView.findViewById(id);
        if (complainText == null) {
            break missingId;
        }

        id = R.id.tv_letsbon;
        AppCompatTextView letsbonText = rootView.findViewById(id);
        if (letsbonText == null) {
            break missingId;
        }

        id = R.id.tv_name;
        TextView nameText = rootView.findViewById(id);
        if (nameText == null) {
            break missingId;
        }

        // The root is cast to LinearLayout, so a tree rooted in any other type throws
        // ClassCastException at this point.
        return new ActivityPrivateChatInfoBinding((LinearLayout) rootView, addContainer, addImage,
                avatarImage, backImage, friendLayout, titleLayout, disturbSwitch,
                clearHistoryText, complainText, letsbonText, nameText);
    }
    // getResourceName turns the failed id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
