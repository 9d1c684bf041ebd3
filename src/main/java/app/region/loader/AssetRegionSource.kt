package app.region.loader

import android.content.Context
import android.text.TextUtils
import com.synonor.pickview.bean.RegionBean
import app.common.util.JsonUtils
import x9.g_2
import x9.h_2
import x9.i_2

class AssetRegionSource : RegionSource {
    override fun load(context: Context): g_2<RegionBean> =
        g_2.r(AssetRegionEmitter(context))

    private class AssetRegionEmitter(private val context: Context) :
        i_2<RegionBean> {
        override fun a(emitter: h_2<RegionBean>) {
            val content = JsonUtils.readAsset(context, "pickview_province.json")
            // Empty asset content skips parsing and c. onComplete below still runs in both cases.
            if (!TextUtils.isEmpty(content)) {
                val bean = JsonUtils.fromJson(content, RegionBean::class.java)
                emitter.c(bean)
            }
            emitter.onComplete()
        }
    }
}
