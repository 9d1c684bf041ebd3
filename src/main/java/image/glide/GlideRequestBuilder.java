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

import java.io.File;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

/**
 * @描述：通过{@link GlideRequestManager}获取 Glide 请求
 */
public class GlideRequestBuilder extends RequestBuilder implements Cloneable {

  /**
   * GlideRequestManager.a(Class) creates instances through this constructor, so builders from that
   * manager have this type.
   */
  public GlideRequestBuilder(Glide glide,
                             RequestManager requestManager,
                             Class transcodeClass,
                             Context context) {
    super(glide, requestManager,  transcodeClass, context);
  }

  /**
   * Like the rest of this class, this override only calls the parent and casts the result so
   * chains keep this builder type. Each cast throws ClassCastException if the parent returns
   * another type.
   */
  @Override
  public GlideRequestBuilder t0(TransitionOptions transitionOptions) {
    return (GlideRequestBuilder) super.t0(transitionOptions);
  }

  @Override
  public GlideRequestBuilder a(BaseRequestOptions request) {
    return (GlideRequestBuilder) super.a(request);
  }

  @Override
  public GlideRequestBuilder c() {
    return (GlideRequestBuilder) super.c();
  }

  // Not an override: exposes super.d() with this builder's type
  public GlideRequestBuilder typedD() {
    return (GlideRequestBuilder) super.d();
  }

  @Override
  public GlideRequestBuilder f(Class decodeClass) {
    return (GlideRequestBuilder) super.f(decodeClass);
  }

  @Override
  public GlideRequestBuilder g() {
    return (GlideRequestBuilder) super.g();
  }

  @Override
  public GlideRequestBuilder h(DiskCacheStrategy diskCacheStrategy) {
    return (GlideRequestBuilder) super.h(diskCacheStrategy);
  }

  @Override
  public GlideRequestBuilder i(DownsampleStrategy downsampleStrategy) {
    return (GlideRequestBuilder) super.i(downsampleStrategy);
  }

  @Override
  public GlideRequestBuilder j(int resourceId) {
    return (GlideRequestBuilder) super.j(resourceId);
  }

  @Override
  public GlideRequestBuilder k(Drawable drawable) {
    return (GlideRequestBuilder) super.k(drawable);
  }

  /**
   * This is a new name over super.A0, not an override, so calling A0 directly still returns the
   * parent's declared type.
   */
  public GlideRequestBuilder addListener(RequestBuilder requestListener) {
    return (GlideRequestBuilder) super.A0(requestListener);
  }

  @Override
  public GlideRequestBuilder l() {
    return (GlideRequestBuilder) super.l();
  }

  /**
   * This is a new name over super.I0, not an override; it keeps this builder type for chaining.
   */
  public GlideRequestBuilder thumbnail(TransitionOptions transitionOptions) {
    return (GlideRequestBuilder) super.I0(transitionOptions);
  }

  /**
   * The J0 to N0 overloads take Uri, File, Integer, Object and String arguments. Each one keeps
   * this builder type.
   */
  @Override
  public GlideRequestBuilder J0(Uri arg) {
    return (GlideRequestBuilder) super.J0(arg);
  }

  @Override
  public GlideRequestBuilder K0(File arg) {
    return (GlideRequestBuilder) super.K0(arg);
  }

  @Override
  public GlideRequestBuilder L0(Integer arg) {
    return (GlideRequestBuilder) super.L0(arg);
  }

  @Override
  public GlideRequestBuilder M0(Object arg) {
    return (GlideRequestBuilder) super.M0(arg);
  }

  @Override
  public GlideRequestBuilder N0(String arg) {
    return (GlideRequestBuilder) super.N0(arg);
  }

  @Override
  public GlideRequestBuilder P() {
    return (GlideRequestBuilder) super.P();
  }

  @Override
  public GlideRequestBuilder Q() {
    return (GlideRequestBuilder) super.Q();
  }

  @Override
  public GlideRequestBuilder R() {
    return (GlideRequestBuilder) super.R();
  }

  @Override
  public GlideRequestBuilder Y(int width, int height) {
    return (GlideRequestBuilder) super.Y(width, height);
  }

  @Override
  public GlideRequestBuilder Z(int size) {
    return (GlideRequestBuilder) super.Z(size);
  }

  @Override
  public GlideRequestBuilder a0(Drawable drawable) {
    return (GlideRequestBuilder) super.a0(drawable);
  }

  @Override
  public GlideRequestBuilder b0(Priority priority) {
    return (GlideRequestBuilder) super.b0(priority);
  }

  @Override
  public GlideRequestBuilder g0(Option option,
                                Object arg) {
    return (GlideRequestBuilder) super.g0(option, arg);
  }

  @Override
  public GlideRequestBuilder h0(Key signature) {
    return (GlideRequestBuilder) super.h0(signature);
  }

  @Override
  public GlideRequestBuilder i0(float sizeMultiplier) {
    return (GlideRequestBuilder) super.i0(sizeMultiplier);
  }

  @Override
  public GlideRequestBuilder j0(boolean skipCache) {
    return (GlideRequestBuilder) super.j0(skipCache);
  }

  @Override
  public GlideRequestBuilder l0(int timeoutMs) {
    return (GlideRequestBuilder) super.l0(timeoutMs);
  }

  @Override
  public GlideRequestBuilder p0(Transformation transformation) {
    return (GlideRequestBuilder) super.p0(transformation);
  }

  @Override
  public GlideRequestBuilder r0(Transformation... transformation) {
    // The varargs array is passed through to the parent as one array.
    return (GlideRequestBuilder) super.r0(transformation);
  }

  @Override
  public GlideRequestBuilder s0(boolean isRequired) {
    return (GlideRequestBuilder) super.s0(isRequired);
  }

  @Override
  public GlideRequestBuilder clone() {
    // The cast assumes the parent's clone keeps the runtime class, so the copy is still a
    // GlideRequestBuilder.
    return (GlideRequestBuilder) super.clone();
  }
}
