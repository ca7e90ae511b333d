/*
 * Inflates the layout_unity_pick_color resource and binds its LinearLayout root with a required
 * TextView and a required AppCompatImageView. bind resolves both by id and throws with the
 * resource name of the first missing one, so every returned binding holds non-null views.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class LayoutUnityPickColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView obtetoVipDressUpIcon;

  @NonNull
  public final AppCompatImageView ivColorPick;

  @NonNull
  public static LayoutUnityPickColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUnityPickColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so the method gets the root view back. Adding it to
    // parent happens afterwards and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_unity_pick_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private LayoutUnityPickColorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView obtetoVipDressUpIcon, @NonNull AppCompatImageView ivColorPick) {
    this.rootView = rootView;
    this.obtetoVipDressUpIcon = obtetoVipDressUpIcon;
    this.ivColorPick = ivColorPick;
  }

  @NonNull
  public static LayoutUnityPickColorBinding bind(@NonNull View rootView) {
    int id;
    // obteto_vip_dress_up_icon is checked first, so when both views are missing only it is
    // reported.
    missingId: {
      id = R.id.obteto_vip_dress_up_icon;
      TextView obtetoVipDressUpIcon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (obtetoVipDressUpIcon == null) {
        break missingId;
      }

      id = R.id.iv_color_pick;
      AppCompatImageView ivColorPick = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivColorPick == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout. A different root type passes both lookups and then
      // fails here with a ClassCastException.
      return new LayoutUnityPickColorBinding((LinearLayout) rootView, obtetoVipDressUpIcon,
          ivColorPick);
    }
    // Reached only through a break, so id is always one of the two ids set above and
    // getResourceName can name it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
