/*
 * Binds the item_layout_content_detail_type2 layout, a NestedScrollView root containing the same
 * two includes as the type1 layout plus a status text view. bind finds each include by id and
 * binds it with that layout's own bind, then casts the root and looks up the text view. Any
 * missing view makes bind throw. A failure inside an include throws from the nested bind, with
 * that layout's own id in the message.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

/**
 * item_layout_content_detail_type2.xml
 */
public final class ItemLayoutContentDetailType2Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Built by calling the time-delete binding's bind on the included view, so it demands iv_delete
   * and iv_status_time inside that include.
   */
  @NonNull
  public final ItemLayoutContentDetailTimeDeleteBinding icTimeDelete;

  @NonNull
  public final ItemLayoutContentDetailUserInfoBinding icUserInfo;

  /**
   * The root cast to its type; it shares identity with rootView.
   */
  @NonNull
  public final NestedScrollView nsContentRoot;

  /**
   * Looked up under the root after both includes, so an include failure is reported before this
   * view is checked.
   */
  @NonNull
  public final AppCompatTextView tvStatusContent;

  private ItemLayoutContentDetailType2Binding(@NonNull NestedScrollView rootView,
      @NonNull ItemLayoutContentDetailTimeDeleteBinding icTimeDelete,
      @NonNull ItemLayoutContentDetailUserInfoBinding icUserInfo,
      @NonNull NestedScrollView nsContentRoot, @NonNull AppCompatTextView tvStatusContent) {
    this.rootView = rootView;
    this.icTimeDelete = icTimeDelete;
    this.icUserInfo = icUserInfo;
    this.nsContentRoot = nsContentRoot;
    this.tvStatusContent = tvStatusContent;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutContentDetailType2Binding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent and no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutContentDetailType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.item_layout_content_detail_type2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutContentDetailType2Binding bind(@NonNull View rootView) {
    // Tracks the id in progress so the error path names the include or the text view that was not
    // found.
    int id;
    missingId:

    {
      id = R.id.ic_time_delete;
      View icTimeDelete = ViewBindings.findChildViewById(rootView, id);
      if (icTimeDelete == null) break missingId;
      // Can throw on its own for a view missing inside the include. That exception propagates as
      // is, without reaching the resource-name lookup below.
      ItemLayoutContentDetailTimeDeleteBinding binding_icTimeDelete = ItemLayoutContentDetailTimeDeleteBinding.bind(icTimeDelete);

      id = R.id.ic_user_info;
      View icUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (icUserInfo == null) break missingId;
      ItemLayoutContentDetailUserInfoBinding binding_icUserInfo = ItemLayoutContentDetailUserInfoBinding.bind(icUserInfo);

      // The root doubles as this field, and a root that is not a NestedScrollView fails here with
      // ClassCastException.
      NestedScrollView nsContentRoot = (NestedScrollView) rootView;

      id = R.id.tv_status_content;
      AppCompatTextView tvStatusContent = ViewBindings.findChildViewById(rootView, id);
      // The last required lookup; a null skips the constructor and goes to the throw.
      if (tvStatusContent == null) break missingId;

      return new ItemLayoutContentDetailType2Binding((NestedScrollView) rootView,
          binding_icTimeDelete, binding_icUserInfo, nsContentRoot, tvStatusContent);
    }
    // Only ids looked up in this method reach here; failures in nested binds were already thrown
    // inside them.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
