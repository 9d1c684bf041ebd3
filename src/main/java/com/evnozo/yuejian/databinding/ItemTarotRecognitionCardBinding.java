/*
 * Binds the item_tarot_recognition_card layout. inflate creates the tree from the resource and
 * passes the root to bind, which resolves the bottom background, card image, spacer, name,
 * position, position name and state views by ID, then passes them with the root to the private
 * constructor. Fields are final and assigned once, and bind throws instead of returning when any
 * of the seven views is absent.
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
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;

public final class ItemTarotRecognitionCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundFrameLayout bgBottomView;

  @NonNull
  public final AppCompatImageView ivCard;

  @NonNull
  public final Space spacer;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPosition;

  @NonNull
  public final AppCompatTextView tvPositionName;

  @NonNull
  public final RoundTextView tvState;

  private ItemTarotRecognitionCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundFrameLayout bgBottomView, @NonNull AppCompatImageView ivCard,
      @NonNull Space spacer, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvPosition, @NonNull AppCompatTextView tvPositionName,
      @NonNull RoundTextView tvState) {
    this.rootView = rootView;
    this.bgBottomView = bgBottomView;
    this.ivCard = ivCard;
    this.spacer = spacer;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
    this.tvPositionName = tvPositionName;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTarotRecognitionCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither attaches the root nor resolves its layout parameters, as no parent is supplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTarotRecognitionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens below only when attachToParent is true, which
    // then requires a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_tarot_recognition_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTarotRecognitionCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which ID is reported. id is overwritten before each search, so when a
    // break fires it still holds that search's ID, for example R.id.tvPosition if bgBottomView
    // through tvName all exist.
    missingId: {
      id = R.id.bgBottomView;
      RoundFrameLayout bgBottomView = (RoundFrameLayout) ViewFinder.findViewById(rootView, id);
      if (bgBottomView == null) {
        break missingId;
      }

      id = R.id.ivCard;
      AppCompatImageView ivCard = (AppCompatImageView) ViewFinder.findViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.spacer;
      // A view found under this ID but of another type fails the cast with ClassCastException
      // rather than taking the missing-view path.
      Space spacer = (Space) ViewFinder.findViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = (AppCompatTextView) ViewFinder.findViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      AppCompatTextView tvPosition = (AppCompatTextView) ViewFinder.findViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tvPositionName;
      AppCompatTextView tvPositionName = (AppCompatTextView) ViewFinder.findViewById(rootView, id);
      if (tvPositionName == null) {
        break missingId;
      }

      id = R.id.tvState;
      RoundTextView tvState = (RoundTextView) ViewFinder.findViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // Reached only after all seven views were found; the cast requires the root to be a
      // ConstraintLayout.
      return new ItemTarotRecognitionCardBinding((ConstraintLayout) rootView, bgBottomView, ivCard,
          spacer, tvName, tvPosition, tvPositionName, tvState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
