/*
 * Gives typed access to the close button and change-list text of the fragment_record_player_detail
 * layout. Both inflate overloads inflate the layout and hand its root to bind. bind looks up
 * btn_record_player_close and then tv_record_player_change_list, and builds the instance through
 * the private constructor only when both exist. The first view not found stops bind with a
 * NullPointerException carrying that view's resource name.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class FragmentRecordPlayerDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnRecordPlayerClose;

  @NonNull
  public final AppCompatTextView tvRecordPlayerChangeList;

  /**
   * Private, so every instance comes from bind and all three fields hold views already checked
   * non-null.
   */
  private FragmentRecordPlayerDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnRecordPlayerClose,
      @NonNull AppCompatTextView tvRecordPlayerChangeList) {
    this.rootView = rootView;
    this.btnRecordPlayerClose = btnRecordPlayerClose;
    this.tvRecordPlayerChangeList = tvRecordPlayerChangeList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordPlayerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordPlayerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so parent only supplies layout
    // parameters and bind receives the layout's own root, not parent; parent must be non-null when
    // attachToParent is true, as addView is called on it.
    View root = inflater.inflate(R.layout.fragment_record_player_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordPlayerDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_record_player_close;
      AppCompatImageView btnRecordPlayerClose = ViewBindings.findChildViewById(rootView, id);
      if (btnRecordPlayerClose == null) {
        break missingId;
      }

      id = R.id.tv_record_player_change_list;
      AppCompatTextView tvRecordPlayerChangeList = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordPlayerChangeList == null) {
        break missingId;
      }

      return new FragmentRecordPlayerDetailBinding((ConstraintLayout) rootView, btnRecordPlayerClose,
          tvRecordPlayerChangeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
