package app.region.loader

import android.content.Context
import com.synonor.pickview.bean.RegionBean
import io.reactivex.rxjava3.core.Observable

/** One place the region pickers can read their regions from; completes empty when it has none. */
interface RegionSource {
    fun load(context: Context): Observable<RegionBean>
}
