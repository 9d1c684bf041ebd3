/*
 * Subclasses Glide's RequestManager so its load and as methods hand back GlideRequestBuilder, and
 * so options installed through setRequestOptions are held as GlideRequestOptions. The as method
 * builds the builder itself; the other overrides cast the parent's result, which succeeds only
 * when that result is a GlideRequestBuilder. Only the String, File and Integer load overloads are
 * narrowed here; other parent overloads keep their declared return type.
 */
package image.glide;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.io.File;

/**
 * @描述：提供 Glide 请求能力
 */
public class GlideRequestManager extends RequestManager {

  public GlideRequestManager(Glide glide,
                             Lifecycle lifecycle,
                             RequestManagerTreeNode treeNode,
                             Context context) {
    super(glide, lifecycle, treeNode, context);
  }


  @Override
  public GlideRequestBuilder load(String string) {
    return (GlideRequestBuilder) super.load(string);
  }

  @Override
  public void setRequestOptions(RequestOptions toSet) {
    // Options already of this package's type are stored as given; any other RequestOptions, e.g. a
    // plain one with a placeholder set, are first applied onto a fresh GlideRequestOptions, which
    // then carries that placeholder.
    if (toSet instanceof GlideRequestOptions) {
      super.setRequestOptions(toSet);
    } else {
      super.setRequestOptions(new GlideRequestOptions().apply(toSet));
    }
  }

  @Override
  public GlideRequestBuilder as(Class resourceClass) {
    // Builds this package's builder directly, passing the manager's glide and context fields, so the result
    // needs no cast.
    return new GlideRequestBuilder(glide, this, resourceClass, context);
  }

  @Override
  public GlideRequestBuilder asBitmap() {
    return (GlideRequestBuilder) super.asBitmap();
  }

  @Override
  public GlideRequestBuilder asDrawable() {
    return (GlideRequestBuilder) super.asDrawable();
  }

  @Override
  public GlideRequestBuilder asGif() {
    return (GlideRequestBuilder) super.asGif();
  }

  @Override
  public GlideRequestBuilder load(File arg) {
    return (GlideRequestBuilder) super.load(arg);
  }

  @Override
  public GlideRequestBuilder load(Integer arg) {
    return (GlideRequestBuilder) super.load(arg);
  }

}
