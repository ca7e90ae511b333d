/*
 * Binds the media menu's permission header layout, whose root is a RoundSquareConstraintLayout
 * holding three TextViews. The inflate overloads build the tree and hand it to bind, which looks
 * up the allow, content and title views by id in that order. If any of them is absent, bind throws
 * a NullPointerException naming the first missing id; otherwise every field of the returned
 * binding is non-null.
 */
package com.ralvifen.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvifen.gallery.picker.widget.RoundSquareConstraintLayout;
import com.ralvifen.main.R;

import androidx.viewbinding.ViewBinding;

/**
 * View Binding for
 * com.ralvifen.main.R.layout.main_layout_media_menu_header_permission
 */
public final class MainLayoutMediaMenuHeaderPermissionBinding implements ViewBinding {
  @NonNull
  public final RoundSquareConstraintLayout root;

  @NonNull
  public final TextView permissionAllow;

  @NonNull
  public final TextView permissionContent;

  @NonNull
  public final TextView permissionTitle;

  public MainLayoutMediaMenuHeaderPermissionBinding(@NonNull RoundSquareConstraintLayout root,
      @NonNull TextView permissionAllow, @NonNull TextView permissionContent,
      @NonNull TextView permissionTitle) {
    this.root = root;
    this.permissionAllow = permissionAllow;
    this.permissionContent = permissionContent;
    this.permissionTitle = permissionTitle;
  }

  @Override
  @NonNull
  public RoundSquareConstraintLayout getRoot() {
    // Returns the root as a RoundSquareConstraintLayout, the type bind casts it to, so callers
    // need no cast.
    return root;
  }

  @NonNull
  public static MainLayoutMediaMenuHeaderPermissionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainLayoutMediaMenuHeaderPermissionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent by hand, so attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.main_layout_media_menu_header_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainLayoutMediaMenuHeaderPermissionBinding bind(@NonNull View rootView) {
    // Holds the id of the last attempted lookup, so a break leaves it at the failing one. For
    // example, a layout lacking tv_permission_content breaks with id set to that id, and the title
    // is never looked up.
    int id;
    missingId: {
      id = R.id.tv_permission_allow;
      TextView permissionAllow = rootView.findViewById(id);
      if (permissionAllow == null) {
        break missingId;
      }

      id = R.id.tv_permission_content;
      TextView permissionContent = rootView.findViewById(id);
      if (permissionContent == null) {
        break missingId;
      }

      id = R.id.tv_permission_title;
      TextView permissionTitle = rootView.findViewById(id);
      if (permissionTitle == null) {
        break missingId;
      }

      // The cast happens after the lookups, so a root of another type passes every id check and
      // then fails with ClassCastException.
      return new MainLayoutMediaMenuHeaderPermissionBinding((RoundSquareConstraintLayout) rootView,
          permissionAllow, permissionContent, permissionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
