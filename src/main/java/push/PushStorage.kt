package push

import com.evnozo.yuejian.jpush.PushSnapshot

/** Where the push installation and its per-gateway records are kept between runs. */
interface PushStorage {
    fun load(): PushSnapshot

    fun save(snapshot: PushSnapshot)
}
