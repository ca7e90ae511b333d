/*
 * Holds typed references to fourteen views of the picker gallery preview layout, whose root must
 * be a TouchCloseLayout. Callers either use one of the two inflate methods or pass an already
 * inflated root to bind; both paths end in bind. bind looks up the views in a fixed order and
 * builds the binding only when every one is present. The first id not found is turned into its
 * resource name and thrown as a NullPointerException, so a layout missing any view fails at bind
 * time rather than on first use.
 */
package com.rallenia.obteto.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.flyjingfish.openimagelib.widget.TouchCloseLayout;
import com.rallenia.obteto.gallery.R;

public final class ActivityPickerGalleryPreviewBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed through getRoot with its concrete TouchCloseLayout
   * type.
   */
  @NonNull
  private final TouchCloseLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ConstraintLayout clGalleryPreview;

  @NonNull
  public final FrameLayout flTouchView;

  /**
   * A ConstraintLayout Group, which applies visibility and elevation to all the views it
   * references at once.
   */
  @NonNull
  public final Group groupBottomPreview;

  @NonNull
  public final AppCompatImageView ivGalleryPreviewSelect;

  @NonNull
  public final TextView next;

  @NonNull
  public final RelativeLayout rlBottomPreview;

  @NonNull
  public final RecyclerView rvBottomPreview;

  /**
   * Typed as AppCompatImageView, like ivGalleryPreviewSelect.
   */
  @NonNull
  public final AppCompatImageView tvGalleryPreviewClose;

  @NonNull
  public final TextView tvGalleryPreviewEdit;

  @NonNull
  public final TextView tvGalleryShowConfirm;

  @NonNull
  public final View vBg;

  @NonNull
  public final View viewBackground;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityPickerGalleryPreviewBinding(@NonNull TouchCloseLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull ConstraintLayout clGalleryPreview,
      @NonNull FrameLayout flTouchView, @NonNull Group groupBottomPreview,
      @NonNull AppCompatImageView ivGalleryPreviewSelect, @NonNull TextView next,
      @NonNull RelativeLayout rlBottomPreview, @NonNull RecyclerView rvBottomPreview,
      @NonNull AppCompatImageView tvGalleryPreviewClose, @NonNull TextView tvGalleryPreviewEdit,
      @NonNull TextView tvGalleryShowConfirm, @NonNull View vBg, @NonNull View viewBackground,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.clGalleryPreview = clGalleryPreview;
    this.flTouchView = flTouchView;
    this.groupBottomPreview = groupBottomPreview;
    this.ivGalleryPreviewSelect = ivGalleryPreviewSelect;
    this.next = next;
    this.rlBottomPreview = rlBottomPreview;
    this.rvBottomPreview = rvBottomPreview;
    this.tvGalleryPreviewClose = tvGalleryPreviewClose;
    this.tvGalleryPreviewEdit = tvGalleryPreviewEdit;
    this.tvGalleryShowConfirm = tvGalleryShowConfirm;
    this.vBg = vBg;
    this.viewBackground = viewBackground;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public TouchCloseLayout getRoot() {
    // The same root view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityPickerGalleryPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params are applied to the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickerGalleryPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root while still using parent to
    // build its layout params; attaching by hand below keeps root pointing at the inflated view.
    View root = inflater.inflate(R.layout.activity_picker_gallery_preview, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickerGalleryPreviewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // Any break leaves this block with id set to the missing view, skipping the return and
    // reaching the throw below.
    missingId: {
      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.cl_gallery_preview;
      ConstraintLayout clGalleryPreview = ViewBindings.findChildViewById(rootView, id);
      if (clGalleryPreview == null) {
        break missingId;
      }

      id = R.id.fl_touch_view;
      FrameLayout flTouchView = ViewBindings.findChildViewById(rootView, id);
      if (flTouchView == null) {
        break missingId;
      }

      id = R.id.group_bottom_preview;
      Group groupBottomPreview = ViewBindings.findChildViewById(rootView, id);
      if (groupBottomPreview == null) {
        break missingId;
      }

      id = R.id.iv_gallery_preview_select;
      AppCompatImageView ivGalleryPreviewSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivGalleryPreviewSelect == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.rl_bottom_preview;
      RelativeLayout rlBottomPreview = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomPreview == null) {
        break missingId;
      }

      id = R.id.rv_bottom_preview;
      RecyclerView rvBottomPreview = ViewBindings.findChildViewById(rootView, id);
      if (rvBottomPreview == null) {
        break missingId;
      }

      id = R.id.tv_gallery_preview_close;
      AppCompatImageView tvGalleryPreviewClose = ViewBindings.findChildViewById(rootView, id);
      if (tvGalleryPreviewClose == null) {
        break missingId;
      }

      id = R.id.tv_gallery_preview_edit;
      TextView tvGalleryPreviewEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvGalleryPreviewEdit == null) {
        break missingId;
      }

      id = R.id.tv_gallery_show_confirm;
      TextView tvGalleryShowConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvGalleryShowConfirm == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all fourteen views were found.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a TouchCloseLayout, even when
      // every child view exists.
      return new ActivityPickerGalleryPreviewBinding((TouchCloseLayout) rootView, bottomGuideline,
          clGalleryPreview, flTouchView, groupBottomPreview, ivGalleryPreviewSelect, next,
          rlBottomPreview, rvBottomPreview, tvGalleryPreviewClose, tvGalleryPreviewEdit,
          tvGalleryShowConfirm, vBg, viewBackground, viewPager);
    }
    // getResourceName gives the full package:type/name form of the id, so the message names the
    // view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
