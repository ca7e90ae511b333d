/*
 * Binds the join-number editing layout: a ConstraintLayout content area, an EditText, three
 * choices named 10, 30 and auto, each with a selection image and a RelativeLayout, text views for
 * 10 and 30 only, a back icon and two titles. inflate builds the tree from its layout resource and
 * passes it to bind. bind resolves thirteen ids in order and throws on the first missing one. root
 * and container are the same RelativeLayout.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentEventEditJoinNumberBinding implements ViewBinding {
  public final RelativeLayout root;

  public final ConstraintLayout clContent;

  /**
   * The only editable view here; this class stores it and reads none of its text.
   */
  public final EditText etAutoJoinNumber;

  public final AppCompatImageView ivBack;

  /**
   * Field names drop the underscore of their ids: ivTimeSelect10 comes from R.id.ivTimeSelect_10,
   * tvTimeSelect30 from R.id.tvTimeSelect_30.
   */
  public final AppCompatImageView ivTimeSelect10;

  public final AppCompatImageView ivTimeSelect30;

  public final AppCompatImageView ivTimeSelectAuto;

  public final RelativeLayout rlJoinNumber10;

  public final RelativeLayout rlJoinNumber30;

  public final RelativeLayout rlJoinNumberAuto;

  /**
   * The bind root itself, identical to root.
   */
  public final RelativeLayout container;

  public final TextView tvTimeSelect10;

  public final TextView tvTimeSelect30;

  public final TextView tvTitle;

  public final TextView tvTitleSub;

  public FragmentEventEditJoinNumberBinding(RelativeLayout root,
      ConstraintLayout clContent, EditText etAutoJoinNumber,
      AppCompatImageView ivBack, AppCompatImageView ivTimeSelect10,
      AppCompatImageView ivTimeSelect30, AppCompatImageView ivTimeSelectAuto,
      RelativeLayout rlJoinNumber10, RelativeLayout rlJoinNumber30,
      RelativeLayout rlJoinNumberAuto, RelativeLayout container,
      TextView tvTimeSelect10, TextView tvTimeSelect30,
      TextView tvTitle, TextView tvTitleSub) {
    this.root = root;
    this.clContent = clContent;
    this.etAutoJoinNumber = etAutoJoinNumber;
    this.ivBack = ivBack;
    this.ivTimeSelect10 = ivTimeSelect10;
    this.ivTimeSelect30 = ivTimeSelect30;
    this.ivTimeSelectAuto = ivTimeSelectAuto;
    this.rlJoinNumber10 = rlJoinNumber10;
    this.rlJoinNumber30 = rlJoinNumber30;
    this.rlJoinNumberAuto = rlJoinNumberAuto;
    this.container = container;
    this.tvTimeSelect10 = tvTimeSelect10;
    this.tvTimeSelect30 = tvTimeSelect30;
    this.tvTitle = tvTitle;
    this.tvTitleSub = tvTitleSub;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  public static FragmentEventEditJoinNumberBinding inflate(LayoutInflater inflater) {
    // No parent and no attach: the root gets no layout params from a container, and the caller
    // must add it somewhere.
    return inflate(inflater, null, false);
  }

  public static FragmentEventEditJoinNumberBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent supplies layout params only, and the addView below attaches
    // the root, needing a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_event_edit_join_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentEventEditJoinNumberBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The content ConstraintLayout is checked first; if cl_content is absent nothing else is
      // searched and the message ends in com.rallenia.obteto:id/cl_content, while a view under
      // that id of another type throws ClassCastException instead.
      id = R.id.cl_content;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.et_auto_join_number;
      EditText etAutoJoinNumber = rootView.findViewById(id);
      if (etAutoJoinNumber == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivTimeSelect_10;
      AppCompatImageView ivTimeSelect10 = rootView.findViewById(id);
      if (ivTimeSelect10 == null) {
        break missingId;
      }

      id = R.id.ivTimeSelect_30;
      AppCompatImageView ivTimeSelect30 = rootView.findViewById(id);
      if (ivTimeSelect30 == null) {
        break missingId;
      }

      id = R.id.ivTimeSelect_auto;
      AppCompatImageView ivTimeSelectAuto = rootView.findViewById(id);
      if (ivTimeSelectAuto == null) {
        break missingId;
      }

      id = R.id.rl_join_number_10;
      RelativeLayout rlJoinNumber10 = rootView.findViewById(id);
      if (rlJoinNumber10 == null) {
        break missingId;
      }

      id = R.id.rl_join_number_30;
      RelativeLayout rlJoinNumber30 = rootView.findViewById(id);
      if (rlJoinNumber30 == null) {
        break missingId;
      }

      id = R.id.rl_join_number_auto;
      RelativeLayout rlJoinNumberAuto = rootView.findViewById(id);
      if (rlJoinNumberAuto == null) {
        break missingId;
      }

      // Cast after the choice containers and before the text lookups; a root of another type
      // throws ClassCastException at this point.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tvTimeSelect_10;
      TextView tvTimeSelect10 = rootView.findViewById(id);
      if (tvTimeSelect10 == null) {
        break missingId;
      }

      id = R.id.tvTimeSelect_30;
      TextView tvTimeSelect30 = rootView.findViewById(id);
      if (tvTimeSelect30 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_sub;
      TextView tvTitleSub = rootView.findViewById(id);
      if (tvTitleSub == null) {
        break missingId;
      }

      // The three RelativeLayout containers and container share a type, so argument order must
      // match the constructor exactly or they land in the wrong fields.
      return new FragmentEventEditJoinNumberBinding((RelativeLayout) rootView, clContent,
          etAutoJoinNumber, ivBack, ivTimeSelect10, ivTimeSelect30, ivTimeSelectAuto,
          rlJoinNumber10, rlJoinNumber30, rlJoinNumberAuto, container, tvTimeSelect10,
          tvTimeSelect30, tvTitle, tvTitleSub);
    }
    // Reached only after a break, with id holding the first unresolved lookup; its resource name
    // becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
