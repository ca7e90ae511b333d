/*
 * Binds the popup options dialog layout: a RelativeLayout root that holds one ListView. inflate
 * creates the tree detached, adds it to the parent when asked, and passes the root to bind. bind
 * throws unless the list is found beneath the root, so a returned binding always holds a non-null
 * list.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;

public final class RcDialogPopupOptionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView rcListDialogPopupOptions;

  private RcDialogPopupOptionsBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView rcListDialogPopupOptions) {
    this.rootView = rootView;
    this.rcListDialogPopupOptions = rcListDialogPopupOptions;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcDialogPopupOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcDialogPopupOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the RelativeLayout root; the parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.rc_dialog_popup_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcDialogPopupOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the search so the error path below can name it if the ListView is absent.
      id = R.id.rc_list_dialog_popup_options;
      ListView rcListDialogPopupOptions = ViewBindings.findChildViewById(rootView, id);
      if (rcListDialogPopupOptions == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after the list was
      // found.
      return new RcDialogPopupOptionsBinding((RelativeLayout) rootView, rcListDialogPopupOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
