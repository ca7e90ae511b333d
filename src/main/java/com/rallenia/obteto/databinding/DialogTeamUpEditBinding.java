/*
 * Holds final references to the views of the dialog_team_up_edit layout: the done and close
 * controls, the photo and its header container, the emoji avatar and content edit fields, the
 * group-connection row, and several title and tip texts. inflate creates the layout and passes its
 * root to bind. bind resolves twelve children by id in a fixed order and builds the object only
 * when all of them are present; otherwise it throws a NullPointerException naming the first absent
 * id. rootView and rlRoot refer to the same RelativeLayout.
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

public final class DialogTeamUpEditBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton btDone;

    @NonNull
    public final EditText emojiAvatar;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final ShapeableImageView ivPhoto;

    @NonNull
    public final RelativeLayout rlConnectGroup;

    @NonNull
    public final RelativeLayout rlHeaderIcon;

    /**
     * This is not a separate child: bind fills it with the root view itself, so it is always the
     * same object as rootView.
     */
    @NonNull
    public final RelativeLayout rlRoot;

    @NonNull
    public final TextView tvConnectTip;

    @NonNull
    public final TextView tvGroupName;

    @NonNull
    public final TextView tvTakePhotoTip;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitleTip;

    public DialogTeamUpEditBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btDone,
                                   @NonNull EditText emojiAvatar, @NonNull EditText etContent,
                                   @NonNull AppCompatImageView ivClose, @NonNull ShapeableImageView ivPhoto,
                                   @NonNull RelativeLayout rlConnectGroup, @NonNull RelativeLayout rlHeaderIcon,
                                   @NonNull RelativeLayout rlRoot, @NonNull TextView tvConnectTip,
                                   @NonNull TextView tvGroupName, @NonNull TextView tvTakePhotoTip,
                                   @NonNull TextView tvTitle, @NonNull TextView tvTitleTip) {
        this.rootView = rootView;
        this.btDone = btDone;
        this.emojiAvatar = emojiAvatar;
        this.etContent = etContent;
        this.ivClose = ivClose;
        this.ivPhoto = ivPhoto;
        this.rlConnectGroup = rlConnectGroup;
        this.rlHeaderIcon = rlHeaderIcon;
        this.rlRoot = rlRoot;
        this.tvConnectTip = tvConnectTip;
        this.tvGroupName = tvGroupName;
        this.tvTakePhotoTip = tvTakePhotoTip;
        this.tvTitle = tvTitle;
        this.tvTitleTip = tvTitleTip;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTeamUpEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTeamUpEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Inflating with attach set to false keeps root equal to the layout's own top view, which
        // bind casts to RelativeLayout for both rootView and rlRoot. When parent is non-null, the
        // root still gets its layout params from it.
        View root = inflater.inflate(R.layout.dialog_team_up_edit, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws a NullPointerException here.
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static DialogTeamUpEditBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id it is about to search for, so breaking out of this block at a
        // null result leaves id pointing at the first missing view in the order checked.
        missingId:
        {
            id = R.id.bt_done;
            AppCompatButton btDone = rootView.findViewById(id);
            if (btDone != null) {
                id = R.id.emoji_avatar;
                EditText emojiAvatar = rootView.findViewById(id);
                if (emojiAvatar != null) {
                    id = R.id.et_content;
                    EditText etContent = rootView.findViewById(id);
                    if (etContent != null) {
                        id = R.id.iv_close;
                        AppCompatImageView ivClose = rootView.findViewById(id);
                        if (ivClose != null) {
                            id = R.id.iv_photo;
                            ShapeableImageView ivPhoto = rootView.findViewById(id);
                            if (ivPhoto != null) {
                                id = R.id.rl_connect_group;
                                RelativeLayout rlConnectGroup = rootView.findViewById(id);
                                if (rlConnectGroup != null) {
                                    id = R.id.rl_header_icon;
                                    RelativeLayout rlHeaderIcon = rootView.findViewById(id);
                                    if (rlHeaderIcon != null) {
                                        // The root doubles as rlRoot instead of being looked up by
                                        // id. The cast happens partway through the sequence, so a
                                        // root that is not a RelativeLayout throws
                                        // ClassCastException here, before the tip and title views
                                        // are checked, rather than producing the missing-view
                                        // error.
                                        RelativeLayout rlRoot = (RelativeLayout) rootView;

                                        // Lookups resume after the cast. findViewById covers the
                                        // root and every descendant, so these text views may be
                                        // nested anywhere in the layout.
                                        id = R.id.tv_connect_tip;
                                        TextView tvConnectTip = rootView.findViewById(id);
                                        if (tvConnectTip != null) {
                                            id = R.id.tv_group_name;
                                            TextView tvGroupName = rootView.findViewById(id);
                                            if (tvGroupName != null) {
                                                id = R.id.tv_take_photo_tip;
                                                TextView tvTakePhotoTip = rootView.findViewById(id);
                                                if (tvTakePhotoTip != null) {
                                                    id = R.id.tv_title;
                                                    TextView tvTitle = rootView.findViewById(id);
                                                    if (tvTitle != null) {
                                                        id = R.id.tv_title_tip;
                                                        TextView tvTitleTip = rootView.findViewById(id);
                                                        if (tvTitleTip != null) {
                                                            // Casting rootView again yields the same object
                                                            // already held in rlRoot.
                                                            return new DialogTeamUpEditBinding((RelativeLayout) rootView,
                                                                    btDone, emojiAvatar, etContent, ivClose, ivPhoto,
                                                                    rlConnectGroup, rlHeaderIcon, rlRoot, tvConnectTip,
                                                                    tvGroupName, tvTakePhotoTip, tvTitle, tvTitleTip);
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
                }
            }
        }
        // For example, with every view present except tv_take_photo_tip, the search passes
        // tv_group_name, stops at tv_take_photo_tip, and the exception message ends with
        // id/tv_take_photo_tip. Views after it, such as tv_title, are not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
