/*
 * Binds the item_astro_chat_sign layout to typed fields so callers reach its views without
 * repeated lookups. Either inflate overload builds the view tree from the layout resource and
 * passes its root to bind. bind looks up each of the seventeen child views by ID, casts it to the
 * field's type and hands them all to the private constructor. Every field is final and set once,
 * so a binding always reflects the single tree it was built from, and no field is ever null.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;

public final class ItemAstroChatSignBinding implements ViewBinding {
  /**
   * The inflated root itself, kept private and exposed through getRoot; it is the same object bind
   * received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundFrameLayout bgSignName;

  @NonNull
  public final RoundConstraintLayout desView;

  @NonNull
  public final RoundConstraintLayout explanationView;

  @NonNull
  public final AppCompatImageView ivLineSeparation;

  @NonNull
  public final ConstraintLayout moonSoulEntryView;

  /**
   * Only the reference is stored: bind sets neither an adapter nor a layout manager, so the caller
   * must attach both before the list shows anything.
   */
  @NonNull
  public final RecyclerView signRecyclerView;

  @NonNull
  public final Space space;

  @NonNull
  public final RoundTextView tvClickDes;

  @NonNull
  public final AppCompatTextView tvDesContent;

  @NonNull
  public final AppCompatTextView tvMoonSoulAction;

  @NonNull
  public final AppCompatTextView tvMoonSoulTitle;

  @NonNull
  public final AppCompatTextView tvSignDes;

  @NonNull
  public final AppCompatTextView tvSignName;

  @NonNull
  public final AppCompatTextView tvSignTitle;

  @NonNull
  public final RoundTextView tvTitle;

  /**
   * Declared as a plain View, so bind does no cast here and any view class carrying this ID is
   * accepted.
   */
  @NonNull
  public final View vMoonSoulDivider;

  /**
   * Despite the prefix this is a text view; if the layout holds another class under this ID, the
   * cast in bind fails with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final AppCompatTextView vSignDes;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup has succeeded.
   */
  private ItemAstroChatSignBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundFrameLayout bgSignName, @NonNull RoundConstraintLayout desView,
      @NonNull RoundConstraintLayout explanationView, @NonNull AppCompatImageView ivLineSeparation,
      @NonNull ConstraintLayout moonSoulEntryView, @NonNull RecyclerView signRecyclerView,
      @NonNull Space space, @NonNull RoundTextView tvClickDes, @NonNull AppCompatTextView tvDesContent,
      @NonNull AppCompatTextView tvMoonSoulAction, @NonNull AppCompatTextView tvMoonSoulTitle,
      @NonNull AppCompatTextView tvSignDes, @NonNull AppCompatTextView tvSignName,
      @NonNull AppCompatTextView tvSignTitle, @NonNull RoundTextView tvTitle,
      @NonNull View vMoonSoulDivider, @NonNull AppCompatTextView vSignDes) {
    this.rootView = rootView;
    this.bgSignName = bgSignName;
    this.desView = desView;
    this.explanationView = explanationView;
    this.ivLineSeparation = ivLineSeparation;
    this.moonSoulEntryView = moonSoulEntryView;
    this.signRecyclerView = signRecyclerView;
    this.space = space;
    this.tvClickDes = tvClickDes;
    this.tvDesContent = tvDesContent;
    this.tvMoonSoulAction = tvMoonSoulAction;
    this.tvMoonSoulTitle = tvMoonSoulTitle;
    this.tvSignDes = tvSignDes;
    this.tvSignName = tvSignName;
    this.tvSignTitle = tvSignTitle;
    this.tvTitle = tvTitle;
    this.vMoonSoulDivider = vMoonSoulDivider;
    this.vSignDes = vSignDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind; after the three-argument inflate with attachToParent false,
    // it has no parent until the caller adds it.
    return rootView;
  }

  @NonNull
  public static ItemAstroChatSignBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to create layout params from, so the root's own
    // width and height attributes from the layout are not applied; pass the real parent to the
    // three-argument form when one exists.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAstroChatSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; the actual
    // attaching happens in the next step, which keeps every path going through bind with an
    // unattached root.
    View root = inflater.inflate(R.layout.item_astro_chat_sign, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAstroChatSignBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its ID.
    int id;
    // id always holds the ID currently being tried; a break leaves the block with id still set to
    // the missing view, skipping the return below. For example, if des_view and tv_title are both
    // absent, des_view is reported because it is checked first.
    missingId: {
      id = R.id.bg_sign_name;
      // A null result means the ID is absent; a view of the wrong class is not caught here and
      // throws ClassCastException at the cast instead.
      RoundFrameLayout bgSignName = (RoundFrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (bgSignName == null) {
        break missingId;
      }

      id = R.id.des_view;
      RoundConstraintLayout desView = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (desView == null) {
        break missingId;
      }

      id = R.id.explanation_view;
      RoundConstraintLayout explanationView = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (explanationView == null) {
        break missingId;
      }

      id = R.id.iv_line_separation;
      AppCompatImageView ivLineSeparation = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivLineSeparation == null) {
        break missingId;
      }

      id = R.id.moon_soul_entry_view;
      ConstraintLayout moonSoulEntryView = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (moonSoulEntryView == null) {
        break missingId;
      }

      id = R.id.sign_recyclerView;
      RecyclerView signRecyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (signRecyclerView == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = (Space) ViewFinder.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_click_des;
      RoundTextView tvClickDes = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvClickDes == null) {
        break missingId;
      }

      id = R.id.tv_des_content;
      AppCompatTextView tvDesContent = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvDesContent == null) {
        break missingId;
      }

      id = R.id.tv_moon_soul_action;
      AppCompatTextView tvMoonSoulAction = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvMoonSoulAction == null) {
        break missingId;
      }

      id = R.id.tv_moon_soul_title;
      AppCompatTextView tvMoonSoulTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvMoonSoulTitle == null) {
        break missingId;
      }

      id = R.id.tv_sign_des;
      AppCompatTextView tvSignDes = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvSignDes == null) {
        break missingId;
      }

      id = R.id.tv_sign_name;
      AppCompatTextView tvSignName = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvSignName == null) {
        break missingId;
      }

      id = R.id.tv_sign_title;
      AppCompatTextView tvSignTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvSignTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RoundTextView tvTitle = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_moon_soul_divider;
      View vMoonSoulDivider = ViewFinder.findChildViewById(rootView, id);
      if (vMoonSoulDivider == null) {
        break missingId;
      }

      id = R.id.v_sign_des;
      AppCompatTextView vSignDes = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (vSignDes == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a root that is not a ConstraintLayout
      // surfaces as a ClassCastException here, not as a missing-view error.
      return new ItemAstroChatSignBinding((ConstraintLayout) rootView, bgSignName, desView,
          explanationView, ivLineSeparation, moonSoulEntryView, signRecyclerView, space, tvClickDes,
          tvDesContent, tvMoonSoulAction, tvMoonSoulTitle, tvSignDes, tvSignName, tvSignTitle,
          tvTitle, vMoonSoulDivider, vSignDes);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, for example ending in
    // :id/tv_title, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing loudly means bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
