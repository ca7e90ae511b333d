/*
 * Binds the custom_input_item layout, with the same field set and lookup order as the
 * custom_input_item2 binding. bind requires two TextViews and an EditText under a RelativeLayout
 * root, and it exposes the root a second time as extension. Both inflate overloads end in bind,
 * which returns a fully populated instance or throws for the first missing id.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class CustomInputItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSend1;

  @NonNull
  public final TextView btnSend2;

  @NonNull
  public final EditText editTextMessage1;

  /**
   * Same object as rootView; bind takes it from the root without a lookup.
   */
  @NonNull
  public final RelativeLayout extension;

  private CustomInputItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSend1,
      @NonNull TextView btnSend2, @NonNull EditText editTextMessage1,
      @NonNull RelativeLayout extension) {
    this.rootView = rootView;
    this.btnSend1 = btnSend1;
    this.btnSend2 = btnSend2;
    this.editTextMessage1 = editTextMessage1;
    this.extension = extension;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomInputItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomInputItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only shapes layout params here; addView below needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_input_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomInputItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, and id always holds the view being sought. If btn_send1 is
      // absent, the block exits at once and btn_send2 and edit_text_message1 are never searched.
      id = R.id.btn_send1;
      TextView btnSend1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSend1 == null) {
        break missingId;
      }

      id = R.id.btn_send2;
      TextView btnSend2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSend2 == null) {
        break missingId;
      }

      id = R.id.edit_text_message1;
      EditText editTextMessage1 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextMessage1 == null) {
        break missingId;
      }

      // The root itself is used, since findChildViewById never matches rootView. A root that is
      // not a RelativeLayout fails with ClassCastException.
      RelativeLayout extension = (RelativeLayout) rootView;

      return new CustomInputItemBinding((RelativeLayout) rootView, btnSend1, btnSend2,
          editTextMessage1, extension);
    }
    // Reached only through a break; id still holds the resource whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
