/*
 * Binds a row whose LinearLayout root holds an icon and a text child, and exposes the root a
 * second time as rcClExtendedContent. inflate creates the row and passes it to bind. bind looks up
 * icon, then rc_tv_extended_content, and throws a NullPointerException naming the first one that
 * is absent.
 */
package com.rallenia.obteto.local.chat.databinding;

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

import com.rallenia.obteto.local.chat.R;

/**
 * A view binding class for {@link com.rallenia.obteto.local.chat.R.layout#rc_message_extended_item}.
 */
@SuppressWarnings("unused")
public final class RcMessageExtendedItemBinding implements ViewBinding {
  /**
   * Same object as rcClExtendedContent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LinearLayout rcClExtendedContent;

  @NonNull
  public final TextView rcTvExtendedContent;

  private RcMessageExtendedItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull LinearLayout rcClExtendedContent,
      @NonNull TextView rcTvExtendedContent) {
    this.rootView = rootView;
    this.icon = icon;
    this.rcClExtendedContent = rcClExtendedContent;
    this.rcTvExtendedContent = rcTvExtendedContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcMessageExtendedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcMessageExtendedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the row itself; addView attaches it on
    // request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.rc_message_extended_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcMessageExtendedItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, and no id is recorded for it, so it is
      // never the view reported missing.
      LinearLayout rcClExtendedContent = (LinearLayout) rootView;

      id = R.id.rc_tv_extended_content;
      TextView rcTvExtendedContent = ViewBindings.findChildViewById(rootView, id);
      if (rcTvExtendedContent == null) {
        break missingId;
      }

      return new RcMessageExtendedItemBinding((LinearLayout) rootView, icon, rcClExtendedContent,
          rcTvExtendedContent);
    }
    // Only reached by break; id holds icon's id if that lookup failed, otherwise the text view's
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
