/*
 * Holds typed references to the views of the 16:9 publish-picture layout, so callers reach each
 * child without repeated lookups. inflate inflates
 * R.layout.layout_editor_publish_picture_fragment_16_9 and hands the root to bind. Callers can
 * also call bind directly on a view they inflated themselves. bind resolves twenty-one child ids
 * in a fixed order and calls the constructor only when every one is found and the root is a
 * ConstraintLayout. Every field is final and set once, so a binding reflects the hierarchy as it
 * was at bind time.
 */
package com.ralvifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.ralvifen.editor.R;
import com.ralvifen.editor.image.view.ImageEditLayout;

import unnamed.RootViewProvider;

/**
 * getRoot meets RootViewProvider by returning the same ConstraintLayout that bind received, so
 * code written against that interface gets the layout root.
 */
public final class LayoutEditorPublishPictureFragment169Binding implements RootViewProvider {
    /**
     * Set to the view passed to bind after a cast to ConstraintLayout. getRoot returns this field,
     * and when the binding is built through bind, rootLayout holds the same instance.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView addSticker;

    /**
     * Resolved from R.id.camera_transparent_space. Of all the lookups bind makes in this class,
     * this is the only one that LayoutEditorPublishPictureFragmentBinding.bind does not make.
     */
    @NonNull
    public final Space cameraTransparentSpace;

    @NonNull
    public final FrameLayout flEditorLightContainer;

    @NonNull
    public final FrameLayout flEditorRemove;

    @NonNull
    public final Group groupBottom;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final TextView lightEdit;

    @NonNull
    public final ImageEditLayout imageEditLayoutEditorPublish;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivShape1;

    @NonNull
    public final AppCompatImageView ivShape2;

    @NonNull
    public final AppCompatImageView ivShape3;

    @NonNull
    public final AppCompatImageView ivShape4;

    @NonNull
    public final AppCompatImageView publishFilter;

    @NonNull
    public final AppCompatImageView publishLive;

    @NonNull
    public final AppCompatImageView publishOrginVoice;

    @NonNull
    public final AppCompatImageView publishPictureMusic;

    @NonNull
    public final TextView publishPicturePublish;

    @NonNull
    public final AppCompatImageView publishPictureText;

    /**
     * Never found by id. bind passes the root itself here, so it equals rootView unless the public
     * constructor is called directly with different views.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Space spaceEdit;

    @NonNull
    public final TextView tvTapToType;

    /**
     * Stores exactly what it is given and does no lookups or checks of its own. The parameter
     * order differs from the order of the field assignments. Long runs of neighbouring parameters
     * share a type, such as the AppCompatImageView run from publishFilter to publishPictureMusic,
     * so two swapped arguments still compile. Any direct caller must follow this parameter list as
     * written.
     */
    public LayoutEditorPublishPictureFragment169Binding(@NonNull ConstraintLayout rootView,
                                                         @NonNull AppCompatImageView addSticker, @NonNull TextView lightEdit,
                                                         @NonNull AppCompatImageView publishFilter, @NonNull AppCompatImageView publishLive,
                                                         @NonNull AppCompatImageView publishOrginVoice,
                                                         @NonNull AppCompatImageView publishPictureMusic,
                                                         @NonNull TextView publishPicturePublish,
                                                         @NonNull AppCompatImageView publishPictureText,
                                                         @NonNull Space cameraTransparentSpace, @NonNull ConstraintLayout rootLayout,
                                                         @NonNull FrameLayout flEditorLightContainer,
                                                         @NonNull FrameLayout flEditorRemove, @NonNull Group groupBottom,
                                                         @NonNull Guideline guideline,
                                                         @NonNull ImageEditLayout imageEditLayoutEditorPublish,
                                                         @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivShape1,
                                                         @NonNull AppCompatImageView ivShape2, @NonNull AppCompatImageView ivShape3,
                                                         @NonNull AppCompatImageView ivShape4, @NonNull Space spaceEdit,
                                                         @NonNull TextView tvTapToType) {
        this.rootView = rootView;
        this.addSticker = addSticker;
        this.cameraTransparentSpace = cameraTransparentSpace;
        this.flEditorLightContainer = flEditorLightContainer;
        this.flEditorRemove = flEditorRemove;
        this.groupBottom = groupBottom;
        this.guideline = guideline;
        this.lightEdit = lightEdit;
        this.imageEditLayoutEditorPublish = imageEditLayoutEditorPublish;
        this.ivBack = ivBack;
        this.ivShape1 = ivShape1;
        this.ivShape2 = ivShape2;
        this.ivShape3 = ivShape3;
        this.ivShape4 = ivShape4;
        this.publishFilter = publishFilter;
        this.publishLive = publishLive;
        this.publishOrginVoice = publishOrginVoice;
        this.publishPictureMusic = publishPictureMusic;
        this.publishPicturePublish = publishPicturePublish;
        this.publishPictureText = publishPictureText;
        this.rootLayout = rootLayout;
        this.spaceEdit = spaceEdit;
        this.tvTapToType = tvTapToType;
    }

