/*
 * Holds the views of notification_layout: a LinearLayout root and its one required
 * AppCompatTextView, tvTitle. Both inflate overloads end in bind, which casts the root, finds
 * tv_title, and either builds the holder or throws naming the missing id.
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

import views.ViewFinder;

import com.evnozo.yuejian.R;

public final class NotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  private NotificationLayoutBinding(@NonNull LinearLayout root, @NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvTitle) {
    this.root = root;
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static NotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container, and this code
    // never attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, so with attachToParent true the parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationLayoutBinding bind(@NonNull View rootView) {
    // The root layout is bound both as the binding's root and as the public rootView field.
    int id;
    missingId: {
      // This cast runs before the lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than with the missing-id message.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new NotificationLayoutBinding((LinearLayout) rootView, rootView_, tvTitle);
    }
    // Only one lookup precedes this, so id is R.id.tv_title and the message ends with a name of
    // the form package:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
