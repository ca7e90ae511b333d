/*
 * Binds the item_avatar_tab layout: inflate builds its view tree and hands the root to bind, which
 * finds the tab's text view and image view by id and keeps them with the ConstraintLayout root in
 * final fields.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ItemAvatarTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnAvatarTab;

  @NonNull
  public final AppCompatImageView imgAvatarTab;

  private ItemAvatarTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnAvatarTab, @NonNull AppCompatImageView imgAvatarTab) {
    this.rootView = rootView;
    this.btnAvatarTab = btnAvatarTab;
    this.imgAvatarTab = imgAvatarTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvatarTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvatarTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_avatar_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvatarTabBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // btn_avatar_tab is checked before img_avatar_tab, so if both are missing the error names
    // btn_avatar_tab.
    missingId: {
      id = R.id.btn_avatar_tab;
      AppCompatTextView btnAvatarTab = ViewBindings.findChildViewById(rootView, id);
      if (btnAvatarTab == null) {
        break missingId;
      }

      id = R.id.img_avatar_tab;
      AppCompatImageView imgAvatarTab = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarTab == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded, and the cast requires the root to be a
      // ConstraintLayout.
      return new ItemAvatarTabBinding((ConstraintLayout) rootView, btnAvatarTab, imgAvatarTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
