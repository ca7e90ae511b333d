/*
 * Binds the action setting layout, which has three option groups named auto, limit and same, each
 * with an image, an edit image, a LinearLayout and a text view, plus a back icon and a title.
 * inflate builds the tree from its layout resource and passes it to bind. bind finds fourteen
 * child views by id in a fixed order and fails on the first absent one. The holder keeps every
 * view in a final field, and the RelativeLayout root appears as both root and container.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentEventEditActionSetBinding implements ViewBinding {
  public final RelativeLayout root;

  public final AppCompatImageView ivActionAuto;

  public final AppCompatImageView ivActionLimit;

  public final AppCompatImageView ivActionSame;

  public final AppCompatImageView ivBack;

  public final AppCompatImageView ivEditActionAuto;

  public final AppCompatImageView ivEditActionLimit;

  public final AppCompatImageView ivEditActionSame;

  /**
   * Found under R.id.rl_aciton_auto, not an ll_ id; both that id spelling and the LinearLayout
   * type have to match the layout, or bind throws the missing-view error or a ClassCastException.
   */
  public final LinearLayout llActionAuto;

  public final LinearLayout llActionLimit;

  public final LinearLayout llActionSame;

  /**
   * The bind root itself, the same object as root.
   */
  public final RelativeLayout container;

  public final TextView tvActionAuto;

  public final TextView tvActionLimit;

  public final TextView tvActionSame;

  public final TextView tvTitle;

  public FragmentEventEditActionSetBinding(RelativeLayout root,
      AppCompatImageView ivActionAuto, AppCompatImageView ivActionLimit,
      AppCompatImageView ivActionSame, AppCompatImageView ivBack,
      AppCompatImageView ivEditActionAuto,
      AppCompatImageView ivEditActionLimit,
      AppCompatImageView ivEditActionSame, LinearLayout llActionAuto,
      LinearLayout llActionLimit, LinearLayout llActionSame,
      RelativeLayout container, TextView tvActionAuto,
      TextView tvActionLimit, TextView tvActionSame, TextView tvTitle) {
    this.root = root;
    this.ivActionAuto = ivActionAuto;
    this.ivActionLimit = ivActionLimit;
    this.ivActionSame = ivActionSame;
    this.ivBack = ivBack;
    this.ivEditActionAuto = ivEditActionAuto;
    this.ivEditActionLimit = ivEditActionLimit;
    this.ivEditActionSame = ivEditActionSame;
    this.llActionAuto = llActionAuto;
    this.llActionLimit = llActionLimit;
    this.llActionSame = llActionSame;
    this.container = container;
    this.tvActionAuto = tvActionAuto;
    this.tvActionLimit = tvActionLimit;
    this.tvActionSame = tvActionSame;
    this.tvTitle = tvTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  public static FragmentEventEditActionSetBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root has no parent and the caller must
    // add it to a container.
    return inflate(inflater, null, false);
  }

  public static FragmentEventEditActionSetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always detached at inflation; when attachToParent is true the addView below attaches it, and
    // a null parent then throws.
    View root = inflater.inflate(R.layout.fragment_event_edit_action_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentEventEditActionSetBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The fourteen lookups run in this order; with the three images present but iv_back absent,
      // the block breaks at the fourth check, the message names com.rallenia.obteto:id/iv_back,
      // and the views already found are dropped.
      id = R.id.iv_action_auto;
      AppCompatImageView ivActionAuto = rootView.findViewById(id);
      if (ivActionAuto == null) {
        break missingId;
      }

      id = R.id.iv_action_limit;
      AppCompatImageView ivActionLimit = rootView.findViewById(id);
      if (ivActionLimit == null) {
        break missingId;
      }

      id = R.id.iv_action_same;
      AppCompatImageView ivActionSame = rootView.findViewById(id);
      if (ivActionSame == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_edit_action_auto;
      AppCompatImageView ivEditActionAuto = rootView.findViewById(id);
      if (ivEditActionAuto == null) {
        break missingId;
      }

      id = R.id.iv_edit_action_limit;
      AppCompatImageView ivEditActionLimit = rootView.findViewById(id);
      if (ivEditActionLimit == null) {
        break missingId;
      }

      id = R.id.iv_edit_action_same;
      AppCompatImageView ivEditActionSame = rootView.findViewById(id);
      if (ivEditActionSame == null) {
        break missingId;
      }

      // Each of these three rl_aciton_ ids maps to the ll field of the same option: auto, then
      // limit, then same.
      id = R.id.rl_aciton_auto;
      LinearLayout llActionAuto = rootView.findViewById(id);
      if (llActionAuto == null) {
        break missingId;
      }

      id = R.id.rl_aciton_limit;
      LinearLayout llActionLimit = rootView.findViewById(id);
      if (llActionLimit == null) {
        break missingId;
      }

      id = R.id.rl_aciton_same;
      LinearLayout llActionSame = rootView.findViewById(id);
      if (llActionSame == null) {
        break missingId;
      }

      // Cast between the LinearLayout and text lookups, so a non-RelativeLayout root throws
      // ClassCastException before the text views are searched.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_action_auto;
      TextView tvActionAuto = rootView.findViewById(id);
      if (tvActionAuto == null) {
        break missingId;
      }

      id = R.id.tv_action_limit;
      TextView tvActionLimit = rootView.findViewById(id);
      if (tvActionLimit == null) {
        break missingId;
      }

      id = R.id.tv_action_same;
      TextView tvActionSame = rootView.findViewById(id);
      if (tvActionSame == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Argument order must follow the constructor exactly; the images and text views share types,
      // so a swap compiles but binds the wrong view to a field.
      return new FragmentEventEditActionSetBinding((RelativeLayout) rootView, ivActionAuto,
          ivActionLimit, ivActionSame, ivBack, ivEditActionAuto, ivEditActionLimit,
          ivEditActionSame, llActionAuto, llActionLimit, llActionSame, container, tvActionAuto,
          tvActionLimit, tvActionSame, tvTitle);
    }
    // getResourceName turns the stored id into its package:type/entry name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
