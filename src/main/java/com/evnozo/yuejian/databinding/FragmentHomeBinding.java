/*
 * Binds six views of the fragment_home layout to typed fields: two icons, a Lottie animation, a
 * spacer, a time list and a mask image. inflate builds the view tree and passes its root to bind.
 * bind resolves the IDs in a fixed order, ivMoonPhase through view_mask, and stops at the first
 * that is missing. The constructor runs only after all six lookups succeed, so a returned binding
 * never holds a null field. Fields are final and set once.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.airbnb.lottie.LottieAnimationView;
import com.evnozo.yuejian.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivMoonPhase;

  @NonNull
  public final AppCompatImageView ivMusic;

  @NonNull
  public final LottieAnimationView lottieView;

  /**
   * Kept as a plain View, so bind does no cast and accepts any widget type with ID spacer.
   */
  @NonNull
  public final View spacer;

  @NonNull
  public final RecyclerView timeRecyclerView;

  /**
   * Typed as AppCompatImageView despite its name, so the view_mask ID must name an image view for
   * the cast in bind to succeed.
   */
  @NonNull
  public final AppCompatImageView viewMask;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivMoonPhase, @NonNull AppCompatImageView ivMusic,
      @NonNull LottieAnimationView lottieView, @NonNull View spacer,
      @NonNull RecyclerView timeRecyclerView, @NonNull AppCompatImageView viewMask) {
    this.rootView = rootView;
    this.ivMoonPhase = ivMoonPhase;
    this.ivMusic = ivMusic;
    this.lottieView = lottieView;
    this.spacer = spacer;
    this.timeRecyclerView = timeRecyclerView;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root matching layout params without
    // adding it; addView below then attaches it, requiring a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.ivMoonPhase;
      AppCompatImageView ivMoonPhase = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivMoonPhase == null) {
        break missingId;
      }

      id = R.id.ivMusic;
      AppCompatImageView ivMusic = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivMusic == null) {
        break missingId;
      }

      id = R.id.lottieView;
      // Throws ClassCastException if the lottieView ID names a view that is not a
      // LottieAnimationView; only null counts as missing.
      LottieAnimationView lottieView = (LottieAnimationView) ViewFinder.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.spacer;
      // No cast is needed because the field type is View.
      View spacer = ViewFinder.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.time_recycler_view;
      RecyclerView timeRecyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (timeRecyclerView == null) {
        break missingId;
      }

      id = R.id.view_mask;
      AppCompatImageView viewMask = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null; the root is cast to ConstraintLayout
      // here.
      return new FragmentHomeBinding((ConstraintLayout) rootView, ivMoonPhase, ivMusic, lottieView,
          spacer, timeRecyclerView, viewMask);
    }
    // id holds the ID being checked when the block was left; for example, if spacer and view_mask
    // are both absent, only spacer is reported, because the lookups stop at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
