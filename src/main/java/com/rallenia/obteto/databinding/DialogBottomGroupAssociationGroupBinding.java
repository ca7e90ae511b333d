/*
 * Binds the dialog_bottom_group_association_group layout, a RelativeLayout root holding a back
 * icon, a create-group icon inside its own RelativeLayout, an inner ConstraintLayout and a
 * RecyclerView. Inflate always ends in bind. Bind resolves the five children in a fixed order and
 * throws on the first one missing, so a returned binding never has a null field.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class DialogBottomGroupAssociationGroupBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final AppCompatImageView createGroupIcon;

  @NonNull
  public final RelativeLayout createGroupLayout;

  /**
   * Comes from R.id.root_view, a ConstraintLayout inside the tree. It is not the rootView field,
   * which holds the top-level RelativeLayout passed to bind.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView associationGroupList;

  public DialogBottomGroupAssociationGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backIcon, @NonNull AppCompatImageView createGroupIcon,
      @NonNull RelativeLayout createGroupLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull RecyclerView associationGroupList) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.createGroupIcon = createGroupIcon;
    this.createGroupLayout = createGroupLayout;
    this.contentLayout = contentLayout;
    this.associationGroupList = associationGroupList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomGroupAssociationGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomGroupAssociationGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the new root rather than the parent; with attachToParent true a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_bottom_group_association_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomGroupAssociationGroupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The block exits at the first null. If the RecyclerView is missing but all earlier views
    // exist, id ends as R.id.rv_association_group and that name is reported.
    missingId: {
      id = R.id.iv_back;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.iv_create_group;
      AppCompatImageView createGroupIcon = rootView.findViewById(id);
      if (createGroupIcon == null) {
        break missingId;
      }

      id = R.id.rl_create_group;
      RelativeLayout createGroupLayout = rootView.findViewById(id);
      if (createGroupLayout == null) {
        break missingId;
      }

      id = R.id.root_view;
      // A view with this id inside the tree must itself be a ConstraintLayout, or the typed lookup
      // throws ClassCastException.
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.rv_association_group;
      RecyclerView associationGroupList = rootView.findViewById(id);
      if (associationGroupList == null) {
        break missingId;
      }

      // Only reached after all five children are found; the top view must be a RelativeLayout for
      // this cast.
      return new DialogBottomGroupAssociationGroupBinding((RelativeLayout) rootView, backIcon,
          createGroupIcon, createGroupLayout, contentLayout, associationGroupList);
    }
    // Converts the failed id into its resource name for the message, e.g. the name of R.id.iv_back
    // when the back icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
