/*
 * Binds the views of the standard publish-picture layout into final typed fields. The two inflate
 * overloads inflate R.layout.layout_editor_publish_picture_fragment and delegate to bind, which
 * can also be called on an existing hierarchy. bind checks twenty child ids in a fixed order and
 * passes them to the constructor. An instance therefore exists only when all twenty are present
 * under a ConstraintLayout root.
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
 * Exposes its layout root through RootViewProvider's getRoot. It holds the same view ids as
 * LayoutEditorPublishPictureFragment169Binding except camera_transparent_space, which it neither
 * looks up nor stores.
 */
public final class LayoutEditorPublishPictureFragmentBinding implements RootViewProvider {
    /**
     * The view given to bind, cast to ConstraintLayout. getRoot returns it, and bind stores the
     * same instance in rootLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView addSticker;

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
     * bind fills this from the root itself, with no id lookup, so it duplicates rootView when the
     * binding comes from bind.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Space spaceEdit;

    @NonNull
    public final TextView tvTapToType;

    /**
     * Only copies references into fields and adds no validation of its own. Callers must match
     * this positional order exactly. The parameters from publishFilter through
     * publishPictureMusic, and from ivShape1 through ivShape4, are AppCompatImageView runs where a
     * transposed pair still type-checks.
     */
    public LayoutEditorPublishPictureFragmentBinding(@NonNull ConstraintLayout rootView,
                                                      @NonNull AppCompatImageView addSticker, @NonNull TextView lightEdit,
                                                      @NonNull AppCompatImageView publishFilter,
                                                      @NonNull AppCompatImageView publishLive,
                                                      @NonNull AppCompatImageView publishOrginVoice,
                                                      @NonNull AppCompatImageView publishPictureMusic,
                                                      @NonNull TextView publishPicturePublish,
                                                      @NonNull AppCompatImageView publishPictureText,
                                                      @NonNull ConstraintLayout rootLayout,
                                                      @NonNull FrameLayout flEditorLightContainer,
                                                      @NonNull FrameLayout flEditorRemove, @NonNull Group groupBottom,
                                                      @NonNull Guideline guideline,
                                                      @NonNull ImageEditLayout imageEditLayoutEditorPublish,
                                                      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivShape1,
                                                      @NonNull AppCompatImageView ivShape2,
                                                      @NonNull AppCompatImageView ivShape3,
                                                      @NonNull AppCompatImageView ivShape4, @NonNull Space spaceEdit,
                                                      @NonNull TextView tvTapToType) {
        this.rootView = rootView;
        this.addSticker = addSticker;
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
     * Returns the stored root, the same object on every call, without creating or looking up
     * anything.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent. The layout_ attributes on the XML root cannot be turned into
     * LayoutParams and are discarded. Prefer the three-argument overload when the destination
     * container is available.
     */
    @NonNull
    public static LayoutEditorPublishPictureFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is fixed at false, so LayoutInflater returns the layout root and uses parent
     * only for LayoutParams. The explicit addView then attaches it on request. Calling with
     * attachToParent true and a null parent throws NullPointerException at addView.
     */
    @NonNull
    public static LayoutEditorPublishPictureFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_editor_publish_picture_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView. A missing child therefore throws only after the root has
        // already been added to parent.
        return bind(root);
    }

    /**
     * Looks up each required child with findViewById, which also checks rootView itself. The first
     * id that returns null leaves the labeled block early and falls through to the shared error
     * path.
     */
    @NonNull
    public static LayoutEditorPublishPictureFragmentBinding bind(@NonNull View rootView) {
        // Written just before every lookup, so once the block is left by a break it identifies the
        // view that was missing.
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

            // The root is cast rather than found by id. A non-ConstraintLayout root throws
            // ClassCastException here, after the first eight lookups succeed and before the other
            // twelve run.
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

            // Argument order matches the constructor's parameters. rootView is cast again here, so
            // rootView and rootLayout receive one object.
            return new LayoutEditorPublishPictureFragmentBinding((ConstraintLayout) rootView, addSticker,
                    lightEdit, publishFilter, publishLive, publishOrginVoice, publishPictureMusic,
                    publishPicturePublish, publishPictureText, rootLayout, flEditorLightContainer,
                    flEditorRemove, groupBottom, guideline, imageEditLayoutEditorPublish, ivBack,
                    ivShape1, ivShape2, ivShape3, ivShape4, spaceEdit, tvTapToType);
        }
        // Turns the failing id into a package:type/entry name. A missing tv_tap_to_type, for
        // example, produces a message ending in id/tv_tap_to_type, so the absent view is named
        // rather than shown as a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
