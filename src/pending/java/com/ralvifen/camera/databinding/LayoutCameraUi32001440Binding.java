/*
 * Gives typed, final references to the controls of the layout_camera_ui_3200_1440 camera screen:
 * image buttons, a capture button, a filter-name label, a top guideline, a spacer, and the custom
 * print and splash views. The two inflate overloads create the view tree and hand it to bind,
 * which searches the root for each required child in a fixed order. A complete set produces the
 * binding; the first missing child stops the search and raises an exception naming its id. Its
 * fields and lookups match LayoutCameraUi29601440Binding, differing only in the layout resource
 * inflated.
 */
package com.ralvifen.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ralvifen.camera.R;
import com.ralvifen.camera.widget.PhotoPrintView;
import com.ralvifen.camera.widget.SplashScreenView;
import com.ralvifen.camera.widget.SwitchNumberImageView;

import androidx.viewbinding.ViewBinding;

/**
 * @noinspection NullableProblems
 */
public final class LayoutCameraUi32001440Binding implements ViewBinding {
    /**
     * The ConstraintLayout given to bind; getRoot returns it, and each other view field was found
     * by searching it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView btnImportImages;

    @NonNull
    public final AppCompatImageView cameraClose;

    @NonNull
    public final AppCompatImageView cameraFilter;

    @NonNull
    public final AppCompatImageView cameraMore;

    @NonNull
    public final Space cameraSpace;

    @NonNull
    public final AppCompatImageView cameraSwitch;

    @NonNull
    public final SwitchNumberImageView cameraTakePicture;

    /**
     * The only guideline exposed here; unlike LayoutCameraUi169Binding there is no bottom
     * guideline field.
     */
    @NonNull
    public final Guideline guideCameraTop;

    @NonNull
    public final PhotoPrintView photoPrint;

    @NonNull
    public final SplashScreenView splashScreen;

    @NonNull
    public final AppCompatTextView tvCameraFilterName;

    /**
     * Must be called with arguments in the same order bind uses; because many parameters share
     * AppCompatImageView, swapped arguments compile but wire the wrong views.
     */
    public LayoutCameraUi32001440Binding(@NonNull ConstraintLayout rootView,
                                         @NonNull AppCompatImageView btnImportImages,
                                         @NonNull AppCompatImageView cameraClose,
                                         @NonNull AppCompatImageView cameraFilter,
                                         @NonNull AppCompatImageView cameraMore,
                                         @NonNull Space cameraSpace,
                                         @NonNull AppCompatImageView cameraSwitch,
                                         @NonNull SwitchNumberImageView cameraTakePicture,
                                         @NonNull Guideline guideCameraTop,
                                         @NonNull PhotoPrintView photoPrint,
                                         @NonNull SplashScreenView splashScreen,
                                         @NonNull AppCompatTextView tvCameraFilterName) {
        this.rootView = rootView;
        this.btnImportImages = btnImportImages;
        this.cameraClose = cameraClose;
        this.cameraFilter = cameraFilter;
        this.cameraMore = cameraMore;
        this.cameraSpace = cameraSpace;
        this.cameraSwitch = cameraSwitch;
        this.cameraTakePicture = cameraTakePicture;
        this.guideCameraTop = guideCameraTop;
        this.photoPrint = photoPrint;
        this.splashScreen = splashScreen;
        this.tvCameraFilterName = tvCameraFilterName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCameraUi32001440Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only contributes layout parameters since attachToRoot is false; with attachToParent
     * true it also receives addView, so it must be non-null then.
     */
    @NonNull
    public static LayoutCameraUi32001440Binding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_camera_ui_3200_1440, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCameraUi32001440Binding bind(@NonNull View rootView) {
        // Each lookup first stores its id here, so the failure path can report precisely which
        // view was absent.
        int id;
        missingId:
        {
            // The search stops at the first missing view, so with both cameraFilter and photoPrint
            // absent the message names only camera_filter.
            id = R.id.btn_import_images;
            AppCompatImageView btnImportImages = rootView.findViewById(id);
            if (btnImportImages == null) {
                break missingId;
            }

            id = R.id.camera_close;
            AppCompatImageView cameraClose = rootView.findViewById(id);
            if (cameraClose == null) {
                break missingId;
            }

            id = R.id.camera_filter;
            AppCompatImageView cameraFilter = rootView.findViewById(id);
            if (cameraFilter == null) {
                break missingId;
            }

            id = R.id.camera_more;
            AppCompatImageView cameraMore = rootView.findViewById(id);
            if (cameraMore == null) {
                break missingId;
            }

            id = R.id.camera_space;
            Space cameraSpace = rootView.findViewById(id);
            if (cameraSpace == null) {
                break missingId;
            }

            id = R.id.camera_switch;
            AppCompatImageView cameraSwitch = rootView.findViewById(id);
            if (cameraSwitch == null) {
                break missingId;
            }

            id = R.id.camera_take_picture;
            SwitchNumberImageView cameraTakePicture = rootView.findViewById(id);
            if (cameraTakePicture == null) {
                break missingId;
            }

            id = R.id.guide_camera_top;
            Guideline guideCameraTop = rootView.findViewById(id);
            if (guideCameraTop == null) {
                break missingId;
            }

            id = R.id.photo_print;
            PhotoPrintView photoPrint = rootView.findViewById(id);
            if (photoPrint == null) {
                break missingId;
            }

            id = R.id.splashScreen;
            SplashScreenView splashScreen = rootView.findViewById(id);
            if (splashScreen == null) {
                break missingId;
            }

            id = R.id.tvCameraFilterName;
            AppCompatTextView tvCameraFilterName = rootView.findViewById(id);
            if (tvCameraFilterName == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded; the cast throws ClassCastException
            // if the root is not a ConstraintLayout.
            return new LayoutCameraUi32001440Binding((ConstraintLayout) rootView, btnImportImages,
                    cameraClose, cameraFilter, cameraMore, cameraSpace, cameraSwitch,
                    cameraTakePicture, guideCameraTop, photoPrint, splashScreen, tvCameraFilterName);
        }
        // getResourceName turns the numeric id into its package:type/entry form for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
