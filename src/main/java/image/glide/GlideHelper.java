/*
 * Gives static entry points that hand a Context, View or FragmentActivity to Glide.with and
 * downcast the RequestManager it returns to GlideRequestManager; each cast throws
 * ClassCastException unless that manager is an instance of this subclass.
 */
package image.glide;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

public abstract class GlideHelper {

    public static GlideRequestManager with(Context context) {
        return (GlideRequestManager) Glide.with(context);
    }

    public static GlideRequestManager with(View view) {
        return (GlideRequestManager) Glide.with(view);
    }

    public static GlideRequestManager with(FragmentActivity fragment) {
        return (GlideRequestManager) Glide.with(fragment);
    }

}
