/*
 * Supplies the image loader's default look: a loading placeholder and an error drawable, each
 * resolved from the app's drawable resources through ContextCompat with the given context, plus a
 * load-options object.
 */
package image.glide;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.synonor.image.R;

import config.ImageConfig;

public final class DefaultImageConfig implements ImageConfig {
  @Override
  public Drawable getPlaceholder(Context context) {
    return ContextCompat.getDrawable(context, R.drawable.image_loading);
  }

  @Override
  public Drawable getErrorDrawable(Context context) {
    return ContextCompat.getDrawable(context, R.drawable.image_load_err);
  }

  @Override
  public DefaultLoadOptions createOptions() {
    // Returns a new DefaultLoadOptions, a class with no members, on each call, so callers never
    // share one instance.
    return new DefaultLoadOptions();
  }
}
