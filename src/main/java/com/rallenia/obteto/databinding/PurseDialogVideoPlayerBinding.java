/*
 * Wraps the video player dialog layout, exposing its LinearLayout root and four child views, one
 * of which is the app's StatusVideoPrepareView. inflate builds the tree and hands it to bind. bind
 * finds each child by ID in field order and throws a NullPointerException naming the first ID it
 * cannot find.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.rallenia.obteto.local.post.view.StatusVideoPrepareView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class PurseDialogVideoPlayerBinding implements ViewBinding {
  /**
   * The top view of the layout; bind casts the view it was given to LinearLayout, so a root of any
   * other class throws ClassCastException.
   */
  public final LinearLayout rootView;

  public final AppCompatImageView ivDialogClose;

  public final StatusVideoPrepareView prepareView;

  public final RelativeLayout rlyCard;

  public final TextView tvGoodsName;

  public PurseDialogVideoPlayerBinding(LinearLayout rootView,
      AppCompatImageView ivDialogClose, StatusVideoPrepareView prepareView,
      RelativeLayout rlyCard, TextView tvGoodsName) {
    this.rootView = rootView;
    this.ivDialogClose = ivDialogClose;
    this.prepareView = prepareView;
    this.rlyCard = rlyCard;
    this.tvGoodsName = tvGoodsName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PurseDialogVideoPlayerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PurseDialogVideoPlayerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and only when asked,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.purse_dialog_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PurseDialogVideoPlayerBinding bind(View rootView) {
    int id;
    // A missing child breaks out of this labelled block with id still set to its ID. Example: if
    // prepare_view is absent, iv_dialogClose is found, the second lookup breaks, and the message
    // names R.id.prepare_view.
    missingId: {
      id = R.id.iv_dialogClose;
      AppCompatImageView ivDialogClose = (AppCompatImageView) rootView.findViewById(id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.prepare_view;
      // The cast needs the view under this ID to be a StatusVideoPrepareView or a subclass;
      // anything else throws ClassCastException rather than the missing-ID error.
      StatusVideoPrepareView prepareView = (StatusVideoPrepareView) rootView.findViewById(id);
      if (prepareView == null) {
        break missingId;
      }

      id = R.id.rly_card;
      RelativeLayout rlyCard = (RelativeLayout) rootView.findViewById(id);
      if (rlyCard == null) {
        break missingId;
      }

      id = R.id.tv_goodsName;
      TextView tvGoodsName = (TextView) rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      return new PurseDialogVideoPlayerBinding((LinearLayout) rootView, ivDialogClose, prepareView,
          rlyCard, tvGoodsName);
    }
    // Converts the failing int ID into its resource name so the exception text shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
