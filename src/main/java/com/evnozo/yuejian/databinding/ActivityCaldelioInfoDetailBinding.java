/*
 * Gives typed access to the activity_caldelio_info_detail layout. inflate builds the tree and
 * passes its root to bind, which fetches nine views by id in a fixed order. bind stops at the
 * first absent view with a NullPointerException that names it. The resulting object holds only
 * final references and never queries the tree again, so views replaced in the tree later are not
 * reflected in its fields.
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
import androidx.viewpager2.widget.ViewPager2;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundLinearLayout;
import com.evnozo.yuejian.R;
import com.evnozo.yuejian.utils.ArcRecyclerView;

/**
 * Holds the views of activity_caldelio_info_detail, looked up once by id so callers get typed
 * fields. Every public field is non-null once an instance exists, because bind builds one only
 * after all nine lookups succeed.
 */
public final class ActivityCaldelioInfoDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is cast to ConstraintLayout in bind and is returned unchanged by
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundLinearLayout btAlleriaView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivSwitch;

  /**
   * Declared as the app's ArcRecyclerView, so callers can use that class's own methods without a
   * cast.
   */
  @NonNull
  public final ArcRecyclerView mRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvNickName;

  /**
   * Typed only as View, so any widget-specific method needs a cast by the caller.
   */
  @NonNull
  public final View viewBt;

  /**
   * A ViewPager2, so pages are supplied through an adapter set by the caller after bind.
   */
  @NonNull
  public final ViewPager2 viewPage;

  /**
   * Private, so instances come only from bind, which checks every argument for null before calling
   * this.
   */
  private ActivityCaldelioInfoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundLinearLayout btAlleriaView, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatImageView ivShare, @NonNull AppCompatImageView ivSwitch,
      @NonNull ArcRecyclerView mRecyclerView, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvNickName, @NonNull View viewBt, @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.btAlleriaView = btAlleriaView;
    this.ivArrow = ivArrow;
    this.ivShare = ivShare;
    this.ivSwitch = ivSwitch;
    this.mRecyclerView = mRecyclerView;
    this.toolbar = toolbar;
    this.tvNickName = tvNickName;
    this.viewBt = viewBt;
    this.viewPage = viewPage;
  }

  /**
   * Returns the narrower ConstraintLayout type rather than View, so callers do not need to cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaldelioInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates with no parent and leaves the root detached, for a caller that sets
    // it as content itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaldelioInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose: inflate then returns the layout's root, which bind needs,
    // instead of parent. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_caldelio_info_detail, parent, false);
    // When true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaldelioInfoDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so when a null result breaks out of the block, id still names
    // the absent view. Example: with iv_switch missing, bt_alleria_view, iv_arrow and iv_share are
    // found, id becomes R.id.iv_switch, and the lookups from mRecyclerView onward never run.
    missingId: {
      id = R.id.bt_alleria_view;
      RoundLinearLayout btAlleriaView = ViewFinder.find(rootView, id);
      if (btAlleriaView == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewFinder.find(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewFinder.find(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      AppCompatImageView ivSwitch = ViewFinder.find(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      ArcRecyclerView mRecyclerView = ViewFinder.find(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewFinder.find(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      AppCompatTextView tvNickName = ViewFinder.find(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.view_bt;
      View viewBt = ViewFinder.find(rootView, id);
      if (viewBt == null) {
        break missingId;
      }

      id = R.id.view_page;
      ViewPager2 viewPage = ViewFinder.find(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // Reached only after all nine checks pass. The cast requires the layout root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new ActivityCaldelioInfoDetailBinding((ConstraintLayout) rootView, btAlleriaView,
          ivArrow, ivShare, ivSwitch, mRecyclerView, toolbar, tvNickName, viewBt, viewPage);
    }
    // Resolves the numeric id to its full resource name, so the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the @NonNull return promise of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
