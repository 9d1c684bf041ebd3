/*
 * Wraps the item_home_no_login_1 layout so callers get its login button, text view and root
 * container as typed fields instead of looking each one up. Both inflate overloads build the view
 * tree and pass it to bind, which resolves each child by ID once. Callers holding an existing view
 * can call bind directly. The root doubles as noLoginView, so getRoot() and noLoginView return the
 * same object.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.synonor.common.widget.view.widget.RoundLinearLayout;
import com.evnozo.yuejian.R;

public final class ItemHomeNoLogin1Binding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RoundFrameLayout btLogin;

  @NonNull
  public final RoundLinearLayout noLoginView;

  @NonNull
  public final AppCompatTextView tvText;

  private ItemHomeNoLogin1Binding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundFrameLayout btLogin, @NonNull RoundLinearLayout noLoginView,
      @NonNull AppCompatTextView tvText) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.noLoginView = noLoginView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeNoLogin1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeNoLogin1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout parameters, while
    // adding the view stays under the attachToParent flag below.
    View root = inflater.inflate(R.layout.item_home_no_login_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeNoLogin1Binding bind(@NonNull View rootView) {
    // On the first missing child, leaves the block with its ID to report it.
    int id;
    missingId: {
      // Lookups run in order: bt_login, then tv_text. If both are absent, only bt_login is named
      // in the exception.
      RoundFrameLayout btLogin = ViewBindings.findChildViewById(rootView, R.id.bt_login);
      if (btLogin != null) {
        // Casting the root to RoundLinearLayout throws ClassCastException when bind receives a
        // view of another type.
        RoundLinearLayout noLoginView = (RoundLinearLayout) rootView;

        AppCompatTextView tvText = ViewBindings.findChildViewById(rootView, R.id.tv_text);
        if (tvText != null) {
          return new ItemHomeNoLogin1Binding((RoundLinearLayout) rootView, btLogin, noLoginView,
              tvText);
        }
        id = R.id.tv_text;
        break missingId;
      }
      id = R.id.bt_login;
      break missingId;
    }
    // getResourceName gives the full package:type/entry name, so the message pinpoints which
    // required view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
