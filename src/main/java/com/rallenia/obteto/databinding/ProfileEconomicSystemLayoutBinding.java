/*
 * Binds the profile_economic_system_layout views into typed fields, without creating a root of its
 * own. inflate adds the layout's content directly into a parent that the caller supplies, and bind
 * then searches that parent for the twelve required children. The parent becomes the binding's
 * root, so getRoot returns the caller's container and not a new view. A missing child makes bind
 * throw a NullPointerException naming the first absent id.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.widget.FadeViewAnimator;

public final class ProfileEconomicSystemLayoutBinding implements ViewBinding {
  /**
   * Holds whatever view was handed to bind; when the binding comes from inflate, this is the
   * caller's parent container, kept as a plain View because no cast is made.
   */
  @NonNull
  private final View rootView;

  /**
   * A ConstraintLayout Group, looked up like the other children; bind needs it as a required
   * child.
   */
  @NonNull
  public final Group groupMember;

  @NonNull
  public final AppCompatImageView ivMarket;

  @NonNull
  public final ImageView ivMember;

  @NonNull
  public final LinearLayout llDescriptionMall;

  @NonNull
  public final LinearLayout llDescriptionMember;

  @NonNull
  public final TextView tvMarket;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final View vMarketBg;

  @NonNull
  public final View vMemberBg;

  @NonNull
  public final View vRedPadge;

  @NonNull
  public final FadeViewAnimator vfTargetWordMall;

  @NonNull
  public final FadeViewAnimator vfTargetWordMember;

  private ProfileEconomicSystemLayoutBinding(@NonNull View rootView, @NonNull Group groupMember,
      @NonNull AppCompatImageView ivMarket, @NonNull ImageView ivMember,
      @NonNull LinearLayout llDescriptionMall, @NonNull LinearLayout llDescriptionMember,
      @NonNull TextView tvMarket, @NonNull TextView tvMember, @NonNull View vMarketBg,
      @NonNull View vMemberBg, @NonNull View vRedPadge,
      @NonNull FadeViewAnimator vfTargetWordMall,
      @NonNull FadeViewAnimator vfTargetWordMember) {
    this.rootView = rootView;
    this.groupMember = groupMember;
    this.ivMarket = ivMarket;
    this.ivMember = ivMember;
    this.llDescriptionMall = llDescriptionMall;
    this.llDescriptionMember = llDescriptionMember;
    this.tvMarket = tvMarket;
    this.tvMember = tvMember;
    this.vMarketBg = vMarketBg;
    this.vMemberBg = vMemberBg;
    this.vRedPadge = vRedPadge;
    this.vfTargetWordMall = vfTargetWordMall;
    this.vfTargetWordMember = vfTargetWordMember;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This overload has no attach flag and no null-parent variant, because the content is always
   * inflated straight into parent.
   */
  @NonNull
  public static ProfileEconomicSystemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent explicitly, with the message "parent", before any inflation, since the
    // parent is required both as the inflation target and as the binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, and its return value is
    // ignored because the lookups below run against parent itself.
    inflater.inflate(R.layout.profile_economic_system_layout, parent);
    // Binding against parent means the children are found among all of parent's descendants, so
    // views with the same ids that were already in parent could be matched as well.
    return bind(parent);
  }

  /**
   * Accepts any View as the root. Unlike the LinearLayout and ConstraintLayout bindings it does no
   * cast, so it cannot fail on the root's type, only on a missing child.
   */
  @NonNull
  public static ProfileEconomicSystemLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.groupMember;
      Group groupMember = ViewBindings.findChildViewById(rootView, id);
      if (groupMember == null) {
        break missingId;
      }

      id = R.id.ivMarket;
      AppCompatImageView ivMarket = ViewBindings.findChildViewById(rootView, id);
      if (ivMarket == null) {
        break missingId;
      }

      id = R.id.ivMember;
      ImageView ivMember = ViewBindings.findChildViewById(rootView, id);
      if (ivMember == null) {
        break missingId;
      }

      id = R.id.llDescriptionMall;
      LinearLayout llDescriptionMall = ViewBindings.findChildViewById(rootView, id);
      if (llDescriptionMall == null) {
        break missingId;
      }

      id = R.id.llDescriptionMember;
      LinearLayout llDescriptionMember = ViewBindings.findChildViewById(rootView, id);
      if (llDescriptionMember == null) {
        break missingId;
      }

      id = R.id.tvMarket;
      TextView tvMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvMarket == null) {
        break missingId;
      }

      id = R.id.tvMember;
      TextView tvMember = ViewBindings.findChildViewById(rootView, id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.vMarketBg;
      View vMarketBg = ViewBindings.findChildViewById(rootView, id);
      if (vMarketBg == null) {
        break missingId;
      }

      id = R.id.vMemberBg;
      View vMemberBg = ViewBindings.findChildViewById(rootView, id);
      if (vMemberBg == null) {
        break missingId;
      }

      id = R.id.vRedPadge;
      View vRedPadge = ViewBindings.findChildViewById(rootView, id);
      if (vRedPadge == null) {
        break missingId;
      }

      id = R.id.vfTargetWordMall;
      FadeViewAnimator vfTargetWordMall = ViewBindings.findChildViewById(rootView, id);
      if (vfTargetWordMall == null) {
        break missingId;
      }

      id = R.id.vfTargetWordMember;
      FadeViewAnimator vfTargetWordMember = ViewBindings.findChildViewById(rootView, id);
      if (vfTargetWordMember == null) {
        break missingId;
      }

      // The root is stored as given, so getRoot returns exactly the view passed into bind.
      return new ProfileEconomicSystemLayoutBinding(rootView, groupMember, ivMarket, ivMember,
          llDescriptionMall, llDescriptionMember, tvMarket, tvMember, vMarketBg, vMemberBg,
          vRedPadge, vfTargetWordMall, vfTargetWordMember);
    }
    // For example, if vfTargetWordMember were the only child missing, all eleven earlier lookups
    // succeed and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
