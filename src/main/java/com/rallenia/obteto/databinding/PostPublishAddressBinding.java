/*
 * Binds the post_publish_address layout: an icon, a text view for the address name and a clear
 * icon under a RelativeLayout root. Either inflate overload inflates the layout and passes its
 * root to bind, and bind can also be called on a root inflated elsewhere. bind looks up the three
 * ids in order and throws a NullPointerException naming the first one not found.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class PostPublishAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView addressIcon;

  @NonNull
  public final AppCompatTextView addressName;

  @NonNull
  public final AppCompatImageView clearIcon;

  private PostPublishAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView addressIcon, @NonNull AppCompatTextView addressName,
      @NonNull AppCompatImageView clearIcon) {
    this.rootView = rootView;
    this.addressIcon = addressIcon;
    this.addressName = addressName;
    this.clearIcon = clearIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostPublishAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostPublishAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root rather than parent, leaving any
    // attaching to the check below.
    View root = inflater.inflate(R.layout.post_publish_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostPublishAddressBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, and a break jumps past the constructor with id on the failing
    // view; for example, id is R.id.clear_icon when only the icon and the name were found.
    missingId: {
      id = R.id.address_icon;
      AppCompatImageView addressIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressIcon == null) {
        break missingId;
      }

      id = R.id.address_name;
      AppCompatTextView addressName = ViewBindings.findChildViewById(rootView, id);
      if (addressName == null) {
        break missingId;
      }

      id = R.id.clear_icon;
      AppCompatImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      return new PostPublishAddressBinding((RelativeLayout) rootView, addressIcon, addressName,
          clearIcon);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
