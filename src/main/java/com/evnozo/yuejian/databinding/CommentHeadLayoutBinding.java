/*
 * Binds a LinearLayout-rooted header layout with an image container and seven text views. inflate
 * creates the tree, and bind checks the children by ID in a fixed order, stopping at the first
 * absent one. The root is not looked up: bind casts the passed view and stores that one object in
 * both the private root field and the public rootView field. The constructor runs only after all
 * seven lookups have succeeded, so no field is ever null.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnozo.yuejian.R;

public final class CommentHeadLayoutBinding implements ViewBinding {
  /**
   * The trailing underscore keeps this apart from the public rootView field; bind passes the same
   * LinearLayout to both.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final LinearLayout imageContainer;

  /**
   * No lookup fills this field: bind casts the root itself, so it refers to the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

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
  public final AppCompatTextView tvRelativeDate;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Both rootView_ and rootView receive the root; the other arguments are children that bind has
   * already found.
   */
  private CommentHeadLayoutBinding(@NonNull LinearLayout rootView_,
      @NonNull LinearLayout imageContainer, @NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvDateDay,
      @NonNull AppCompatTextView tvDateDayUnit, @NonNull AppCompatTextView tvDateMonth,
      @NonNull AppCompatTextView tvDateMonthUnit, @NonNull AppCompatTextView tvRelativeDate,
      @NonNull AppCompatTextView tvTime) {
    this.rootView_ = rootView_;
    this.imageContainer = imageContainer;
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvDateDay = tvDateDay;
    this.tvDateDayUnit = tvDateDayUnit;
    this.tvDateMonth = tvDateMonth;
    this.tvDateMonthUnit = tvDateMonthUnit;
    this.tvRelativeDate = tvRelativeDate;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns rootView_, which is the same instance as the public rootView field.
    return rootView_;
  }

  @NonNull
  public static CommentHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation returns the layout's own root because attachToRoot is false; parent only supplies
    // layout parameters until the optional addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.comment_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentHeadLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      // imageContainer is checked before the root cast, so a layout missing it reports the missing
      // view even if its root is not a LinearLayout.
      id = R.id.imageContainer;
      LinearLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root of another class throws ClassCastException
      // here, before tvContent and the later IDs are checked.
      LinearLayout rootView2 = (LinearLayout) rootView;

      // Each remaining step sets id first so the code after the block can name whichever view was
      // absent.
      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDateDay;
      AppCompatTextView tvDateDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDateDay == null) {
        break missingId;
      }

      id = R.id.tvDateDayUnit;
      AppCompatTextView tvDateDayUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDateDayUnit == null) {
        break missingId;
      }

      id = R.id.tvDateMonth;
      AppCompatTextView tvDateMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvDateMonth == null) {
        break missingId;
      }

      id = R.id.tvDateMonthUnit;
      AppCompatTextView tvDateMonthUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDateMonthUnit == null) {
        break missingId;
      }

      id = R.id.tvRelativeDate;
      AppCompatTextView tvRelativeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRelativeDate == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The first argument casts the same root again, so with rootView2 both root fields end up
      // referring to one LinearLayout.
      return new CommentHeadLayoutBinding((LinearLayout) rootView, imageContainer, rootView2,
          tvContent, tvDateDay, tvDateDayUnit, tvDateMonth, tvDateMonthUnit, tvRelativeDate, tvTime);
    }
    // Example: with tvRelativeDate absent, the block breaks at the sixth child lookup, id still
    // holds R.id.tvRelativeDate, and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
