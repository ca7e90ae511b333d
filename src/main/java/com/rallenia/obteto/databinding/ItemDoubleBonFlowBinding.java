/*
 * Binds the item_double_bon_flow layout, a CardView root holding an image view and three nested
 * layouts, each wrapped in its own binding. Callers either inflate the layout, which ends in bind,
 * or call bind on a view that is already inflated. bind resolves each required child once and
 * hands the references to the private constructor, so no field is null after construction. A
 * missing child stops binding with a NullPointerException that names that child's resource.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ItemDoubleBonFlowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LayoutBuzzFlowItemCoverProfileBinding clBuzzNormal;

  @NonNull
  public final LayoutBuzzFlowItemCoverUnknownBinding clBuzzUnknown;

  @NonNull
  public final LayoutBonFlowNoBuzzCoverProfileBinding clNoBuzzNormal;

  @NonNull
  public final AppCompatImageView photoImageView;

  /**
   * Only bind creates instances, and only after it has found every argument in the layout.
   */
  private ItemDoubleBonFlowBinding(@NonNull CardView rootView,
      @NonNull LayoutBuzzFlowItemCoverProfileBinding clBuzzNormal,
      @NonNull LayoutBuzzFlowItemCoverUnknownBinding clBuzzUnknown,
      @NonNull LayoutBonFlowNoBuzzCoverProfileBinding clNoBuzzNormal,
      @NonNull AppCompatImageView photoImageView) {
    this.rootView = rootView;
    this.clBuzzNormal = clBuzzNormal;
    this.clBuzzUnknown = clBuzzUnknown;
    this.clNoBuzzNormal = clNoBuzzNormal;
    this.photoImageView = photoImageView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoubleBonFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoubleBonFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater uses parent only to build layout parameters, and the step below
    // does the attaching. Calling this with attachToParent true and a null parent fails on
    // addView.
    View root = inflater.inflate(R.layout.item_double_bon_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoubleBonFlowBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so the first failed lookup breaks out with
    // id naming exactly that child. For example, a missing cl_buzz_unknown skips the
    // cl_no_buzz_normal and photoImageView lookups.
    missingId: {
      id = R.id.cl_buzz_normal;
      View clBuzzNormal = ViewBindings.findChildViewById(rootView, id);
      if (clBuzzNormal == null) {
        break missingId;
      }
      // The nested binding runs its own bind on the included root and can throw its own
      // missing-view error before this method finishes.
      LayoutBuzzFlowItemCoverProfileBinding binding_clBuzzNormal = LayoutBuzzFlowItemCoverProfileBinding.bind(clBuzzNormal);

      id = R.id.cl_buzz_unknown;
      View clBuzzUnknown = ViewBindings.findChildViewById(rootView, id);
      if (clBuzzUnknown == null) {
        break missingId;
      }
      LayoutBuzzFlowItemCoverUnknownBinding binding_clBuzzUnknown = LayoutBuzzFlowItemCoverUnknownBinding.bind(clBuzzUnknown);

      id = R.id.cl_no_buzz_normal;
      View clNoBuzzNormal = ViewBindings.findChildViewById(rootView, id);
      if (clNoBuzzNormal == null) {
        break missingId;
      }
      LayoutBonFlowNoBuzzCoverProfileBinding binding_clNoBuzzNormal = LayoutBonFlowNoBuzzCoverProfileBinding.bind(clNoBuzzNormal);

      id = R.id.photoImageView;
      AppCompatImageView photoImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoImageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CardView.
      return new ItemDoubleBonFlowBinding((CardView) rootView, binding_clBuzzNormal,
          binding_clBuzzUnknown, binding_clNoBuzzNormal, photoImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
