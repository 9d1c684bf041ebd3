/*
 * Loads region data from a bundled asset as a one-shot Observable. Subscribing reads
 * pickview_province.json through JsonUtils, parses it into a RegionBean, emits it and then
 * completes.
 */
package app.region.loader

import android.content.Context
import android.text.TextUtils
import com.synonor.pickview.bean.RegionBean
import app.common.util.JsonUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

class AssetRegionSource : RegionSource {
    override fun load(context: Context): Observable<RegionBean> =
        Observable.create(AssetRegionEmitter(context))

    private class AssetRegionEmitter(private val context: Context) :
        ObservableOnSubscribe<RegionBean> {
        override fun subscribe(emitter: ObservableEmitter<RegionBean>) {
            val content = JsonUtils.readAsset(context, "pickview_province.json")
            // A null or empty read skips onNext, so subscribers get only onComplete.
            if (!TextUtils.isEmpty(content)) {
                val bean = JsonUtils.fromJson(content, RegionBean::class.java)
                emitter.onNext(bean)
            }
            emitter.onComplete()
        }
    }
}
