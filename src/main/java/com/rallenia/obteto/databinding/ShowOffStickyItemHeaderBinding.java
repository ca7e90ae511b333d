package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

/**
 * A {@link ViewBinding} implementation for the {@code show_off_sticky_item_header.xml} layout file.
 * This is typically used when working with view binding to access views in your layout XML.
 */
public final class ShowOffStickyItemHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with ID {@code header_text}.
   */
  @NonNull
  public final AppCompatTextView headerText;

  private ShowOffStickyItemHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView headerText) {
    this.rootView = rootView;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowOffStickyItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowOffStickyItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached at inflation; when attachToParent is true it is added afterwards, and that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.show_off_sticky_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowOffStickyItemHeaderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its ID.
    int id;
    // header_text is the only required child; if it is absent, binding fails with its resource
    // name.
    missingId: {
      id = R.id.header_text;
      AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws ClassCastException otherwise.
      return new ShowOffStickyItemHeaderBinding((LinearLayout) rootView, headerText);
    }
    // Only reachable through the break above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
