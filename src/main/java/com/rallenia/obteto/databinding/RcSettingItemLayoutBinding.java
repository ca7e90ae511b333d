/*
 * Binds R.layout.rc_setting_item_layout, a LinearLayout row that holds an icon, a description, an
 * item name and a plain View. Callers get the row from inflate, either detached or attached to a
 * parent. bind makes sure all four references are non-null, or it fails with the resource name of
 * the missing id.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class RcSettingItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final AppCompatTextView tvItemName;

  /**
   * Declared as View, so the lookup accepts any widget type that carries view_red_point.
   */
  @NonNull
  public final View viewRedPoint;

  private RcSettingItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull TextView tvDescription,
      @NonNull AppCompatTextView tvItemName, @NonNull View viewRedPoint) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvDescription = tvDescription;
    this.tvItemName = tvItemName;
    this.viewRedPoint = viewRedPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcSettingItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row that has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcSettingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the row itself; attaching, when asked for, is done
    // by addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.rc_setting_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcSettingItemLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out so its resource name can be reported.
    int id;
    // The declared types are checked only when each generic lookup result is assigned. A view with
    // the right id but a different class, such as a plain View under tv_item_name, raises
    // ClassCastException rather than the missing-view error.
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      AppCompatTextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.view_red_point;
      View viewRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewRedPoint == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new RcSettingItemLayoutBinding((LinearLayout) rootView, ivIcon, tvDescription,
          tvItemName, viewRedPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
