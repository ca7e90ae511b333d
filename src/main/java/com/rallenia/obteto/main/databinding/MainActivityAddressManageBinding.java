/*
 * Binds the address list screen's layout to seven typed, final view fields: an add label, a close
 * button, a top bar, a RecyclerView inside a SwipeRefreshLayout, a title and an empty-state text.
 * Either inflate overload inflates the layout resource and passes the root to bind. bind checks
 * the seven ids one after another, reusing a single id variable. At the first view that is absent
 * it breaks out of the labelled block and throws, reporting only that first missing id even if
 * later ones are absent too. Only when every lookup succeeds is the root cast and the binding
 * built.
 */
package com.rallenia.obteto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.main.R;

public final class MainActivityAddressManageBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot. The public fields below are views found beneath it, not
   * copies.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addressManageAdd;

  @NonNull
  public final AppCompatImageView btnClose;

  /**
   * A nested ConstraintLayout found by id; it is distinct from rootView even though both have this
   * type.
   */
  @NonNull
  public final ConstraintLayout constraintTop;

  /**
   * The list and the refresh layout are bound separately; nesting between them comes from the
   * layout file, not from this class.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvNoData;

  private MainActivityAddressManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addressManageAdd, @NonNull AppCompatImageView btnClose,
      @NonNull ConstraintLayout constraintTop, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView tvNoData) {
    this.rootView = rootView;
    this.addressManageAdd = addressManageAdd;
    this.btnClose = btnClose;
    this.constraintTop = constraintTop;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.title = title;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityAddressManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityAddressManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout root for bind.
    // Passing parent still lets it supply layout params. Attaching is then done by hand, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.main_activity_address_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityAddressManageBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that could not be found.
    int id;
    missingId: {
      id = R.id.address_manage_add;
      // Each lookup sets id first, so a break always leaves id naming the view that was just not
      // found. If the view is found but has another type, the typed assignment throws
      // ClassCastException instead.
      AppCompatTextView addressManageAdd = ViewBindings.findChildViewById(rootView, id);
      if (addressManageAdd == null) {
        break missingId;
      }

      id = R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.constraint_top;
      ConstraintLayout constraintTop = ViewBindings.findChildViewById(rootView, id);
      if (constraintTop == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Reached only after all seven checks pass. The cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new MainActivityAddressManageBinding((ConstraintLayout) rootView, addressManageAdd,
          btnClose, constraintTop, recyclerView, swipeRefreshLayout, title, tvNoData);
    }
    // The numeric id is turned into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
