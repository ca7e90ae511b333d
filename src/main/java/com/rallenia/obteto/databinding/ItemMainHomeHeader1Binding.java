/*
 * Binds the first home header layout, a LinearLayout whose only required child is an included
 * title section. bind finds that child view and hands it to ItemHomeGameTitleLayoutBinding.bind,
 * so the header exposes a nested binding rather than a raw view. A missing include ends in a
 * NullPointerException naming its ID. Failures inside the nested bind propagate unchanged.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ItemMainHomeHeader1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a View; its own fields give access to the included section's children.
   */
  @NonNull
  public final ItemHomeGameTitleLayoutBinding layoutHomeTitleContainer;

  private ItemMainHomeHeader1Binding(@NonNull LinearLayout rootView,
      @NonNull ItemHomeGameTitleLayoutBinding layoutHomeTitleContainer) {
    this.rootView = rootView;
    this.layoutHomeTitleContainer = layoutHomeTitleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainHomeHeader1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainHomeHeader1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_home_header1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainHomeHeader1Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports that view.
    int id;
    missingId: {
      id = R.id.layoutHomeTitleContainer;
      // Fetched as a plain View because the binding's field type is the nested binding, not this
      // view.
      View layoutHomeTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeTitleContainer == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind leaves this method uncaught, so the header binding
      // is never constructed.
      ItemHomeGameTitleLayoutBinding binding_layoutHomeTitleContainer = ItemHomeGameTitleLayoutBinding.bind(layoutHomeTitleContainer);

      return new ItemMainHomeHeader1Binding((LinearLayout) rootView, binding_layoutHomeTitleContainer);
    }
    // Only the layoutHomeTitleContainer lookup can lead here; errors from the nested bind bypass
    // this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
