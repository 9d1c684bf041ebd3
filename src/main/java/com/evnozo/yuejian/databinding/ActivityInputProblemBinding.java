/*
 * Binds the activity_input_problem layout to typed fields, so screen code can reach its child
 * views without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated root straight to bind.
 * bind resolves each of the 73 child ids against the root in a fixed order, stops at the first one
 * that is absent and throws with that id's resource name. Only when every lookup succeeds does it
 * call the private constructor, which stores each view once in a final field. The instance keeps
 * no other state, and getRoot returns the same root that bind received, so the fields and the root
 * always describe one view tree.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.synonor.common.widget.view.widget.RoundLinearLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.synonor.common.widget.view.widget.RoundedImageView;
import com.evnozo.yuejian.R;
import com.evnozo.yuejian.utils.DividerView;
import com.evnozo.yuejian.utils.PrinterTextView;

import views.ViewFinder;

/**
 * Holds one reference per required child view plus the root. The constructor is private and is
 * reached only from bind after every lookup returned a view, so a caller holding an instance can
 * rely on none of the public fields being null. All fields are final, so after a fresh inflation a
 * caller needs a new instance; this one cannot be updated.
 */
public final class ActivityInputProblemBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which ViewBinding requires. It is the view passed to
   * bind, cast to ConstraintLayout, so the layout's top-level element must be that class or bind
   * fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility applies to every view
   * it references, so one call shows or hides all of them together. caldelioGroup, otherGroup,
   * photoErrorGroup, photoTarotGroup and tarotGroup use the same mechanism.
   */
  @NonNull
  public final Group analyzeLoadingGroup;

  @NonNull
  public final RoundFrameLayout anewButton;

  @NonNull
  public final RoundConstraintLayout caldelioContentView;

  @NonNull
  public final Group caldelioGroup;

  /**
   * A ConstraintLayout Barrier is invisible; its position follows the outermost edge of the views
   * it references, and views constrained to it move when those views change size.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final RoundConstraintLayout btCameraPhotoView;

  @NonNull
  public final RoundConstraintLayout btInputView;

  @NonNull
  public final RoundConstraintLayout btSelectCaldelio;

  @NonNull
  public final AppCompatImageView btSend;

  /**
   * Typed as a plain ConstraintLayout, unlike the rounded containers around it. Its resource id is
   * camel case, as is btText's, while most other ids in this layout are snake case; the field name
   * is the same camel case either way.
   */
  @NonNull
  public final ConstraintLayout btStart;

  @NonNull
  public final AppCompatTextView btText;

  @NonNull
  public final RoundConstraintLayout cameraPhotoView;

  @NonNull
  public final RoundConstraintLayout cardArrayValue;

  @NonNull
  public final RoundConstraintLayout flContentView;

  @NonNull
  public final RoundLinearLayout frameBalance;

  /**
   * Typed as the plain FrameLayout, not the rounded variant used for anewButton, so only
   * FrameLayout methods are available through this field.
   */
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final AppCompatTextView freeExpendViewGroup;

  @NonNull
  public final RoundLinearLayout freeTimesLinearLayout;

  @NonNull
  public final AppCompatTextView guideRecord1;

  @NonNull
  public final AppCompatTextView guideRecord2;

  @NonNull
  public final AppCompatTextView guideRecord3;

  @NonNull
  public final AppCompatTextView guideRecord4;

  @NonNull
  public final AppCompatImageView ivAnalyzeLoading;

  @NonNull
  public final AppCompatImageView ivCamera;

  @NonNull
  public final AppCompatImageView ivCardArray;

  @NonNull
  public final AppCompatImageView ivJoin;

  @NonNull
  public final AppCompatImageView ivLock;

  @NonNull
  public final AppCompatImageView ivPhotoToggle;

  @NonNull
  public final AppCompatImageView ivToggle;

  @NonNull
  public final RoundLinearLayout keyExpendViewGroup;

  @NonNull
  public final DividerView line;

  @NonNull
  public final RoundConstraintLayout llCardName1;

  @NonNull
  public final RoundConstraintLayout llCardName2;

  @NonNull
  public final RoundConstraintLayout llCardName3;

  /**
   * A Lottie animation view. Nothing in this class loads, starts or stops an animation; the
   * binding only holds the reference.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final RoundedImageView myAvatar;

  @NonNull
  public final RoundedImageView otherAvatar;

  @NonNull
  public final Group otherGroup;

  @NonNull
  public final RoundConstraintLayout photoCardArrayValue;

  @NonNull
  public final Group photoErrorGroup;

  @NonNull
  public final Group photoTarotGroup;

  /**
   * Despite its name this is a media3 PlayerView, not a SurfaceView. It shows output only once a
   * player is set on it, which this class never does.
   */
  @NonNull
  public final PlayerView surfaceView;

  @NonNull
  public final Group tarotGroup;

  /**
   * The androidx.appcompat Toolbar, not android.widget.Toolbar.
   * AppCompatActivity.setSupportActionBar accepts only this type.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView toolbarHead;

  /**
   * A custom class from the app's utils package; its behaviour is defined there, and this binding
   * only stores the found instance.
   */
  @NonNull
  public final PrinterTextView tvAnalyzeLoading;

  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final RoundConstraintLayout tvButton;

  @NonNull
  public final AppCompatTextView tvButtonText;

  @NonNull
  public final AppCompatTextView tvCameraText;

  @NonNull
  public final AppCompatTextView tvCardArrayKey;

  @NonNull
  public final RoundTextView tvCardImgName1;

  @NonNull
  public final RoundTextView tvCardImgName2;

  @NonNull
  public final AppCompatTextView tvCardImgName3;

  @NonNull
  public final AppCompatTextView tvDes;

  /**
   * The only editable view among the bound fields: an AppCompatEditText, even though its name
   * starts with tv like the text views.
   */
  @NonNull
  public final AppCompatEditText tvEditTextView;

  @NonNull
  public final RoundTextView tvFlipFlop1;

  @NonNull
  public final RoundTextView tvFlipFlop2;

  @NonNull
  public final RoundTextView tvFlipFlop3;

  @NonNull
  public final AppCompatTextView tvFreeTimes;

  @NonNull
  public final RoundTextView tvIntrinsicChart;

  @NonNull
  public final AppCompatTextView tvNumber1;

  @NonNull
  public final AppCompatTextView tvNumber2;

  @NonNull
  public final AppCompatTextView tvNumber3;

  @NonNull
  public final AppCompatTextView tvPhotoCard;

  @NonNull
  public final AppCompatTextView tvPhotoCardArrayKey;

  @NonNull
  public final RoundedImageView tvPhotoTarotPhoto;

  @NonNull
  public final AppCompatTextView tvPlaceholder;

  @NonNull
  public final AppCompatTextView tvRecommendCard;

  @NonNull
  public final AppCompatTextView tvTargetName;

  @NonNull
  public final RoundedImageView tvTarotPhoto;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleDes;

  /**
   * Private, so instances come only from bind, after every lookup returned non-null. Parameters
   * follow the field declaration order. Where two neighbouring parameters share a type, for
   * example the three guideRecord text views, swapping arguments in the call from bind would still
   * compile and silently put one view into another's field.
   */
  private ActivityInputProblemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group analyzeLoadingGroup, @NonNull RoundFrameLayout anewButton,
      @NonNull RoundConstraintLayout caldelioContentView, @NonNull Group caldelioGroup,
      @NonNull Barrier barrier, @NonNull RoundConstraintLayout btCameraPhotoView,
      @NonNull RoundConstraintLayout btInputView, @NonNull RoundConstraintLayout btSelectCaldelio,
      @NonNull AppCompatImageView btSend, @NonNull ConstraintLayout btStart,
      @NonNull AppCompatTextView btText, @NonNull RoundConstraintLayout cameraPhotoView,
      @NonNull RoundConstraintLayout cardArrayValue, @NonNull RoundConstraintLayout flContentView,
      @NonNull RoundLinearLayout frameBalance, @NonNull FrameLayout frameContainer,
      @NonNull AppCompatTextView freeExpendViewGroup,
      @NonNull RoundLinearLayout freeTimesLinearLayout, @NonNull AppCompatTextView guideRecord1,
      @NonNull AppCompatTextView guideRecord2, @NonNull AppCompatTextView guideRecord3,
      @NonNull AppCompatTextView guideRecord4, @NonNull AppCompatImageView ivAnalyzeLoading,
      @NonNull AppCompatImageView ivCamera, @NonNull AppCompatImageView ivCardArray,
      @NonNull AppCompatImageView ivJoin, @NonNull AppCompatImageView ivLock,
      @NonNull AppCompatImageView ivPhotoToggle, @NonNull AppCompatImageView ivToggle,
      @NonNull RoundLinearLayout keyExpendViewGroup, @NonNull DividerView line,
      @NonNull RoundConstraintLayout llCardName1, @NonNull RoundConstraintLayout llCardName2,
      @NonNull RoundConstraintLayout llCardName3, @NonNull LottieAnimationView lottieView,
      @NonNull RoundedImageView myAvatar, @NonNull RoundedImageView otherAvatar,
      @NonNull Group otherGroup, @NonNull RoundConstraintLayout photoCardArrayValue,
      @NonNull Group photoErrorGroup, @NonNull Group photoTarotGroup,
      @NonNull PlayerView surfaceView, @NonNull Group tarotGroup, @NonNull Toolbar toolbar,
      @NonNull AppCompatImageView toolbarHead, @NonNull PrinterTextView tvAnalyzeLoading,
      @NonNull AppCompatTextView tvBalance, @NonNull RoundConstraintLayout tvButton,
      @NonNull AppCompatTextView tvButtonText, @NonNull AppCompatTextView tvCameraText,
      @NonNull AppCompatTextView tvCardArrayKey, @NonNull RoundTextView tvCardImgName1,
      @NonNull RoundTextView tvCardImgName2, @NonNull AppCompatTextView tvCardImgName3,
      @NonNull AppCompatTextView tvDes, @NonNull AppCompatEditText tvEditTextView,
      @NonNull RoundTextView tvFlipFlop1, @NonNull RoundTextView tvFlipFlop2,
      @NonNull RoundTextView tvFlipFlop3, @NonNull AppCompatTextView tvFreeTimes,
      @NonNull RoundTextView tvIntrinsicChart, @NonNull AppCompatTextView tvNumber1,
      @NonNull AppCompatTextView tvNumber2, @NonNull AppCompatTextView tvNumber3,
      @NonNull AppCompatTextView tvPhotoCard, @NonNull AppCompatTextView tvPhotoCardArrayKey,
      @NonNull RoundedImageView tvPhotoTarotPhoto, @NonNull AppCompatTextView tvPlaceholder,
      @NonNull AppCompatTextView tvRecommendCard, @NonNull AppCompatTextView tvTargetName,
      @NonNull RoundedImageView tvTarotPhoto, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTitleDes) {
    // Plain reference assignments. Each field points at the view object inside the inflated tree,
    // so changes made through a field, such as text or visibility, appear on screen.
    this.rootView = rootView;
    this.analyzeLoadingGroup = analyzeLoadingGroup;
    this.anewButton = anewButton;
    this.caldelioContentView = caldelioContentView;
    this.caldelioGroup = caldelioGroup;
    this.barrier = barrier;
    this.btCameraPhotoView = btCameraPhotoView;
    this.btInputView = btInputView;
    this.btSelectCaldelio = btSelectCaldelio;
    this.btSend = btSend;
    this.btStart = btStart;
    this.btText = btText;
    this.cameraPhotoView = cameraPhotoView;
    this.cardArrayValue = cardArrayValue;
    this.flContentView = flContentView;
    this.frameBalance = frameBalance;
    this.frameContainer = frameContainer;
    this.freeExpendViewGroup = freeExpendViewGroup;
    this.freeTimesLinearLayout = freeTimesLinearLayout;
    this.guideRecord1 = guideRecord1;
    this.guideRecord2 = guideRecord2;
    this.guideRecord3 = guideRecord3;
    this.guideRecord4 = guideRecord4;
    this.ivAnalyzeLoading = ivAnalyzeLoading;
    this.ivCamera = ivCamera;
    this.ivCardArray = ivCardArray;
    this.ivJoin = ivJoin;
    this.ivLock = ivLock;
    this.ivPhotoToggle = ivPhotoToggle;
    this.ivToggle = ivToggle;
    this.keyExpendViewGroup = keyExpendViewGroup;
    this.line = line;
    this.llCardName1 = llCardName1;
    this.llCardName2 = llCardName2;
    this.llCardName3 = llCardName3;
    this.lottieView = lottieView;
    this.myAvatar = myAvatar;
    this.otherAvatar = otherAvatar;
    this.otherGroup = otherGroup;
    this.photoCardArrayValue = photoCardArrayValue;
    this.photoErrorGroup = photoErrorGroup;
    this.photoTarotGroup = photoTarotGroup;
    this.surfaceView = surfaceView;
    this.tarotGroup = tarotGroup;
    this.toolbar = toolbar;
    this.toolbarHead = toolbarHead;
    this.tvAnalyzeLoading = tvAnalyzeLoading;
    this.tvBalance = tvBalance;
    this.tvButton = tvButton;
    this.tvButtonText = tvButtonText;
    this.tvCameraText = tvCameraText;
    this.tvCardArrayKey = tvCardArrayKey;
    this.tvCardImgName1 = tvCardImgName1;
    this.tvCardImgName2 = tvCardImgName2;
    this.tvCardImgName3 = tvCardImgName3;
    this.tvDes = tvDes;
    this.tvEditTextView = tvEditTextView;
    this.tvFlipFlop1 = tvFlipFlop1;
    this.tvFlipFlop2 = tvFlipFlop2;
    this.tvFlipFlop3 = tvFlipFlop3;
    this.tvFreeTimes = tvFreeTimes;
    this.tvIntrinsicChart = tvIntrinsicChart;
    this.tvNumber1 = tvNumber1;
    this.tvNumber2 = tvNumber2;
    this.tvNumber3 = tvNumber3;
    this.tvPhotoCard = tvPhotoCard;
    this.tvPhotoCardArrayKey = tvPhotoCardArrayKey;
    this.tvPhotoTarotPhoto = tvPhotoTarotPhoto;
    this.tvPlaceholder = tvPlaceholder;
    this.tvRecommendCard = tvRecommendCard;
    this.tvTargetName = tvTargetName;
    this.tvTarotPhoto = tvTarotPhoto;
    this.tvTitle = tvTitle;
    this.tvTitleDes = tvTitleDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root typed as ConstraintLayout rather than View, so callers can use
    // ConstraintLayout methods on it without a cast.
    return rootView;
  }

  /**
   * Form for a layout that has no parent yet. With a null parent the inflater does not create
   * layout params for the root from a parent, and the returned root is not attached to anything;
   * the caller must place it.
   */
  @NonNull
  public static ActivityInputProblemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false. There is no overload that takes a parent without the
    // attach flag, so a caller that has a parent must state whether to attach.
    return inflate(inflater, null, false);
  }

  /**
   * Lets a parent supply layout params for the new root while still returning the binding rather
   * than the parent. Attaching is done by hand after inflation, so the root that bind receives is
   * always the layout's own top-level view.
   */
  @NonNull
  public static ActivityInputProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new layout root; with true it would return the
    // parent, and bind would search and cast the wrong view. A non-null parent still lets the
    // inflater build layout params for the root that match the parent's class.
    View root = inflater.inflate(R.layout.activity_input_problem, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly. When it is false the parent may be null and affects only layout params.
    if (attachToParent) {
      // addView without explicit params keeps the layout params the inflater already set on root.
      // If none were set, as with a null parent, the parent generates default ones.
      parent.addView(root);
    }
    // Attachment happens before bind. If bind throws for a missing view, root stays added to
    // parent and no binding is returned.
    return bind(root);
  }

  /**
   * Accepts any already inflated root, not only one coming from inflate. The lookups make it fail
   * at once when the tree does not contain every id this class expects.
   */
  @NonNull
  public static ActivityInputProblemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    // A labeled block lets any failed lookup jump with break straight past the final return to the
    // error path below. The block's last statement returns, so control reaches the code after the
    // block only through a break.
    missingId: {
      // id is assigned before each lookup, so at a break it still holds the id just searched. For
      // example, if analyze_loading_group is absent, the first break leaves id equal to
      // R.id.analyze_loading_group, and that name appears in the exception.
      id = R.id.analyze_loading_group;
      // The result is assigned directly to the declared view class. The null check below is the
      // only test for absence; a view found under this id but of another class fails at this
      // assignment with a ClassCastException instead.
      Group analyzeLoadingGroup = ViewFinder.findChildViewById(rootView, id);
      // Checks run in field order, so when several views are missing only the first one in this
      // sequence is reported. Fixing that one and running again may reveal the next.
      if (analyzeLoadingGroup == null) {
        break missingId;
      }

      id = R.id.anew_button;
      RoundFrameLayout anewButton = ViewFinder.findChildViewById(rootView, id);
      if (anewButton == null) {
        break missingId;
      }

      id = R.id.caldelio_content_view;
      RoundConstraintLayout caldelioContentView = ViewFinder.findChildViewById(rootView, id);
      if (caldelioContentView == null) {
        break missingId;
      }

      id = R.id.caldelio_group;
      Group caldelioGroup = ViewFinder.findChildViewById(rootView, id);
      if (caldelioGroup == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewFinder.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bt_camera_photo_view;
      RoundConstraintLayout btCameraPhotoView = ViewFinder.findChildViewById(rootView, id);
      if (btCameraPhotoView == null) {
        break missingId;
      }

      id = R.id.bt_input_view;
      RoundConstraintLayout btInputView = ViewFinder.findChildViewById(rootView, id);
      if (btInputView == null) {
        break missingId;
      }

      id = R.id.bt_select_caldelio;
      RoundConstraintLayout btSelectCaldelio = ViewFinder.findChildViewById(rootView, id);
      if (btSelectCaldelio == null) {
        break missingId;
      }

      id = R.id.bt_send;
      AppCompatImageView btSend = ViewFinder.findChildViewById(rootView, id);
      if (btSend == null) {
        break missingId;
      }

      // This lookup and the next use camel-case ids, unlike their snake-case neighbours. The R
      // field name follows the id exactly as written in the layout, so renaming the id there also
      // changes the name needed here.
      id = R.id.btStart;
      ConstraintLayout btStart = ViewFinder.findChildViewById(rootView, id);
      if (btStart == null) {
        break missingId;
      }

      id = R.id.btText;
      AppCompatTextView btText = ViewFinder.findChildViewById(rootView, id);
      if (btText == null) {
        break missingId;
      }

      id = R.id.camera_photo_view;
      RoundConstraintLayout cameraPhotoView = ViewFinder.findChildViewById(rootView, id);
      if (cameraPhotoView == null) {
        break missingId;
      }

      id = R.id.card_array_value;
      RoundConstraintLayout cardArrayValue = ViewFinder.findChildViewById(rootView, id);
      if (cardArrayValue == null) {
        break missingId;
      }

      id = R.id.fl_content_view;
      RoundConstraintLayout flContentView = ViewFinder.findChildViewById(rootView, id);
      if (flContentView == null) {
        break missingId;
      }

      id = R.id.frame_balance;
      RoundLinearLayout frameBalance = ViewFinder.findChildViewById(rootView, id);
      if (frameBalance == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = ViewFinder.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.free_expend_view_group;
      AppCompatTextView freeExpendViewGroup = ViewFinder.findChildViewById(rootView, id);
      if (freeExpendViewGroup == null) {
        break missingId;
      }

      id = R.id.free_times_linear_layout;
      RoundLinearLayout freeTimesLinearLayout = ViewFinder.findChildViewById(rootView, id);
      if (freeTimesLinearLayout == null) {
        break missingId;
      }

      id = R.id.guide_record_1;
      AppCompatTextView guideRecord1 = ViewFinder.findChildViewById(rootView, id);
      if (guideRecord1 == null) {
        break missingId;
      }

      id = R.id.guide_record_2;
      AppCompatTextView guideRecord2 = ViewFinder.findChildViewById(rootView, id);
      if (guideRecord2 == null) {
        break missingId;
      }

      id = R.id.guide_record_3;
      AppCompatTextView guideRecord3 = ViewFinder.findChildViewById(rootView, id);
      if (guideRecord3 == null) {
        break missingId;
      }

      id = R.id.guide_record_4;
      AppCompatTextView guideRecord4 = ViewFinder.findChildViewById(rootView, id);
      if (guideRecord4 == null) {
        break missingId;
      }

      id = R.id.iv_analyze_loading;
      AppCompatImageView ivAnalyzeLoading = ViewFinder.findChildViewById(rootView, id);
      if (ivAnalyzeLoading == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      AppCompatImageView ivCamera = ViewFinder.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_card_array;
      AppCompatImageView ivCardArray = ViewFinder.findChildViewById(rootView, id);
      if (ivCardArray == null) {
        break missingId;
      }

      id = R.id.iv_join;
      AppCompatImageView ivJoin = ViewFinder.findChildViewById(rootView, id);
      if (ivJoin == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      AppCompatImageView ivLock = ViewFinder.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_photo_toggle;
      AppCompatImageView ivPhotoToggle = ViewFinder.findChildViewById(rootView, id);
      if (ivPhotoToggle == null) {
        break missingId;
      }

      id = R.id.iv_toggle;
      AppCompatImageView ivToggle = ViewFinder.findChildViewById(rootView, id);
      if (ivToggle == null) {
        break missingId;
      }

      id = R.id.key_expend_view_group;
      RoundLinearLayout keyExpendViewGroup = ViewFinder.findChildViewById(rootView, id);
      if (keyExpendViewGroup == null) {
        break missingId;
      }

      id = R.id.line;
      DividerView line = ViewFinder.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_card_name_1;
      RoundConstraintLayout llCardName1 = ViewFinder.findChildViewById(rootView, id);
      if (llCardName1 == null) {
        break missingId;
      }

      id = R.id.ll_card_name_2;
      RoundConstraintLayout llCardName2 = ViewFinder.findChildViewById(rootView, id);
      if (llCardName2 == null) {
        break missingId;
      }

      id = R.id.ll_card_name_3;
      RoundConstraintLayout llCardName3 = ViewFinder.findChildViewById(rootView, id);
      if (llCardName3 == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewFinder.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.my_avatar;
      RoundedImageView myAvatar = ViewFinder.findChildViewById(rootView, id);
      if (myAvatar == null) {
        break missingId;
      }

      id = R.id.other_avatar;
      RoundedImageView otherAvatar = ViewFinder.findChildViewById(rootView, id);
      if (otherAvatar == null) {
        break missingId;
      }

      id = R.id.other_group;
      Group otherGroup = ViewFinder.findChildViewById(rootView, id);
      if (otherGroup == null) {
        break missingId;
      }

      id = R.id.photo_card_array_value;
      RoundConstraintLayout photoCardArrayValue = ViewFinder.findChildViewById(rootView, id);
      if (photoCardArrayValue == null) {
        break missingId;
      }

      id = R.id.photo_error_group;
      Group photoErrorGroup = ViewFinder.findChildViewById(rootView, id);
      if (photoErrorGroup == null) {
        break missingId;
      }

      id = R.id.photo_tarot_group;
      Group photoTarotGroup = ViewFinder.findChildViewById(rootView, id);
      if (photoTarotGroup == null) {
        break missingId;
      }

      id = R.id.surface_view;
      // Looked up as PlayerView. A view with this id of any other class, including an actual
      // SurfaceView, fails the assignment rather than the null check.
      PlayerView surfaceView = ViewFinder.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tarot_group;
      Group tarotGroup = ViewFinder.findChildViewById(rootView, id);
      if (tarotGroup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewFinder.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_head;
      AppCompatImageView toolbarHead = ViewFinder.findChildViewById(rootView, id);
      if (toolbarHead == null) {
        break missingId;
      }

      id = R.id.tv_analyze_loading;
      PrinterTextView tvAnalyzeLoading = ViewFinder.findChildViewById(rootView, id);
      if (tvAnalyzeLoading == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      AppCompatTextView tvBalance = ViewFinder.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_button;
      RoundConstraintLayout tvButton = ViewFinder.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tv_button_text;
      AppCompatTextView tvButtonText = ViewFinder.findChildViewById(rootView, id);
      if (tvButtonText == null) {
        break missingId;
      }

      id = R.id.tv_camera_text;
      AppCompatTextView tvCameraText = ViewFinder.findChildViewById(rootView, id);
      if (tvCameraText == null) {
        break missingId;
      }

      id = R.id.tv_card_array_key;
      AppCompatTextView tvCardArrayKey = ViewFinder.findChildViewById(rootView, id);
      if (tvCardArrayKey == null) {
        break missingId;
      }

      id = R.id.tv_card_img_name_1;
      RoundTextView tvCardImgName1 = ViewFinder.findChildViewById(rootView, id);
      if (tvCardImgName1 == null) {
        break missingId;
      }

      id = R.id.tv_card_img_name_2;
      RoundTextView tvCardImgName2 = ViewFinder.findChildViewById(rootView, id);
      if (tvCardImgName2 == null) {
        break missingId;
      }

      id = R.id.tv_card_img_name_3;
      AppCompatTextView tvCardImgName3 = ViewFinder.findChildViewById(rootView, id);
      if (tvCardImgName3 == null) {
        break missingId;
      }

      id = R.id.tv_des;
      AppCompatTextView tvDes = ViewFinder.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_edit_text_view;
      // Looked up as AppCompatEditText, so the layout element under tv_edit_text_view must be that
      // class or a subclass of it.
      AppCompatEditText tvEditTextView = ViewFinder.findChildViewById(rootView, id);
      if (tvEditTextView == null) {
        break missingId;
      }

      id = R.id.tv_flip_flop_1;
      RoundTextView tvFlipFlop1 = ViewFinder.findChildViewById(rootView, id);
      if (tvFlipFlop1 == null) {
        break missingId;
      }

      id = R.id.tv_flip_flop_2;
      RoundTextView tvFlipFlop2 = ViewFinder.findChildViewById(rootView, id);
      if (tvFlipFlop2 == null) {
        break missingId;
      }

      id = R.id.tv_flip_flop_3;
      RoundTextView tvFlipFlop3 = ViewFinder.findChildViewById(rootView, id);
      if (tvFlipFlop3 == null) {
        break missingId;
      }

      id = R.id.tv_free_times;
      AppCompatTextView tvFreeTimes = ViewFinder.findChildViewById(rootView, id);
      if (tvFreeTimes == null) {
        break missingId;
      }

      id = R.id.tv_intrinsic_chart;
      RoundTextView tvIntrinsicChart = ViewFinder.findChildViewById(rootView, id);
      if (tvIntrinsicChart == null) {
        break missingId;
      }

      id = R.id.tv_number_1;
      AppCompatTextView tvNumber1 = ViewFinder.findChildViewById(rootView, id);
      if (tvNumber1 == null) {
        break missingId;
      }

      id = R.id.tv_number_2;
      AppCompatTextView tvNumber2 = ViewFinder.findChildViewById(rootView, id);
      if (tvNumber2 == null) {
        break missingId;
      }

      id = R.id.tv_number_3;
      AppCompatTextView tvNumber3 = ViewFinder.findChildViewById(rootView, id);
      if (tvNumber3 == null) {
        break missingId;
      }

      id = R.id.tv_photo_card;
      AppCompatTextView tvPhotoCard = ViewFinder.findChildViewById(rootView, id);
      if (tvPhotoCard == null) {
        break missingId;
      }

      id = R.id.tv_photo_card_array_key;
      AppCompatTextView tvPhotoCardArrayKey = ViewFinder.findChildViewById(rootView, id);
      if (tvPhotoCardArrayKey == null) {
        break missingId;
      }

      id = R.id.tv_photo_tarot_photo;
      RoundedImageView tvPhotoTarotPhoto = ViewFinder.findChildViewById(rootView, id);
      if (tvPhotoTarotPhoto == null) {
        break missingId;
      }

      id = R.id.tv_placeholder;
      AppCompatTextView tvPlaceholder = ViewFinder.findChildViewById(rootView, id);
      if (tvPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_recommend_card;
      AppCompatTextView tvRecommendCard = ViewFinder.findChildViewById(rootView, id);
      if (tvRecommendCard == null) {
        break missingId;
      }

      id = R.id.tv_target_name;
      AppCompatTextView tvTargetName = ViewFinder.findChildViewById(rootView, id);
      if (tvTargetName == null) {
        break missingId;
      }

      id = R.id.tv_tarot_photo;
      RoundedImageView tvTarotPhoto = ViewFinder.findChildViewById(rootView, id);
      if (tvTarotPhoto == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_des;
      AppCompatTextView tvTitleDes = ViewFinder.findChildViewById(rootView, id);
      if (tvTitleDes == null) {
        break missingId;
      }

      // Reached only when all 73 lookups succeeded. The root is cast here, after every child was
      // found, so a root of the wrong class fails only at this point. The argument order must
      // match the constructor's parameter order exactly.
      return new ActivityInputProblemBinding((ConstraintLayout) rootView, analyzeLoadingGroup,
          anewButton, caldelioContentView, caldelioGroup, barrier, btCameraPhotoView, btInputView,
          btSelectCaldelio, btSend, btStart, btText, cameraPhotoView, cardArrayValue,
          flContentView, frameBalance, frameContainer, freeExpendViewGroup, freeTimesLinearLayout,
          guideRecord1, guideRecord2, guideRecord3, guideRecord4, ivAnalyzeLoading, ivCamera,
          ivCardArray, ivJoin, ivLock, ivPhotoToggle, ivToggle, keyExpendViewGroup, line,
          llCardName1, llCardName2, llCardName3, lottieView, myAvatar, otherAvatar, otherGroup,
          photoCardArrayValue, photoErrorGroup, photoTarotGroup, surfaceView, tarotGroup, toolbar,
          toolbarHead, tvAnalyzeLoading, tvBalance, tvButton, tvButtonText, tvCameraText,
          tvCardArrayKey, tvCardImgName1, tvCardImgName2, tvCardImgName3, tvDes, tvEditTextView,
          tvFlipFlop1, tvFlipFlop2, tvFlipFlop3, tvFreeTimes, tvIntrinsicChart, tvNumber1,
          tvNumber2, tvNumber3, tvPhotoCard, tvPhotoCardArrayKey, tvPhotoTarotPhoto, tvPlaceholder,
          tvRecommendCard, tvTargetName, tvTarotPhoto, tvTitle, tvTitleDes);
    }
    // Reached only through a break. getResourceName returns the full package:type/entry form, so a
    // missing anew_button is reported as the app package prefix followed by id/anew_button, not as
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and of both inflate methods never
    // receive a partly filled binding. A caller that wants to recover from a mismatched layout has
    // to catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
