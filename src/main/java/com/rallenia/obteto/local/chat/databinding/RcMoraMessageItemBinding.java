/*
 * Binds a row with a LinearLayout root and one required icon child. inflate builds the row and
 * passes it to bind. bind looks up mora_icon and throws a NullPointerException naming it if it is
 * absent; otherwise it wraps the root and the icon.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;

/**
 * A view binding class for {@link com.rallenia.obteto.local.chat.R.layout#rc_mora_message_item}.
 */
@SuppressWarnings("unused")
public final class RcMoraMessageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView moraIcon;

  private RcMoraMessageItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView moraIcon) {
    this.rootView = rootView;
    this.moraIcon = moraIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcMoraMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcMoraMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the row itself is returned; addView attaches it on request
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.rc_mora_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcMoraMessageItemBinding bind(@NonNull View rootView) {
    // With a single required child there is no chain of lookups, so the failure is reported
    // directly rather than through a labeled block.
    int id = R.id.mora_icon;
    AppCompatImageView moraIcon = ViewBindings.findChildViewById(rootView, id);
    if (moraIcon == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new RcMoraMessageItemBinding((LinearLayout) rootView, moraIcon);
  }
}
