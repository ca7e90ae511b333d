/*
 * Binds the fragment_adopt_a_pet layout to seven typed fields under a ConstraintLayout root: an
 * AppCompatImageView, an AppCompatEditText, a ViewPager2 and four TextViews. inflate builds the
 * tree from the layout resource and forwards the root to bind. bind looks up each child by id in a
 * fixed order, stops at the first absent one and reports it through a NullPointerException.
 * Callers then reach the views through these fields and getRoot.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentAdoptAPetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnAdoptPetClose;

  @NonNull
  public final TextView btnAdoptPetDone;

  @NonNull
  public final AppCompatEditText etAdoptPetName;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvAdoptPetNameCount;

  @NonNull
  public final TextView tvAdoptPetTip;

  @NonNull
  public final ViewPager2 vpAdoptPet;

  public FragmentAdoptAPetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnAdoptPetClose, @NonNull TextView btnAdoptPetDone,
      @NonNull AppCompatEditText etAdoptPetName, @NonNull TextView textView2,
      @NonNull TextView tvAdoptPetNameCount, @NonNull TextView tvAdoptPetTip,
      @NonNull ViewPager2 vpAdoptPet) {
    this.rootView = rootView;
    this.btnAdoptPetClose = btnAdoptPetClose;
    this.btnAdoptPetDone = btnAdoptPetDone;
    this.etAdoptPetName = etAdoptPetName;
    this.textView2 = textView2;
    this.tvAdoptPetNameCount = tvAdoptPetNameCount;
    this.tvAdoptPetTip = tvAdoptPetTip;
    this.vpAdoptPet = vpAdoptPet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind passed in, the same object every lookup searched
    // from.
    return rootView;
  }

  @NonNull
  public static FragmentAdoptAPetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdoptAPetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the real parent lets the root's layout_ attributes be applied, while the
    // false flag keeps the inflater from attaching; the addView call then carries out
    // attachToParent.
    View root = inflater.inflate(R.layout.fragment_adopt_a_pet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdoptAPetBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.btn_adopt_pet_close;
      // findViewById searches the root and its descendants, and its generic result is cast to the
      // declared type, so a view of another class under this id fails with ClassCastException
      // instead of reaching the null check.
      AppCompatImageView btnAdoptPetClose = rootView.findViewById(id);
      if (btnAdoptPetClose == null) {
        break missingId;
      }

      id = R.id.btn_adopt_pet_done;
      TextView btnAdoptPetDone = rootView.findViewById(id);
      if (btnAdoptPetDone == null) {
        break missingId;
      }

      id = R.id.et_adopt_pet_name;
      AppCompatEditText etAdoptPetName = rootView.findViewById(id);
      if (etAdoptPetName == null) {
        break missingId;
      }

      // The lookup order decides which id gets reported: if both textView2 and vp_adopt_pet were
      // absent, only textView2 would be named.
      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_adopt_pet_name_count;
      TextView tvAdoptPetNameCount = rootView.findViewById(id);
      if (tvAdoptPetNameCount == null) {
        break missingId;
      }

      id = R.id.tv_adopt_pet_tip;
      TextView tvAdoptPetTip = rootView.findViewById(id);
      if (tvAdoptPetTip == null) {
        break missingId;
      }

      id = R.id.vp_adopt_pet;
      ViewPager2 vpAdoptPet = rootView.findViewById(id);
      if (vpAdoptPet == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the inflated root is not a ConstraintLayout.
      return new FragmentAdoptAPetBinding((ConstraintLayout) rootView, btnAdoptPetClose,
          btnAdoptPetDone, etAdoptPetName, textView2, tvAdoptPetNameCount, tvAdoptPetTip,
          vpAdoptPet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
