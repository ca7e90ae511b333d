/*
 * Binds the item_layout_content_detail_type1 layout, a NestedScrollView root containing two
 * included layouts. bind finds each included view by its include id, then calls that layout's own
 * bind on it. A missing include, or a missing view inside one, makes bind throw. nsContentRoot is
 * the root itself, not a looked-up child.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

/**
 * item_layout_content_detail_type1.xml
 */
public final class ItemLayoutContentDetailType1Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Nested binding built from the view found at R.id.ic_time_delete, not the raw view.
   */
  @NonNull
  public final ItemLayoutContentDetailTimeDeleteBinding icTimeDelete;

  @NonNull
  public final ItemLayoutContentDetailUserInfoBinding icUserInfo;

  /**
   * Same object as rootView; bind fills it by casting the root.
   */
  @NonNull
  public final NestedScrollView nsContentRoot;

  private ItemLayoutContentDetailType1Binding(@NonNull NestedScrollView rootView,
      @NonNull ItemLayoutContentDetailTimeDeleteBinding icTimeDelete,
      @NonNull ItemLayoutContentDetailUserInfoBinding icUserInfo,
      @NonNull NestedScrollView nsContentRoot) {
    this.rootView = rootView;
    this.icTimeDelete = icTimeDelete;
    this.icUserInfo = icUserInfo;
    this.nsContentRoot = nsContentRoot;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutContentDetailType1Binding inflate(@NonNull LayoutInflater inflater) {
    // Creates a parentless tree whose root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutContentDetailType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated root, so bind starts from this
    // layout.
    View root = inflater.inflate(R.layout.item_layout_content_detail_type1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutContentDetailType1Binding bind(@NonNull View rootView) {
    // Names the include being looked up, so a missing include is reported by its include id.
    int id;
    missingId:

    {
      id = R.id.ic_time_delete;
      View icTimeDelete = ViewBindings.findChildViewById(rootView, id);
      if (icTimeDelete == null) break missingId;
      // The nested bind runs at once and throws its own NullPointerException, naming its inner id,
      // if that layout lacks a view. That exception escapes this method directly, not through the
      // break.
      ItemLayoutContentDetailTimeDeleteBinding binding_icTimeDelete = ItemLayoutContentDetailTimeDeleteBinding.bind(icTimeDelete);

      id = R.id.ic_user_info;
      View icUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (icUserInfo == null) break missingId;
      // The include is only checked for non-null here, then handed to the user-info binding's
      // bind, which builds the nested binding from it.
      ItemLayoutContentDetailUserInfoBinding binding_icUserInfo = ItemLayoutContentDetailUserInfoBinding.bind(icUserInfo);

      // Cast after both includes are bound, so a wrong root type is found only after they succeed.
      NestedScrollView nsContentRoot = (NestedScrollView) rootView;

      return new ItemLayoutContentDetailType1Binding((NestedScrollView) rootView,
          binding_icTimeDelete, binding_icUserInfo, nsContentRoot);
    }
    // Reached only when an include view is missing, so the name is the include id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
