/*
 * Wraps one inflated item_star_top layout and exposes each of its named child views as a typed
 * final field, so callers can reach them without repeated lookups. Both inflate overloads build
 * the view tree and pass its root to bind, which is the only caller of the private constructor.
 * bind resolves the ids one after another in a fixed order inside a labelled block and stops at
 * the first one that comes back null. The id it stopped on is then turned into a resource name for
 * the exception message. The fields are final, so one binding instance stays tied to the one view
 * tree it was built from.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.airbnb.lottie.LottieAnimationView;
import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;
import com.evnozo.yuejian.utils.AlternatingFlowLayout;

public final class ItemStarTopBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the incoming view to
   * ConstraintLayout, so a layout whose top view is another class fails there with
   * ClassCastException, not with the missing-view message.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every field is assigned once in the constructor and never changes. If a view in the tree is
   * later replaced, these references keep pointing at the old view objects.
   */
  @NonNull
  public final RoundConstraintLayout SunView;

  @NonNull
  public final RoundFrameLayout bgBottom;

  @NonNull
  public final AppCompatImageView bgTop;

  @NonNull
  public final RoundFrameLayout elementDesView;

  @NonNull
  public final RoundConstraintLayout elementProportionView;

  @NonNull
  public final LinearLayout elementView1;

  @NonNull
  public final LinearLayout elementView2;

  @NonNull
  public final LinearLayout elementView3;

  @NonNull
  public final LinearLayout elementView4;

  @NonNull
  public final AlternatingFlowLayout flowLayout;

  @NonNull
  public final RoundConstraintLayout globalView;

  /**
   * Group is a ConstraintLayout helper: changing its visibility also changes the visibility of the
   * views it references. Visibility set on any one of those members can therefore be overridden by
   * the group.
   */
  @NonNull
  public final Group groupView;

  @NonNull
  public final AppCompatImageView ipImage;

  @NonNull
  public final AppCompatImageView ivElement1;

  @NonNull
  public final AppCompatImageView ivElement2;

  @NonNull
  public final AppCompatImageView ivElement3;

  @NonNull
  public final AppCompatImageView ivElement4;

  @NonNull
  public final RoundFrameLayout line;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final RoundConstraintLayout noBirthTimeView;

  @NonNull
  public final RoundFrameLayout progress1;

  @NonNull
  public final RoundFrameLayout progress2;

  @NonNull
  public final RoundFrameLayout progress3;

  @NonNull
  public final RoundFrameLayout progress4;

  @NonNull
  public final Space space;

  @NonNull
  public final AppCompatTextView tvBirthTimeComplete;

  @NonNull
  public final AppCompatTextView tvBirthTimeTip;

  @NonNull
  public final AppCompatTextView tvElement1;

  @NonNull
  public final AppCompatTextView tvElement2;

  @NonNull
  public final AppCompatTextView tvElement3;

  @NonNull
  public final AppCompatTextView tvElement4;

  @NonNull
  public final AppCompatTextView tvElementDes;

  @NonNull
  public final AppCompatTextView tvGlobalKey;

  @NonNull
  public final AppCompatTextView tvGlobalValue;

  @NonNull
  public final RoundTextView tvPersonality;

  /**
   * Despite the tv prefix, bind casts this view as an AppCompatImageView, so it must be treated as
   * an image and not as text.
   */
  @NonNull
  public final AppCompatImageView tvRareTag;

  @NonNull
  public final AppCompatTextView tvSunKey;

  @NonNull
  public final AppCompatTextView tvSunValue;

  @NonNull
  public final RoundTextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already rejected a null for every
   * argument; the constructor just stores each reference.
   */
  private ItemStarTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout SunView, @NonNull RoundFrameLayout bgBottom,
      @NonNull AppCompatImageView bgTop, @NonNull RoundFrameLayout elementDesView,
      @NonNull RoundConstraintLayout elementProportionView, @NonNull LinearLayout elementView1,
      @NonNull LinearLayout elementView2, @NonNull LinearLayout elementView3,
      @NonNull LinearLayout elementView4, @NonNull AlternatingFlowLayout flowLayout,
      @NonNull RoundConstraintLayout globalView, @NonNull Group groupView,
      @NonNull AppCompatImageView ipImage, @NonNull AppCompatImageView ivElement1,
      @NonNull AppCompatImageView ivElement2, @NonNull AppCompatImageView ivElement3,
      @NonNull AppCompatImageView ivElement4, @NonNull RoundFrameLayout line,
      @NonNull LottieAnimationView lottieView,
      @NonNull RoundConstraintLayout noBirthTimeView, @NonNull RoundFrameLayout progress1,
      @NonNull RoundFrameLayout progress2, @NonNull RoundFrameLayout progress3,
      @NonNull RoundFrameLayout progress4, @NonNull Space space,
      @NonNull AppCompatTextView tvBirthTimeComplete, @NonNull AppCompatTextView tvBirthTimeTip,
      @NonNull AppCompatTextView tvElement1, @NonNull AppCompatTextView tvElement2,
      @NonNull AppCompatTextView tvElement3, @NonNull AppCompatTextView tvElement4,
      @NonNull AppCompatTextView tvElementDes, @NonNull AppCompatTextView tvGlobalKey,
      @NonNull AppCompatTextView tvGlobalValue, @NonNull RoundTextView tvPersonality,
      @NonNull AppCompatImageView tvRareTag, @NonNull AppCompatTextView tvSunKey,
      @NonNull AppCompatTextView tvSunValue, @NonNull RoundTextView tvTitle) {
    this.rootView = rootView;
    this.SunView = SunView;
    this.bgBottom = bgBottom;
    this.bgTop = bgTop;
    this.elementDesView = elementDesView;
    this.elementProportionView = elementProportionView;
    this.elementView1 = elementView1;
    this.elementView2 = elementView2;
    this.elementView3 = elementView3;
    this.elementView4 = elementView4;
    this.flowLayout = flowLayout;
    this.globalView = globalView;
    this.groupView = groupView;
    this.ipImage = ipImage;
    this.ivElement1 = ivElement1;
    this.ivElement2 = ivElement2;
    this.ivElement3 = ivElement3;
    this.ivElement4 = ivElement4;
    this.line = line;
    this.lottieView = lottieView;
    this.noBirthTimeView = noBirthTimeView;
    this.progress1 = progress1;
    this.progress2 = progress2;
    this.progress3 = progress3;
    this.progress4 = progress4;
    this.space = space;
    this.tvBirthTimeComplete = tvBirthTimeComplete;
    this.tvBirthTimeTip = tvBirthTimeTip;
    this.tvElement1 = tvElement1;
    this.tvElement2 = tvElement2;
    this.tvElement3 = tvElement3;
    this.tvElement4 = tvElement4;
    this.tvElementDes = tvElementDes;
    this.tvGlobalKey = tvGlobalKey;
    this.tvGlobalValue = tvGlobalValue;
    this.tvPersonality = tvPersonality;
    this.tvRareTag = tvRareTag;
    this.tvSunKey = tvSunKey;
    this.tvSunValue = tvSunValue;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same ConstraintLayout that bind received. This is the view a caller attaches to a
   * container or hands on to other code.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The layout parameters on the XML root are therefore not resolved
   * against any container, and nothing is attached.
   */
  @NonNull
  public static ItemStarTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so inflate returns the new layout root and not the parent. Attaching
    // is done by hand below, which keeps bind receiving the layout root.
    View root = inflater.inflate(R.layout.item_star_top, parent, false);
    // A true flag requires a non-null parent, otherwise addView throws NullPointerException. The
    // one-argument overload avoids this by pairing null with false.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a child is missing, the exception is thrown after the root
    // has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ItemStarTopBinding bind(@NonNull View rootView) {
    // Holds the id most recently tried, so after a break it identifies the first view that could
    // not be found.
    int id;
    // Labelled block: any break skips the return and falls through to the error path below.
    // Reaching the return means every lookup produced a non-null view.
    missingId: {
      id = R.id.SunView;
      // Lookups run in a fixed order, so when several views are missing only the first one in this
      // order is reported. For example, if both bgTop and line are absent, the break happens at
      // bgTop and only bgTop's name appears in the message.
      RoundConstraintLayout SunView = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (SunView == null) {
        break missingId;
      }

      id = R.id.bgBottom;
      RoundFrameLayout bgBottom = (RoundFrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (bgBottom == null) {
        break missingId;
      }

      id = R.id.bgTop;
      // The cast is not checked at compile time. A view with this id but of an unrelated class
      // throws ClassCastException here, before any null check.
      AppCompatImageView bgTop = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (bgTop == null) {
        break missingId;
      }

      id = R.id.elementDesView;
      RoundFrameLayout elementDesView = (RoundFrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (elementDesView == null) {
        break missingId;
      }

      id = R.id.elementProportionView;
      RoundConstraintLayout elementProportionView = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (elementProportionView == null) {
        break missingId;
      }

      id = R.id.elementView1;
      LinearLayout elementView1 = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (elementView1 == null) {
        break missingId;
      }

      id = R.id.elementView2;
      LinearLayout elementView2 = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (elementView2 == null) {
        break missingId;
      }

      id = R.id.elementView3;
      LinearLayout elementView3 = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (elementView3 == null) {
        break missingId;
      }

      id = R.id.elementView4;
      LinearLayout elementView4 = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (elementView4 == null) {
        break missingId;
      }

      id = R.id.flowLayout;
      AlternatingFlowLayout flowLayout = (AlternatingFlowLayout) ViewFinder.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.globalView;
      RoundConstraintLayout globalView = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (globalView == null) {
        break missingId;
      }

      id = R.id.groupView;
      Group groupView = (Group) ViewFinder.findChildViewById(rootView, id);
      if (groupView == null) {
        break missingId;
      }

      id = R.id.ipImage;
      AppCompatImageView ipImage = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ipImage == null) {
        break missingId;
      }

      // Resource ids here use snake_case entries such as iv_element1, while the field is
      // ivElement1. Renaming a field does not change which id is looked up.
      id = R.id.iv_element1;
      AppCompatImageView ivElement1 = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivElement1 == null) {
        break missingId;
      }

      id = R.id.iv_element2;
      AppCompatImageView ivElement2 = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivElement2 == null) {
        break missingId;
      }

      id = R.id.iv_element3;
      AppCompatImageView ivElement3 = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivElement3 == null) {
        break missingId;
      }

      id = R.id.iv_element4;
      AppCompatImageView ivElement4 = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivElement4 == null) {
        break missingId;
      }

      id = R.id.line;
      RoundFrameLayout line = (RoundFrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = (LottieAnimationView) ViewFinder.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.no_birth_time_view;
      RoundConstraintLayout noBirthTimeView = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (noBirthTimeView == null) {
        break missingId;
      }

      id = R.id.progress1;
      RoundFrameLayout progress1 = (RoundFrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (progress1 == null) {
        break missingId;
      }

      id = R.id.progress2;
      RoundFrameLayout progress2 = (RoundFrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (progress2 == null) {
        break missingId;
      }

      id = R.id.progress3;
      RoundFrameLayout progress3 = (RoundFrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (progress3 == null) {
        break missingId;
      }

      id = R.id.progress4;
      RoundFrameLayout progress4 = (RoundFrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (progress4 == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = (Space) ViewFinder.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_birth_time_complete;
      AppCompatTextView tvBirthTimeComplete = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvBirthTimeComplete == null) {
        break missingId;
      }

      id = R.id.tv_birth_time_tip;
      AppCompatTextView tvBirthTimeTip = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvBirthTimeTip == null) {
        break missingId;
      }

      id = R.id.tv_element1;
      AppCompatTextView tvElement1 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvElement1 == null) {
        break missingId;
      }

      id = R.id.tv_element2;
      AppCompatTextView tvElement2 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvElement2 == null) {
        break missingId;
      }

      id = R.id.tv_element3;
      AppCompatTextView tvElement3 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvElement3 == null) {
        break missingId;
      }

      id = R.id.tv_element4;
      AppCompatTextView tvElement4 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvElement4 == null) {
        break missingId;
      }

      id = R.id.tv_element_des;
      AppCompatTextView tvElementDes = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvElementDes == null) {
        break missingId;
      }

      id = R.id.tv_global_key;
      AppCompatTextView tvGlobalKey = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvGlobalKey == null) {
        break missingId;
      }

      id = R.id.tv_global_value;
      AppCompatTextView tvGlobalValue = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvGlobalValue == null) {
        break missingId;
      }

      id = R.id.tvPersonality;
      RoundTextView tvPersonality = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvPersonality == null) {
        break missingId;
      }

      id = R.id.tvRareTag;
      AppCompatImageView tvRareTag = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (tvRareTag == null) {
        break missingId;
      }

      id = R.id.tv_sun_key;
      AppCompatTextView tvSunKey = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvSunKey == null) {
        break missingId;
      }

      id = R.id.tv_sun_value;
      AppCompatTextView tvSunValue = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvSunValue == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      RoundTextView tvTitle = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all lookups are non-null. The root cast assumes the layout's top view is
      // a ConstraintLayout.
      return new ItemStarTopBinding((ConstraintLayout) rootView, SunView, bgBottom, bgTop,
          elementDesView, elementProportionView, elementView1, elementView2, elementView3,
          elementView4, flowLayout, globalView, groupView, ipImage, ivElement1, ivElement2,
          ivElement3, ivElement4, line, lottieView, noBirthTimeView, progress1, progress2,
          progress3, progress4, space, tvBirthTimeComplete, tvBirthTimeTip, tvElement1, tvElement2,
          tvElement3, tvElement4, tvElementDes, tvGlobalKey, tvGlobalValue, tvPersonality,
          tvRareTag, tvSunKey, tvSunValue, tvTitle);
    }
    // getResourceName turns the int id into its package:type/entry form for a readable message. It
    // throws Resources.NotFoundException if the id is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind and inflate never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
