/*
 * Turns the activity_relationship_alleria_share layout into an object of typed view references, so
 * screen code reads fields instead of looking views up again. Both inflate overloads build the
 * view tree and pass its root to bind. bind resolves fifteen IDs in a fixed order and hands them,
 * with the root, to the private constructor. Fields are final and set once, so an instance keeps
 * pointing at the same views for its whole life and holds no other state.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundedImageView;
import com.evnozo.yuejian.R;

/**
 * Holds typed references to the views of the activity_relationship_alleria_share layout. Each
 * field is resolved once in bind and is non-null afterwards. If a layout change drops or renames
 * one of these IDs, bind throws instead of leaving a field null.
 */
public final class ActivityRelationshipAlleriaShareBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the very view given to bind, narrowed to
   * ConstraintLayout there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View astroShareDivider;

  @NonNull
  public final AppCompatTextView astroShareFirst;

  @NonNull
  public final RoundedImageView astroShareFitImage;

  @NonNull
  public final AppCompatImageView astroShareImage;

  @NonNull
  public final AppCompatTextView astroShareLong;

  @NonNull
  public final NestedScrollView astroShareScroll;

  @NonNull
  public final LinearLayout astroShareTabs;

  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final AppCompatTextView tvFriend;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final AppCompatTextView tvShareTitle;

  @NonNull
  public final AppCompatTextView tvWechat;

  /**
   * Private, so the only way to get an instance is through bind, which has already rejected every
   * null before calling here.
   */
  private ActivityRelationshipAlleriaShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull View astroShareDivider, @NonNull AppCompatTextView astroShareFirst,
      @NonNull RoundedImageView astroShareFitImage, @NonNull AppCompatImageView astroShareImage,
      @NonNull AppCompatTextView astroShareLong, @NonNull NestedScrollView astroShareScroll,
      @NonNull LinearLayout astroShareTabs, @NonNull ConstraintLayout bottomView,
      @NonNull AppCompatImageView image, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView toolbarTitle, @NonNull AppCompatTextView tvFriend,
      @NonNull AppCompatTextView tvSave, @NonNull AppCompatTextView tvShareTitle,
      @NonNull AppCompatTextView tvWechat) {
    this.rootView = rootView;
    this.astroShareDivider = astroShareDivider;
    this.astroShareFirst = astroShareFirst;
    this.astroShareFitImage = astroShareFitImage;
    this.astroShareImage = astroShareImage;
    this.astroShareLong = astroShareLong;
    this.astroShareScroll = astroShareScroll;
    this.astroShareTabs = astroShareTabs;
    this.bottomView = bottomView;
    this.image = image;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvFriend = tvFriend;
    this.tvSave = tvSave;
    this.tvShareTitle = tvShareTitle;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that was inflated or passed to bind, not a copy or a wrapper.
    return rootView;
  }

  @NonNull
  public static ActivityRelationshipAlleriaShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the layout_ attributes of the XML root, so the
    // returned root has no layout params until it is attached somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRelationshipAlleriaShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the XML root get layout params that fit it, while attachToRoot=false
    // makes inflate return the layout's own root rather than parent, which is what bind needs to
    // cast and search.
    View root = inflater.inflate(R.layout.activity_relationship_alleria_share, parent, false);
    // attachToParent=true with a null parent fails here with a NullPointerException from addView
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRelationshipAlleriaShareBinding bind(@NonNull View rootView) {
    // Holds the ID currently being resolved; when a lookup fails and the block is left, this value
    // is what the error message names.
    int id;
    // Any failed lookup breaks out of this block to the throw below; only a run that resolves
    // every ID reaches the return inside it.
    missingId: {
      id = R.id.astro_share_divider;
      // Lookups run in field order and stop at the first null, so if several IDs are missing only
      // the first one, here astro_share_divider, is reported.
      View astroShareDivider = ViewFinder.find(rootView, id);
      if (astroShareDivider == null) {
        break missingId;
      }

      id = R.id.astro_share_first;
      // A view that exists under this ID but has another class fails this cast with a
      // ClassCastException, not the missing-ID message.
      AppCompatTextView astroShareFirst = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (astroShareFirst == null) {
        break missingId;
      }

      id = R.id.astro_share_fit_image;
      RoundedImageView astroShareFitImage = (RoundedImageView) ViewFinder.find(rootView, id);
      if (astroShareFitImage == null) {
        break missingId;
      }

      id = R.id.astro_share_image;
      AppCompatImageView astroShareImage = (AppCompatImageView) ViewFinder.find(rootView, id);
      if (astroShareImage == null) {
        break missingId;
      }

      id = R.id.astro_share_long;
      AppCompatTextView astroShareLong = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (astroShareLong == null) {
        break missingId;
      }

      id = R.id.astro_share_scroll;
      NestedScrollView astroShareScroll = (NestedScrollView) ViewFinder.find(rootView, id);
      if (astroShareScroll == null) {
        break missingId;
      }

      id = R.id.astro_share_tabs;
      LinearLayout astroShareTabs = (LinearLayout) ViewFinder.find(rootView, id);
      if (astroShareTabs == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      ConstraintLayout bottomView = (ConstraintLayout) ViewFinder.find(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = (AppCompatImageView) ViewFinder.find(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewFinder.find(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_friend;
      AppCompatTextView tvFriend = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvFriend == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_share_title;
      AppCompatTextView tvShareTitle = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      AppCompatTextView tvWechat = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root class throws ClassCastException
      // here even when every child was found.
      return new ActivityRelationshipAlleriaShareBinding((ConstraintLayout) rootView,
          astroShareDivider, astroShareFirst, astroShareFitImage, astroShareImage, astroShareLong,
          astroShareScroll, astroShareTabs, bottomView, image, toolbar, toolbarTitle, tvFriend,
          tvSave, tvShareTitle, tvWechat);
    }
    // getResourceName yields the full "package:type/entry" form, e.g. a missing tv_save gives a
    // message ending in ":id/tv_save".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
