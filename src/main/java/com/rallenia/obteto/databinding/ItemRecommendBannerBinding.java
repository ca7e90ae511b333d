/*
 * Inflates or wraps the item_recommend_banner layout and exposes its button, background image, two
 * text views and bottom view as typed fields; both inflate methods end in bind, which looks up
 * each child by id in a fixed order and throws as soon as one is absent.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.R;

public final class ItemRecommendBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton mbutton;

  @NonNull
  public final ShapeableImageView sivBannerBg;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBottom;

  /**
   * Reached only from bind after every lookup has succeeded, so all five public fields are
   * non-null for the life of the binding.
   */
  private ItemRecommendBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton mbutton, @NonNull ShapeableImageView sivBannerBg,
      @NonNull TextView tvIntro, @NonNull TextView tvTitle, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.mbutton = mbutton;
    this.sivBannerBg = sivBannerBg;
    this.tvIntro = tvIntro;
    this.tvTitle = tvTitle;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build layout params for the root, so the root's XML
    // layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root instead of parent, while a
    // non-null parent still supplies matching layout params; attaching happens by hand below.
    View root = inflater.inflate(R.layout.item_recommend_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendBannerBinding bind(@NonNull View rootView) {
    // Any missing view jumps out of the block to report the last looked-up id.
    int id;
    missingId: {
      id = R.id.mbutton;
      MaterialButton mbutton = ViewBindings.findChildViewById(rootView, id);
      if (mbutton == null) {
        break missingId;
      }

      id = R.id.sivBannerBg;
      ShapeableImageView sivBannerBg = ViewBindings.findChildViewById(rootView, id);
      if (sivBannerBg == null) {
        break missingId;
      }

      id = R.id.tvIntro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemRecommendBannerBinding((ConstraintLayout) rootView, mbutton, sivBannerBg,
          tvIntro, tvTitle, viewBottom);
    }
    // Example: if mbutton is found and sivBannerBg is absent, id still holds sivBannerBg's id, and
    // the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
