/*
 * Binds the views of the purse_activity_present layout to typed final fields. Either inflate
 * overload builds the tree from that layout and passes its root to bind. bind finds seventeen ids
 * in a fixed order and throws, naming the first one absent, if any lookup returns null. The root
 * fills two fields: rootView and rlyRoot both hold the same RelativeLayout, which bind takes by
 * cast rather than by lookup, so the layout's root must be a RelativeLayout.
 */
package com.ralvifen.local.purse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;

import com.ralvifen.local.purse.R;

import androidx.viewbinding.ViewBinding;

public final class PurseActivityPresentBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as rlyRoot.
   */
  public final RelativeLayout rootView;

  public final EditText etPresentText;

  public final AppCompatImageView ivBack;

  public final AppCompatImageView ivGoodsImage;

  public final AppCompatImageView ivImageShader;

  public final LinearLayout llyNumber;

  public final LinearLayout llyOther;

  public final NestedScrollView nsv;

  public final RelativeLayout rlyClickAdd;

  public final RelativeLayout rlyClickReduce;

  /**
   * Not looked up by id: bind fills it with the root view itself, so changes made through this
   * field or through rootView affect one and the same view.
   */
  public final RelativeLayout rlyRoot;

  public final TextView tvAdd;

  public final TextView tvFriendName;

  public final TextView tvGoodsName;

  public final TextView tvNumber;

  public final TextView tvOneNum;

  public final TextView tvPresent;

  public final TextView tvPrice;

  public final TextView tvReduce;

  /**
   * Assigns each argument to its field without null checks. bind is what guarantees that the
   * looked-up views are present.
   */
  public PurseActivityPresentBinding(RelativeLayout rootView,
      EditText etPresentText, AppCompatImageView ivBack,
      AppCompatImageView ivGoodsImage, AppCompatImageView ivImageShader,
      LinearLayout llyNumber, LinearLayout llyOther,
      NestedScrollView nsv, RelativeLayout rlyClickAdd,
      RelativeLayout rlyClickReduce, RelativeLayout rlyRoot,
      TextView tvAdd, TextView tvFriendName, TextView tvGoodsName,
      TextView tvNumber, TextView tvOneNum, TextView tvPresent,
      TextView tvPrice, TextView tvReduce) {
    this.rootView = rootView;
    this.etPresentText = etPresentText;
    this.ivBack = ivBack;
    this.ivGoodsImage = ivGoodsImage;
    this.ivImageShader = ivImageShader;
    this.llyNumber = llyNumber;
    this.llyOther = llyOther;
    this.nsv = nsv;
    this.rlyClickAdd = rlyClickAdd;
    this.rlyClickReduce = rlyClickReduce;
    this.rlyRoot = rlyRoot;
    this.tvAdd = tvAdd;
    this.tvFriendName = tvFriendName;
    this.tvGoodsName = tvGoodsName;
    this.tvNumber = tvNumber;
    this.tvOneNum = tvOneNum;
    this.tvPresent = tvPresent;
    this.tvPrice = tvPrice;
    this.tvReduce = tvReduce;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static PurseActivityPresentBinding inflate(LayoutInflater inflater) {
    // Inflates detached, with no container to supply layout params.
    return inflate(inflater, null, false);
  }

  public static PurseActivityPresentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and only added below when asked. Calling with attachToParent
    // true and a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.purse_activity_present, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PurseActivityPresentBinding bind(View rootView) {
    // Each lookup keeps its id so the error below can name the first missing view.
    int id;
    // The lookups run in the order written, and the first null ends them. For example, if
    // tv_goodsName is the first id missing, the break leaves id equal to R.id.tv_goodsName, the
    // throw below names that entry, and tv_number through tv_reduce are never tried.
    missingId: {
      id = R.id.et_presentText;
      EditText etPresentText = rootView.findViewById(id);
      if (etPresentText == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_goodsImage;
      AppCompatImageView ivGoodsImage = rootView.findViewById(id);
      if (ivGoodsImage == null) {
        break missingId;
      }

      id = R.id.iv_imageShader;
      AppCompatImageView ivImageShader = rootView.findViewById(id);
      if (ivImageShader == null) {
        break missingId;
      }

      id = R.id.lly_number;
      LinearLayout llyNumber = rootView.findViewById(id);
      if (llyNumber == null) {
        break missingId;
      }

      id = R.id.lly_other;
      LinearLayout llyOther = rootView.findViewById(id);
      if (llyOther == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = rootView.findViewById(id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.rly_clickAdd;
      RelativeLayout rlyClickAdd = rootView.findViewById(id);
      if (rlyClickAdd == null) {
        break missingId;
      }

      id = R.id.rly_clickReduce;
      RelativeLayout rlyClickReduce = rootView.findViewById(id);
      if (rlyClickReduce == null) {
        break missingId;
      }

      // Needs no lookup or null check, because rootView was already dereferenced by the lookups
      // above. If the root is another type, this cast throws ClassCastException before any later
      // lookup runs.
      RelativeLayout rlyRoot = (RelativeLayout) rootView;

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_friendName;
      TextView tvFriendName = rootView.findViewById(id);
      if (tvFriendName == null) {
        break missingId;
      }

      id = R.id.tv_goodsName;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_oneNum;
      TextView tvOneNum = rootView.findViewById(id);
      if (tvOneNum == null) {
        break missingId;
      }

      id = R.id.tv_present;
      TextView tvPresent = rootView.findViewById(id);
      if (tvPresent == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_reduce;
      TextView tvReduce = rootView.findViewById(id);
      if (tvReduce == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. rootView is passed twice: once as the
      // root and once as rlyRoot.
      return new PurseActivityPresentBinding((RelativeLayout) rootView, etPresentText, ivBack,
          ivGoodsImage, ivImageShader, llyNumber, llyOther, nsv, rlyClickAdd, rlyClickReduce,
          rlyRoot, tvAdd, tvFriendName, tvGoodsName, tvNumber, tvOneNum, tvPresent, tvPrice,
          tvReduce);
    }
    // Converts the failing id into its resource name, so the message identifies the exact layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
