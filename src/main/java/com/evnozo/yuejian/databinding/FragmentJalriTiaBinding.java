/*
 * Wraps one inflated layout in typed, final references to its ConstraintLayout root and eleven
 * required child views. Both inflate overloads build the view tree from
 * R.layout.fragment_portrait_list and pass its root to bind. bind looks up each child by ID in a
 * fixed order and either returns a complete binding or throws, naming the first ID it could not
 * find. Callers hold the binding and reach views through its fields and getRoot; the references
 * never change after construction.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;

public final class FragmentJalriTiaBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout because bind casts the view it is given to that
   * type; getRoot is the only way out.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final ConstraintLayout bottomActionContainer;

  @NonNull
  public final RoundTextView btGenerateLoading;

  @NonNull
  public final RoundConstraintLayout btPrivilegeUnlock;

  @NonNull
  public final RoundConstraintLayout btSinglePurchase;

  @NonNull
  public final AppCompatTextView tvPortraitPurchaseTip;

  @NonNull
  public final RoundTextView tvPrivilegeFreeBadge;

  @NonNull
  public final AppCompatTextView tvPrivilegeSubtitle;

  @NonNull
  public final RoundTextView tvPrivilegeTitle;

  @NonNull
  public final AppCompatTextView tvSinglePurchaseSubtitle;

  @NonNull
  public final RoundTextView tvSinglePurchaseTitle;

  /**
   * Private so instances come only from bind, which calls this only after every lookup has
   * returned non-null.
   */
  private FragmentJalriTiaBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierTop, @NonNull ConstraintLayout bottomActionContainer,
      @NonNull RoundTextView btGenerateLoading, @NonNull RoundConstraintLayout btPrivilegeUnlock,
      @NonNull RoundConstraintLayout btSinglePurchase, @NonNull AppCompatTextView tvPortraitPurchaseTip,
      @NonNull RoundTextView tvPrivilegeFreeBadge, @NonNull AppCompatTextView tvPrivilegeSubtitle,
      @NonNull RoundTextView tvPrivilegeTitle, @NonNull AppCompatTextView tvSinglePurchaseSubtitle,
      @NonNull RoundTextView tvSinglePurchaseTitle) {
    this.rootView = rootView;
    this.barrierTop = barrierTop;
    this.bottomActionContainer = bottomActionContainer;
    this.btGenerateLoading = btGenerateLoading;
    this.btPrivilegeUnlock = btPrivilegeUnlock;
    this.btSinglePurchase = btSinglePurchase;
    this.tvPortraitPurchaseTip = tvPortraitPurchaseTip;
    this.tvPrivilegeFreeBadge = tvPrivilegeFreeBadge;
    this.tvPrivilegeSubtitle = tvPrivilegeSubtitle;
    this.tvPrivilegeTitle = tvPrivilegeTitle;
    this.tvSinglePurchaseSubtitle = tvSinglePurchaseSubtitle;
    this.tvSinglePurchaseTitle = tvSinglePurchaseTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJalriTiaBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent and stays detached,
    // which suits callers that attach the view themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJalriTiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can give the root layout params suited to it, but
    // attachToRoot is always false here. Attaching is done by hand below, so bind still receives
    // the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_portrait_list, parent, false);
    // A true attachToParent requires a non-null parent, because parent is dereferenced at once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJalriTiaBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress and is read after the labeled block, so after a
    // failed lookup it still names the view that was not found.
    int id;
    // Any break from this block skips the return and falls through to the throw below. The block
    // can only end normally by returning a fully built binding.
    missingId: {
      id = R.id.barrierTop;
      Barrier barrierTop = (Barrier) ViewFinder.findChildViewById(rootView, id);
      if (barrierTop == null) {
        break missingId;
      }

      id = R.id.bottomActionContainer;
      ConstraintLayout bottomActionContainer = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (bottomActionContainer == null) {
        break missingId;
      }

      id = R.id.btGenerateLoading;
      RoundTextView btGenerateLoading = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      // A null result stops the lookups at once, so later IDs are never searched. For example, if
      // barrierTop and bottomActionContainer are found but btGenerateLoading is not, id is still
      // R.id.btGenerateLoading when the exception is built.
      if (btGenerateLoading == null) {
        break missingId;
      }

      id = R.id.btPrivilegeUnlock;
      RoundConstraintLayout btPrivilegeUnlock = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (btPrivilegeUnlock == null) {
        break missingId;
      }

      id = R.id.btSinglePurchase;
      RoundConstraintLayout btSinglePurchase = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (btSinglePurchase == null) {
        break missingId;
      }

      id = R.id.tvPortraitPurchaseTip;
      AppCompatTextView tvPortraitPurchaseTip = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvPortraitPurchaseTip == null) {
        break missingId;
      }

      id = R.id.tvPrivilegeFreeBadge;
      RoundTextView tvPrivilegeFreeBadge = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvPrivilegeFreeBadge == null) {
        break missingId;
      }

      id = R.id.tvPrivilegeSubtitle;
      AppCompatTextView tvPrivilegeSubtitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvPrivilegeSubtitle == null) {
        break missingId;
      }

      id = R.id.tvPrivilegeTitle;
      RoundTextView tvPrivilegeTitle = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvPrivilegeTitle == null) {
        break missingId;
      }

      id = R.id.tvSinglePurchaseSubtitle;
      AppCompatTextView tvSinglePurchaseSubtitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvSinglePurchaseSubtitle == null) {
        break missingId;
      }

      id = R.id.tvSinglePurchaseTitle;
      RoundTextView tvSinglePurchaseTitle = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvSinglePurchaseTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast requires the passed root to be a
      // ConstraintLayout; any other view type throws ClassCastException here even though every
      // child was found.
      return new FragmentJalriTiaBinding((ConstraintLayout) rootView, barrierTop,
          bottomActionContainer, btGenerateLoading, btPrivilegeUnlock, btSinglePurchase,
          tvPortraitPurchaseTip, tvPrivilegeFreeBadge, tvPrivilegeSubtitle, tvPrivilegeTitle,
          tvSinglePurchaseSubtitle, tvSinglePurchaseTitle);
    }
    // Turns the numeric ID into its resource name so the message shows the layout identifier
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means inflate and bind either return a binding with every
    // field set or fail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
