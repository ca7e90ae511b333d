/*
 * Gives typed access to the views of the dialog_team_up_detail layout: a RelativeLayout root
 * holding a close icon, a done button, a photo with a header container, an emoji avatar field, a
 * group-connection row with the group name, and title and content texts. Callers obtain an
 * instance through inflate, which creates the layout and forwards its root to bind, or by calling
 * bind on a root they already have. bind resolves all nine children by id before constructing the
 * object, so a constructed binding never holds a null view; the constructor only stores each
 * reference in a final field.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class DialogTeamUpDetailBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton btDone;

    @NonNull
    public final EditText emojiAvatar;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final ShapeableImageView ivPhoto;

    @NonNull
    public final RelativeLayout rlConnectGroup;

    @NonNull
    public final RelativeLayout rlHeaderIcon;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvGroupName;

    @NonNull
    public final TextView tvTitle;

    public DialogTeamUpDetailBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btDone,
                                     @NonNull EditText emojiAvatar, @NonNull AppCompatImageView ivClose,
                                     @NonNull ShapeableImageView ivPhoto, @NonNull RelativeLayout rlConnectGroup,
                                     @NonNull RelativeLayout rlHeaderIcon, @NonNull TextView tvContent,
                                     @NonNull TextView tvGroupName, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btDone = btDone;
        this.emojiAvatar = emojiAvatar;
        this.ivClose = ivClose;
        this.ivPhoto = ivPhoto;
        this.rlConnectGroup = rlConnectGroup;
        this.rlHeaderIcon = rlHeaderIcon;
        this.tvContent = tvContent;
        this.tvGroupName = tvGroupName;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTeamUpDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTeamUpDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // parent only supplies layout params here. Attaching inside inflate would make it return
        // parent instead of the dialog's root, which bind needs to search from and to cast.
        View root = inflater.inflate(R.layout.dialog_team_up_detail, parent, false);
        if (attachToParent) {
            // This branch runs only when attachToParent is true; a null parent then fails here
            // with a NullPointerException before any binding is made.
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static DialogTeamUpDetailBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in a fixed order from bt_done to tv_title, and each one assigns id
        // first. The first null lookup skips the rest of this block, so id still holds that view's
        // id for the error message.
        missingId:
        {
            id = R.id.bt_done;
            AppCompatButton btDone = rootView.findViewById(id);
            if (btDone != null) {
                id = R.id.emoji_avatar;
                EditText emojiAvatar = rootView.findViewById(id);
                if (emojiAvatar != null) {
                    id = R.id.iv_close;
                    AppCompatImageView ivClose = rootView.findViewById(id);
                    if (ivClose != null) {
                        id = R.id.iv_photo;
                        // findViewById searches the root and all its descendants, so these
                        // children may be nested at any depth below the root.
                        ShapeableImageView ivPhoto = rootView.findViewById(id);
                        if (ivPhoto != null) {
                            id = R.id.rl_connect_group;
                            RelativeLayout rlConnectGroup = rootView.findViewById(id);
                            if (rlConnectGroup != null) {
                                id = R.id.rl_header_icon;
                                RelativeLayout rlHeaderIcon = rootView.findViewById(id);
                                if (rlHeaderIcon != null) {
                                    id = R.id.tv_content;
                                    TextView tvContent = rootView.findViewById(id);
                                    if (tvContent != null) {
                                        id = R.id.tv_group_name;
                                        TextView tvGroupName = rootView.findViewById(id);
                                        if (tvGroupName != null) {
                                            id = R.id.tv_title;
                                            TextView tvTitle = rootView.findViewById(id);
                                            if (tvTitle != null) {
                                                // The root must be a RelativeLayout; any other root
                                                // type throws ClassCastException here even though
                                                // every child was found.
                                                return new DialogTeamUpDetailBinding((RelativeLayout) rootView, btDone,
                                                        emojiAvatar, ivClose, ivPhoto, rlConnectGroup, rlHeaderIcon,
                                                        tvContent, tvGroupName, tvTitle);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if tv_content is absent, bt_done through rl_header_icon are found, the
        // search stops at tv_content, and the message ends with id/tv_content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
