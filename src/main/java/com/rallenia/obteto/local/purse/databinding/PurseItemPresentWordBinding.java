/*
 * Binds the four text views of the purse_item_present_word layout, whose root must be a
 * LinearLayout, to final fields. inflate builds the layout and hands the root to bind. bind looks
 * up tv_friendName, tv_presentNum, tv_presentTime and tv_presentWord in that order and throws a
 * NullPointerException naming the first one absent.
 */
package com.rallenia.obteto.local.purse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallenia.obteto.local.purse.R;

import androidx.viewbinding.ViewBinding;

// B's binding at A's path (A's purse code binds it).
/**
 * 赠礼留言Item 绑定器
 */
public final class PurseItemPresentWordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvFriendName;

  @NonNull
  public final TextView tvPresentNum;

  @NonNull
  public final TextView tvPresentTime;

  @NonNull
  public final TextView tvPresentWord;

  /**
   * The public constructor takes the references as given; only bind checks that they exist.
   */
  public PurseItemPresentWordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFriendName, @NonNull TextView tvPresentNum,
      @NonNull TextView tvPresentTime, @NonNull TextView tvPresentWord) {
    this.rootView = rootView;
    this.tvFriendName = tvFriendName;
    this.tvPresentNum = tvPresentNum;
    this.tvPresentTime = tvPresentTime;
    this.tvPresentWord = tvPresentWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurseItemPresentWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurseItemPresentWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends LayoutParams here; attaching happens through addView, so a null parent
    // with attachToParent true throws there.
    View root = inflater.inflate(R.layout.purse_item_present_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurseItemPresentWordBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the code after the labeled block can name it.
    int id;
    missingId: {
      id = R.id.tv_friendName;
      TextView tvFriendName = (TextView) rootView.findViewById(id);
      if (tvFriendName == null) {
        break missingId;
      }

      id = R.id.tv_presentNum;
      TextView tvPresentNum = (TextView) rootView.findViewById(id);
      if (tvPresentNum == null) {
        break missingId;
      }

      id = R.id.tv_presentTime;
      TextView tvPresentTime = (TextView) rootView.findViewById(id);
      if (tvPresentTime == null) {
        break missingId;
      }

      id = R.id.tv_presentWord;
      TextView tvPresentWord = (TextView) rootView.findViewById(id);
      if (tvPresentWord == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type throws
      // ClassCastException here.
      return new PurseItemPresentWordBinding((LinearLayout) rootView, tvFriendName, tvPresentNum,
          tvPresentTime, tvPresentWord);
    }
    // getResourceName turns the integer id back into its package:type/entry form for the message,
    // such as the tv_presentTime entry when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
