/*
 * Binds a share-target row: a FrameLayout holding a circular icon, a selection image and a name
 * label. inflate creates the row, and bind resolves iv_icon, iv_selected and tv_name in that
 * order. It leaves the labeled block at the first absent id and throws NullPointerException with
 * that id's resource name. Callers get either all three children or an exception, never a partly
 * filled binding.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.rallenia.obteto.common.widget.CircleImageView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ItemBoomSheetShareBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CircleImageView icon;

  @NonNull
  public final AppCompatImageView selected;

  @NonNull
  public final TextView name;

  public ItemBoomSheetShareBinding(@NonNull FrameLayout rootView, @NonNull CircleImageView icon,
      @NonNull AppCompatImageView selected, @NonNull TextView name) {
    this.rootView = rootView;
    this.icon = icon;
    this.selected = selected;
    this.name = name;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoomSheetShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoomSheetShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent informs layout params only. Attaching is left to the flag, so the returned view is
    // the row, not the parent.
    View root = inflater.inflate(R.layout.item_boom_sheet_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoomSheetShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icon;
      CircleImageView icon = (CircleImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      AppCompatImageView selected = (AppCompatImageView) rootView.findViewById(id);
      if (selected == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The FrameLayout cast throws
      // ClassCastException if the root has another type.
      return new ItemBoomSheetShareBinding((FrameLayout) rootView, icon, selected, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
