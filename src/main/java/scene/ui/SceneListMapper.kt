package scene.ui

import com.evnozo.yuejian.home.scene.SceneGroupBean

/**
 * Turns the groups list of GET scenarios/groups into the list the scene page shows.
 */
object SceneListMapper {
    fun map(groups: List<*>?): MutableList<SceneGroupBean> =
        groups.orEmpty().filterIsInstance<SceneGroupBean>().toMutableList()
}
