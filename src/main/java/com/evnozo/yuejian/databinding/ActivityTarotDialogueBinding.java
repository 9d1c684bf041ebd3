/*
 * Binds the views of the activity_tarot_dialogue layout to typed, final fields so callers can
 * reach each child without repeated lookups. Callers get an instance from inflate, which inflates
 * the layout and hands its root to bind, or from bind directly when the view tree already exists.
 * bind looks up every required child by resource ID in a fixed order and stops at the first one it
 * cannot find, then throws with that ID's resource name. When every lookup succeeds, bind passes
 * all the views to the private constructor. An instance holds no state beyond these references, so
 * its fields point at the same view objects as the tree it was bound to.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.synonor.base.databinding.PlatformFragmentRecyclerviewBinding;
import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundEditText;
import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.synonor.common.widget.view.widget.RoundLinearLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.synonor.common.widget.view.widget.RoundedImageView;
import com.evnozo.yuejian.R;
import com.evnozo.yuejian.utils.DividerView;
import com.evnozo.yuejian.utils.EdgeTransparentView;
import com.evnozo.yuejian.utils.InputViewGroup;
import com.evnozo.yuejian.utils.PrinterTextView;
import com.evnozo.yuejian.utils.TarotCardLayout;

import views.ViewFinder;

/**
 * Implements ViewBinding, whose contract is getRoot. Every public field is final and set once in
 * the constructor, so binding a fresh inflation of the layout needs a new object rather than
 * reassigned fields.
 */
