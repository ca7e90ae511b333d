/*
 * Gives typed access to the views of the item_group_buildup_list layout, whose root is a
 * ConstraintLayout. inflate builds the tree and passes its root to bind. bind finds five views by
 * ID: the group name, the group image, the name area, the status text and the time text. It
 * returns them in a holder whose fields are final. Lookups run in a fixed order, and the first
 * missing view ends bind with a NullPointerException naming its resource.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ItemGroupBuildupListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final AppCompatImageView ivGroup;

  @NonNull
  public final LinearLayout llNameArea;

  @NonNull
  public final TextView tvGroupStatus;

  @NonNull
  public final TextView tvLeftTime;

  public ItemGroupBuildupListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView groupName, @NonNull AppCompatImageView ivGroup,
      @NonNull LinearLayout llNameArea, @NonNull TextView tvGroupStatus,
      @NonNull TextView tvLeftTime) {
    this.rootView = rootView;
    this.groupName = groupName;
    this.ivGroup = ivGroup;
    this.llNameArea = llNameArea;
    this.tvGroupStatus = tvGroupStatus;
    this.tvLeftTime = tvLeftTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupBuildupListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's layout_ attributes into layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupBuildupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets layout parameters come from it; attachToRoot false keeps the item root
    // as the return value, which bind needs for its cast.
    View root = inflater.inflate(R.layout.item_group_buildup_list, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null at this point.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupBuildupListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    // id is reassigned before each lookup and never after a failed check, so the code after the
    // block reports the right view. For example, with group_name through ll_name_area present and
    // tv_group_status absent, the message names tv_group_status.
    missingId: {
      id = R.id.group_name;
      TextView groupName = rootView.findViewById(id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.iv_group;
      AppCompatImageView ivGroup = rootView.findViewById(id);
      if (ivGroup == null) {
        break missingId;
      }

      id = R.id.ll_name_area;
      LinearLayout llNameArea = rootView.findViewById(id);
      if (llNameArea == null) {
        break missingId;
      }

      id = R.id.tv_group_status;
      TextView tvGroupStatus = rootView.findViewById(id);
      if (tvGroupStatus == null) {
        break missingId;
      }

      id = R.id.tv_left_time;
      TextView tvLeftTime = rootView.findViewById(id);
      if (tvLeftTime == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemGroupBuildupListBinding((ConstraintLayout) rootView, groupName, ivGroup,
          llNameArea, tvGroupStatus, tvLeftTime);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
