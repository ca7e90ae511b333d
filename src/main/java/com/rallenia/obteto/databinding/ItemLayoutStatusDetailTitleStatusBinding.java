/*
 * Binds the title-status item layout: inflate builds the view tree with a ConstraintLayout root,
 * optionally adds it to a parent, then passes it to bind, which finds the single required title
 * text view and wraps both in one object. If tv_user_status_title is absent from the tree, bind
 * throws a NullPointerException carrying that ID's resource name instead of returning a partial
 * binding.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ItemLayoutStatusDetailTitleStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvUserStatusTitle;

  private ItemLayoutStatusDetailTitleStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvUserStatusTitle) {
    this.rootView = rootView;
    this.tvUserStatusTitle = tvUserStatusTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutStatusDetailTitleStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutStatusDetailTitleStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards by hand only if attachToParent is
    // true, so parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_layout_status_detail_title_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the text and video status bindings, the root is cast only at construction time, after
   * the child lookup; a root of the wrong type therefore fails with ClassCastException only once
   * the title view has been found.
   */
  @NonNull
  public static ItemLayoutStatusDetailTitleStatusBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports that view.
    int id;
    missingId: {
      id = R.id.tv_user_status_title;
      AppCompatTextView tvUserStatusTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserStatusTitle == null) {
        break missingId;
      }

      return new ItemLayoutStatusDetailTitleStatusBinding((ConstraintLayout) rootView,
          tvUserStatusTitle);
    }
    // id is tv_user_status_title here, since it is the only lookup whose failure can reach this
    // line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
