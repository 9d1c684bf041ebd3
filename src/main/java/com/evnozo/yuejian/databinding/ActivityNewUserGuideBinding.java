/*
 * Binds the activity_new_user_guide layout to a holder of its seventeen required children. These
 * include three ConstraintLayout Groups, two Guidelines, six AppCompatImageViews, four texts, a
 * toolbar and a frame container. inflate builds the views and always routes the root through bind.
 * bind looks each child up by ID in field order, then either returns a holder with every field set
 * or throws naming the first ID not found. getRoot gives back the root ConstraintLayout.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;

public final class ActivityNewUserGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgWindow;

  @NonNull
  public final AppCompatImageView bgWindowCompleted;

  /**
   * No listeners are set in this class; btOpen and btReceive are plain AppCompatImageView fields
   * like the others.
   */
  @NonNull
  public final AppCompatImageView btOpen;

  @NonNull
  public final AppCompatImageView btReceive;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references; all three groups
   * here are bound like ordinary children and must be present.
   */
  @NonNull
  public final Group groupCompleted;

  @NonNull
  public final Group groupTask;

  @NonNull
  public final Group groupWelcome;

  /**
   * Guidelines only position other views, yet bind still treats a missing one as fatal.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineCompleted;

  @NonNull
  public final AppCompatImageView ivCompletedDes;

  @NonNull
  public final AppCompatImageView ivGuideDes;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvBottomDes;

  @NonNull
  public final RoundTextView tvBtReceiveText;

  @NonNull
  public final RoundTextView tvBtText;

  @NonNull
  public final AppCompatTextView tvNavigationTitle;

  /**
   * Takes seventeen children in bind's lookup order. Several share a type (six
   * AppCompatImageViews, three Groups, two Guidelines), so misordering same-typed arguments
   * compiles but swaps the views.
   */
  private ActivityNewUserGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgWindow, @NonNull AppCompatImageView bgWindowCompleted,
      @NonNull AppCompatImageView btOpen, @NonNull AppCompatImageView btReceive,
      @NonNull FrameLayout frameContainer, @NonNull Group groupCompleted,
      @NonNull Group groupTask, @NonNull Group groupWelcome, @NonNull Guideline guideline,
      @NonNull Guideline guidelineCompleted, @NonNull AppCompatImageView ivCompletedDes,
      @NonNull AppCompatImageView ivGuideDes, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvBottomDes, @NonNull RoundTextView tvBtReceiveText,
      @NonNull RoundTextView tvBtText, @NonNull AppCompatTextView tvNavigationTitle) {
    this.rootView = rootView;
    this.bgWindow = bgWindow;
    this.bgWindowCompleted = bgWindowCompleted;
    this.btOpen = btOpen;
    this.btReceive = btReceive;
    this.frameContainer = frameContainer;
    this.groupCompleted = groupCompleted;
    this.groupTask = groupTask;
    this.groupWelcome = groupWelcome;
    this.guideline = guideline;
    this.guidelineCompleted = guidelineCompleted;
    this.ivCompletedDes = ivCompletedDes;
    this.ivGuideDes = ivGuideDes;
    this.toolbar = toolbar;
    this.tvBottomDes = tvBottomDes;
    this.tvBtReceiveText = tvBtReceiveText;
    this.tvBtText = tvBtText;
    this.tvNavigationTitle = tvNavigationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewUserGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is returned unattached, with no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewUserGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater never adds the root; the addView below is the only place
    // it is attached.
    View root = inflater.inflate(R.layout.activity_new_user_guide, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewUserGuideBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the throw below.
    int id;
    // Field order decides which ID is reported. If bt_open and tv_bt_text are both missing,
    // bt_open is checked first and named.
    missingId: {
      id = R.id.bg_window;
      AppCompatImageView bgWindow = ViewFinder.findChildViewById(rootView, id);
      if (bgWindow == null) {
        break missingId;
      }

      id = R.id.bg_window_completed;
      AppCompatImageView bgWindowCompleted = ViewFinder.findChildViewById(rootView, id);
      if (bgWindowCompleted == null) {
        break missingId;
      }

      id = R.id.bt_open;
      AppCompatImageView btOpen = ViewFinder.findChildViewById(rootView, id);
      if (btOpen == null) {
        break missingId;
      }

      id = R.id.bt_receive;
      AppCompatImageView btReceive = ViewFinder.findChildViewById(rootView, id);
      if (btReceive == null) {
        break missingId;
      }

      // frameContainer uses a camelCase ID while its neighbours use snake_case; the layout must
      // keep exactly this ID name for the lookup to compile.
      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewFinder.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.group_completed;
      Group groupCompleted = ViewFinder.findChildViewById(rootView, id);
      if (groupCompleted == null) {
        break missingId;
      }

      id = R.id.group_task;
      Group groupTask = ViewFinder.findChildViewById(rootView, id);
      if (groupTask == null) {
        break missingId;
      }

      id = R.id.group_welcome;
      Group groupWelcome = ViewFinder.findChildViewById(rootView, id);
      if (groupWelcome == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewFinder.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline_completed;
      Guideline guidelineCompleted = ViewFinder.findChildViewById(rootView, id);
      if (guidelineCompleted == null) {
        break missingId;
      }

      id = R.id.iv_completed_des;
      AppCompatImageView ivCompletedDes = ViewFinder.findChildViewById(rootView, id);
      if (ivCompletedDes == null) {
        break missingId;
      }

      id = R.id.iv_guide_des;
      AppCompatImageView ivGuideDes = ViewFinder.findChildViewById(rootView, id);
      if (ivGuideDes == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewFinder.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_bottom_des;
      AppCompatTextView tvBottomDes = ViewFinder.findChildViewById(rootView, id);
      if (tvBottomDes == null) {
        break missingId;
      }

      id = R.id.tv_bt_receive_text;
      RoundTextView tvBtReceiveText = ViewFinder.findChildViewById(rootView, id);
      if (tvBtReceiveText == null) {
        break missingId;
      }

      id = R.id.tv_bt_text;
      RoundTextView tvBtText = ViewFinder.findChildViewById(rootView, id);
      if (tvBtText == null) {
        break missingId;
      }

      id = R.id.tv_navigation_title;
      AppCompatTextView tvNavigationTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvNavigationTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the root must be a ConstraintLayout for
      // this cast to pass.
      return new ActivityNewUserGuideBinding((ConstraintLayout) rootView, bgWindow,
          bgWindowCompleted, btOpen, btReceive, frameContainer, groupCompleted, groupTask,
          groupWelcome, guideline, guidelineCompleted, ivCompletedDes, ivGuideDes, toolbar,
          tvBottomDes, tvBtReceiveText, tvBtText, tvNavigationTitle);
    }
    // Example message when group_task is the first view not found: "Missing required view with ID:
    // com.evnozo.yuejian:id/group_task".
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned: either every field is non-null or the caller gets this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
