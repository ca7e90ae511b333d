/*
 * Gives typed access to the gallery "today" layout: a ConstraintLayout root with a bottom
 * guideline, a send text, a constraint Group, a preview FrameLayout, a bottom RelativeLayout and a
 * preview text. Callers use inflate, or bind on an existing view. bind finds all six children in a
 * fixed order and returns a binding only if every one exists. Otherwise it throws naming the first
 * absent id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.gallery.R;

public final class LayoutGalleryTodayBinding implements ViewBinding {
  /**
   * The private root is exposed through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final TextView btnGalleryImSend;

  /**
   * A Group is a ConstraintLayout helper that applies visibility and elevation to the views it
   * references. It sits in the tree as its own child view.
   */
  @NonNull
  public final Group groupBottomPreviewAndConfirm;

  @NonNull
  public final FrameLayout previewContainer;

  @NonNull
  public final RelativeLayout rlGalleryBottomPreviewAndConfirm;

  @NonNull
  public final TextView tvGalleryImPreview;

  private LayoutGalleryTodayBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull TextView btnGalleryImSend,
      @NonNull Group groupBottomPreviewAndConfirm, @NonNull FrameLayout previewContainer,
      @NonNull RelativeLayout rlGalleryBottomPreviewAndConfirm,
      @NonNull TextView tvGalleryImPreview) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.btnGalleryImSend = btnGalleryImSend;
    this.groupBottomPreviewAndConfirm = groupBottomPreviewAndConfirm;
    this.previewContainer = previewContainer;
    this.rlGalleryBottomPreviewAndConfirm = rlGalleryBottomPreviewAndConfirm;
    this.tvGalleryImPreview = tvGalleryImPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGalleryTodayBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the result is detached and must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGalleryTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; with attach true the inflater would return the parent, and
    // bind must receive this layout's root.
    View root = inflater.inflate(R.layout.layout_gallery_today, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGalleryTodayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Six lookups run in sequence, each recording its id first. A break therefore leaves id
    // pointing at the earliest missing view; for example, lacking both the Group and the preview
    // text reports the Group.
    missingId: {
      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.btn_gallery_im_send;
      TextView btnGalleryImSend = ViewBindings.findChildViewById(rootView, id);
      if (btnGalleryImSend == null) {
        break missingId;
      }

      id = R.id.group_bottom_preview_and_confirm;
      // Helper views such as this Group and the Guideline above are required exactly like visible
      // widgets; a layout that drops either fails bind.
      Group groupBottomPreviewAndConfirm = ViewBindings.findChildViewById(rootView, id);
      if (groupBottomPreviewAndConfirm == null) {
        break missingId;
      }

      id = R.id.preview_container;
      FrameLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      id = R.id.rl_gallery_bottom_preview_and_confirm;
      // The lookup result is checked against RelativeLayout on assignment, so a different
      // container type with this id throws ClassCastException rather than reporting it missing.
      RelativeLayout rlGalleryBottomPreviewAndConfirm = ViewBindings.findChildViewById(rootView, id);
      if (rlGalleryBottomPreviewAndConfirm == null) {
        break missingId;
      }

      id = R.id.tv_gallery_im_preview;
      TextView tvGalleryImPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvGalleryImPreview == null) {
        break missingId;
      }

      // bind assumes the given root is a ConstraintLayout; any other root type fails on this cast.
      return new LayoutGalleryTodayBinding((ConstraintLayout) rootView, bottomGuideline,
          btnGalleryImSend, groupBottomPreviewAndConfirm, previewContainer,
          rlGalleryBottomPreviewAndConfirm, tvGalleryImPreview);
    }
    // Only a break leads here; getResourceName yields the package:id/name string used in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
