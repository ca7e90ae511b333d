/*
 * Binds the main_menu_list_view layout, a FrameLayout root with two required Buttons. inflate
 * loads the layout and passes the root to bind. bind finds both buttons, casts the root, and
 * returns the binding.
 */
package com.ralvifen.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvifen.main.R;

import androidx.viewbinding.ViewBinding;

public final class MainMenuListViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button addressManageButton;

  @NonNull
  public final Button deliverPageButton;

  /**
   * Stores the references as given, without checking them.
   */
  public MainMenuListViewBinding(@NonNull FrameLayout rootView,
      @NonNull Button addressManageButton, @NonNull Button deliverPageButton) {
    this.rootView = rootView;
    this.addressManageButton = addressManageButton;
    this.deliverPageButton = deliverPageButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMenuListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMenuListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the root's layout params; the attach is done separately, and it fails
    // with NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.main_menu_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMenuListViewBinding bind(@NonNull View rootView) {
    // The first required view that is not found is reported by its resource name.
    int id;
    // menu_item_address_manage is checked first, so if both buttons are absent the error names
    // that ID.
    missingId: {
      id = R.id.menu_item_address_manage;
      Button addressManageButton = rootView.findViewById(id);
      if (addressManageButton == null) {
        break missingId;
      }

      id = R.id.menu_item_deliver_page;
      Button deliverPageButton = rootView.findViewById(id);
      if (deliverPageButton == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after both buttons are found.
      return new MainMenuListViewBinding((FrameLayout) rootView, addressManageButton,
          deliverPageButton);
    }
    // The full resource name from getResourceName is placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
