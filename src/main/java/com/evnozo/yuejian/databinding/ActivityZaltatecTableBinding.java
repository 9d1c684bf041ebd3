/*
 * Binds the activity_zaltatec_table layout to typed fields for a ZaltatecTableView, a share icon,
 * a RoundTextView button, a toolbar and two text views. It also holds tableRoot, which is the
 * ConstraintLayout root itself rather than a separate child. Both inflate overloads inflate the
 * layout detached, attach it on request and hand the root to bind, the sole caller of the private
 * constructor. bind resolves the children in order and names the first missing one by its resource
 * name.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;
import com.evnozo.yuejian.consult.zaltatec.view.ZaltatecTableView;

/**
 * Typed references to the views of activity_zaltatec_table. bind throws instead of returning with
 * any field missing.
 */
public final class ActivityZaltatecTableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView btOverview;

  @NonNull
  public final ZaltatecTableView cardTable;

  @NonNull
  public final AppCompatImageView ivShare;

  /**
   * Same object as rootView and getRoot(), so changes made through either reference affect the one
   * root layout.
   */
  @NonNull
  public final ConstraintLayout tableRoot;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvQuestion;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivityZaltatecTableBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView btOverview, @NonNull ZaltatecTableView cardTable,
      @NonNull AppCompatImageView ivShare, @NonNull ConstraintLayout tableRoot,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvQuestion,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btOverview = btOverview;
    this.cardTable = cardTable;
    this.ivShare = ivShare;
    this.tableRoot = tableRoot;
    this.toolbar = toolbar;
    this.tvQuestion = tvQuestion;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZaltatecTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZaltatecTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the inflated layout. The addView below attaches it and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_zaltatec_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZaltatecTableBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A null lookup leaves the labeled block and skips the constructor, with id naming the failed
    // lookup. If both cardTable and tvQuestion are missing, cardTable is reported.
    missingId: {
      id = R.id.btOverview;
      RoundTextView btOverview = ViewFinder.findChildViewById(rootView, id);
      if (btOverview == null) {
        break missingId;
      }

      id = R.id.cardTable;
      ZaltatecTableView cardTable = ViewFinder.findChildViewById(rootView, id);
      if (cardTable == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = ViewFinder.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // The root layout itself is the table root.
      ConstraintLayout tableRoot = (ConstraintLayout) rootView;

      // tableRoot needs no lookup, so id keeps the ivShare ID until this line reassigns it. The
      // cast just above is where a root that is not a ConstraintLayout fails with a
      // ClassCastException: after btOverview, cardTable and ivShare are found, but before the
      // toolbar is checked.
      id = R.id.toolbar;
      Toolbar toolbar = ViewFinder.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      AppCompatTextView tvQuestion = ViewFinder.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityZaltatecTableBinding((ConstraintLayout) rootView, btOverview, cardTable,
          ivShare, tableRoot, toolbar, tvQuestion, tvTitle);
    }
    // getResourceName turns the numeric ID into its full name, so the message shows, for example,
    // com.evnozo.yuejian:id/tvQuestion.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
