/*
 * Binds the views of the event action rules layout: inflate creates the tree from its layout
 * resource and passes it to bind, which finds five child views by id in order and stores them with
 * the root. The same RelativeLayout root is stored twice, as root and as container, and getRoot
 * returns it.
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

public final class FragmentEventDetailActionRulesBinding implements ViewBinding {
  public final RelativeLayout root;

  public final AppCompatImageView ivBack;

  /**
   * Same object as root, namely the bind root cast to RelativeLayout; it is not a separate child
   * view.
   */
  public final RelativeLayout container;

  public final RecyclerView rvList;

  public final TextView tvActionName;

  public final TextView tvActionTips;

  public final TextView tvTitle;

  public FragmentEventDetailActionRulesBinding(RelativeLayout root,
      AppCompatImageView ivBack, RelativeLayout container,
      RecyclerView rvList, TextView tvActionName, TextView tvActionTips,
      TextView tvTitle) {
    this.root = root;
    this.ivBack = ivBack;
    this.container = container;
    this.rvList = rvList;
    this.tvActionName = tvActionName;
    this.tvActionTips = tvActionTips;
    this.tvTitle = tvTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  public static FragmentEventDetailActionRulesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentEventDetailActionRulesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only supplies layout params; a true attachToParent needs a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_event_detail_action_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentEventDetailActionRulesBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each missing id ends the block at once; id then holds that id, and the throw reports its
      // full resource name in package:type/entry form.
      id = R.id.iv_back;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // This cast runs after the iv_back lookup and before the rest, so a root that is not a
      // RelativeLayout throws ClassCastException instead of the missing-view error.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_action_name;
      TextView tvActionName = rootView.findViewById(id);
      if (tvActionName == null) {
        break missingId;
      }

      id = R.id.tv_action_tips;
      TextView tvActionTips = rootView.findViewById(id);
      if (tvActionTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentEventDetailActionRulesBinding((RelativeLayout) rootView, ivBack, container,
          rvList, tvActionName, tvActionTips, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
