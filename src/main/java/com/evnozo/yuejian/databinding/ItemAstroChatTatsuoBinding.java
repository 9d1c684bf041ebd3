/*
 * Binds the item_astro_chat_tatsuo layout to typed fields. The three-argument inflate creates the
 * tree from the layout resource and forwards the root to bind, and the one-argument form delegates
 * to it with no parent. bind looks up the twenty-eight child views one by one, stops at the first
 * one that is missing and reports its resource name, and otherwise passes all of them to the
 * private constructor. Several views come in numbered sets of three, and each set has its own
 * field per slot rather than an array, so code filling them must address each field by number.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;

public final class ItemAstroChatTatsuoBinding implements ViewBinding {
  /**
   * The inflated root itself, private and exposed only through getRoot; it is the object bind
   * received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two bg_relationship_alleria image views are separate fields with no shared handling; each
   * must be updated on its own.
   */
  @NonNull
  public final AppCompatImageView bgRelationshipAlleria1;

  @NonNull
  public final AppCompatImageView bgRelationshipAlleria2;

  /**
   * First of three slots for the complementary set; slot n lines up with ivComplementaryMatchN and
   * ivComplementaryMatchNameN, so keep the numbers aligned when filling them.
   */
  @NonNull
  public final RoundConstraintLayout complementaryMatchView1;

  @NonNull
  public final RoundConstraintLayout complementaryMatchView2;

  @NonNull
  public final RoundConstraintLayout complementaryMatchView3;

  @NonNull
  public final RoundConstraintLayout desView;

  /**
   * First of three slots for the good-match set, which lines up by number with ivSignIconN and
   * tvSignNameN.
   */
  @NonNull
  public final RoundConstraintLayout goodMatchView1;

  @NonNull
  public final RoundConstraintLayout goodMatchView2;

  @NonNull
  public final RoundConstraintLayout goodMatchView3;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references in the layout, so
   * changing its visibility also overrides visibility set directly on those member views.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final AppCompatImageView ivComplementaryMatch1;

  @NonNull
  public final AppCompatImageView ivComplementaryMatch2;

  @NonNull
  public final AppCompatImageView ivComplementaryMatch3;

  /**
   * Despite the iv prefix these three fields are text views; bind casts them to AppCompatTextView,
   * and a layout holding an image view under these IDs would throw ClassCastException.
   */
  @NonNull
  public final AppCompatTextView ivComplementaryMatchName1;

  @NonNull
  public final AppCompatTextView ivComplementaryMatchName2;

  @NonNull
  public final AppCompatTextView ivComplementaryMatchName3;

  @NonNull
  public final AppCompatImageView ivRelationshipAlleriaIcon;

  @NonNull
  public final AppCompatImageView ivSignIcon1;

  @NonNull
  public final AppCompatImageView ivSignIcon2;

  @NonNull
  public final AppCompatImageView ivSignIcon3;

  @NonNull
  public final AppCompatTextView relationshipAlleriaDes;

  /**
   * The entry view is a container; its title, description and icon are bound as separate fields
   * and must be set individually.
   */
  @NonNull
  public final RoundConstraintLayout relationshipAlleriaEntryView;

  @NonNull
  public final RoundTextView tvComplementaryMatchTitle;

  @NonNull
  public final RoundTextView tvRelationshipAlleriaTitle;

  @NonNull
  public final AppCompatTextView tvSignName1;

  @NonNull
  public final AppCompatTextView tvSignName2;

  @NonNull
  public final AppCompatTextView tvSignName3;

  @NonNull
  public final RoundTextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only once every
   * lookup has returned a view.
   */
  private ItemAstroChatTatsuoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgRelationshipAlleria1,
      @NonNull AppCompatImageView bgRelationshipAlleria2,
      @NonNull RoundConstraintLayout complementaryMatchView1,
      @NonNull RoundConstraintLayout complementaryMatchView2,
      @NonNull RoundConstraintLayout complementaryMatchView3,
      @NonNull RoundConstraintLayout desView, @NonNull RoundConstraintLayout goodMatchView1,
      @NonNull RoundConstraintLayout goodMatchView2, @NonNull RoundConstraintLayout goodMatchView3,
      @NonNull Group group, @NonNull AppCompatImageView ivComplementaryMatch1,
      @NonNull AppCompatImageView ivComplementaryMatch2,
      @NonNull AppCompatImageView ivComplementaryMatch3,
      @NonNull AppCompatTextView ivComplementaryMatchName1,
      @NonNull AppCompatTextView ivComplementaryMatchName2,
      @NonNull AppCompatTextView ivComplementaryMatchName3,
      @NonNull AppCompatImageView ivRelationshipAlleriaIcon,
      @NonNull AppCompatImageView ivSignIcon1, @NonNull AppCompatImageView ivSignIcon2,
      @NonNull AppCompatImageView ivSignIcon3, @NonNull AppCompatTextView relationshipAlleriaDes,
      @NonNull RoundConstraintLayout relationshipAlleriaEntryView,
      @NonNull RoundTextView tvComplementaryMatchTitle,
      @NonNull RoundTextView tvRelationshipAlleriaTitle, @NonNull AppCompatTextView tvSignName1,
      @NonNull AppCompatTextView tvSignName2, @NonNull AppCompatTextView tvSignName3,
      @NonNull RoundTextView tvTitle) {
    this.rootView = rootView;
    this.bgRelationshipAlleria1 = bgRelationshipAlleria1;
    this.bgRelationshipAlleria2 = bgRelationshipAlleria2;
    this.complementaryMatchView1 = complementaryMatchView1;
    this.complementaryMatchView2 = complementaryMatchView2;
    this.complementaryMatchView3 = complementaryMatchView3;
    this.desView = desView;
    this.goodMatchView1 = goodMatchView1;
    this.goodMatchView2 = goodMatchView2;
    this.goodMatchView3 = goodMatchView3;
    this.group = group;
    this.ivComplementaryMatch1 = ivComplementaryMatch1;
    this.ivComplementaryMatch2 = ivComplementaryMatch2;
    this.ivComplementaryMatch3 = ivComplementaryMatch3;
    this.ivComplementaryMatchName1 = ivComplementaryMatchName1;
    this.ivComplementaryMatchName2 = ivComplementaryMatchName2;
    this.ivComplementaryMatchName3 = ivComplementaryMatchName3;
    this.ivRelationshipAlleriaIcon = ivRelationshipAlleriaIcon;
    this.ivSignIcon1 = ivSignIcon1;
    this.ivSignIcon2 = ivSignIcon2;
    this.ivSignIcon3 = ivSignIcon3;
    this.relationshipAlleriaDes = relationshipAlleriaDes;
    this.relationshipAlleriaEntryView = relationshipAlleriaEntryView;
    this.tvComplementaryMatchTitle = tvComplementaryMatchTitle;
    this.tvRelationshipAlleriaTitle = tvRelationshipAlleriaTitle;
    this.tvSignName1 = tvSignName1;
    this.tvSignName2 = tvSignName2;
    this.tvSignName3 = tvSignName3;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind; with attachToParent false it stays unattached until the
    // caller adds it, for example as a list item.
    return rootView;
  }

  @NonNull
  public static ItemAstroChatTatsuoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no layout params can be generated for the root, so its width and
    // height attributes from the layout are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAstroChatTatsuoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false: the parent only provides layout params here, and attaching is
    // done separately below so both overloads reach bind with the same kind of root.
    View root = inflater.inflate(R.layout.item_astro_chat_tatsuo, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAstroChatTatsuoBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its ID.
    int id;
    // id holds the ID of the lookup in progress; breaking out keeps that value and skips the
    // return, so the code after the block always knows which view was missing.
    missingId: {
      id = R.id.bg_relationship_alleria_1;
      // A null result ends the search at once; none of the later IDs are tried, so only the first
      // missing view in this order is reported.
      AppCompatImageView bgRelationshipAlleria1 = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (bgRelationshipAlleria1 == null) {
        break missingId;
      }

      id = R.id.bg_relationship_alleria_2;
      AppCompatImageView bgRelationshipAlleria2 = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (bgRelationshipAlleria2 == null) {
        break missingId;
      }

      id = R.id.complementary_match_view_1;
      RoundConstraintLayout complementaryMatchView1 = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (complementaryMatchView1 == null) {
        break missingId;
      }

      id = R.id.complementary_match_view_2;
      RoundConstraintLayout complementaryMatchView2 = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (complementaryMatchView2 == null) {
        break missingId;
      }

      id = R.id.complementary_match_view_3;
      RoundConstraintLayout complementaryMatchView3 = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (complementaryMatchView3 == null) {
        break missingId;
      }

      id = R.id.des_view;
      RoundConstraintLayout desView = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (desView == null) {
        break missingId;
      }

      id = R.id.good_match_view_1;
      RoundConstraintLayout goodMatchView1 = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (goodMatchView1 == null) {
        break missingId;
      }

      id = R.id.good_match_view_2;
      RoundConstraintLayout goodMatchView2 = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (goodMatchView2 == null) {
        break missingId;
      }

      id = R.id.good_match_view_3;
      RoundConstraintLayout goodMatchView3 = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (goodMatchView3 == null) {
        break missingId;
      }

      // The group is required like every other view; a layout without it fails here even if all
      // its member views are present.
      id = R.id.group;
      Group group = (Group) ViewFinder.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.iv_complementary_match_1;
      AppCompatImageView ivComplementaryMatch1 = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivComplementaryMatch1 == null) {
        break missingId;
      }

      id = R.id.iv_complementary_match_2;
      AppCompatImageView ivComplementaryMatch2 = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivComplementaryMatch2 == null) {
        break missingId;
      }

      id = R.id.iv_complementary_match_3;
      AppCompatImageView ivComplementaryMatch3 = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivComplementaryMatch3 == null) {
        break missingId;
      }

      // The cast is to AppCompatTextView even though the names use the image prefix, so a type
      // mismatch shows up here as a ClassCastException.
      id = R.id.iv_complementary_match_name_1;
      AppCompatTextView ivComplementaryMatchName1 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (ivComplementaryMatchName1 == null) {
        break missingId;
      }

      id = R.id.iv_complementary_match_name_2;
      AppCompatTextView ivComplementaryMatchName2 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (ivComplementaryMatchName2 == null) {
        break missingId;
      }

      id = R.id.iv_complementary_match_name_3;
      AppCompatTextView ivComplementaryMatchName3 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (ivComplementaryMatchName3 == null) {
        break missingId;
      }

      id = R.id.iv_relationship_alleria_icon;
      AppCompatImageView ivRelationshipAlleriaIcon = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivRelationshipAlleriaIcon == null) {
        break missingId;
      }

      id = R.id.iv_sign_icon_1;
      AppCompatImageView ivSignIcon1 = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivSignIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_sign_icon_2;
      AppCompatImageView ivSignIcon2 = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivSignIcon2 == null) {
        break missingId;
      }

      id = R.id.iv_sign_icon_3;
      AppCompatImageView ivSignIcon3 = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivSignIcon3 == null) {
        break missingId;
      }

      id = R.id.relationship_alleria_des;
      AppCompatTextView relationshipAlleriaDes = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (relationshipAlleriaDes == null) {
        break missingId;
      }

      id = R.id.relationship_alleria_entry_view;
      RoundConstraintLayout relationshipAlleriaEntryView = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (relationshipAlleriaEntryView == null) {
        break missingId;
      }

      id = R.id.tv_complementary_match_title;
      RoundTextView tvComplementaryMatchTitle = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvComplementaryMatchTitle == null) {
        break missingId;
      }

      id = R.id.tv_relationship_alleria_title;
      RoundTextView tvRelationshipAlleriaTitle = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvRelationshipAlleriaTitle == null) {
        break missingId;
      }

      id = R.id.tv_sign_name_1;
      AppCompatTextView tvSignName1 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvSignName1 == null) {
        break missingId;
      }

      id = R.id.tv_sign_name_2;
      AppCompatTextView tvSignName2 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvSignName2 == null) {
        break missingId;
      }

      id = R.id.tv_sign_name_3;
      AppCompatTextView tvSignName3 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvSignName3 == null) {
        break missingId;
      }

      // Last lookup: reaching the return below means all twenty-eight views were found.
      id = R.id.tv_title;
      RoundTextView tvTitle = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after the lookups, so a root of another class throws
      // ClassCastException instead of the missing-view error.
      return new ItemAstroChatTatsuoBinding((ConstraintLayout) rootView, bgRelationshipAlleria1,
          bgRelationshipAlleria2, complementaryMatchView1, complementaryMatchView2,
          complementaryMatchView3, desView, goodMatchView1, goodMatchView2, goodMatchView3, group,
          ivComplementaryMatch1, ivComplementaryMatch2, ivComplementaryMatch3,
          ivComplementaryMatchName1, ivComplementaryMatchName2, ivComplementaryMatchName3,
          ivRelationshipAlleriaIcon, ivSignIcon1, ivSignIcon2, ivSignIcon3,
          relationshipAlleriaDes, relationshipAlleriaEntryView, tvComplementaryMatchTitle,
          tvRelationshipAlleriaTitle, tvSignName1, tvSignName2, tvSignName3, tvTitle);
    }
    // getResourceName gives the package:type/entry form, for example ending in :id/group, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null guarantees callers never receive a binding with an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
