/*
 * Binds a header row whose LinearLayout root holds an icon image and a text view. inflate builds
 * the row and passes it to bind, which finds iv_addressIcon and then tv_text. At the first absent
 * one it breaks out of the labeled block and throws NullPointerException with that id's resource
 * name. A returned binding therefore always holds both children.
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

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ItemBuzzFlowHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView addressIcon;

  @NonNull
  public final TextView text;

  public ItemBuzzFlowHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView addressIcon, @NonNull TextView text) {
    this.rootView = rootView;
    this.addressIcon = addressIcon;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuzzFlowHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuzzFlowHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only. Attaching depends solely on attachToParent, which needs a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.item_buzz_flow_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuzzFlowHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_addressIcon;
      AppCompatImageView addressIcon = (AppCompatImageView) rootView.findViewById(id);
      if (addressIcon == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView text = (TextView) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a LinearLayout, even though
      // both lookups succeeded.
      return new ItemBuzzFlowHeaderBinding((LinearLayout) rootView, addressIcon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
