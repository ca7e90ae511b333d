/*
 * Binds the item_email_suffix layout, a RelativeLayout root with one text view. Both inflate
 * overloads end in bind, which requires that text view to be present and otherwise throws a
 * NullPointerException naming its resource.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ItemEmailSuffixBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvEmailSuffix;

  private ItemEmailSuffixBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvEmailSuffix) {
    this.rootView = rootView;
    this.tvEmailSuffix = tvEmailSuffix;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmailSuffixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmailSuffixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView keeps the parent's layout
    // parameters on the root while letting the caller decide whether to attach.
    View root = inflater.inflate(R.layout.item_email_suffix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmailSuffixBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only ID this block can report as missing is tvEmailSuffix.
    missingId: {
      id = R.id.tvEmailSuffix;
      TextView tvEmailSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailSuffix == null) {
        break missingId;
      }

      // Casts the passed view itself to the root type, so a root of another type throws
      // ClassCastException.
      return new ItemEmailSuffixBinding((RelativeLayout) rootView, tvEmailSuffix);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