    /**
     * Returns the field unchanged on every call and creates nothing new, so repeated calls yield
     * the same instance.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent. The XML root's layout_ attributes then have no parent to produce
     * LayoutParams and are dropped. Use the three-argument form when the target container is
     * known.
     */
    @NonNull
    public static LayoutEditorPublishPictureFragment169Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * LayoutInflater receives the parent only so it can build matching LayoutParams. attachToRoot
     * stays false, so inflate returns the layout root rather than the parent. Attachment happens
     * afterwards through addView. Passing attachToParent true with a null parent reaches
     * parent.addView on null and throws NullPointerException.
     */
    @NonNull
    public static LayoutEditorPublishPictureFragment169Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_editor_publish_picture_fragment_16_9, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView. If a child id is missing, the exception is thrown while the
        // inflated root is already attached to parent.
        return bind(root);
    }

    /**
     * Walks the required ids one by one. findViewById searches rootView and its descendants. The
     * first id that yields null breaks out of the labeled block, so all failures share a single
     * throw at the end.
     */
    @NonNull
    public static LayoutEditorPublishPictureFragment169Binding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so after a break it holds the id that just failed. The
        // code after the block relies on that.
        int id;
        missingId: {
            id = R.id.btn_editor_add_sticker;
            AppCompatImageView addSticker = rootView.findViewById(id);
            if (addSticker == null) {
                break missingId;
            }

            id = R.id.btn_editor_light_edit;
            TextView lightEdit = rootView.findViewById(id);
            if (lightEdit == null) {
                break missingId;
            }

            id = R.id.btn_editor_publish_filter;
            AppCompatImageView publishFilter = rootView.findViewById(id);
            if (publishFilter == null) {
                break missingId;
            }

            id = R.id.btn_editor_publish_live;
            AppCompatImageView publishLive = rootView.findViewById(id);
            if (publishLive == null) {
                break missingId;
            }

            id = R.id.btn_editor_publish_orgin_voice;
            AppCompatImageView publishOrginVoice = rootView.findViewById(id);
            if (publishOrginVoice == null) {
                break missingId;
            }

            id = R.id.btn_editor_publish_picture_music;
            AppCompatImageView publishPictureMusic = rootView.findViewById(id);
            if (publishPictureMusic == null) {
                break missingId;
            }

            id = R.id.btn_editor_publish_picture_publish;
            TextView publishPicturePublish = rootView.findViewById(id);
            if (publishPicturePublish == null) {
                break missingId;
            }

            id = R.id.btn_editor_publish_picture_text;
            AppCompatImageView publishPictureText = rootView.findViewById(id);
            if (publishPictureText == null) {
                break missingId;
            }

            id = R.id.camera_transparent_space;
            Space cameraTransparentSpace = rootView.findViewById(id);
            if (cameraTransparentSpace == null) {
                break missingId;
            }

            // The root is cast instead of being looked up. A root of any other type throws
            // ClassCastException here, after the first nine lookups have passed and before the
            // remaining twelve are checked.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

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

            id = R.id.group_bottom;
            Group groupBottom = rootView.findViewById(id);
            if (groupBottom == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = rootView.findViewById(id);
            if (guideline == null) {
                break missingId;
            }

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

            id = R.id.iv_shape_1;
            AppCompatImageView ivShape1 = rootView.findViewById(id);
            if (ivShape1 == null) {
                break missingId;
            }

            id = R.id.iv_shape_2;
            AppCompatImageView ivShape2 = rootView.findViewById(id);
            if (ivShape2 == null) {
                break missingId;
            }

            id = R.id.iv_shape_3;
            AppCompatImageView ivShape3 = rootView.findViewById(id);
            if (ivShape3 == null) {
                break missingId;
            }

            id = R.id.iv_shape_4;
            AppCompatImageView ivShape4 = rootView.findViewById(id);
            if (ivShape4 == null) {
                break missingId;
            }

            id = R.id.space_edit;
            Space spaceEdit = rootView.findViewById(id);
            if (spaceEdit == null) {
                break missingId;
            }

            id = R.id.tv_tap_to_type;
            TextView tvTapToType = rootView.findViewById(id);
            if (tvTapToType == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, not the field order. rootView is
            // cast a second time, so the first two arguments are the same object.
            return new LayoutEditorPublishPictureFragment169Binding((ConstraintLayout) rootView, addSticker,
                    lightEdit, publishFilter, publishLive, publishOrginVoice, publishPictureMusic,
                    publishPicturePublish, publishPictureText, cameraTransparentSpace, rootLayout,
                    flEditorLightContainer, flEditorRemove, groupBottom, guideline, imageEditLayoutEditorPublish,
                    ivBack, ivShape1, ivShape2, ivShape3, ivShape4, spaceEdit, tvTapToType);
        }
        // Converts the numeric id into its package:type/entry resource name. For example, if
        // iv_shape_3 is absent, the message ends in id/iv_shape_3 rather than an opaque integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
