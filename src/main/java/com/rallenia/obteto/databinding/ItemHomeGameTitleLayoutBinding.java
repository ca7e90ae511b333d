/*
 * Inflates the item_home_game_title_layout resource and wraps its LinearLayout root together with
 * the btnCreateRoom TextView found inside it. Both inflate overloads funnel into bind, which also
 * serves a view inflated elsewhere. bind performs the lookup and is the only caller of the private
 * constructor, so every instance holds non-null references.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ItemHomeGameTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCreateRoom;

  @NonNull
  public static ItemHomeGameTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeGameTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attach false lets LayoutInflater build the root's layout params
    // from the parent, yet returns the inflated root itself rather than the parent, which is what
    // bind needs; attaching is done separately just after.
    View root = inflater.inflate(R.layout.item_home_game_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ItemHomeGameTitleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCreateRoom) {
    this.rootView = rootView;
    this.btnCreateRoom = btnCreateRoom;
  }

  @NonNull
  public static ItemHomeGameTitleLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's id still in "id".
    int id;
    missingId: {
      id = R.id.btnCreateRoom;
      TextView btnCreateRoom = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateRoom == null) {
        break missingId;
      }

      return new ItemHomeGameTitleLayoutBinding((LinearLayout) rootView, btnCreateRoom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
