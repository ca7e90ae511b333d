/*
 * Binds the profile_mbti_entre_view content, a settings text button, a close image and a title,
 * into typed fields. The content is inflated directly into a parent that the caller gives, and
 * that parent is then used as the root. bind needs all three children and names the first one that
 * is absent in the exception it throws.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ProfileMbtiEntreViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView btnMBTISetting;

  @NonNull
  public final AppCompatImageView ivMbtiClose;

  @NonNull
  public final AppCompatTextView tvMbtiTitle;

  private ProfileMbtiEntreViewBinding(@NonNull View rootView,
      @NonNull AppCompatTextView btnMBTISetting, @NonNull AppCompatImageView ivMbtiClose,
      @NonNull AppCompatTextView tvMbtiTitle) {
    this.rootView = rootView;
    this.btnMBTISetting = btnMBTISetting;
    this.ivMbtiClose = ivMbtiClose;
    this.tvMbtiTitle = tvMbtiTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Always attaches the inflated content to parent; no overload inflates without one.
   */
  @NonNull
  public static ProfileMbtiEntreViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws right away with the message "parent", before the inflater is touched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.profile_mbti_entre_view, parent);
    // The return value of inflate is discarded: bind receives parent, so getRoot later returns the
    // caller's container.
    return bind(parent);
  }

  @NonNull
  public static ProfileMbtiEntreViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btnMBTISetting;
      AppCompatTextView btnMBTISetting = ViewBindings.findChildViewById(rootView, id);
      if (btnMBTISetting == null) {
        break missingId;
      }

      id = R.id.ivMbtiClose;
      AppCompatImageView ivMbtiClose = ViewBindings.findChildViewById(rootView, id);
      if (ivMbtiClose == null) {
        break missingId;
      }

      id = R.id.tvMbtiTitle;
      AppCompatTextView tvMbtiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMbtiTitle == null) {
        break missingId;
      }

      // No cast is applied to the root, so any View type is accepted as long as the three children
      // exist below it.
      return new ProfileMbtiEntreViewBinding(rootView, btnMBTISetting, ivMbtiClose, tvMbtiTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
