/*
 * Holds typed references to the views of the fragment_tarot_record layout, including one included
 * sub-layout that is wrapped in its own TopCaldelioInfoBinding. Both inflate methods end in bind.
 * bind walks the child ids in a fixed order, binds the included view as soon as it is found, and
 * throws a NullPointerException naming the first id whose lookup returns null. The root appears
 * twice: the private rootView_ returned by getRoot and the public rootView field are both set to
 * the same root, cast to ConstraintLayout.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundLinearLayout;
import com.synonor.common.widget.view.widget.RoundedImageView;
import com.evnozo.yuejian.R;

import views.ViewFinder;

public final class FragmentTarotRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final RoundLinearLayout btShare;

  @NonNull
  public final FrameLayout cameraPhotoView;

  /**
   * A nested binding rather than a view: bind finds the included layout's root by its id and wraps
   * it, so that layout's inner views are reached through this object.
   */
  @NonNull
  public final TopCaldelioInfoBinding cardViewGroupLayout;

  /**
   * Like groupFourCard, a ConstraintLayout Group, so a visibility set on it applies to the views
   * it references in the layout.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final Group groupFourCard;

  /**
   * Guidelines only position other views, yet both are required lookups, so removing either id
   * from the layout makes bind fail.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final RoundConstraintLayout headView;

  @NonNull
  public final AppCompatImageView ivAnchorView;

  @NonNull
  public final RoundedImageView ivCard1;

  @NonNull
  public final RoundedImageView ivCard2;

  @NonNull
  public final RoundedImageView ivCard3;

  @NonNull
  public final RoundedImageView ivCard4;

  @NonNull
  public final AppCompatImageView ivCardBg;

  @NonNull
  public final AppCompatImageView ivCardBg1;

  @NonNull
  public final AppCompatImageView ivCardSetUp1;

  @NonNull
  public final AppCompatImageView ivCardSetUp2;

  @NonNull
  public final AppCompatImageView ivCardSetUp3;

  @NonNull
  public final AppCompatImageView ivCardSetUp4;

  /**
   * Same object as rootView_. In bind the cast root is held in a local named rootView_, because
   * the parameter there is already named rootView.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvCardName1;

  @NonNull
  public final AppCompatTextView tvCardName2;

  @NonNull
  public final AppCompatTextView tvCardName3;

  @NonNull
  public final AppCompatTextView tvCardName4;

  @NonNull
  public final AppCompatTextView tvProblem;

  @NonNull
  public final AppCompatTextView tvProblemTitle;

  @NonNull
  public final RoundedImageView tvTarotPhoto;

  /**
   * The first parameter feeds the private root and the later rootView parameter feeds the public
   * field. bind passes the same ConstraintLayout to both; passing different views would make
   * getRoot and rootView disagree.
   */
  private FragmentTarotRecordBinding(@NonNull ConstraintLayout rootView_,
      @NonNull Barrier barrier, @NonNull RoundLinearLayout btShare,
      @NonNull FrameLayout cameraPhotoView, @NonNull TopCaldelioInfoBinding cardViewGroupLayout,
      @NonNull Group group, @NonNull Group groupFourCard, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull RoundConstraintLayout headView,
      @NonNull AppCompatImageView ivAnchorView, @NonNull RoundedImageView ivCard1,
      @NonNull RoundedImageView ivCard2, @NonNull RoundedImageView ivCard3,
      @NonNull RoundedImageView ivCard4, @NonNull AppCompatImageView ivCardBg,
      @NonNull AppCompatImageView ivCardBg1, @NonNull AppCompatImageView ivCardSetUp1,
      @NonNull AppCompatImageView ivCardSetUp2, @NonNull AppCompatImageView ivCardSetUp3,
      @NonNull AppCompatImageView ivCardSetUp4, @NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvCardName1, @NonNull AppCompatTextView tvCardName2,
      @NonNull AppCompatTextView tvCardName3, @NonNull AppCompatTextView tvCardName4,
      @NonNull AppCompatTextView tvProblem, @NonNull AppCompatTextView tvProblemTitle,
      @NonNull RoundedImageView tvTarotPhoto) {
    this.rootView_ = rootView_;
    this.barrier = barrier;
    this.btShare = btShare;
    this.cameraPhotoView = cameraPhotoView;
    this.cardViewGroupLayout = cardViewGroupLayout;
    this.group = group;
    this.groupFourCard = groupFourCard;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.headView = headView;
    this.ivAnchorView = ivAnchorView;
    this.ivCard1 = ivCard1;
    this.ivCard2 = ivCard2;
    this.ivCard3 = ivCard3;
    this.ivCard4 = ivCard4;
    this.ivCardBg = ivCardBg;
    this.ivCardBg1 = ivCardBg1;
    this.ivCardSetUp1 = ivCardSetUp1;
    this.ivCardSetUp2 = ivCardSetUp2;
    this.ivCardSetUp3 = ivCardSetUp3;
    this.ivCardSetUp4 = ivCardSetUp4;
    this.rootView = rootView;
    this.tvCardName1 = tvCardName1;
    this.tvCardName2 = tvCardName2;
    this.tvCardName3 = tvCardName3;
    this.tvCardName4 = tvCardName4;
    this.tvProblem = tvProblem;
    this.tvProblemTitle = tvProblemTitle;
    this.tvTarotPhoto = tvTarotPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout params by a parent.
   */
  @NonNull
  public static FragmentTarotRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; the root is added afterwards only when asked, so the returned root
   * is always the inflated view. attachToParent true needs a non-null parent, since addView is
   * called on it.
   */
  @NonNull
  public static FragmentTarotRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tarot_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup, so a break leaves it on the first missing view. For example,
   * with barrier found but bt_share missing, the exception names bt_share, and neither
   * cameraPhotoView nor any later id is looked up.
   */
  @NonNull
  public static FragmentTarotRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewFinder.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bt_share;
      RoundLinearLayout btShare = ViewFinder.findChildViewById(rootView, id);
      if (btShare == null) {
        break missingId;
      }

      id = R.id.cameraPhotoView;
      FrameLayout cameraPhotoView = ViewFinder.findChildViewById(rootView, id);
      if (cameraPhotoView == null) {
        break missingId;
      }

      id = R.id.cardViewGroupLayout;
      // Held as a plain View, because it is only handed to the nested binding's bind and is not
      // stored itself.
      View cardViewGroupLayout = ViewFinder.findChildViewById(rootView, id);
      if (cardViewGroupLayout == null) {
        break missingId;
      }
      // The nested bind runs at once, before group and the later ids are checked, so anything it
      // throws surfaces ahead of a later missing id.
      TopCaldelioInfoBinding binding_cardViewGroupLayout = TopCaldelioInfoBinding.bind(cardViewGroupLayout);

      id = R.id.group;
      Group group = ViewFinder.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.groupFourCard;
      Group groupFourCard = ViewFinder.findChildViewById(rootView, id);
      if (groupFourCard == null) {
        break missingId;
      }

      id = R.id.guidelineLeft;
      Guideline guidelineLeft = ViewFinder.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = ViewFinder.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.headView;
      RoundConstraintLayout headView = ViewFinder.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.ivAnchorView;
      AppCompatImageView ivAnchorView = ViewFinder.findChildViewById(rootView, id);
      if (ivAnchorView == null) {
        break missingId;
      }

      id = R.id.iv_card_1;
      RoundedImageView ivCard1 = ViewFinder.findChildViewById(rootView, id);
      if (ivCard1 == null) {
        break missingId;
      }

      id = R.id.iv_card_2;
      RoundedImageView ivCard2 = ViewFinder.findChildViewById(rootView, id);
      if (ivCard2 == null) {
        break missingId;
      }

      id = R.id.iv_card_3;
      RoundedImageView ivCard3 = ViewFinder.findChildViewById(rootView, id);
      if (ivCard3 == null) {
        break missingId;
      }

      id = R.id.iv_card_4;
      RoundedImageView ivCard4 = ViewFinder.findChildViewById(rootView, id);
      if (ivCard4 == null) {
        break missingId;
      }

      id = R.id.ivCardBg;
      AppCompatImageView ivCardBg = ViewFinder.findChildViewById(rootView, id);
      if (ivCardBg == null) {
        break missingId;
      }

      id = R.id.ivCardBg1;
      AppCompatImageView ivCardBg1 = ViewFinder.findChildViewById(rootView, id);
      if (ivCardBg1 == null) {
        break missingId;
      }

      id = R.id.iv_card_set_up_1;
      AppCompatImageView ivCardSetUp1 = ViewFinder.findChildViewById(rootView, id);
      if (ivCardSetUp1 == null) {
        break missingId;
      }

      id = R.id.iv_card_set_up_2;
      AppCompatImageView ivCardSetUp2 = ViewFinder.findChildViewById(rootView, id);
      if (ivCardSetUp2 == null) {
        break missingId;
      }

      id = R.id.iv_card_set_up_3;
      AppCompatImageView ivCardSetUp3 = ViewFinder.findChildViewById(rootView, id);
      if (ivCardSetUp3 == null) {
        break missingId;
      }

      id = R.id.iv_card_set_up_4;
      AppCompatImageView ivCardSetUp4 = ViewFinder.findChildViewById(rootView, id);
      if (ivCardSetUp4 == null) {
        break missingId;
      }

      // Cast midway through the lookups, so a root of another type throws a ClassCastException
      // only after every earlier id was found; this local becomes the public rootView field.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tvCardName1;
      AppCompatTextView tvCardName1 = ViewFinder.findChildViewById(rootView, id);
      if (tvCardName1 == null) {
        break missingId;
      }

      id = R.id.tvCardName2;
      AppCompatTextView tvCardName2 = ViewFinder.findChildViewById(rootView, id);
      if (tvCardName2 == null) {
        break missingId;
      }

      id = R.id.tvCardName3;
      AppCompatTextView tvCardName3 = ViewFinder.findChildViewById(rootView, id);
      if (tvCardName3 == null) {
        break missingId;
      }

      id = R.id.tvCardName4;
      AppCompatTextView tvCardName4 = ViewFinder.findChildViewById(rootView, id);
      if (tvCardName4 == null) {
        break missingId;
      }

      id = R.id.tv_problem;
      AppCompatTextView tvProblem = ViewFinder.findChildViewById(rootView, id);
      if (tvProblem == null) {
        break missingId;
      }

      id = R.id.tv_problem_title;
      AppCompatTextView tvProblemTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvProblemTitle == null) {
        break missingId;
      }

      id = R.id.tv_tarot_photo;
      RoundedImageView tvTarotPhoto = ViewFinder.findChildViewById(rootView, id);
      if (tvTarotPhoto == null) {
        break missingId;
      }

      // The first argument and rootView_ are the same cast root, and the nested binding object is
      // passed in place of the raw included view.
      return new FragmentTarotRecordBinding((ConstraintLayout) rootView, barrier, btShare,
          cameraPhotoView, binding_cardViewGroupLayout, group, groupFourCard, guidelineLeft,
          guidelineRight, headView, ivAnchorView, ivCard1, ivCard2, ivCard3, ivCard4, ivCardBg,
          ivCardBg1, ivCardSetUp1, ivCardSetUp2, ivCardSetUp3, ivCardSetUp4, rootView_, tvCardName1,
          tvCardName2, tvCardName3, tvCardName4, tvProblem, tvProblemTitle, tvTarotPhoto);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message says which
    // layout id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so the @NonNull contract of the return value and fields
    // holds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
