/*
 * Binds the participant list layout: inflate builds the tree from its layout resource and hands it
 * to bind, which finds the back icon, list and title by id and keeps them with the root. root and
 * container are the same RelativeLayout, and getRoot returns it.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

/**
 * 参加的用户列表
 */

public final class FragmentEventDetailParticipantsBinding implements ViewBinding {
  public final RelativeLayout root;

  public final AppCompatImageView ivBack;

  public final RelativeLayout container;

  public final RecyclerView rvList;

  public final TextView tvTitle;

  public FragmentEventDetailParticipantsBinding(RelativeLayout root,
      AppCompatImageView ivBack, RelativeLayout container,
      RecyclerView rvList, TextView tvTitle) {
    this.root = root;
    this.ivBack = ivBack;
    this.container = container;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  public static FragmentEventDetailParticipantsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentEventDetailParticipantsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens in the addView below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_event_detail_participants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentEventDetailParticipantsBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // If iv_back is absent the block ends here and the throw names iv_back; no later lookup or
      // cast runs.
      id = R.id.iv_back;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // Cast before rv_list is looked up, so a root of another type fails with ClassCastException
      // even if every id exists.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentEventDetailParticipantsBinding((RelativeLayout) rootView, ivBack,
          container, rvList, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
