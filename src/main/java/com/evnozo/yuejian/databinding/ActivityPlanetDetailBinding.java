/*
 * Holds typed references to the views of the activity_planet_detail layout, so callers don't
 * repeat id lookups. Callers get an instance from inflate, which inflates the layout and passes
 * the new root to bind, or they call bind directly on a view tree they already have. bind looks up
 * each of the eleven required views by id in a fixed order. It builds the binding only when every
 * lookup is non-null; otherwise it throws, naming the first id that came back null. After
 * construction the instance only keeps these references and does no further lookups.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.evnozo.yuejian.R;
import com.evnozo.yuejian.utils.MoneySelectRuleView;
import com.evnozo.yuejian.utils.levelRecyclerView.LevelRecyclerView;

public final class ActivityPlanetDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView errorImg;

  @NonNull
  public final AppCompatTextView errorReloadText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final RecyclerView explainRecyclerView;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final MoneySelectRuleView moneySelectRuleView;

  @NonNull
  public final ConstraintLayout noNetView;

  @NonNull
  public final LevelRecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so every instance comes through bind, which has already null-checked each argument;
   * the constructor only stores the references.
   */
  private ActivityPlanetDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView errorImg, @NonNull AppCompatTextView errorReloadText,
      @NonNull TextView errorText, @NonNull RecyclerView explainRecyclerView,
      @NonNull FrameLayout fl, @NonNull Guideline guideline, @NonNull AppCompatImageView ivImage,
      @NonNull MoneySelectRuleView moneySelectRuleView, @NonNull ConstraintLayout noNetView,
      @NonNull LevelRecyclerView recyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.errorImg = errorImg;
    this.errorReloadText = errorReloadText;
    this.errorText = errorText;
    this.explainRecyclerView = explainRecyclerView;
    this.fl = fl;
    this.guideline = guideline;
    this.ivImage = ivImage;
    this.moneySelectRuleView = moneySelectRuleView;
    this.noNetView = noNetView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanetDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root: no parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachToRoot
    // is always false. Attaching is done by hand below, so the value handed to bind is the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_planet_detail, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, because it is
      // dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanetDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // The lookup order decides which id is reported when several views are missing. For example,
    // if both error_text and toolbar are absent, the message names error_text, because it is
    // searched first.
    missingId: {
      id = R.id.error_img;
      AppCompatImageView errorImg = ViewFinder.findView(rootView, id);
      if (errorImg == null) {
        break missingId;
      }

      id = R.id.error_reload_text;
      AppCompatTextView errorReloadText = ViewFinder.findView(rootView, id);
      if (errorReloadText == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewFinder.findView(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.explain_recycler_view;
      RecyclerView explainRecyclerView = ViewFinder.findView(rootView, id);
      if (explainRecyclerView == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = ViewFinder.findView(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewFinder.findView(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewFinder.findView(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.money_select_rule_view;
      MoneySelectRuleView moneySelectRuleView = ViewFinder.findView(rootView, id);
      if (moneySelectRuleView == null) {
        break missingId;
      }

      id = R.id.no_net_view;
      ConstraintLayout noNetView = ViewFinder.findView(rootView, id);
      if (noNetView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      LevelRecyclerView recyclerView = ViewFinder.findView(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewFinder.findView(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, even after every lookup succeeded.
      return new ActivityPlanetDetailBinding((ConstraintLayout) rootView, errorImg, errorReloadText,
          errorText, explainRecyclerView, fl, guideline, ivImage, moneySelectRuleView, noNetView,
          recyclerView, toolbar);
    }
    // Reached only through a break; getResourceName turns the numeric id still held in id into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; the caller receives this unchecked exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
