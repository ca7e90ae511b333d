/*
 * Binds the floating_filter_pop_item_gender_item layout, whose root LinearLayout doubles as
 * clGenderContent and must hold an ImageView ivGenderIcon and a TextView tvGender. bind looks the
 * children up in order and either builds the binding or throws, naming the first one it could not
 * find.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class FloatingFilterPopItemGenderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clGenderContent;

  @NonNull
  public final ImageView ivGenderIcon;

  @NonNull
  public final TextView tvGender;

  private FloatingFilterPopItemGenderItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clGenderContent, @NonNull ImageView ivGenderIcon,
      @NonNull TextView tvGender) {
    this.rootView = rootView;
    this.clGenderContent = clGenderContent;
    this.ivGenderIcon = ivGenderIcon;
    this.tvGender = tvGender;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingFilterPopItemGenderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingFilterPopItemGenderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.floating_filter_pop_item_gender_item, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingFilterPopItemGenderItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the first missing view.
    // For example, an icon present but no tvGender leaves id at R.id.tvGender, and the message
    // names that entry.
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException ahead of the missing-id check.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.ivGenderIcon;
      ImageView ivGenderIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGenderIcon == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      return new FloatingFilterPopItemGenderItemBinding((LinearLayout) rootView, rootLayout,
          ivGenderIcon, tvGender);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
