/*
 * Inflates the layout_editor_publish_edit_fragment_new layout and turns its view tree into one
 * object whose final fields point straight at the views a caller needs. Both inflate overloads
 * build the tree and hand it to bind. bind looks up each required ID in a fixed order inside a
 * labeled block, stops at the first one it can't find and throws, and otherwise passes every view
 * to the constructor. The constructor only stores references, so each binding stays tied to the
 * single tree it was built from and holds no other state.
 */
package com.ralvifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.ralvifen.common.view.EditAspectRatioButton;
import com.ralvifen.editor.R;
import com.ralvifen.editor.image.view.ImageEditLayout;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of layout_editor_publish_edit_fragment_new. rootView and rootContainer are the
 * same object under two names.
 */
public final class LayoutEditorPublishEditFragmentNewBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind fills it by casting the root, so the layout root must be a
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView btnEditorAddSticker;

    /**
     * Declared as a TextView despite its name, so the view with this ID must be a TextView or a
     * subclass, or the lookup in bind throws ClassCastException.
     */
    @NonNull
    public final TextView btnEditorLightEdit;

    @NonNull
    public final AppCompatImageView btnEditorPublishFilter;

    @NonNull
    public final AppCompatImageView btnEditorPublishLive;

    @NonNull
    public final AppCompatImageView btnEditorPublishOrginVoice;

    @NonNull
    public final AppCompatImageView btnEditorPublishPictureMusic;

    @NonNull
    public final AppCompatImageView btnEditorPublishPictureText;

    /**
     * Found by ID in the root's subtree, unlike rootContainer, which is the root itself.
     */
    @NonNull
    public final ConstraintLayout clContainer;

    @NonNull
    public final ConstraintLayout rootContainer;

    @NonNull
    public final FrameLayout flEditorLightContainer;

    @NonNull
    public final FrameLayout flEditorRemove;

    @NonNull
    public final Group groupBottom;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final Guideline guidelineBottom;

    /**
     * A custom view type; the generic lookup casts to it, so the layout must declare
     * ImageEditLayout or a subclass at this ID.
     */
    @NonNull
    public final ImageEditLayout imageEditLayoutEditorPublish;

    @NonNull
    public final AppCompatImageView ivBack;

    /**
     * Also a custom type. A plain image view at iv_ratio would fail the cast in bind even though
     * the name suggests one.
     */
    @NonNull
    public final EditAspectRatioButton ivRatio;

    @NonNull
    public final LinearLayout llTopRight;

    @NonNull
    public final MaterialButton mbtnEditorPublishPicturePublish;

    @NonNull
    public final View removeLine;

    @NonNull
    public final RelativeLayout rlBottom;

    @NonNull
    public final RelativeLayout rlTopTitle;

    @NonNull
    public final Space spaceEdit;

    /**
     * The last field, matching the last lookup in bind; 25 fields in all, two of them the root.
     */
    @NonNull
    public final TextView tvTapToType;

    /**
     * The parameter order must match the argument order in bind. Several parameters share a type,
     * so a swap would still compile.
     */
    public LayoutEditorPublishEditFragmentNewBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView btnEditorAddSticker, @NonNull TextView btnEditorLightEdit,
            @NonNull AppCompatImageView btnEditorPublishFilter,
            @NonNull AppCompatImageView btnEditorPublishLive,
            @NonNull AppCompatImageView btnEditorPublishOrginVoice,
            @NonNull AppCompatImageView btnEditorPublishPictureMusic,
            @NonNull AppCompatImageView btnEditorPublishPictureText,
            @NonNull ConstraintLayout clContainer, @NonNull ConstraintLayout rootContainer,
            @NonNull FrameLayout flEditorLightContainer, @NonNull FrameLayout flEditorRemove,
            @NonNull Group groupBottom, @NonNull Guideline guideline,
            @NonNull Guideline guidelineBottom,
            @NonNull ImageEditLayout imageEditLayoutEditorPublish,
            @NonNull AppCompatImageView ivBack, @NonNull EditAspectRatioButton ivRatio,
            @NonNull LinearLayout llTopRight,
            @NonNull MaterialButton mbtnEditorPublishPicturePublish, @NonNull View removeLine,
            @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlTopTitle,
            @NonNull Space spaceEdit, @NonNull TextView tvTapToType) {
        // Each assignment stores the reference it is given. Nothing is checked here, so all
        // validation happens in bind before this runs.
        this.rootView = rootView;
        this.btnEditorAddSticker = btnEditorAddSticker;
        this.btnEditorLightEdit = btnEditorLightEdit;
        this.btnEditorPublishFilter = btnEditorPublishFilter;
        this.btnEditorPublishLive = btnEditorPublishLive;
        this.btnEditorPublishOrginVoice = btnEditorPublishOrginVoice;
        this.btnEditorPublishPictureMusic = btnEditorPublishPictureMusic;
        this.btnEditorPublishPictureText = btnEditorPublishPictureText;
        this.clContainer = clContainer;
        // Set from its own parameter, but bind passes the same root object here as for rootView.
        this.rootContainer = rootContainer;
        this.flEditorLightContainer = flEditorLightContainer;
        this.flEditorRemove = flEditorRemove;
        this.groupBottom = groupBottom;
        this.guideline = guideline;
        this.guidelineBottom = guidelineBottom;
        this.imageEditLayoutEditorPublish = imageEditLayoutEditorPublish;
        this.ivBack = ivBack;
        this.ivRatio = ivRatio;
        this.llTopRight = llTopRight;
        this.mbtnEditorPublishPicturePublish = mbtnEditorPublishPicturePublish;
        this.removeLine = removeLine;
        this.rlBottom = rlBottom;
        this.rlTopTitle = rlTopTitle;
        this.spaceEdit = spaceEdit;
        this.tvTapToType = tvTapToType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Gives the ViewBinding interface the root, so callers can treat this binding like any
        // other.
        return rootView;
    }

    @NonNull
    public static LayoutEditorPublishEditFragmentNewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout params from the root's XML
        // attributes, so those params are missing until the caller adds the root somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEditorPublishEditFragmentNewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached, and adds to parent only when attachToParent is true. In that case
        // parent must be non-null.
        View root = inflater.inflate(R.layout.layout_editor_publish_edit_fragment_new, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this throws NullPointerException
            // before bind is reached.
            parent.addView(root);
        }
        // bind always runs on the freshly inflated tree, attached or not, so a missing ID fails
        // here at inflate time.
        return bind(root);
    }

    @NonNull
    public static LayoutEditorPublishEditFragmentNewBinding bind(@NonNull View rootView) {
        // Updated before every lookup so the error path can report the ID that failed.
        int id;
        // The block ends either in the return below or in a break, and every break lands on the
        // error code after the block.
        missingId: {
            // The lookup order decides which ID is reported when several are absent. For example,
            // if both btn_editor_add_sticker and iv_back are missing, only btn_editor_add_sticker
            // appears in the message.
            id = R.id.btn_editor_add_sticker;
            AppCompatImageView btnEditorAddSticker = rootView.findViewById(id);
            if (btnEditorAddSticker == null) {
                break missingId;
            }

            id = R.id.btn_editor_light_edit;
            // A view of the wrong type at this ID throws ClassCastException on assignment rather
            // than taking the missing-view path.
            TextView btnEditorLightEdit = rootView.findViewById(id);
            if (btnEditorLightEdit == null) {
                break missingId;
            }

            id = R.id.btn_editor_publish_filter;
            AppCompatImageView btnEditorPublishFilter = rootView.findViewById(id);
            if (btnEditorPublishFilter == null) {
                break missingId;
            }

            id = R.id.btn_editor_publish_live;
            AppCompatImageView btnEditorPublishLive = rootView.findViewById(id);
            if (btnEditorPublishLive == null) {
                break missingId;
            }

            id = R.id.btn_editor_publish_orgin_voice;
            AppCompatImageView btnEditorPublishOrginVoice = rootView.findViewById(id);
            if (btnEditorPublishOrginVoice == null) {
                break missingId;
            }

            id = R.id.btn_editor_publish_picture_music;
            AppCompatImageView btnEditorPublishPictureMusic = rootView.findViewById(id);
            if (btnEditorPublishPictureMusic == null) {
                break missingId;
            }

            id = R.id.btn_editor_publish_picture_text;
            AppCompatImageView btnEditorPublishPictureText = rootView.findViewById(id);
            if (btnEditorPublishPictureText == null) {
                break missingId;
            }

            // The eighth lookup. All eight up to here run before the root is cast.
            id = R.id.cl_container;
            ConstraintLayout clContainer = rootView.findViewById(id);
            if (clContainer == null) {
                break missingId;
            }

            // rootContainer is not looked up by ID. It is the root cast directly, so it has no ID
            // check of its own.
            ConstraintLayout rootContainer = (ConstraintLayout) rootView;

            // If the root was not a ConstraintLayout, the cast just above has already thrown
            // ClassCastException and this lookup never runs. A missing ID among the first eight
            // lookups is still reported before that cast.
            id = R.id.fl_editor_light_container;
            FrameLayout flEditorLightContainer = rootView.findViewById(id);
            if (flEditorLightContainer == null) {
                break missingId;
            }

            id = R.id.fl_editor_remove;
            FrameLayout flEditorRemove = rootView.findViewById(id);
            if (flEditorRemove == null) {
                break missingId;
            }

            // A Group stays in the view hierarchy, so findViewById finds it like any other view.
            id = R.id.group_bottom;
            Group groupBottom = rootView.findViewById(id);
            if (groupBottom == null) {
                break missingId;
            }

            id = R.id.guideline;
            // Group and Guideline are helper views, but they are looked up the same way and are
            // just as required.
            Guideline guideline = rootView.findViewById(id);
            if (guideline == null) {
                break missingId;
            }

            // The resource ID is guidelinebottom, in lower case, while the field is
            // guidelineBottom. Only the ID must match the layout.
            id = R.id.guidelinebottom;
            Guideline guidelineBottom = rootView.findViewById(id);
            if (guidelineBottom == null) {
                break missingId;
            }

            // The ID mixes camel case with underscores. The reference here must match the layout
            // exactly.
            id = R.id.imageEditLayout_editor_publish;
            ImageEditLayout imageEditLayoutEditorPublish = rootView.findViewById(id);
            if (imageEditLayoutEditorPublish == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_ratio;
            // If the view at iv_ratio is not an EditAspectRatioButton or a subclass, the generic
            // assignment throws ClassCastException.
            EditAspectRatioButton ivRatio = rootView.findViewById(id);
            if (ivRatio == null) {
                break missingId;
            }

            id = R.id.ll_top_right;
            LinearLayout llTopRight = rootView.findViewById(id);
            if (llTopRight == null) {
                break missingId;
            }

            id = R.id.mbtn_editor_publish_picture_publish;
            MaterialButton mbtnEditorPublishPicturePublish = rootView.findViewById(id);
            if (mbtnEditorPublishPicturePublish == null) {
                break missingId;
            }

            // This ID is camel case with no underscores, unlike most IDs in this layout.
            id = R.id.removeLine;
            // Typed only as View, so the layout may use any view class for this ID.
            View removeLine = rootView.findViewById(id);
            if (removeLine == null) {
                break missingId;
            }

            id = R.id.rl_bottom;
            RelativeLayout rlBottom = rootView.findViewById(id);
            if (rlBottom == null) {
                break missingId;
            }

            // The ID keeps its mixed case, rl_Top_title. Renaming it in the layout without
            // changing it here makes bind throw.
            id = R.id.rl_Top_title;
            RelativeLayout rlTopTitle = rootView.findViewById(id);
            if (rlTopTitle == null) {
                break missingId;
            }

            id = R.id.space_edit;
            // A Space draws nothing but still has to be present with this ID, or bind throws.
            Space spaceEdit = rootView.findViewById(id);
            if (spaceEdit == null) {
                break missingId;
            }

            // The 23rd and last lookup. Reaching the return below means every lookup found a view.
            id = R.id.tv_tap_to_type;
            TextView tvTapToType = rootView.findViewById(id);
            if (tvTapToType == null) {
                break missingId;
            }

            // The argument order follows the constructor, and several arguments share a type. A
            // reorder here would compile but bind the wrong views.
            return new LayoutEditorPublishEditFragmentNewBinding((ConstraintLayout) rootView,
                    btnEditorAddSticker, btnEditorLightEdit, btnEditorPublishFilter,
                    btnEditorPublishLive, btnEditorPublishOrginVoice, btnEditorPublishPictureMusic,
                    btnEditorPublishPictureText, clContainer, rootContainer, flEditorLightContainer,
                    flEditorRemove, groupBottom, guideline, guidelineBottom,
                    imageEditLayoutEditorPublish, ivBack, ivRatio, llTopRight,
                    mbtnEditorPublishPicturePublish, removeLine, rlBottom, rlTopTitle, spaceEdit,
                    tvTapToType);
        }
        // Only reached through a break. getResourceName turns the failing ID into a readable name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Missing views always surface as a NullPointerException with this message, for example
        // "Missing required view with ID: " followed by the full resource name. Wrong view types
        // and a non-ConstraintLayout root fail earlier with ClassCastException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
