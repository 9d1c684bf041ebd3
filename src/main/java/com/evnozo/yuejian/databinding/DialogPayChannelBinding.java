/*
 * Wraps the dialog_pay_channel layout under a RoundConstraintLayout: a pay button with its Lottie
 * loading view, a TopCropImageView background, a RecyclerView, agreement and title text, and a top
 * frame. inflate builds the view tree from the layout and passes the root to bind. bind resolves
 * all seven children by id before the private constructor stores them, so none of the public
 * fields can be null once a binding is returned.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;
import com.evnozo.yuejian.widget.TopCropImageView;

public final class DialogPayChannelBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView btLottieViewLoading;

  @NonNull
  public final RoundTextView btPay;

  @NonNull
  public final TopCropImageView ivBuyKeyBackground;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final AppCompatTextView tvAgreement;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final RoundFrameLayout viewTop;

  private DialogPayChannelBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull LottieAnimationView btLottieViewLoading, @NonNull RoundTextView btPay,
      @NonNull TopCropImageView ivBuyKeyBackground, @NonNull RecyclerView mRecyclerView,
      @NonNull AppCompatTextView tvAgreement, @NonNull AppCompatTextView tvTitle,
      @NonNull RoundFrameLayout viewTop) {
    this.rootView = rootView;
    this.btLottieViewLoading = btLottieViewLoading;
    this.btPay = btPay;
    this.ivBuyKeyBackground = ivBuyKeyBackground;
    this.mRecyclerView = mRecyclerView;
    this.tvAgreement = tvAgreement;
    this.tvTitle = tvTitle;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    // The covariant return lets callers use the root as a RoundConstraintLayout without casting.
    return rootView;
  }

  @NonNull
  public static DialogPayChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately means the returned view is always the inflated
    // layout root, not parent. bind needs that root to find the children under it.
    View root = inflater.inflate(R.layout.dialog_pay_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayChannelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btLottieViewLoading;
      // findChildViewById is generic, so the view is cast to LottieAnimationView on assignment. A
      // view of another class under this id throws ClassCastException rather than yielding null.
      LottieAnimationView btLottieViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (btLottieViewLoading == null) {
        break missingId;
      }

      id = R.id.btPay;
      RoundTextView btPay = ViewBindings.findChildViewById(rootView, id);
      if (btPay == null) {
        break missingId;
      }

      id = R.id.ivBuyKeyBackground;
      // The layout must declare this app's TopCropImageView under this id, not a plain image view,
      // for the assignment to succeed.
      TopCropImageView ivBuyKeyBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyKeyBackground == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      AppCompatTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The viewTop field is filled from the resource id view_top.
      id = R.id.view_top;
      RoundFrameLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      return new DialogPayChannelBinding((RoundConstraintLayout) rootView, btLottieViewLoading,
          btPay, ivBuyKeyBackground, mRecyclerView, tvAgreement, tvTitle, viewTop);
    }
    // This is reached only through a break, and id holds the first missing view. For example, it
    // is R.id.btPay when the Lottie view was found but the button was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
