/*
 * Binds the dialog_scene_detail layout to typed fields for its root and seven child views, mixing
 * platform, AndroidX and Lottie view types. Inflation goes through one of two inflate overloads
 * into bind. bind checks the seven ids in turn and throws a NullPointerException naming the first
 * absent one, so a binding exists only when the whole view set is present.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.airbnb.lottie.LottieAnimationView;
import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.evnozo.yuejian.R;

public final class DialogSceneDetailBinding implements ViewBinding {
  /**
   * This declared type must match the layout's top element because bind casts to it. The
   * localLoadingView and toolbar children are plain ConstraintLayout, not this type.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final FrameLayout btShareViewGroup;

  @NonNull
  public final AppCompatTextView btStart;

  @NonNull
  public final LottieAnimationView localLoadingLottie;

  @NonNull
  public final ConstraintLayout localLoadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final AppCompatTextView tvToolBarTitle;

  /**
   * Reachable only from bind, after every one of the seven children has been found.
   */
  private DialogSceneDetailBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull FrameLayout btShareViewGroup, @NonNull AppCompatTextView btStart,
      @NonNull LottieAnimationView localLoadingLottie,
      @NonNull ConstraintLayout localLoadingView, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout toolbar, @NonNull AppCompatTextView tvToolBarTitle) {
    this.rootView = rootView;
    this.btShareViewGroup = btShareViewGroup;
    this.btStart = btStart;
    this.localLoadingLottie = localLoadingLottie;
    this.localLoadingView = localLoadingView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvToolBarTitle = tvToolBarTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSceneDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSceneDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's root rather than parent, so bind receives the right
    // view. When attachToParent is true, parent is used directly and must be non-null.
    View root = inflater.inflate(R.layout.dialog_scene_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSceneDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run from bt_shareViewGroup to tv_toolBarTitle and stop at the first null. If
    // R.id.recyclerView finds nothing, the four views before it were found, id names recyclerView,
    // and toolbar and tv_toolBarTitle are skipped.
    missingId: {
      id = R.id.bt_shareViewGroup;
      FrameLayout btShareViewGroup = ViewFinder.findChildView(rootView, id);
      if (btShareViewGroup == null) {
        break missingId;
      }

      id = R.id.bt_start;
      AppCompatTextView btStart = ViewFinder.findChildView(rootView, id);
      if (btStart == null) {
        break missingId;
      }

      id = R.id.local_loading_lottie;
      LottieAnimationView localLoadingLottie = ViewFinder.findChildView(rootView, id);
      if (localLoadingLottie == null) {
        break missingId;
      }

      id = R.id.local_loading_view;
      ConstraintLayout localLoadingView = ViewFinder.findChildView(rootView, id);
      if (localLoadingView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewFinder.findChildView(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewFinder.findChildView(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_toolBarTitle;
      AppCompatTextView tvToolBarTitle = ViewFinder.findChildView(rootView, id);
      if (tvToolBarTitle == null) {
        break missingId;
      }

      // The cast runs last, so a wrong root type only surfaces after all seven lookups succeed.
      return new DialogSceneDetailBinding((RoundConstraintLayout) rootView, btShareViewGroup,
          btStart, localLoadingLottie, localLoadingView, recyclerView, toolbar, tvToolBarTitle);
    }
    // getResourceName gives the id's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
