/*
 * Wraps the view tree of layout fragment_gallery_preview_multi_media and holds direct references
 * to nine required child views, so callers need no lookups of their own. Callers enter through
 * either inflate overload, which inflates the layout and hands its root to bind, or call bind on a
 * root they already inflated. bind resolves each id in a fixed order and builds the object only
 * once all nine are found. Otherwise it throws a NullPointerException naming the first absent id.
 * Every field is final and set once in the private constructor, so an instance does not change
 * after bind returns.
 */
package com.rallenia.obteto.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.rallenia.obteto.gallery.R;

public final class FragmentGalleryPreviewMultiMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivGalleryPreviewSelect;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final MaterialButton next;

  @NonNull
  public final RelativeLayout rlBottomPreview;

  @NonNull
  public final RecyclerView rvBottomPreview;

  /**
   * Typed as an AppCompatImageView although bound from tv_gallery_preview_close, so TextView calls
   * such as setText are not available on it.
   */
  @NonNull
  public final AppCompatImageView tvGalleryPreviewClose;

  @NonNull
  public final TextView tvGalleryShowConfirm;

  @NonNull
  public final AppCompatTextView tvSelectedCount;

  @NonNull
  public final ViewPager2 vpGalleryShow;

  private FragmentGalleryPreviewMultiMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivGalleryPreviewSelect, @NonNull LinearLayout llBottom,
      @NonNull MaterialButton next, @NonNull RelativeLayout rlBottomPreview,
      @NonNull RecyclerView rvBottomPreview, @NonNull AppCompatImageView tvGalleryPreviewClose,
      @NonNull TextView tvGalleryShowConfirm, @NonNull AppCompatTextView tvSelectedCount,
      @NonNull ViewPager2 vpGalleryShow) {
    this.rootView = rootView;
    this.ivGalleryPreviewSelect = ivGalleryPreviewSelect;
    this.llBottom = llBottom;
    this.next = next;
    this.rlBottomPreview = rlBottomPreview;
    this.rvBottomPreview = rvBottomPreview;
    this.tvGalleryPreviewClose = tvGalleryPreviewClose;
    this.tvGalleryShowConfirm = tvGalleryShowConfirm;
    this.tvSelectedCount = tvSelectedCount;
    this.vpGalleryShow = vpGalleryShow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryPreviewMultiMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root gets no layout params from a
    // parent and is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryPreviewMultiMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent still supplies
    // layout params for the root, and attaching is done separately below, so the View returned
    // here is the layout itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_gallery_preview_multi_media, parent, false);
    // A true attachToParent requires a non-null parent; with a null parent, parent.addView throws
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryPreviewMultiMediaBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was not
    // found, skipping the return. Only a full set of nine views reaches the constructor.
    missingId: {
      id = R.id.iv_gallery_preview_select;
      AppCompatImageView ivGalleryPreviewSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivGalleryPreviewSelect == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.next;
      MaterialButton next = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_gallery_show_confirm;
      TextView tvGalleryShowConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvGalleryShowConfirm == null) {
        break missingId;
      }

      id = R.id.tv_selected_count;
      AppCompatTextView tvSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCount == null) {
        break missingId;
      }

      id = R.id.vp_gallery_show;
      ViewPager2 vpGalleryShow = ViewBindings.findChildViewById(rootView, id);
      if (vpGalleryShow == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // nine children were found.
      return new FragmentGalleryPreviewMultiMediaBinding((ConstraintLayout) rootView,
          ivGalleryPreviewSelect, llBottom, next, rlBottomPreview, rvBottomPreview,
          tvGalleryPreviewClose, tvGalleryShowConfirm, tvSelectedCount, vpGalleryShow);
    }
    // Example: if rv_bottom_preview is absent, the earlier four lookups succeed and id is
    // R.id.rv_bottom_preview. The message then ends with that id's full resource name, such as
    // <package>:id/rv_bottom_preview. Later ids are never checked, so only the first missing view
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
