/*
 * Wraps the item_tarot_card_face layout in typed, final view references. inflate builds the tree
 * and passes its root to bind, which looks up the card image, the spacer and the two text views by
 * ID and hands them to the private constructor. bind either returns a complete binding or throws,
 * so no field is left null.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundedImageView;
import com.evnozo.yuejian.R;

public final class ItemTarotCardFaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivCardFace;

  @NonNull
  public final Space spacer;

  @NonNull
  public final AppCompatTextView tvCardMeaning;

  @NonNull
  public final AppCompatTextView tvCardName;

  private ItemTarotCardFaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivCardFace, @NonNull Space spacer,
      @NonNull AppCompatTextView tvCardMeaning, @NonNull AppCompatTextView tvCardName) {
    this.rootView = rootView;
    this.ivCardFace = ivCardFace;
    this.spacer = spacer;
    this.tvCardMeaning = tvCardMeaning;
    this.tvCardName = tvCardName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTarotCardFaceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's layout parameters against,
    // and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTarotCardFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the root's layout parameters come from parent
    // when one is given, while adding the view stays under attachToParent. Passing true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_tarot_card_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTarotCardFaceBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried, so the
    // message below names the first missing view in lookup order. For example, it names spacer
    // when only ivCardFace was found.
    missingId: {
      id = R.id.ivCardFace;
      RoundedImageView ivCardFace = (RoundedImageView) ViewFinder.findViewById(rootView, id);
      if (ivCardFace == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = (Space) ViewFinder.findViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tvCardMeaning;
      AppCompatTextView tvCardMeaning = (AppCompatTextView) ViewFinder.findViewById(rootView, id);
      if (tvCardMeaning == null) {
        break missingId;
      }

      id = R.id.tvCardName;
      AppCompatTextView tvCardName = (AppCompatTextView) ViewFinder.findViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      return new ItemTarotCardFaceBinding((ConstraintLayout) rootView, ivCardFace, spacer,
          tvCardMeaning, tvCardName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
