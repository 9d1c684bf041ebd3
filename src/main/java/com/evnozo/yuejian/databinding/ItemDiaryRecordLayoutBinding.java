/*
 * Binds the diary record item layout, which has sixteen child views: the card, a date header with
 * day, month, unit and relative-date texts, the content and tag texts, the time, an image list,
 * and a reply area with arrow, icon, answer and status. inflate() inflates the layout without
 * attaching and passes the root to bind(). bind() resolves each child by id in a fixed order and
 * builds the holder only after all lookups succeed. The first null result throws a
 * NullPointerException naming that id, so no holder with a null field is ever created. The public
 * fields are final, so callers read them but cannot rebind them.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundLinearLayout;
import com.evnozo.yuejian.R;

public final class ItemDiaryRecordLayoutBinding implements ViewBinding {
  /**
   * Always the root that bind() received, cast to ConstraintLayout; it is returned as is by
   * getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundLinearLayout cardView;

  @NonNull
  public final ConstraintLayout dateHeader;

  @NonNull
  public final AppCompatImageView ivReplyArrow;

  @NonNull
  public final AppCompatImageView ivReplyElf;

  @NonNull
  public final RoundConstraintLayout replyView;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvDateDay;

  @NonNull
  public final AppCompatTextView tvDateDayUnit;

  @NonNull
  public final AppCompatTextView tvDateMonth;

  @NonNull
  public final AppCompatTextView tvDateMonthUnit;

  @NonNull
  public final AppCompatTextView tvDateRelative;

  @NonNull
  public final AppCompatTextView tvDiaryTag;

  @NonNull
  public final AppCompatTextView tvReplyAnswer;

  @NonNull
  public final AppCompatTextView tvReplyStatus;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Private, so instances come only from bind(); the argument order must match the call in bind()
   * because many parameters share the AppCompatTextView type and a swap would still compile.
   */
  private ItemDiaryRecordLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundLinearLayout cardView, @NonNull ConstraintLayout dateHeader,
      @NonNull AppCompatImageView ivReplyArrow, @NonNull AppCompatImageView ivReplyElf,
      @NonNull RoundConstraintLayout replyView, @NonNull RecyclerView rvImages,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvDateDay,
      @NonNull AppCompatTextView tvDateDayUnit, @NonNull AppCompatTextView tvDateMonth,
      @NonNull AppCompatTextView tvDateMonthUnit, @NonNull AppCompatTextView tvDateRelative,
      @NonNull AppCompatTextView tvDiaryTag, @NonNull AppCompatTextView tvReplyAnswer,
      @NonNull AppCompatTextView tvReplyStatus, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.dateHeader = dateHeader;
    this.ivReplyArrow = ivReplyArrow;
    this.ivReplyElf = ivReplyElf;
    this.replyView = replyView;
    this.rvImages = rvImages;
    this.tvContent = tvContent;
    this.tvDateDay = tvDateDay;
    this.tvDateDayUnit = tvDateDayUnit;
    this.tvDateMonth = tvDateMonth;
    this.tvDateMonthUnit = tvDateMonthUnit;
    this.tvDateRelative = tvDateRelative;
    this.tvDiaryTag = tvDiaryTag;
    this.tvReplyAnswer = tvReplyAnswer;
    this.tvReplyStatus = tvReplyStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiaryRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiaryRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attachToParent
    // true adds the view afterwards and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_diary_record_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiaryRecordLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each block stores the id before looking it up, and a null result breaks out of the labeled
    // block with that id still set. For example, if tv_date_day and tv_time are both absent,
    // binding stops at tv_date_day and the later lookups are skipped.
    missingId: {
      id = R.id.card_view;
      RoundLinearLayout cardView = (RoundLinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.dateHeader;
      ConstraintLayout dateHeader = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (dateHeader == null) {
        break missingId;
      }

      id = R.id.iv_reply_arrow;
      AppCompatImageView ivReplyArrow =
          (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivReplyArrow == null) {
        break missingId;
      }

      id = R.id.iv_reply_elf;
      AppCompatImageView ivReplyElf = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivReplyElf == null) {
        break missingId;
      }

      id = R.id.reply_view;
      RoundConstraintLayout replyView =
          (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (replyView == null) {
        break missingId;
      }

      // The image list is only located here; setting its adapter and layout manager is left to the
      // code that holds this binding.
      id = R.id.rv_images;
      RecyclerView rvImages = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date_day;
      AppCompatTextView tvDateDay = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvDateDay == null) {
        break missingId;
      }

      id = R.id.tv_date_day_unit;
      AppCompatTextView tvDateDayUnit =
          (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvDateDayUnit == null) {
        break missingId;
      }

      id = R.id.tv_date_month;
      AppCompatTextView tvDateMonth = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvDateMonth == null) {
        break missingId;
      }

      id = R.id.tv_date_month_unit;
      AppCompatTextView tvDateMonthUnit =
          (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvDateMonthUnit == null) {
        break missingId;
      }

      id = R.id.tv_date_relative;
      AppCompatTextView tvDateRelative =
          (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvDateRelative == null) {
        break missingId;
      }

      id = R.id.tv_diary_tag;
      AppCompatTextView tvDiaryTag = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvDiaryTag == null) {
        break missingId;
      }

      id = R.id.tv_reply_answer;
      AppCompatTextView tvReplyAnswer =
          (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvReplyAnswer == null) {
        break missingId;
      }

      id = R.id.tv_reply_status;
      AppCompatTextView tvReplyStatus =
          (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvReplyStatus == null) {
        break missingId;
      }

      // This is the last lookup, so a missing time view is reported only when all fifteen earlier
      // views were found.
      id = R.id.tv_time;
      AppCompatTextView tvTime = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // This line is reached only when none of the sixteen lookups returned null; the root cast to
      // ConstraintLayout can still throw a ClassCastException if the layout's root is another
      // type.
      return new ItemDiaryRecordLayoutBinding((ConstraintLayout) rootView, cardView, dateHeader,
          ivReplyArrow, ivReplyElf, replyView, rvImages, tvContent, tvDateDay, tvDateDayUnit,
          tvDateMonth, tvDateMonthUnit, tvDateRelative, tvDiaryTag, tvReplyAnswer, tvReplyStatus,
          tvTime);
    }
    // Entered only by a break from the block above; getResourceName turns the stored int id into
    // its full package:type/entry name for the NullPointerException message, for example one
    // ending in id/tv_reply_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
