/*
 * Binds the item_vip_mark_layout layout, whose root is a LinearLayout, to its title and value text
 * views. inflate builds the tree, and bind finds both views by id or throws, naming the first one
 * missing. Callers read and set the two texts through the public fields once an instance exists.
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

import com.evnozo.yuejian.R;

import views.ViewFinder;

public final class ItemVipMarkLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvItemMarkTitle;

  @NonNull
  public final AppCompatTextView tvItemMarkValue;

  /**
   * Private, so the two text views held are always ones bind found non-null.
   */
  private ItemVipMarkLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvItemMarkTitle, @NonNull AppCompatTextView tvItemMarkValue) {
    this.rootView = rootView;
    this.tvItemMarkTitle = tvItemMarkTitle;
    this.tvItemMarkValue = tvItemMarkValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipMarkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipMarkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating so that bind sees this layout's root. parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_vip_mark_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipMarkLayoutBinding bind(@NonNull View rootView) {
    // Holds the id under lookup. After a break it names the missing view; for example, it is
    // R.id.tv_item_mark_value when only the title was found.
    int id;
    missingId: {
      id = R.id.tv_item_mark_title;
      AppCompatTextView tvItemMarkTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvItemMarkTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_mark_value;
      AppCompatTextView tvItemMarkValue = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvItemMarkValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemVipMarkLayoutBinding((LinearLayout) rootView, tvItemMarkTitle, tvItemMarkValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
