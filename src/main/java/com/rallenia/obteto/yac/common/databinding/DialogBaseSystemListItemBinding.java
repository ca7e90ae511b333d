/*
 * Binds one row of the dialog_base_system_list_item layout: a RelativeLayout holding an icon, a
 * title and a bottom line view. Rows come from inflate or from bind. bind stops at the first
 * missing child and throws with that child's resource name.
 */
package com.rallenia.obteto.yac.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.yac.common.R;

public final class DialogBaseSystemListItemBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds an ImageView, so callers set a drawable on it, not text.
   */
  @NonNull
  public final ImageView tvIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBottomLine;

  private DialogBaseSystemListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView tvIcon, @NonNull TextView tvTitle, @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.tvIcon = tvIcon;
    this.tvTitle = tvTitle;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseSystemListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater creates no layout parameters for the root, so the root's
    // layout size attributes take effect only through the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseSystemListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_base_system_list_item, parent, false);
    // When attachToParent is true, the row is added at once, so parent must be non-null in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseSystemListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tv_icon;
      ImageView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      // All three children were found; rootView must be a RelativeLayout, or this cast throws.
      return new DialogBaseSystemListItemBinding((RelativeLayout) rootView, tvIcon, tvTitle,
          vBottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
