/*
 * Every lookup name here forwards to ViewBindings.findChildViewById with the same root and id, so
 * all of them search the root's children alike and return null when no view has that id. The
 * result's type T is taken from the call site without a check.
 */
package views;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

/**
 * Looks a child view up by id for the generated view bindings: each name is
 * {@link ViewBindings#findChildViewById(View, int)}, under the names the bindings call.
 */
public final class ViewFinder {
  /**
   * No instances; only the static lookups are used.
   */
  private ViewFinder() {}

  @Nullable
  public static <T extends View> T findChildViewById(@NonNull View rootView, @IdRes int id) {
    return ViewBindings.findChildViewById(rootView, id);
  }

  @Nullable
  public static <T extends View> T find(@NonNull View rootView, @IdRes int id) {
    return findChildViewById(rootView, id);
  }

  @Nullable
  public static <T extends View> T findView(@NonNull View rootView, @IdRes int id) {
    return findChildViewById(rootView, id);
  }

  @Nullable
  public static <T extends View> T findChildView(@NonNull View rootView, @IdRes int id) {
    return findChildViewById(rootView, id);
  }

  @Nullable
  public static <T extends View> T findViewById(@NonNull View rootView, @IdRes int id) {
    return findChildViewById(rootView, id);
  }

  /**
   * Returns null, as the others do, when the id is not found.
   */
  @Nullable
  public static <T extends View> T findRequiredView(@NonNull View rootView, @IdRes int id) {
    return findChildViewById(rootView, id);
  }

  @Nullable
  public static <T extends View> T findChild(@NonNull View rootView, @IdRes int id) {
    return findChildViewById(rootView, id);
  }
}
