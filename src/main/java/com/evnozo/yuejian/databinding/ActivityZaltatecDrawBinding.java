/*
 * Connects the activity_zaltatec_draw layout to typed fields for its toolbar, buttons, text views,
 * a ConstraintLayout container, a ViewStub and two custom card views, CardDrawView and
 * ZaltatecTableView. inflate inflates the layout detached, adds it to a parent only on request,
 * and passes the root to bind; bind alone calls the private constructor. bind resolves the
 * children one by one and stops at the first absent one with a NullPointerException, so no binding
 * is created for an incomplete tree. Callers reach the root through getRoot and the children
 * through the public final fields.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;
import com.evnozo.yuejian.consult.zaltatec.view.ZaltatecTableView;
import com.evnozo.yuejian.tarot.view.CardDrawView;

/**
 * Typed references to the views of activity_zaltatec_draw, including the custom card views. All
 * fifteen view fields are non-null once bind returns.
 */
public final class ActivityZaltatecDrawBinding implements ViewBinding {
  /**
   * The inflated root; bind casts the given view to ConstraintLayout before it is stored here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btChange;

  @NonNull
  public final RoundTextView btContinue;

  @NonNull
  public final RoundTextView btSure;

  @NonNull
  public final CardDrawView cardDrawView;

  @NonNull
  public final ZaltatecTableView cardTable;

  @NonNull
  public final ConstraintLayout supplementaryContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RoundTextView tvCardName;

  @NonNull
  public final RoundTextView tvDrawCardTitle;

  @NonNull
  public final AppCompatTextView tvDrawCardTitleDes;

  @NonNull
  public final AppCompatTextView tvSupplementaryQuestion;

  @NonNull
  public final AppCompatTextView tvTableTitle;

  @NonNull
  public final RoundTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleDes;

  /**
   * Holds the ViewStub itself, not the view it inflates into. ViewStub.inflate returns that view,
   * and this field keeps pointing at the stub afterwards.
   */
  @NonNull
  public final ViewStub viewStubCardArray;

  /**
   * Stores the arguments as given, relying on the null checks in bind.
   */
  private ActivityZaltatecDrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btChange, @NonNull RoundTextView btContinue,
      @NonNull RoundTextView btSure, @NonNull CardDrawView cardDrawView,
      @NonNull ZaltatecTableView cardTable,
      @NonNull ConstraintLayout supplementaryContainer, @NonNull Toolbar toolbar,
      @NonNull RoundTextView tvCardName, @NonNull RoundTextView tvDrawCardTitle,
      @NonNull AppCompatTextView tvDrawCardTitleDes,
      @NonNull AppCompatTextView tvSupplementaryQuestion, @NonNull AppCompatTextView tvTableTitle,
      @NonNull RoundTextView tvTitle, @NonNull AppCompatTextView tvTitleDes,
      @NonNull ViewStub viewStubCardArray) {
    this.rootView = rootView;
    this.btChange = btChange;
    this.btContinue = btContinue;
    this.btSure = btSure;
    this.cardDrawView = cardDrawView;
    this.cardTable = cardTable;
    this.supplementaryContainer = supplementaryContainer;
    this.toolbar = toolbar;
    this.tvCardName = tvCardName;
    this.tvDrawCardTitle = tvDrawCardTitle;
    this.tvDrawCardTitleDes = tvDrawCardTitleDes;
    this.tvSupplementaryQuestion = tvSupplementaryQuestion;
    this.tvTableTitle = tvTableTitle;
    this.tvTitle = tvTitle;
    this.tvTitleDes = tvTitleDes;
    this.viewStubCardArray = viewStubCardArray;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no parent's layout parameters and is not
   * attached.
   */
  @NonNull
  public static ActivityZaltatecDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZaltatecDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is always false, so inflate returns the inflated layout and not the
    // parent. The addView below attaches it instead, which needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_zaltatec_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZaltatecDrawBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A lookup that returns null breaks out of this labeled block, jumping over the constructor to
    // the throw, and id then names that lookup. Because the checks run in the fixed order below,
    // if both cardTable and tvTitle are missing only cardTable is reported; fixing it would then
    // surface tvTitle.
    missingId: {
      id = R.id.btChange;
      AppCompatTextView btChange = ViewFinder.findChildViewById(rootView, id);
      if (btChange == null) {
        break missingId;
      }

      id = R.id.btContinue;
      RoundTextView btContinue = ViewFinder.findChildViewById(rootView, id);
      if (btContinue == null) {
        break missingId;
      }

      id = R.id.btSure;
      RoundTextView btSure = ViewFinder.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.cardDrawView;
      CardDrawView cardDrawView = ViewFinder.findChildViewById(rootView, id);
      if (cardDrawView == null) {
        break missingId;
      }

      id = R.id.cardTable;
      ZaltatecTableView cardTable = ViewFinder.findChildViewById(rootView, id);
      if (cardTable == null) {
        break missingId;
      }

      id = R.id.supplementaryContainer;
      ConstraintLayout supplementaryContainer = ViewFinder.findChildViewById(rootView, id);
      if (supplementaryContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewFinder.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCardName;
      RoundTextView tvCardName = ViewFinder.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tvDrawCardTitle;
      RoundTextView tvDrawCardTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvDrawCardTitle == null) {
        break missingId;
      }

      id = R.id.tvDrawCardTitleDes;
      AppCompatTextView tvDrawCardTitleDes = ViewFinder.findChildViewById(rootView, id);
      if (tvDrawCardTitleDes == null) {
        break missingId;
      }

      id = R.id.tvSupplementaryQuestion;
      AppCompatTextView tvSupplementaryQuestion = ViewFinder.findChildViewById(rootView, id);
      if (tvSupplementaryQuestion == null) {
        break missingId;
      }

      id = R.id.tvTableTitle;
      AppCompatTextView tvTableTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvTableTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      RoundTextView tvTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleDes;
      AppCompatTextView tvTitleDes = ViewFinder.findChildViewById(rootView, id);
      if (tvTitleDes == null) {
        break missingId;
      }

      // bind expects the stub to still be in the tree, because a ViewStub removes itself from its
      // parent once inflated.
      id = R.id.viewStubCardArray;
      ViewStub viewStubCardArray = ViewFinder.findChildViewById(rootView, id);
      if (viewStubCardArray == null) {
        break missingId;
      }

      // The cast of rootView assumes a ConstraintLayout root; another root type throws
      // ClassCastException here, after all the lookups have passed.
      return new ActivityZaltatecDrawBinding((ConstraintLayout) rootView, btChange, btContinue,
          btSure, cardDrawView, cardTable, supplementaryContainer, toolbar, tvCardName,
          tvDrawCardTitle, tvDrawCardTitleDes, tvSupplementaryQuestion, tvTableTitle, tvTitle,
          tvTitleDes, viewStubCardArray);
    }
    // The resource name has the form package:id/entry, for example
    // com.evnozo.yuejian:id/viewStubCardArray.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
