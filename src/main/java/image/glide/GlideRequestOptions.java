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

  /**
   * Each override only calls the parent and casts the result, so chained calls keep this type. The
   * cast throws ClassCastException if the parent ever returns an object that is not a
   * GlideRequestOptions.
   */
  @Override
  public GlideRequestOptions f(Class decodeClass) {
    return (GlideRequestOptions) super.f(decodeClass);
  }

  @Override
  public GlideRequestOptions h(DiskCacheStrategy diskCacheStrategy) {
    return (GlideRequestOptions) super.h(diskCacheStrategy);
  }

  @Override
  public GlideRequestOptions i(DownsampleStrategy strategy) {
    return (GlideRequestOptions) super.i(strategy);
  }

  @Override
  public GlideRequestOptions j(int resourceId) {
    return (GlideRequestOptions) super.j(resourceId);
  }

  @Override
  public GlideRequestOptions k(Drawable drawable) {
    return (GlideRequestOptions) super.k(drawable);
  }

  @Override
  public GlideRequestOptions O() {
    return (GlideRequestOptions) super.O();
  }

  @Override
  public GlideRequestOptions P() {
    return (GlideRequestOptions) super.P();
  }

  @Override
  public GlideRequestOptions Q() {
    return (GlideRequestOptions) super.Q();
  }

  @Override
  public GlideRequestOptions R() {
    return (GlideRequestOptions) super.R();
  }

  @Override
  public GlideRequestOptions Y(int w, int h) {
    return (GlideRequestOptions) super.Y(w, h);
  }

  @Override
  public GlideRequestOptions Z(int w) {
    return (GlideRequestOptions) super.Z(w);
  }

  @Override
  public GlideRequestOptions a0(Drawable drawable) {
    return (GlideRequestOptions) super.a0(drawable);
  }

  @Override
  public GlideRequestOptions b0(Priority priority) {
    return (GlideRequestOptions) super.b0(priority);
  }

  @Override
  public GlideRequestOptions g0(Option option, Object arg) {
    return (GlideRequestOptions) super.g0(option, arg);
  }

  @Override
  public GlideRequestOptions h0(Key signature) {
    return (GlideRequestOptions) super.h0(signature);
  }

  @Override
  public GlideRequestOptions i0(float ratio) {
    return (GlideRequestOptions) super.i0(ratio);
  }

  @Override
  public GlideRequestOptions j0(boolean skipCache) {
    return (GlideRequestOptions) super.j0(skipCache);
  }

  @Override
  public GlideRequestOptions p0(Transformation transformation) {
    return (GlideRequestOptions) super.p0(transformation);
  }

  @Override
  public GlideRequestOptions s0(boolean skipCache) {
    return (GlideRequestOptions) super.s0(skipCache);
  }

  @Override
  public GlideRequestOptions a(BaseRequestOptions request) {
    return (GlideRequestOptions) super.a(request);
  }

  @Override
  public GlideRequestOptions b() {
    return (GlideRequestOptions) super.b();
  }

  @Override
  public GlideRequestOptions clone() {
    // The cast assumes the parent's clone returns an instance of this class; the copy is then
    // usable with the typed chain methods above.
    return (GlideRequestOptions) super.clone();
  }

}
