/*
 * Wraps the layout R.layout.item_map_interact_component_vote in an object with final typed
 * references. The layout is a RelativeLayout holding a delete image and an editable text field.
 * inflate builds the tree and passes it to bind. bind finds ivDelete and then tvVoteOption, and
 * throws a NullPointerException naming the first one it misses.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ItemMapInteractComponentVoteBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivDelete;

  /**
   * An EditText, so text typed into it can be read through this field. bind casts the view under
   * R.id.tvVoteOption to EditText.
   */
  @NonNull
  public final EditText tvVoteOption;

  public ItemMapInteractComponentVoteBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivDelete, @NonNull EditText tvVoteOption) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvVoteOption = tvVoteOption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapInteractComponentVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapInteractComponentVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_map_interact_component_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapInteractComponentVoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivDelete;
      AppCompatImageView ivDelete = (AppCompatImageView) rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tvVoteOption;
      EditText tvVoteOption = (EditText) rootView.findViewById(id);
      if (tvVoteOption == null) {
        break missingId;
      }

      return new ItemMapInteractComponentVoteBinding((RelativeLayout) rootView, ivDelete,
          tvVoteOption);
    }
    // Reached only through a break. For example, a layout lacking tvVoteOption passes the ivDelete
    // check, sets id to R.id.tvVoteOption, fails that lookup and is reported under that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
