/*
 * Extends Glide's RequestOptions so the fluent setters return GlideRequestOptions: each override
 * calls the parent method and casts its result back, which holds only while the parent returns an
 * instance of this class. GlideRequestManager.setRequestOptions builds one of these and applies
 * other options onto it, so installed options keep this type. Setters not overridden here, such as
 * centerCrop, still return the parent's declared type and need a cast to continue a typed chain.
 */
package image.glide;

import com.bumptech.glide.request.BaseRequestOptions;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.load.Option;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import com.bumptech.glide.request.RequestOptions;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;

import com.bumptech.glide.load.Transformation;

/**
 * @描述：用于 Glide 请求配置参数
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {

  @Override
  public GlideRequestOptions decode(Class decodeClass) {
    return (GlideRequestOptions) super.decode(decodeClass);
  }

  @Override
  public GlideRequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
    return (GlideRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
  }

  @Override
  public GlideRequestOptions downsample(DownsampleStrategy strategy) {
    return (GlideRequestOptions) super.downsample(strategy);
  }

  @Override
  public GlideRequestOptions error(int resourceId) {
    return (GlideRequestOptions) super.error(resourceId);
  }

  @Override
  public GlideRequestOptions error(Drawable drawable) {
    return (GlideRequestOptions) super.error(drawable);
  }

  @Override
  public GlideRequestOptions optionalCenterCrop() {
    return (GlideRequestOptions) super.optionalCenterCrop();
  }

  @Override
  public GlideRequestOptions optionalCenterInside() {
    return (GlideRequestOptions) super.optionalCenterInside();
  }

  @Override
  public GlideRequestOptions optionalCircleCrop() {
    return (GlideRequestOptions) super.optionalCircleCrop();
  }

  @Override
  public GlideRequestOptions optionalFitCenter() {
    return (GlideRequestOptions) super.optionalFitCenter();
  }

  @Override
  public GlideRequestOptions override(int w, int h) {
    return (GlideRequestOptions) super.override(w, h);
  }

  /**
   * The int goes to the parent's resource-id form of placeholder, whatever the parameter is
   * called.
   */
  @Override
  public GlideRequestOptions placeholder(int w) {
    return (GlideRequestOptions) super.placeholder(w);
  }

  @Override
  public GlideRequestOptions placeholder(Drawable drawable) {
    return (GlideRequestOptions) super.placeholder(drawable);
  }

  @Override
  public GlideRequestOptions priority(Priority priority) {
    return (GlideRequestOptions) super.priority(priority);
  }

  /**
   * Option and arg are raw, so a value of the wrong type for the option still compiles.
   */
  @Override
  public GlideRequestOptions set(Option option, Object arg) {
    return (GlideRequestOptions) super.set(option, arg);
  }

  @Override
  public GlideRequestOptions signature(Key signature) {
    return (GlideRequestOptions) super.signature(signature);
  }

  @Override
  public GlideRequestOptions sizeMultiplier(float ratio) {
    return (GlideRequestOptions) super.sizeMultiplier(ratio);
  }

  @Override
  public GlideRequestOptions skipMemoryCache(boolean skipCache) {
    return (GlideRequestOptions) super.skipMemoryCache(skipCache);
  }

  @Override
  public GlideRequestOptions transform(Transformation transformation) {
    return (GlideRequestOptions) super.transform(transformation);
  }

  /**
   * The boolean is forwarded unchanged to the parent's useAnimationPool, whatever the parameter is
   * called.
   */
  @Override
  public GlideRequestOptions useAnimationPool(boolean skipCache) {
    return (GlideRequestOptions) super.useAnimationPool(skipCache);
  }

  /**
   * Copies the settings of the given options onto this one; GlideRequestManager calls it on a
   * fresh instance to convert plain RequestOptions.
   */
  @Override
  public GlideRequestOptions apply(BaseRequestOptions request) {
    return (GlideRequestOptions) super.apply(request);
  }

  /**
   * Returns the parent's autoClone result, narrowed to this class's type.
   */
  @Override
  public GlideRequestOptions autoClone() {
    return (GlideRequestOptions) super.autoClone();
  }

  /**
   * The cast relies on the parent's clone keeping the runtime class, as Object.clone does.
   */
  @Override
  public GlideRequestOptions clone() {
    return (GlideRequestOptions) super.clone();
  }

}
