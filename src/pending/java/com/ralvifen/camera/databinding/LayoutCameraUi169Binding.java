/*
 * Gives typed, final references to the controls of the layout_camera_ui_16_9 camera screen:
 * several image buttons, a capture button, a filter-name label, two guidelines, a spacer, and the
 * custom print and splash views. Both inflate overloads build the view tree and funnel into bind,
 * which looks each child up by id in a fixed order and either constructs the binding or throws
 * with the name of the first id it could not find. The included child view is also handed to
 * LayoutCameraPopupMoreBinding.bind during that same pass.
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
public final class LayoutCameraUi169Binding implements ViewBinding {
    /**
     * The ConstraintLayout this binding was built from; getRoot returns it, and every other view
     * field was found by searching it.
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
     * Present here but not in LayoutCameraUi29601440Binding or LayoutCameraUi32001440Binding, so
     * code shared across those screen bindings cannot rely on a bottom guideline.
     */
    @NonNull
    public final Guideline guideCameraBottom;

    @NonNull
    public final Guideline guideCameraTop;

    @NonNull
    public final PhotoPrintView photoPrint;

    @NonNull
    public final SplashScreenView splashScreen;

    @NonNull
    public final AppCompatTextView tvCameraFilterName;

    /**
     * Arguments must arrive in exactly this order, matching the call in bind; several share the
     * AppCompatImageView type, so swapping two of them still compiles but wires the wrong views to
     * the fields.
     */
    public LayoutCameraUi169Binding(@NonNull ConstraintLayout rootView,
                                    @NonNull AppCompatImageView btnImportImages,
                                    @NonNull AppCompatImageView cameraClose,
                                    @NonNull AppCompatImageView cameraFilter,
                                    @NonNull AppCompatImageView cameraMore,
                                    @NonNull Space cameraSpace,
                                    @NonNull AppCompatImageView cameraSwitch,
                                    @NonNull SwitchNumberImageView cameraTakePicture,
                                    @NonNull Guideline guideCameraBottom,
                                    @NonNull Guideline guideCameraTop,
                                    @NonNull LayoutCameraPopupMoreBinding include,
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
        this.guideCameraBottom = guideCameraBottom;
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
    public static LayoutCameraUi169Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent, when non-null, only lends layout parameters because attachToRoot is false; attaching
     * is done separately with addView, so parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static LayoutCameraUi169Binding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_camera_ui_16_9, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCameraUi169Binding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so after a break it identifies exactly the view
        // that was not found.
        int id;
        missingId:
        {
            // Lookup order decides which id is reported: if both camera_close and photo_print are
            // missing, the message names camera_close because it is searched first and the block
            // is left at that point.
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

            id = R.id.guide_camera_bottom;
            Guideline guideCameraBottom = rootView.findViewById(id);
            if (guideCameraBottom == null) {
                break missingId;
            }

            id = R.id.guide_camera_top;
            Guideline guideCameraTop = rootView.findViewById(id);
            if (guideCameraTop == null) {
                break missingId;
            }

            // Looked up as a plain View and then passed to LayoutCameraPopupMoreBinding.bind, so
            // any exception from that call propagates before photo_print and the later ids are
            // searched.
            id = R.id.include;
            View include = rootView.findViewById(id);
            if (include == null) {
                break missingId;
            }
            LayoutCameraPopupMoreBinding binding_include = LayoutCameraPopupMoreBinding.bind(include);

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

            // Reached only after all twelve lookups succeeded; the cast throws ClassCastException
            // if the root is not a ConstraintLayout.
            return new LayoutCameraUi169Binding((ConstraintLayout) rootView, btnImportImages,
                    cameraClose, cameraFilter, cameraMore, cameraSpace, cameraSwitch,
                    cameraTakePicture, guideCameraBottom, guideCameraTop, binding_include, photoPrint,
                    splashScreen, tvCameraFilterName);
        }
        // getResourceName converts the numeric id into its package:type/entry name, giving a
        // readable message for the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
