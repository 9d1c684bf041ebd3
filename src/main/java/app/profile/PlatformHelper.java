/*
 * Declares the platform services the profile code calls through one interface: logging, saving,
 * listing and deleting bitmaps and image files, prompts, lists, pop-ups and full-screen views,
 * key-value storage of booleans and ints, typefaces and text sharing. The prompt and view methods
 * take Kotlin function types as callbacks, so a Java lambda passed to them must return
 * Unit.INSTANCE.
 */
package app.profile;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;

public interface PlatformHelper {

  void log(String tag,String message);

  void saveList(Context context, List<Bitmap> values, String path);

  List<Profile> getFileList(Context context);

  void saveImageFile(Context context, Bitmap bmp, String title);

  void saveBitmap(Context context, Bitmap bmp, String title);

  void deleteFile(Context context, String path);

  void showPrompt(Activity activity, Function0<Unit> action);

  void showList(Activity activity, List<Profile> values, Function1<List<Profile>, Unit> function1);

  void showInterstitial(Context context, Profile profile, int pos, Function1<Bitmap, Unit> function1);

  void showFullScreen(Activity activity, Profile profile, boolean show, Function1<Profile, Unit> function1);

  void showPopup(Activity activity, Profile profile, String tips);

  void putBoolean(String key, boolean value);

  void putInt(String key, int value);

  boolean getBoolean(String key, boolean dft);

  Typeface loadRegularTypeface(Context context);

  Typeface loadBoldTypeface(Context context);

  int getInt(String key, int dft);

  void share(Context context, String text);
}
