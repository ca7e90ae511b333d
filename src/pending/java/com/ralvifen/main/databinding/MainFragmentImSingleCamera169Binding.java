/*
 * Binds the main_fragment_im_single_camera_16_9 layout. inflate loads it, and bind finds nine
 * required children under a ConstraintLayout root: a Space, a RoundSquareConstraintLayout, a
 * FragmentContainerView, three image views, an ImRecordButton, a RecyclerView and a
 * MaterialCardView. Unlike the other camera bindings, it has no flash view, and its buttons use
 * iv_im_camera IDs. The lookups run in a fixed order, and the first missing ID is named in a
 * NullPointerException. Otherwise the views go into final fields through the constructor.
 */
package com.ralvifen.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvifen.camera.widget.ImRecordButton;
import com.ralvifen.gallery.picker.widget.RoundSquareConstraintLayout;
import com.ralvifen.main.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class MainFragmentImSingleCamera169Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Space transparentSpace;

  @NonNull
  public final RoundSquareConstraintLayout roundContainer;

  @NonNull
  public final FragmentContainerView viewfinder;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView galleryButton;

  /**
   * Typed as ImRecordButton, not the RecordButton used in the other camera bindings, so the view
   * at iv_im_camera_shot must be that class.
   */
  @NonNull
  public final ImRecordButton shotButton;

  @NonNull
  public final AppCompatImageView switchButton;

  @NonNull
  public final RecyclerView photoList;

  @NonNull
  public final MaterialCardView galleryEntrySelectShader;

  /**
   * Parameter order follows bind's lookup order; the three image view parameters share a type, so
   * a swap in bind's final call would still compile.
   */
  public MainFragmentImSingleCamera169Binding(@NonNull ConstraintLayout rootView,
      @NonNull Space transparentSpace, @NonNull RoundSquareConstraintLayout roundContainer,
      @NonNull FragmentContainerView viewfinder, @NonNull AppCompatImageView backButton,
      @NonNull AppCompatImageView galleryButton, @NonNull ImRecordButton shotButton,
      @NonNull AppCompatImageView switchButton, @NonNull RecyclerView photoList,
      @NonNull MaterialCardView galleryEntrySelectShader) {
    this.rootView = rootView;
    this.transparentSpace = transparentSpace;
    this.roundContainer = roundContainer;
    this.viewfinder = viewfinder;
    this.backButton = backButton;
    this.galleryButton = galleryButton;
    this.shotButton = shotButton;
    this.switchButton = switchButton;
    this.photoList = photoList;
    this.galleryEntrySelectShader = galleryEntrySelectShader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentImSingleCamera169Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentImSingleCamera169Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the root takes layout parameters from it; attaching happens only
    // through the addView below.
    View root = inflater.inflate(R.layout.main_fragment_im_single_camera_16_9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentImSingleCamera169Binding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // The first check is the Space, so a layout missing several views reports
      // camera_transparent_space before any of the others.
      id = R.id.camera_transparent_space;
      Space transparentSpace = rootView.findViewById(id);
      if (transparentSpace == null) {
        break missingId;
      }

      id = R.id.cl_round_container;
      RoundSquareConstraintLayout roundContainer = rootView.findViewById(id);
      if (roundContainer == null) {
        break missingId;
      }

      id = R.id.fragment_viewfinder;
      FragmentContainerView viewfinder = rootView.findViewById(id);
      if (viewfinder == null) {
        break missingId;
      }

      id = R.id.iv_im_camera_back;
      AppCompatImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iv_im_camera_gallery;
      AppCompatImageView galleryButton = rootView.findViewById(id);
      if (galleryButton == null) {
        break missingId;
      }

      // findViewById returns the view cast to ImRecordButton; a view of another class under this
      // ID throws ClassCastException here instead of binding.
      id = R.id.iv_im_camera_shot;
      ImRecordButton shotButton = rootView.findViewById(id);
      if (shotButton == null) {
        break missingId;
      }

      id = R.id.iv_im_camera_switch;
      AppCompatImageView switchButton = rootView.findViewById(id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.rv_photo_list;
      RecyclerView photoList = rootView.findViewById(id);
      if (photoList == null) {
        break missingId;
      }

      id = R.id.view_gallery_entry_select_shader;
      MaterialCardView galleryEntrySelectShader = rootView.findViewById(id);
      if (galleryEntrySelectShader == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; otherwise this cast throws after all nine
      // lookups have succeeded.
      return new MainFragmentImSingleCamera169Binding((ConstraintLayout) rootView, transparentSpace,
          roundContainer, viewfinder, backButton, galleryButton, shotButton, switchButton,
          photoList, galleryEntrySelectShader);
    }
    // id was assigned just before the lookup that failed, so getResourceName names that view, for
    // example ending in id/iv_im_camera_switch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