public final class ActivityTarotDialogueBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. It is the same object as the public rootView
   * field, because bind passes the cast root for both constructor arguments.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  /**
   * Each field below maps to one child ID in the layout and is marked NonNull because bind throws
   * before constructing the binding if any of them is absent. Field names are the resource IDs in
   * camel case, so R.id.bg_choose_card becomes bgChooseCard and R.id.tv_OK becomes tvOK.
   */
  @NonNull
  public final View anchorView;

  /**
   * A ConstraintLayout Barrier draws nothing; it only supplies a position computed from the views
   * it references, so changing its referenced views moves whatever is constrained to it. barrier
   * and barrierTop are the two fields of this type.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final AppCompatImageView bgChooseCard;

  @NonNull
  public final FrameLayout bgSelectTarotRoot;

  @NonNull
  public final InputViewGroup bottomView;

  @NonNull
  public final RoundFrameLayout bt9;

  @NonNull
  public final ConstraintLayout btStart;

  @NonNull
  public final FrameLayout cameraPhotoView;

  @NonNull
  public final RoundConstraintLayout cameraPhotoViewLoading;

  /**
   * cardMask1 to cardMask4 are typed only as View, like overlayView, overlayView1, spacer and
   * tarotPlaceholder. Callers can change visibility, alpha or background on them but need a cast
   * for anything more specific.
   */
  @NonNull
  public final View cardMask1;

  @NonNull
  public final View cardMask2;

  @NonNull
  public final View cardMask3;

  @NonNull
  public final View cardMask4;

  @NonNull
  public final RoundConstraintLayout cardViewGroup;

  @NonNull
  public final AppCompatTextView chatLeft;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references. Setting
   * visibility on this field therefore overrides each referenced view, and a change made directly
   * on a referenced child can be overwritten when the group next updates.
   */
  @NonNull
  public final Group chatLeftOrRightGroup;

  @NonNull
  public final AppCompatTextView chatRight;

  @NonNull
  public final ConstraintLayout chooseCardRoot;

  @NonNull
  public final RoundedImageView chooseView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TarotCardLayout containerCard;

  @NonNull
  public final EdgeTransparentView edgeTransparentView;

  @NonNull
  public final RoundEditText editInput;

  @NonNull
  public final RoundLinearLayout frameBalance;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final AppCompatTextView freeExpendViewGroup;

  @NonNull
  public final RoundLinearLayout freeTimesLinearLayout;

  /**
   * One of five Group fields, together with chatLeftOrRightGroup, inputGroup, ivTarot4 and
   * tarotKeyGroup. Toggling it shows or hides its referenced views as one unit.
   */
  @NonNull
  public final Group groupCaldelio;

  @NonNull
  public final ConstraintLayout groupTarotView;

  /**
   * Guidelines are invisible positioning helpers. This binding holds five of them, and moving one
   * at runtime shifts every view constrained to it.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * A Group, so hiding it hides each view it references at once instead of toggling them one by
   * one.
   */
  @NonNull
  public final Group inputGroup;

  @NonNull
  public final AppCompatImageView ivAnalyzeLoading;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Despite the iv prefix, this field is a Group bound from R.id.iv_tarot_4, not an image view. It
   * controls the visibility of other views and shows nothing of its own.
   */
  @NonNull
  public final Group ivTarot4;

  /**
   * The four ivTarotCard fields are AppCompatTextView instances, not image views, bound from
   * iv_tarot_card_1 to iv_tarot_card_4. The covers, card names and card masks come in matching
   * numbered sets of four.
   */
  @NonNull
  public final AppCompatTextView ivTarotCard1;

  @NonNull
  public final AppCompatTextView ivTarotCard2;

  @NonNull
  public final AppCompatTextView ivTarotCard3;

  @NonNull
  public final AppCompatTextView ivTarotCard4;

  @NonNull
  public final RoundedImageView ivTarotCover1;

  @NonNull
  public final RoundedImageView ivTarotCover2;

  @NonNull
  public final RoundedImageView ivTarotCover3;

  @NonNull
  public final RoundedImageView ivTarotCover4;

  @NonNull
  public final RoundLinearLayout keyExpendViewGroup;

  @NonNull
  public final DividerView line;

  @NonNull
  public final ConstraintLayout loadingView;

  /**
   * LottieAnimationView, from the Lottie library, plays Lottie animations. Like every other child
   * it must exist for bind to succeed.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  /**
   * NestedScrollView scrolls its single direct child vertically and takes part in nested scrolling
   * with scrolling parents and children.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final View overlayView;

  @NonNull
  public final View overlayView1;

  /**
   * Same object as rootView_ and getRoot(). bind casts the inflated root to ConstraintLayout and
   * passes it into this slot as well, so both names refer to one view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView sendView;

  @NonNull
  public final View spacer;

  /**
   * Not a view but a nested binding for the included layout with ID tarot_dialogue_list. It is
   * built by PlatformFragmentRecyclerviewBinding.bind at the moment this binding is created.
   */
  @NonNull
  public final PlatformFragmentRecyclerviewBinding tarotDialogueList;

  /**
   * A Group, so its visibility setting applies to every view it references.
   */
  @NonNull
  public final Group tarotKeyGroup;

  /**
   * PlayerView from Media3 UI displays a player's output. tarotLoading and videoViewLoading are
   * the two fields of this type, and the binding only locates them without setting up any player.
   */
  @NonNull
  public final PlayerView tarotLoading;

  @NonNull
  public final View tarotPlaceholder;

  @NonNull
  public final AppCompatImageView toolbarHead;

  @NonNull
  public final PrinterTextView tvAnalyzeLoading;

  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final RoundTextView tvButton;

  @NonNull
  public final AppCompatTextView tvChangeOne;

  /**
   * tvChooseTitle, tvChooseTitle1 and tvChooseTitle2 are plain TextView while most text fields are
   * AppCompatTextView. Both expose the same TextView methods, so code treating them alike works
   * without casts.
   */
  @NonNull
  public final TextView tvChooseTitle;

  @NonNull
  public final TextView tvChooseTitle1;

  @NonNull
  public final TextView tvChooseTitle2;

  @NonNull
  public final RoundTextView tvContinue;

  @NonNull
  public final RoundTextView tvCountdown;

  @NonNull
  public final AppCompatTextView tvFreeTimes;

  @NonNull
  public final RoundTextView tvIntrinsicChart;

  @NonNull
  public final RoundTextView tvOK;

  @NonNull
  public final AppCompatTextView tvPlaceholder;

  @NonNull
  public final AppCompatTextView tvTarotCardName1;

  @NonNull
  public final AppCompatTextView tvTarotCardName2;

  @NonNull
  public final AppCompatTextView tvTarotCardName3;

  @NonNull
  public final AppCompatTextView tvTarotCardName4;

  /**
   * Despite the tv prefix, tvTarotPhoto and tvTarotPhotoLoading are RoundedImageView instances, so
   * TextView methods are not available on them.
   */
  @NonNull
  public final RoundedImageView tvTarotPhoto;

  @NonNull
  public final RoundedImageView tvTarotPhotoLoading;

  @NonNull
  public final AppCompatTextView tvTimeKey;

  @NonNull
  public final AppCompatTextView tvTimeValue;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleDes;

  /**
   * The second PlayerView, found by R.id.videoViewLoading. It is the last lookup in bind, so it is
   * checked only after every other child has been found.
   */
  @NonNull
  public final PlayerView videoViewLoading;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. The constructor just copies each reference into its field and does no validation of
   * its own.
   */
  private ActivityTarotDialogueBinding(@NonNull ConstraintLayout rootView_, @NonNull View anchorView,
      @NonNull Barrier barrier, @NonNull Barrier barrierTop,
      @NonNull AppCompatImageView bgChooseCard, @NonNull FrameLayout bgSelectTarotRoot,
      @NonNull InputViewGroup bottomView, @NonNull RoundFrameLayout bt9,
      @NonNull ConstraintLayout btStart, @NonNull FrameLayout cameraPhotoView,
      @NonNull RoundConstraintLayout cameraPhotoViewLoading, @NonNull View cardMask1,
      @NonNull View cardMask2, @NonNull View cardMask3, @NonNull View cardMask4,
      @NonNull RoundConstraintLayout cardViewGroup, @NonNull AppCompatTextView chatLeft,
      @NonNull Group chatLeftOrRightGroup, @NonNull AppCompatTextView chatRight,
      @NonNull ConstraintLayout chooseCardRoot, @NonNull RoundedImageView chooseView,
      @NonNull FrameLayout container, @NonNull TarotCardLayout containerCard,
      @NonNull EdgeTransparentView edgeTransparentView, @NonNull RoundEditText editInput,
      @NonNull RoundLinearLayout frameBalance, @NonNull FrameLayout frameContainer,
      @NonNull AppCompatTextView freeExpendViewGroup,
      @NonNull RoundLinearLayout freeTimesLinearLayout, @NonNull Group groupCaldelio,
      @NonNull ConstraintLayout groupTarotView, @NonNull Guideline guideline,
      @NonNull Guideline guideline1, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull Guideline guidelineTop,
      @NonNull Group inputGroup, @NonNull AppCompatImageView ivAnalyzeLoading,
      @NonNull AppCompatImageView ivBack, @NonNull Group ivTarot4,
      @NonNull AppCompatTextView ivTarotCard1, @NonNull AppCompatTextView ivTarotCard2,
      @NonNull AppCompatTextView ivTarotCard3, @NonNull AppCompatTextView ivTarotCard4,
      @NonNull RoundedImageView ivTarotCover1, @NonNull RoundedImageView ivTarotCover2,
      @NonNull RoundedImageView ivTarotCover3, @NonNull RoundedImageView ivTarotCover4,
      @NonNull RoundLinearLayout keyExpendViewGroup, @NonNull DividerView line,
      @NonNull ConstraintLayout loadingView, @NonNull LottieAnimationView lottieView,
      @NonNull NestedScrollView nestedScrollView, @NonNull View overlayView,
      @NonNull View overlayView1, @NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView sendView, @NonNull View spacer,
      @NonNull PlatformFragmentRecyclerviewBinding tarotDialogueList,
      @NonNull Group tarotKeyGroup, @NonNull PlayerView tarotLoading,
      @NonNull View tarotPlaceholder, @NonNull AppCompatImageView toolbarHead,
      @NonNull PrinterTextView tvAnalyzeLoading, @NonNull AppCompatTextView tvBalance,
      @NonNull RoundTextView tvButton, @NonNull AppCompatTextView tvChangeOne,
      @NonNull TextView tvChooseTitle, @NonNull TextView tvChooseTitle1,
      @NonNull TextView tvChooseTitle2, @NonNull RoundTextView tvContinue,
      @NonNull RoundTextView tvCountdown, @NonNull AppCompatTextView tvFreeTimes,
      @NonNull RoundTextView tvIntrinsicChart, @NonNull RoundTextView tvOK,
      @NonNull AppCompatTextView tvPlaceholder, @NonNull AppCompatTextView tvTarotCardName1,
      @NonNull AppCompatTextView tvTarotCardName2, @NonNull AppCompatTextView tvTarotCardName3,
      @NonNull AppCompatTextView tvTarotCardName4, @NonNull RoundedImageView tvTarotPhoto,
      @NonNull RoundedImageView tvTarotPhotoLoading, @NonNull AppCompatTextView tvTimeKey,
      @NonNull AppCompatTextView tvTimeValue, @NonNull AppCompatTextView tvTip,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTitleDes,
      @NonNull PlayerView videoViewLoading) {
    // When called from bind, rootView_ and rootView receive the same ConstraintLayout.
    this.rootView_ = rootView_;
    this.anchorView = anchorView;
    this.barrier = barrier;
    this.barrierTop = barrierTop;
    this.bgChooseCard = bgChooseCard;
    this.bgSelectTarotRoot = bgSelectTarotRoot;
    this.bottomView = bottomView;
    this.bt9 = bt9;
    this.btStart = btStart;
    this.cameraPhotoView = cameraPhotoView;
    this.cameraPhotoViewLoading = cameraPhotoViewLoading;
    this.cardMask1 = cardMask1;
    this.cardMask2 = cardMask2;
    this.cardMask3 = cardMask3;
    this.cardMask4 = cardMask4;
    this.cardViewGroup = cardViewGroup;
    this.chatLeft = chatLeft;
    this.chatLeftOrRightGroup = chatLeftOrRightGroup;
    this.chatRight = chatRight;
    this.chooseCardRoot = chooseCardRoot;
    this.chooseView = chooseView;
    this.container = container;
    this.containerCard = containerCard;
    this.edgeTransparentView = edgeTransparentView;
    this.editInput = editInput;
    this.frameBalance = frameBalance;
    this.frameContainer = frameContainer;
    this.freeExpendViewGroup = freeExpendViewGroup;
    this.freeTimesLinearLayout = freeTimesLinearLayout;
    this.groupCaldelio = groupCaldelio;
    this.groupTarotView = groupTarotView;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.inputGroup = inputGroup;
    this.ivAnalyzeLoading = ivAnalyzeLoading;
    this.ivBack = ivBack;
    this.ivTarot4 = ivTarot4;
    this.ivTarotCard1 = ivTarotCard1;
    this.ivTarotCard2 = ivTarotCard2;
    this.ivTarotCard3 = ivTarotCard3;
    this.ivTarotCard4 = ivTarotCard4;
    this.ivTarotCover1 = ivTarotCover1;
    this.ivTarotCover2 = ivTarotCover2;
    this.ivTarotCover3 = ivTarotCover3;
    this.ivTarotCover4 = ivTarotCover4;
    this.keyExpendViewGroup = keyExpendViewGroup;
    this.line = line;
    this.loadingView = loadingView;
    this.lottieView = lottieView;
    this.nestedScrollView = nestedScrollView;
    this.overlayView = overlayView;
    this.overlayView1 = overlayView1;
    this.rootView = rootView;
    this.sendView = sendView;
    this.spacer = spacer;
    this.tarotDialogueList = tarotDialogueList;
    this.tarotKeyGroup = tarotKeyGroup;
    this.tarotLoading = tarotLoading;
    this.tarotPlaceholder = tarotPlaceholder;
    this.toolbarHead = toolbarHead;
    this.tvAnalyzeLoading = tvAnalyzeLoading;
    this.tvBalance = tvBalance;
    this.tvButton = tvButton;
    this.tvChangeOne = tvChangeOne;
    this.tvChooseTitle = tvChooseTitle;
    this.tvChooseTitle1 = tvChooseTitle1;
    this.tvChooseTitle2 = tvChooseTitle2;
    this.tvContinue = tvContinue;
    this.tvCountdown = tvCountdown;
    this.tvFreeTimes = tvFreeTimes;
    this.tvIntrinsicChart = tvIntrinsicChart;
    this.tvOK = tvOK;
    this.tvPlaceholder = tvPlaceholder;
    this.tvTarotCardName1 = tvTarotCardName1;
    this.tvTarotCardName2 = tvTarotCardName2;
    this.tvTarotCardName3 = tvTarotCardName3;
    this.tvTarotCardName4 = tvTarotCardName4;
    this.tvTarotPhoto = tvTarotPhoto;
    this.tvTarotPhotoLoading = tvTarotPhotoLoading;
    this.tvTimeKey = tvTimeKey;
    this.tvTimeValue = tvTimeValue;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvTitleDes = tvTitleDes;
    this.videoViewLoading = videoViewLoading;
  }

  /**
   * Returns the root ConstraintLayout stored at construction. The covariant return type spares
   * callers the cast they would need on the plain View that the ViewBinding interface declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent and no attachment, so the returned root has no parent. The caller must
   * place getRoot() somewhere, for example with setContentView.
   */
  @NonNull
  public static ActivityTarotDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.activity_tarot_dialogue and binds it. parent may be null only when
   * attachToParent is false, because the attach branch calls addView on it.
   */
  @NonNull
  public static ActivityTarotDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent's type. It still returns the inflated root itself rather than the parent,
    // which bind needs because it casts that root to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_tarot_dialogue, parent, false);
    // Attaching is done by hand after inflation so that this method always holds the inflated
    // root. The binding is then built from that root whether or not it was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws NullPointerException if a required child is missing. When attachToParent was
    // true, the root has already been added to parent by this point, so a failure here leaves it
    // attached.
    return bind(root);
  }

  /**
   * Resolves each child by ID under rootView and builds the binding. rootView must be the layout's
   * root ConstraintLayout, or the cast further down throws ClassCastException once the lookups
   * before it have succeeded.
   */
  @NonNull
  public static ActivityTarotDialogueBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // throw at the end. id always holds the ID of the lookup that just ran, so after a break it
    // names the missing view.
    missingId: {
      // Lookups run in the same order as the field declarations, and that order decides which view
      // is reported when several are missing. If anchorView is present but barrier and barrierTop
      // are both absent, id is R.id.barrier when the break fires, so only barrier is named.
      id = R.id.anchorView;
      // Only a null result counts as missing. The check ignores the view's visibility, so a child
      // that exists but is hidden still passes.
      View anchorView = ViewFinder.find(rootView, id);
      if (anchorView == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewFinder.find(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrierTop;
      Barrier barrierTop = ViewFinder.find(rootView, id);
      if (barrierTop == null) {
        break missingId;
      }

      id = R.id.bg_choose_card;
      AppCompatImageView bgChooseCard = ViewFinder.find(rootView, id);
      if (bgChooseCard == null) {
        break missingId;
      }

      id = R.id.bgSelectTarotRoot;
      FrameLayout bgSelectTarotRoot = ViewFinder.find(rootView, id);
      if (bgSelectTarotRoot == null) {
        break missingId;
      }

      id = R.id.bottomView;
      InputViewGroup bottomView = ViewFinder.find(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.bt_9;
      RoundFrameLayout bt9 = ViewFinder.find(rootView, id);
      if (bt9 == null) {
        break missingId;
      }

      id = R.id.btStart;
      ConstraintLayout btStart = ViewFinder.find(rootView, id);
      if (btStart == null) {
        break missingId;
      }

      id = R.id.cameraPhotoView;
      FrameLayout cameraPhotoView = ViewFinder.find(rootView, id);
      if (cameraPhotoView == null) {
        break missingId;
      }

      id = R.id.cameraPhotoViewLoading;
      RoundConstraintLayout cameraPhotoViewLoading = ViewFinder.find(rootView, id);
      if (cameraPhotoViewLoading == null) {
        break missingId;
      }

      id = R.id.card_mask_1;
      View cardMask1 = ViewFinder.find(rootView, id);
      if (cardMask1 == null) {
        break missingId;
      }

      id = R.id.card_mask_2;
      View cardMask2 = ViewFinder.find(rootView, id);
      if (cardMask2 == null) {
        break missingId;
      }

      id = R.id.card_mask_3;
      View cardMask3 = ViewFinder.find(rootView, id);
      if (cardMask3 == null) {
        break missingId;
      }

      id = R.id.card_mask_4;
      View cardMask4 = ViewFinder.find(rootView, id);
      if (cardMask4 == null) {
        break missingId;
      }

      id = R.id.cardViewGroup;
      RoundConstraintLayout cardViewGroup = ViewFinder.find(rootView, id);
      if (cardViewGroup == null) {
        break missingId;
      }

      id = R.id.chat_left;
      AppCompatTextView chatLeft = ViewFinder.find(rootView, id);
      if (chatLeft == null) {
        break missingId;
      }

      id = R.id.chat_left_or_right_group;
      Group chatLeftOrRightGroup = ViewFinder.find(rootView, id);
      if (chatLeftOrRightGroup == null) {
        break missingId;
      }

      id = R.id.chat_right;
      AppCompatTextView chatRight = ViewFinder.find(rootView, id);
      if (chatRight == null) {
        break missingId;
      }

      id = R.id.chooseCardRoot;
      ConstraintLayout chooseCardRoot = ViewFinder.find(rootView, id);
      if (chooseCardRoot == null) {
        break missingId;
      }

      id = R.id.chooseView;
      RoundedImageView chooseView = ViewFinder.find(rootView, id);
      if (chooseView == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewFinder.find(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.containerCard;
      TarotCardLayout containerCard = ViewFinder.find(rootView, id);
      if (containerCard == null) {
        break missingId;
      }

      id = R.id.edge_transparent_view;
      EdgeTransparentView edgeTransparentView = ViewFinder.find(rootView, id);
      if (edgeTransparentView == null) {
        break missingId;
      }

      id = R.id.editInput;
      RoundEditText editInput = ViewFinder.find(rootView, id);
      if (editInput == null) {
        break missingId;
      }

      id = R.id.frameBalance;
      RoundLinearLayout frameBalance = ViewFinder.find(rootView, id);
      if (frameBalance == null) {
        break missingId;
      }

      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewFinder.find(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.freeExpendViewGroup;
      AppCompatTextView freeExpendViewGroup = ViewFinder.find(rootView, id);
      if (freeExpendViewGroup == null) {
        break missingId;
      }

      id = R.id.freeTimesLinearLayout;
      RoundLinearLayout freeTimesLinearLayout = ViewFinder.find(rootView, id);
      if (freeTimesLinearLayout == null) {
        break missingId;
      }

      id = R.id.group_caldelio;
      Group groupCaldelio = ViewFinder.find(rootView, id);
      if (groupCaldelio == null) {
        break missingId;
      }

      id = R.id.groupTarotView;
      ConstraintLayout groupTarotView = ViewFinder.find(rootView, id);
      if (groupTarotView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewFinder.find(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewFinder.find(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guidelineLeft;
      Guideline guidelineLeft = ViewFinder.find(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = ViewFinder.find(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewFinder.find(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.input_group;
      Group inputGroup = ViewFinder.find(rootView, id);
      if (inputGroup == null) {
        break missingId;
      }

      id = R.id.ivAnalyzeLoading;
      AppCompatImageView ivAnalyzeLoading = ViewFinder.find(rootView, id);
      if (ivAnalyzeLoading == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewFinder.find(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_tarot_4;
      Group ivTarot4 = ViewFinder.find(rootView, id);
      if (ivTarot4 == null) {
        break missingId;
      }

      id = R.id.iv_tarot_card_1;
      AppCompatTextView ivTarotCard1 = ViewFinder.find(rootView, id);
      if (ivTarotCard1 == null) {
        break missingId;
      }

      id = R.id.iv_tarot_card_2;
      AppCompatTextView ivTarotCard2 = ViewFinder.find(rootView, id);
      if (ivTarotCard2 == null) {
        break missingId;
      }

      id = R.id.iv_tarot_card_3;
      AppCompatTextView ivTarotCard3 = ViewFinder.find(rootView, id);
      if (ivTarotCard3 == null) {
        break missingId;
      }

      id = R.id.iv_tarot_card_4;
      AppCompatTextView ivTarotCard4 = ViewFinder.find(rootView, id);
      if (ivTarotCard4 == null) {
        break missingId;
      }

      id = R.id.iv_tarot_cover_1;
      RoundedImageView ivTarotCover1 = ViewFinder.find(rootView, id);
      if (ivTarotCover1 == null) {
        break missingId;
      }

      id = R.id.iv_tarot_cover_2;
      RoundedImageView ivTarotCover2 = ViewFinder.find(rootView, id);
      if (ivTarotCover2 == null) {
        break missingId;
      }

      id = R.id.iv_tarot_cover_3;
      RoundedImageView ivTarotCover3 = ViewFinder.find(rootView, id);
      if (ivTarotCover3 == null) {
        break missingId;
      }

      id = R.id.iv_tarot_cover_4;
      RoundedImageView ivTarotCover4 = ViewFinder.find(rootView, id);
      if (ivTarotCover4 == null) {
        break missingId;
      }

      id = R.id.keyExpendViewGroup;
      RoundLinearLayout keyExpendViewGroup = ViewFinder.find(rootView, id);
      if (keyExpendViewGroup == null) {
        break missingId;
      }

      id = R.id.line;
      DividerView line = ViewFinder.find(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ConstraintLayout loadingView = ViewFinder.find(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewFinder.find(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewFinder.find(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.overlayView;
      View overlayView = ViewFinder.find(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.overlayView1;
      View overlayView1 = ViewFinder.find(rootView, id);
      if (overlayView1 == null) {
        break missingId;
      }

      // The root is not looked up by ID; it is cast once here and reused for both the rootView_
      // and rootView constructor arguments. A root of any other class makes this line throw
      // ClassCastException.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.sendView;
      AppCompatImageView sendView = ViewFinder.find(rootView, id);
      if (sendView == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewFinder.find(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // The included layout is first found as a plain View, so its null check and error message
      // behave like those of every other child. The nested binding takes over only after this
      // check.
      id = R.id.tarot_dialogue_list;
      View tarotDialogueListView = ViewFinder.find(rootView, id);
      if (tarotDialogueListView == null) {
        break missingId;
      }
      // Checks inside the included layout are left to PlatformFragmentRecyclerviewBinding.bind.
      // Whatever it throws propagates from here before tarotKeyGroup and the later lookups run.
      PlatformFragmentRecyclerviewBinding tarotDialogueList = PlatformFragmentRecyclerviewBinding.bind(tarotDialogueListView);

      id = R.id.tarotKeyGroup;
      Group tarotKeyGroup = ViewFinder.find(rootView, id);
      if (tarotKeyGroup == null) {
        break missingId;
      }

      id = R.id.tarotLoading;
      PlayerView tarotLoading = ViewFinder.find(rootView, id);
      if (tarotLoading == null) {
        break missingId;
      }

      id = R.id.tarotPlaceholder;
      View tarotPlaceholder = ViewFinder.find(rootView, id);
      if (tarotPlaceholder == null) {
        break missingId;
      }

      id = R.id.toolbar_head;
      AppCompatImageView toolbarHead = ViewFinder.find(rootView, id);
      if (toolbarHead == null) {
        break missingId;
      }

      id = R.id.tvAnalyzeLoading;
      PrinterTextView tvAnalyzeLoading = ViewFinder.find(rootView, id);
      if (tvAnalyzeLoading == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      AppCompatTextView tvBalance = ViewFinder.find(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_button;
      RoundTextView tvButton = ViewFinder.find(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tv_change_one;
      AppCompatTextView tvChangeOne = ViewFinder.find(rootView, id);
      if (tvChangeOne == null) {
        break missingId;
      }

      id = R.id.tv_choose_title;
      TextView tvChooseTitle = ViewFinder.find(rootView, id);
      if (tvChooseTitle == null) {
        break missingId;
      }

      id = R.id.tv_choose_title1;
      TextView tvChooseTitle1 = ViewFinder.find(rootView, id);
      if (tvChooseTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_choose_title2;
      TextView tvChooseTitle2 = ViewFinder.find(rootView, id);
      if (tvChooseTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      RoundTextView tvContinue = ViewFinder.find(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      RoundTextView tvCountdown = ViewFinder.find(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tvFreeTimes;
      AppCompatTextView tvFreeTimes = ViewFinder.find(rootView, id);
      if (tvFreeTimes == null) {
        break missingId;
      }

      id = R.id.tvIntrinsicChart;
      RoundTextView tvIntrinsicChart = ViewFinder.find(rootView, id);
      if (tvIntrinsicChart == null) {
        break missingId;
      }

      id = R.id.tv_OK;
      RoundTextView tvOK = ViewFinder.find(rootView, id);
      if (tvOK == null) {
        break missingId;
      }

      id = R.id.tvPlaceholder;
      AppCompatTextView tvPlaceholder = ViewFinder.find(rootView, id);
      if (tvPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_tarot_card_name_1;
      AppCompatTextView tvTarotCardName1 = ViewFinder.find(rootView, id);
      if (tvTarotCardName1 == null) {
        break missingId;
      }

      id = R.id.tv_tarot_card_name_2;
      AppCompatTextView tvTarotCardName2 = ViewFinder.find(rootView, id);
      if (tvTarotCardName2 == null) {
        break missingId;
      }

      id = R.id.tv_tarot_card_name_3;
      AppCompatTextView tvTarotCardName3 = ViewFinder.find(rootView, id);
      if (tvTarotCardName3 == null) {
        break missingId;
      }

      id = R.id.tv_tarot_card_name_4;
      AppCompatTextView tvTarotCardName4 = ViewFinder.find(rootView, id);
      if (tvTarotCardName4 == null) {
        break missingId;
      }

      id = R.id.tvTarotPhoto;
      RoundedImageView tvTarotPhoto = ViewFinder.find(rootView, id);
      if (tvTarotPhoto == null) {
        break missingId;
      }

      id = R.id.tvTarotPhotoLoading;
      RoundedImageView tvTarotPhotoLoading = ViewFinder.find(rootView, id);
      if (tvTarotPhotoLoading == null) {
        break missingId;
      }

      id = R.id.tvTimeKey;
      AppCompatTextView tvTimeKey = ViewFinder.find(rootView, id);
      if (tvTimeKey == null) {
        break missingId;
      }

      id = R.id.tvTimeValue;
      AppCompatTextView tvTimeValue = ViewFinder.find(rootView, id);
      if (tvTimeValue == null) {
        break missingId;
      }

      id = R.id.tvTip;
      AppCompatTextView tvTip = ViewFinder.find(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewFinder.find(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleDes;
      AppCompatTextView tvTitleDes = ViewFinder.find(rootView, id);
      if (tvTitleDes == null) {
        break missingId;
      }

      id = R.id.videoViewLoading;
      PlayerView videoViewLoading = ViewFinder.find(rootView, id);
      if (videoViewLoading == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The first argument and the rootView_
      // argument are the same root, cast inline once and once through the earlier local.
      return new ActivityTarotDialogueBinding((ConstraintLayout) rootView, anchorView, barrier,
          barrierTop, bgChooseCard, bgSelectTarotRoot, bottomView, bt9, btStart, cameraPhotoView,
          cameraPhotoViewLoading, cardMask1, cardMask2, cardMask3, cardMask4, cardViewGroup, chatLeft,
          chatLeftOrRightGroup, chatRight, chooseCardRoot, chooseView, container, containerCard,
          edgeTransparentView, editInput, frameBalance, frameContainer, freeExpendViewGroup,
          freeTimesLinearLayout, groupCaldelio, groupTarotView, guideline, guideline1, guidelineLeft,
          guidelineRight, guidelineTop, inputGroup, ivAnalyzeLoading, ivBack, ivTarot4, ivTarotCard1,
          ivTarotCard2, ivTarotCard3, ivTarotCard4, ivTarotCover1, ivTarotCover2, ivTarotCover3,
          ivTarotCover4, keyExpendViewGroup, line, loadingView, lottieView, nestedScrollView, overlayView,
          overlayView1, rootView_, sendView, spacer, tarotDialogueList, tarotKeyGroup, tarotLoading,
          tarotPlaceholder, toolbarHead, tvAnalyzeLoading, tvBalance, tvButton, tvChangeOne,
          tvChooseTitle, tvChooseTitle1, tvChooseTitle2, tvContinue, tvCountdown, tvFreeTimes,
          tvIntrinsicChart, tvOK, tvPlaceholder, tvTarotCardName1, tvTarotCardName2, tvTarotCardName3,
          tvTarotCardName4, tvTarotPhoto, tvTarotPhotoLoading, tvTimeKey, tvTimeValue, tvTip, tvTitle,
          tvTitleDes, videoViewLoading);
    }
    // Reached only through a break, so id is the ID of the first child found missing.
    // getResourceName returns the full name in package:type/entry form, so an absent barrier
    // produces a message ending in ":id/barrier". An id with no resource name would make this call
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the NonNull contract of bind and of every field, so
    // callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
