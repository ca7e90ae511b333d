/*
 * Binds the views of the fragment_buzztopic_detail_layout resource to typed final fields, so
 * callers reach them without repeated lookups. Callers get an instance from either inflate method
 * or by passing an already inflated root to bind. Both paths end in bind, which resolves seven
 * views by ID in a fixed order. It fails at the first missing one with that ID's resource name, so
 * no partly filled binding is ever returned.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentBuzztopicDetailLayoutBinding implements ViewBinding {
  /**
   * Outermost view of the layout, the same object bind received; it is kept private and exposed
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivBuzztopicAr;

  @NonNull
  public final LinearLayout llArEntrance;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvAr;

  @NonNull
  public final TextView tvBuzztopicTitle;

  /**
   * Holds the stub object found at bind time. After its inflate() runs, the stub leaves the view
   * hierarchy and a second inflate() on it throws, so the view that inflate() returns is the one
   * to keep.
   */
  @NonNull
  public final ViewStub vsNetworkError;

  /**
   * Private, so bind is the only way to build an instance, and every argument has been checked
   * non-null before it arrives here.
   */
  private FragmentBuzztopicDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivBuzztopicAr, @NonNull LinearLayout llArEntrance,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvContent,
      @NonNull TextView tvAr, @NonNull TextView tvBuzztopicTitle, @NonNull ViewStub vsNetworkError) {
    this.rootView = rootView;
    this.acivBuzztopicAr = acivBuzztopicAr;
    this.llArEntrance = llArEntrance;
    this.refreshLayout = refreshLayout;
    this.rvContent = rvContent;
    this.tvAr = tvAr;
    this.tvBuzztopicTitle = tvBuzztopicTitle;
    this.vsNetworkError = vsNetworkError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuzztopicDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuzztopicDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when a parent is given. The parent only supplies layout
    // params, and attaching happens below through addView, only when the flag asks for it.
    View root = inflater.inflate(R.layout.fragment_buzztopic_detail_layout, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView on it throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuzztopicDetailLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before the lookup, so a null result that breaks out of this
    // block leaves id naming that view. For example, if ll_ar_entrance is absent,
    // aciv_buzztopic_ar has already been found, the exception names ll_ar_entrance, and the five
    // later IDs are never checked.
    missingId: {
      id = R.id.aciv_buzztopic_ar;
      // findChildViewById searches the root's children and their descendants, never the root
      // itself.
      AppCompatImageView acivBuzztopicAr = ViewBindings.findChildViewById(rootView, id);
      if (acivBuzztopicAr == null) {
        break missingId;
      }

      id = R.id.ll_ar_entrance;
      LinearLayout llArEntrance = ViewBindings.findChildViewById(rootView, id);
      if (llArEntrance == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_ar;
      TextView tvAr = ViewBindings.findChildViewById(rootView, id);
      if (tvAr == null) {
        break missingId;
      }

      id = R.id.tv_buzztopic_title;
      TextView tvBuzztopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBuzztopicTitle == null) {
        break missingId;
      }

      id = R.id.vs_network_error;
      ViewStub vsNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (vsNetworkError == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException even after all seven views were found.
      return new FragmentBuzztopicDetailLayoutBinding((ConstraintLayout) rootView, acivBuzztopicAr,
          llArEntrance, refreshLayout, rvContent, tvAr, tvBuzztopicTitle, vsNetworkError);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
