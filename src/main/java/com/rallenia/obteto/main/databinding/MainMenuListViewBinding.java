/*
 * Provides typed access to the two buttons of a menu list layout whose root is a FrameLayout. bind
 * looks up menuItemAddressManage and then menuItemDeliverPage. On the first missing one, it
 * converts the remembered ID to its resource name and throws NullPointerException; otherwise it
 * builds the binding. The inflate overloads create the view tree and route it through bind.
 */
package com.rallenia.obteto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.main.R;

public final class MainMenuListViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button menuItemAddressManage;

  @NonNull
  public final Button menuItemDeliverPage;

  private MainMenuListViewBinding(@NonNull FrameLayout rootView,
      @NonNull Button menuItemAddressManage, @NonNull Button menuItemDeliverPage) {
    this.rootView = rootView;
    this.menuItemAddressManage = menuItemAddressManage;
    this.menuItemDeliverPage = menuItemDeliverPage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMenuListViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.menu_item_address_manage;
      Button menuItemAddressManage = ViewBindings.findChildViewById(rootView, id);
      if (menuItemAddressManage == null) {
        break missingId;
      }

      id = R.id.menu_item_deliver_page;
      Button menuItemDeliverPage = ViewBindings.findChildViewById(rootView, id);
      if (menuItemDeliverPage == null) {
        break missingId;
      }

      return new MainMenuListViewBinding((FrameLayout) rootView, menuItemAddressManage,
          menuItemDeliverPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MainMenuListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout parameters are not resolved
    // against any container until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMenuListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout parameters. The addView below requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.main_menu_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
