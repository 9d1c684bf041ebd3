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
  public GlideRequestBuilder l(String string) {
    return (GlideRequestBuilder) super.l(string);
  }

  @Override
  public void q(RequestOptions toSet) {
    // Options of this type are passed on unchanged. Anything else is merged into a new
    // GlideRequestOptions through a(...), so the stored options always have this type.
    if (toSet instanceof GlideRequestOptions) {
      super.q(toSet);
    } else {
      super.q(new GlideRequestOptions().a(toSet));
    }
  }

  @Override
  public GlideRequestBuilder a(Class resourceClass) {
    // Builds this package's builder directly, passing the manager's a and b fields, so the result
    // needs no cast.
    return new GlideRequestBuilder(a, this, resourceClass, b);
  }

  @Override
  public GlideRequestBuilder b() {
    return (GlideRequestBuilder) super.b();
  }

  @Override
  public GlideRequestBuilder c() {
    return (GlideRequestBuilder) super.c();
  }

  @Override
  public GlideRequestBuilder d() {
    return (GlideRequestBuilder) super.d();
  }

  @Override
  public GlideRequestBuilder j(File arg) {
    return (GlideRequestBuilder) super.j(arg);
  }

  @Override
  public GlideRequestBuilder k(Integer arg) {
    return (GlideRequestBuilder) super.k(arg);
  }

}
