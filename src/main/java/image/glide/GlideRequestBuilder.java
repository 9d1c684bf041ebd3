/*
 * Extends Glide's raw RequestBuilder so each chainable call keeps GlideRequestBuilder as its
 * static type: every method calls the parent's version and casts the result back. A chain such as
 * load(url).centerCrop().override(200, 200) therefore needs no casts at the call site. Instances
 * come from GlideRequestManager.as, which passes its own glide, context and requested resource
 * class to the constructor. Each cast succeeds only while the parent returns an instance of this
 * class; otherwise it throws ClassCastException. Because the parent is used as a raw type, the
 * compiler does not check generic argument types here.
 */
package image.glide;

import com.bumptech.glide.Priority;

import com.bumptech.glide.request.BaseRequestOptions;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import com.bumptech.glide.TransitionOptions;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

/**
 * @描述：通过{@link GlideRequestManager}获取 Glide 请求
 */
public class GlideRequestBuilder extends RequestBuilder implements Cloneable {

  /**
   * Takes the same arguments as RequestBuilder and forwards them unchanged; transcodeClass is the
   * resource class that GlideRequestManager.as was asked for.
   */
  public GlideRequestBuilder(Glide glide,
                             RequestManager requestManager,
                             Class transcodeClass,
                             Context context) {
    super(glide, requestManager,  transcodeClass, context);
  }

  @Override
  public GlideRequestBuilder transition(TransitionOptions transitionOptions) {
    return (GlideRequestBuilder) super.transition(transitionOptions);
  }

  /**
   * Merges the given options into this request's options; being raw, the parameter accepts any
   * BaseRequestOptions, including GlideRequestOptions.
   */
  @Override
  public GlideRequestBuilder apply(BaseRequestOptions request) {
    return (GlideRequestBuilder) super.apply(request);
  }

  @Override
  public GlideRequestBuilder centerCrop() {
    return (GlideRequestBuilder) super.centerCrop();
  }

  // Not an override: exposes super.centerInside() with this builder's type
  public GlideRequestBuilder typedD() {
    return (GlideRequestBuilder) super.centerInside();
  }

  @Override
  public GlideRequestBuilder decode(Class decodeClass) {
    return (GlideRequestBuilder) super.decode(decodeClass);
  }

  @Override
  public GlideRequestBuilder disallowHardwareConfig() {
    return (GlideRequestBuilder) super.disallowHardwareConfig();
  }

  @Override
  public GlideRequestBuilder diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
    return (GlideRequestBuilder) super.diskCacheStrategy(diskCacheStrategy);
  }

  @Override
  public GlideRequestBuilder downsample(DownsampleStrategy downsampleStrategy) {
    return (GlideRequestBuilder) super.downsample(downsampleStrategy);
  }

  @Override
  public GlideRequestBuilder error(int resourceId) {
    return (GlideRequestBuilder) super.error(resourceId);
  }

  @Override
  public GlideRequestBuilder error(Drawable drawable) {
    return (GlideRequestBuilder) super.error(drawable);
  }

  /**
   * This is a new name over super.addListener, not an override, so calling addListener directly still returns the
   * parent's declared type.
   */
  public GlideRequestBuilder addListener(RequestListener requestListener) {
    return (GlideRequestBuilder) super.addListener(requestListener);
  }

  @Override
  public GlideRequestBuilder fitCenter() {
    return (GlideRequestBuilder) super.fitCenter();
  }

  /**
   * This is a new name over super.thumbnail, not an override; it keeps this builder type for chaining.
   */
  public GlideRequestBuilder thumbnail(RequestBuilder transitionOptions) {
    return (GlideRequestBuilder) super.thumbnail(transitionOptions);
  }

  @Override
  public GlideRequestBuilder load(Uri arg) {
    return (GlideRequestBuilder) super.load(arg);
  }

  @Override
  public GlideRequestBuilder load(File arg) {
    return (GlideRequestBuilder) super.load(arg);
  }

  @Override
  public GlideRequestBuilder load(Integer arg) {
    return (GlideRequestBuilder) super.load(arg);
  }

  /**
   * Overloads are picked at compile time by static type: a String variable calls load(String),
   * while the same string held in an Object variable calls this method.
   */
  @Override
  public GlideRequestBuilder load(Object arg) {
    return (GlideRequestBuilder) super.load(arg);
  }

  @Override
  public GlideRequestBuilder load(String arg) {
    return (GlideRequestBuilder) super.load(arg);
  }

  @Override
  public GlideRequestBuilder optionalCenterInside() {
    return (GlideRequestBuilder) super.optionalCenterInside();
  }

  @Override
  public GlideRequestBuilder optionalCircleCrop() {
    return (GlideRequestBuilder) super.optionalCircleCrop();
  }

  @Override
  public GlideRequestBuilder optionalFitCenter() {
    return (GlideRequestBuilder) super.optionalFitCenter();
  }

  @Override
  public GlideRequestBuilder override(int width, int height) {
    return (GlideRequestBuilder) super.override(width, height);
  }

  @Override
  public GlideRequestBuilder placeholder(int size) {
    // The int goes unchanged to the parent's int overload, Glide's resource-id form of
    // placeholder, whatever the parameter is called.
    return (GlideRequestBuilder) super.placeholder(size);
  }

  @Override
  public GlideRequestBuilder placeholder(Drawable drawable) {
    return (GlideRequestBuilder) super.placeholder(drawable);
  }

  @Override
  public GlideRequestBuilder priority(Priority priority) {
    return (GlideRequestBuilder) super.priority(priority);
  }

  /**
   * With raw Option and an Object argument, nothing checks at compile time that arg fits the
   * option's value type.
   */
  @Override
  public GlideRequestBuilder set(Option option,
                                Object arg) {
    return (GlideRequestBuilder) super.set(option, arg);
  }

  @Override
  public GlideRequestBuilder signature(Key signature) {
    return (GlideRequestBuilder) super.signature(signature);
  }

  @Override
  public GlideRequestBuilder sizeMultiplier(float sizeMultiplier) {
    return (GlideRequestBuilder) super.sizeMultiplier(sizeMultiplier);
  }

  @Override
  public GlideRequestBuilder skipMemoryCache(boolean skipCache) {
    return (GlideRequestBuilder) super.skipMemoryCache(skipCache);
  }

  @Override
  public GlideRequestBuilder timeout(int timeoutMs) {
    return (GlideRequestBuilder) super.timeout(timeoutMs);
  }

  @Override
  public GlideRequestBuilder transform(Transformation transformation) {
    return (GlideRequestBuilder) super.transform(transformation);
  }

  @Override
  public GlideRequestBuilder transform(Transformation... transformation) {
    // The varargs array is handed to the parent as is; a call with no arguments passes an empty
    // array.
    return (GlideRequestBuilder) super.transform(transformation);
  }

  @Override
  public GlideRequestBuilder useAnimationPool(boolean isRequired) {
    return (GlideRequestBuilder) super.useAnimationPool(isRequired);
  }

  @Override
  public GlideRequestBuilder clone() {
    // The cast relies on the parent's clone keeping the runtime class, as Object.clone does for
    // its shallow copy.
    return (GlideRequestBuilder) super.clone();
  }
}
