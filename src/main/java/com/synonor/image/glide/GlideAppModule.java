/*
 * Configures Glide for the app. Network image loads go through an OkHttp client with 15-second
 * connect and read timeouts, and the disk cache has a fixed size. A File-to-BitmapFactory.Options
 * decoder lets callers get image dimensions without decoding pixels. Glide calls applyOptions and
 * registerComponents itself.
 */
package com.synonor.image.glide;

import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;

import com.bumptech.glide.load.resource.SimpleResource;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.File;
import java.io.InputStream;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.OkHttpClient;

public class GlideAppModule extends AppGlideModule {
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();


        OkHttpUrlLoader.Factory factory = new OkHttpUrlLoader.Factory(okHttpClient);

        // replace, unlike append, drops Glide's default GlideUrl-to-stream loaders, so every such
        // load uses this client and its timeouts.
        registry.replace(GlideUrl.class, InputStream.class, factory);
        // Lets a request whose resource type is BitmapFactory.Options load from a File through
        // FileDimensionsDecoder.
        registry.append(File.class, BitmapFactory.Options.class, new FileDimensionsDecoder());
    }

    public static SSLSocketFactory createSslSocketFactory() {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key and trust managers make the context use the platform defaults; any lookup
            // or init failure is rethrown unchecked.
            sslContext.init(null, null, new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 300000000L is a byte limit, about 300 MB (roughly 286 MiB), for the image_catch folder
        // under the internal cache directory.
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, "image_catch", 300000000L));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false stops Glide from loading modules declared in the manifest.
        return false;
    }

    // Decodes only the dimensions of an image file, not its pixels.
    public class FileDimensionsDecoder implements ResourceDecoder<File, BitmapFactory.Options> {
        @Override
        public boolean handles(File source, Options options) {
            return this.canDecode(source, options);
        }

        @Override
        public Resource<BitmapFactory.Options> decode(File source, int width, int height, Options options) {
            return this.decodeBounds(source, width, height, options);
        }

        /**
         * The requested width and height are ignored. inJustDecodeBounds makes decodeFile read
         * only the header and fill outWidth, outHeight and outMimeType on opts.
         */
        public Resource<BitmapFactory.Options> decodeBounds(File source, int width, int height, Options options) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(source.getAbsolutePath(), opts);
            return new SimpleResource(opts);
        }

        public boolean canDecode(File source, Options options) {
            return true;
        }
    }
}
