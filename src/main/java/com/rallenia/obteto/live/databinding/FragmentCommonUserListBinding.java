/*
 * Binds a layout with a FrameLayout root to typed fields for an empty-state image, linear layout
 * and text, plus a NestedScrollView, a RecyclerView and a SmartRefreshLayout. Inflating goes
 * through bind, which checks the six ids in declaration order and builds the instance only when
 * none is missing. If an id is missing, it throws a NullPointerException that names that id.
 */
package com.rallenia.obteto.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.live.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCommonUserListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivEmpty;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvUserList;

  @NonNull
  public final SmartRefreshLayout sfUserList;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public static FragmentCommonUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and the root gets no parent-based
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_common_user_list, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private FragmentCommonUserListBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivEmpty, @NonNull LinearLayout llEmpty,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rvUserList,
      @NonNull SmartRefreshLayout sfUserList, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.llEmpty = llEmpty;
    this.nestedScrollView = nestedScrollView;
    this.rvUserList = rvUserList;
    this.sfUserList = sfUserList;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public static FragmentCommonUserListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before the lookup, so a break reports exactly the view that was
    // absent; if only tvEmpty is missing, the first five lookups succeed and id ends as
    // R.id.tvEmpty.
    missingId: {
      id = R.id.ivEmpty;
      // findChildViewById searches the descendants of rootView and casts to the declared type, so
      // a view of another class under this id throws a ClassCastException instead of returning
      // null.
      AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rvUserList;
      RecyclerView rvUserList = ViewBindings.findChildViewById(rootView, id);
      if (rvUserList == null) {
        break missingId;
      }

      id = R.id.sfUserList;
      SmartRefreshLayout sfUserList = ViewBindings.findChildViewById(rootView, id);
      if (sfUserList == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null, which keeps every public field
      // non-null.
      return new FragmentCommonUserListBinding((FrameLayout) rootView, ivEmpty, llEmpty,
          nestedScrollView, rvUserList, sfUserList, tvEmpty);
    }
    // The id is turned into its resource name so the message shows the entry name rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
