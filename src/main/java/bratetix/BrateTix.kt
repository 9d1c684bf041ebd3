/*
 * Builds and shows two kinds of option picker, a three-level region picker and a two-level
 * relationship-type picker, and looks up region names by id. Constructing the single shared
 * instance starts a background thread that takes the first RegionBean emitted by three sources in
 * order and hands it to RegionLoadCallback, which stores it and builds parallel name lists through
 * buildRegionLists. Each public show method first rebuilds the shared pickerView from those lists,
 * then calls show on it. The selection handlers map the chosen indices back into regions and the
 * name lists to produce names and ids. Until loading finishes, the region dialogs show nothing and
 * queryRegion reports empty strings.
 */
package bratetix

import androidx.core.content.ContextCompat

import io.reactivex.rxjava3.core.Observable

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import app.region.loader.AssetRegionSource
import app.region.loader.FileRegionSource
import app.region.loader.RegionSource
import com.synonor.pickview.R
import com.synonor.pickview.builder.OptionsPickerBuilder
import com.synonor.pickview.view.OptionsPickerView
import com.synonor.pickview.bean.Region
import com.synonor.pickview.bean.RegionBean
import io.reactivex.rxjava3.functions.Consumer

/**
 * 地址三级联动选择器：统一管理地址数据加载与选择流程。
 */
class BrateTix private constructor(dataSourcesPolicy: RegionSource, context: Context) {
    /**
     * Set by the root pass of buildRegionLists and searched only by queryRegion; while it is
     * empty, queryRegion returns blanks at once.
     */
    private var rootRegions: List<Region?> = mutableListOf()

    /**
     * Filled only by buildRegionLists when root is true, and cleared at the start of every call of
     * that method.
     */
    private var primaryLevelTwoNames: ArrayList<ArrayList<String>> = ArrayList()
    private var primaryLevelThreeNames: ArrayList<ArrayList<ArrayList<String>>> = ArrayList()

    //three:
    @Volatile
    private var regions: List<Region?> = mutableListOf()//一级地区
    /**
     * Parallel to regions: element i holds the level-two names of regions[i]. These are the lists
     * the region pickers show and the selection handlers read.
     */
    private var secondaryLevelTwoNames: ArrayList<ArrayList<String>> = ArrayList()
    /**
     * Element [i][j] holds the level-three names under the j-th level-two region of regions[i], so
     * for a given i and j these indices match regions[i].sub[j].sub.
     */
    private var secondaryLevelThreeNames: ArrayList<ArrayList<ArrayList<String>>> = ArrayList()

    private var suitNames: List<String> = arrayListOf(
        "\u5927\u963f\u5361\u7eb3",
        "\u6743\u6756",
        "\u5b9d\u5251",
        "\u5723\u676f",
        "\u661f\u5e01"
    )
    private var emptyOptions: ArrayList<String> = ArrayList<String>()
    private var majorArcanaNames: ArrayList<String> = arrayListOf(
        "\u611a\u4eba",
        "\u9b54\u672f\u5e08",
        "\u5973\u6559\u4e3b",
        "\u7687\u540e",
        "\u7687\u5e1d",
        "\u6559\u7687",
        "\u604b\u4eba",
        "\u6218\u8f66",
        "\u529b\u91cf",
        "\u9690\u58eb",
        "\u547d\u8fd0\u4e4b\u8f6e",
        "\u6b63\u4e49",
        "\u5012\u540a\u4eba",
        "\u6b7b\u795e",
        "\u8282\u5236",
        "\u9b54\u9b3c",
        "\u9ad8\u5854",
        "\u661f\u8fb0",
        "\u6708\u4eae",
        "\u592a\u9633",
        "\u5ba1\u5224",
        "\u4e16\u754c"
    )
    private var wandCardNames: ArrayList<String> = arrayListOf(
        "\u6743\u6756\u738b\u724c",
        "\u6743\u6756\u4e8c",
        "\u6743\u6756\u4e09",
        "\u6743\u6756\u56db",
        "\u6743\u6756\u4e94",
        "\u6743\u6756\u516d",
        "\u6743\u6756\u4e03",
        "\u6743\u6756\u516b",
        "\u6743\u6756\u4e5d",
        "\u6743\u6756\u5341",
        "\u6743\u6756\u4f8d\u4ece",
        "\u6743\u6756\u9a91\u58eb",
        "\u6743\u6756\u738b\u540e",
        "\u6743\u6756\u56fd\u738b"
    )
    private var swordCardNames: ArrayList<String> = arrayListOf(
        "\u5b9d\u5251\u738b\u724c",
        "\u5b9d\u5251\u4e8c",
        "\u5b9d\u5251\u4e09",
        "\u5b9d\u5251\u56db",
        "\u5b9d\u5251\u4e94",
        "\u5b9d\u5251\u516d",
        "\u5b9d\u5251\u4e03",
        "\u5b9d\u5251\u516b",
        "\u5b9d\u5251\u4e5d",
        "\u5b9d\u5251\u5341",
        "\u5b9d\u5251\u4f8d\u4ece",
        "\u5b9d\u5251\u9a91\u58eb",
        "\u5b9d\u5251\u738b\u540e",
        "\u5b9d\u5251\u56fd\u738b"
    )
    private var cupCardNames: ArrayList<String> = arrayListOf(
        "\u5723\u676f\u738b\u724c",
        "\u5723\u676f\u4e8c",
        "\u5723\u676f\u4e09",
        "\u5723\u676f\u56db",
        "\u5723\u676f\u4e94",
        "\u5723\u676f\u516d",
        "\u5723\u676f\u4e03",
        "\u5723\u676f\u516b",
        "\u5723\u676f\u4e5d",
        "\u5723\u676f\u5341",
        "\u5723\u676f\u4f8d\u4ece",
        "\u5723\u676f\u9a91\u58eb",
        "\u5723\u676f\u738b\u540e",
        "\u5723\u676f\u56fd\u738b"
    )
    private var pentacleCardNames: ArrayList<String> = arrayListOf(
        "\u661f\u5e01\u738b\u724c",
        "\u661f\u5e01\u4e8c",
        "\u661f\u5e01\u4e09",
        "\u661f\u5e01\u56db",
        "\u661f\u5e01\u4e94",
        "\u661f\u5e01\u516d",
        "\u661f\u5e01\u4e03",
        "\u661f\u5e01\u516b",
        "\u661f\u5e01\u4e5d",
        "\u661f\u5e01\u5341",
        "\u661f\u5e01\u4f8d\u4ece",
        "\u661f\u5e01\u9a91\u58eb",
        "\u661f\u5e01\u738b\u540e",
        "\u661f\u5e01\u56fd\u738b"
    )

    //relationship:
    private var relationshipTypes: List<String> = arrayListOf(
        "\u7231\u60c5/\u66a7\u6627",
        "\u53cb\u60c5",
        "\u4eb2\u60c5",
        "\u5176\u4ed6"
    )
    /**
     * Position matters: showTypePicker appends loverRoles, friendTypes, familyTypes and
     * workRelationTypes in that order, so loverRoles becomes the second column for first-column
     * index 0 of relationshipTypes, and so on.
     */
    private var loverRoles: ArrayList<String> = arrayListOf(
        "\u4f34\u4fa3",
        "\u6697\u604b\u5bf9\u8c61",
        "\u524d\u4efb",
        "\u66a7\u6627\u5bf9\u8c61",
        "\u8ffd\u6c42\u5bf9\u8c61",
        "\u8ffd\u6c42\u8005"
    )
    private var friendTypes: ArrayList<String> = arrayListOf(
        "\u597d\u670b\u53cb",
        "\u666e\u901a\u670b\u53cb",
        "\u95fa\u871c",
        "\u7f51\u53cb"
    )

    private var familyTypes: ArrayList<String> = arrayListOf(
        "\u5144\u5f1f\u59d0\u59b9",
        "\u7238\u7238",
        "\u5988\u5988",
        "\u5b50\u5973",
        "\u5176\u4ed6\u4eb2\u4eba"
    )
    private var workRelationTypes: ArrayList<String> = arrayListOf(
        "\u5076\u50cf",
        "\u540c\u4e8b",
        "\u4e0a\u53f8",
        "\u4e0b\u5c5e",
        "\u957f\u8f88",
        "\u8001\u5e08",
        "\u5176\u4ed6"
    )
    /**
     * Second column of the type picker, indexed by the first-column position. It is never cleared;
     * showTypePicker appends the four lists on every call.
     */
    private var typeOptionLists: ArrayList<ArrayList<String>> = ArrayList()

    /**
     * Both values come from the loaded RegionBean; both region passes are built from fullRegions.
     */
    private var fullRegions: List<Region?>? = null//全部
    private var lastRegions: List<Region?>? = null

    /**
     * Holds the one shared picker; all state in the fields above belongs to it.
     */
    companion object {
        @Volatile
        private var mInstance: BrateTix? = null

        /**
         * Returns the existing instance when there is one. Otherwise it returns null for a null
         * context, or creates the instance with AssetRegionSource as the policy source, which also
         * starts loading.
         */
        fun getOrCreate(context: Context?): BrateTix? {
            if (mInstance == null) {
                if (context == null) {
                    return null
                }
                mInstance = BrateTix(AssetRegionSource(), context)
            }
            return mInstance
        }

        /**
         * Double-checked locking: only the first creation takes effect. A later call, even with
         * another RegionSource, is ignored, as it is after getOrCreate has already created the
         * instance.
         */
        fun init(dataSourcesPolicy: RegionSource, context: Context) {
            if (mInstance == null) {
                synchronized(BrateTix::class.java) {
                    if (mInstance == null) {
                        mInstance = BrateTix(dataSourcesPolicy, context)
                    }
                }
            }
        }
    }

    /**
     * concat subscribes to each source only after the previous one completes without emitting;
     * firstElement takes the first item and disposes the rest. If no source emits, the consumer is
     * never called and every list stays empty. An error from any source ends the chain before
     * later sources are tried.
     */
    init {
        // 依次拼接三个数据源，取第一个结果构建地区数据
        Thread {
            // Order is priority: FileRegionSource first, then the given policy, then
            // AssetRegionSource.
            Observable.concat(
                listOf(
                    FileRegionSource().load(context),
                    dataSourcesPolicy.load(context),
                    AssetRegionSource().load(context)
                )
            ).firstElement().subscribe(RegionLoadCallback(this@BrateTix))
        }.start()
    }

    /**
     * Clears all four name lists at the start of every call, whatever root is, then fills one pair
     * depending on root. Null names become "". Example: [A{sub:[B{sub:[C,D]}]}] yields level-two
     * names [[B]] and level-three names [[[C,D]]].
     */
    private fun buildRegionLists(regions: List<Region?>?, root: Boolean) {//区三级数组
        secondaryLevelTwoNames.clear()
        secondaryLevelThreeNames.clear()
        primaryLevelTwoNames.clear()
        primaryLevelThreeNames.clear()
        // A null regions leaves the lists empty, and the stored list becomes an empty mutable
        // list.
        regions?.forEach { levelOne ->
            val lv2Names= ArrayList<String>()
            val lv3Names = ArrayList<ArrayList<String>>()
            // A null level-one entry or a null sub still adds empty lists, so index i keeps
            // matching regions[i].
            levelOne?.sub?.forEach { levelTwo ->
                val lv3Sub = ArrayList<String>()//第三级数组name集合

                lv2Names.add(levelTwo?.name?:"")
                //遍历市的地区
                val childRegionNum = levelTwo?.sub?.size ?: 0
                // Counts from the size of sub and reads each child by index; a null child
                // contributes "".
                for (i in 0 until childRegionNum) {
                    lv3Sub.add(levelTwo?.sub?.get(i)?.name?:"")
                }
                lv3Names.add(lv3Sub)
            }

            if (root) {
                primaryLevelTwoNames.add(lv2Names)
                primaryLevelThreeNames.add(lv3Names)
            } else {
                secondaryLevelTwoNames.add(lv2Names)
                secondaryLevelThreeNames.add(lv3Names)
            }

        }
        // The stored list is the same one the name lists were built from, which keeps their
        // indices aligned.
        if (root) {
            rootRegions = regions ?: mutableListOf()
        } else {
            this@BrateTix.regions = regions ?: mutableListOf()
        }
    }

    /**
     * Called with the first RegionBean that the chain in init emits. It keeps a reference to the
     * picker it fills.
     */
    private class RegionLoadCallback(private val picker: BrateTix) : Consumer<RegionBean> {
        override fun accept(regionBean: RegionBean) {
            picker.fullRegions = regionBean?.full
            picker.lastRegions = regionBean?.last
            // The root pass sets rootRegions for queryRegion; the second pass sets regions and the
            // secondary lists used by the region pickers.
            picker.buildRegionLists(picker.fullRegions, true)
            picker.buildRegionLists(picker.fullRegions, false)
        }
    }

    /**
     * 地址选择器初始化
     *
     * @param activity
     * @param full     为 true 时展示全部一级地区，否则不展示第一项
     * @param callback 参数依次为：三级名称拼接、一级ID、二级ID、三级ID
     */
    private fun showBrateTix(
        activity: Activity,
        full: Boolean?,
        callback: (String, String, String, String) -> Unit
    ) {
        // Before the data has loaded, pickerView is cleared, so showRegionDialog shows nothing.
        if (regions.isEmpty()) {
            pickerView = null
            return
        }
        // Replaces any earlier picker, region or type. The fourth argument of the selection lambda
        // is ignored, and null is passed on as the view.
        pickerView = OptionsPickerBuilder(
            activity, { options1: Int, options2: Int, options3: Int, _ ->
                onThreeLevelSelected(
                    full, this@BrateTix, callback,
                    options1, options2, options3,
                    null
                )
            }
        )
            .setDividerColor(Color.parseColor("#CCCCCC"))
            .setDecorView(activity.window.decorView.findViewById<View>(android.R.id.content) as ViewGroup)
            .setLineSpacingMultiplier(2f)
            .setItemVisibleCount(5)
            .setTextXOffset(20, 0, -20)
            .setCancelColor(Color.parseColor("#545759"))
            .setSubmitColor(Color.parseColor("#0B1013"))
            .setTextColorCenter(Color.parseColor("#0B1013"))
            .setTextColorOut(Color.parseColor("#545759"))
            .setContentTextSize(16)
            .build()

        // The safe-call chain leaves the background unchanged when the view has no rv_topbar.
        pickerView?.findViewById<View>(R.id.rv_topbar)//修改顶部栏背景
            ?.background = ContextCompat.getDrawable(
            activity,
            R.drawable.shape_lt_rt_radius_15_f5f5f5
        )
        // When full is not true, element 0 is dropped from all three parallel lists together so
        // they stay aligned; for example, 35 level-one regions give 34 rows. The emptiness check
        // above makes subList(1, size) valid.
        pickerView?.setPicker(
            if (full == true) regions else regions.subList(1, regions.size),
            if (full == true) secondaryLevelTwoNames else secondaryLevelTwoNames.subList(
                1,
                secondaryLevelTwoNames.size
            ),
            if (full == true) secondaryLevelThreeNames else secondaryLevelThreeNames.subList(
                1,
                secondaryLevelThreeNames.size
            )
        )
    }

    /**
     * 地址选择器初始化
     *
     * @param context
     * @param full     为 true 时展示全部一级地区，否则不展示第一项
     * @param callback 参数依次为：三级名称拼接、一级ID、二级ID、三级ID
     */
    private fun showBrateTixWithContext(
        context: Context?,
        full: Boolean?,
        callback: (String, String, String, String) -> Unit
    ) {
        // Before the data has loaded, pickerView is cleared, so showRegionDialogFromContext shows
        // nothing.
        if (regions.isEmpty()) {
            pickerView = null
            return
        }
        // Same configuration as showBrateTix, except that it uses isDialog(true) in place of a
        // decor view taken from an activity.
        pickerView = OptionsPickerBuilder(
            context
        ) { options1: Int, options2: Int, options3: Int, _ ->
            onThreeLevelSelectedWithCallback(
                full, this@BrateTix, callback,
                options1, options2, options3,
                null
            )
        }
            .setDividerColor(Color.parseColor("#CCCCCC"))
            .setLineSpacingMultiplier(2f)
            .isDialog(true)
            .setItemVisibleCount(5)
            .setTextXOffset(20, 0, -20)
            .setCancelColor(Color.parseColor("#545759"))
            .setSubmitColor(Color.parseColor("#0B1013"))
            .setTextColorCenter(Color.parseColor("#0B1013"))
            .setTextColorOut(Color.parseColor("#545759"))
            .setContentTextSize(16)
            .build()

        // The top-bar background is only changed when a context was given.
        context?.let {
            pickerView?.findViewById<View>(R.id.rv_topbar)//修改顶部栏背景
                ?.background = ContextCompat.getDrawable(
                it,
                R.drawable.shape_lt_rt_radius_15_f5f5f5
            )
        }

        // The same index shift as in showBrateTix, so onThreeLevelSelectedWithCallback must undo
        // it in the same way.
        pickerView?.setPicker(
            if (full == true) regions else regions.subList(1, regions.size),
            if (full == true) secondaryLevelTwoNames else secondaryLevelTwoNames.subList(
                1,
                secondaryLevelTwoNames.size
            ),
            if (full == true) secondaryLevelThreeNames else secondaryLevelThreeNames.subList(
                1,
                secondaryLevelThreeNames.size
            )
        )
    }

    /**
     * 地址选择器条目选中事件
     *
     * @param full
     * @param callback 参数依次为：三级名称拼接、一级ID、二级ID、三级ID
     * @param options1 一级菜单的索引
     * @param option2  二级菜单 市的索引
     * @param options3 三级菜单 区的索引
     * @param v        view
     */
    private fun onThreeLevelSelected(
        full: Boolean?,
        picker: BrateTix,
        callback: (String, String, String, String) -> Unit,
        options1: Int,
        option2: Int,
        options3: Int,
        v: View?
    ) {
        // When full is not true the picker was given lists starting at element 1, so 1 is added back.
        // For example, options1 0 refers to regions[1].
        val index = if (full != true) 1 + options1 else options1
        var levelOneName: String? = ""
        var levelTwoName = ""
        var levelThreeName = ""
        //返回的分别是三个级别的选中位置
        if (!picker.regions.isEmpty()) {
            // The level-one name comes from getPickerViewText, while the lower levels are read
            // from the name lists built by buildRegionLists.
            levelOneName = picker.regions[index]?.getPickerViewText()
        }
        // A null region or id gives the text "null" here, whereas the lower levels fall back to
        // "0" below.
        val lv1Id = picker.regions[index]?.id.toString()

        // option2 is used as a direct index, so it must lie within that row; the size checks only
        // rule out empty rows.
        if (picker.secondaryLevelTwoNames.size > 0 && picker.secondaryLevelTwoNames[index].size > 0) {
            levelTwoName = picker.secondaryLevelTwoNames[index][option2]
        }
        // getOrNull makes an out-of-range or missing level-two entry give "0" rather than
        // throwing.
        val lv2Id = (picker.regions[index]?.sub?.getOrNull(option2)?.id ?: 0).toString()

        if (picker.secondaryLevelTwoNames.size > 0 && picker.secondaryLevelThreeNames[index].size > 0
            && picker.secondaryLevelThreeNames[index][option2].size > 0
        ) {
            // Indexing follows the same [level one][level two][level three] layout as regions, so
            // the names match the ids built next to them.
            levelThreeName = picker.secondaryLevelThreeNames[index][option2][options3]
        }
        val lv3Id = (picker.regions[index]?.sub?.getOrNull(option2)?.sub?.getOrNull(options3)?.id ?: 0).toString()

        // The names are joined with no separator, so "A", "B" and "C" give "ABC". A null
        // levelOneName gives the text "null" in the result.
        val pcdId = levelOneName + levelTwoName + levelThreeName
        callback(pcdId, lv1Id, lv2Id, lv3Id)
    }

    /**
     * Its body matches onThreeLevelSelected line for line; the two region dialogs stay consistent
     * only if a change to one is made in both.
     */
    private fun onThreeLevelSelectedWithCallback(
        full: Boolean?,
        picker: BrateTix,
        callback: (String, String, String, String) -> Unit,
        options1: Int,
        option2: Int,
        options3: Int,
        v: View?
    ) {
        // Same mapping as onThreeLevelSelected: when full is not true, 1 is added to reach the
        // matching element of regions.
        val index = if (full != true) 1 + options1 else options1
        var levelOneName: String? = ""
        var levelTwoName = ""
        var levelThreeName = ""
        //返回的分别是三个级别的选中位置
        if (!picker.regions.isEmpty()) {
            levelOneName = picker.regions[index]?.getPickerViewText()
        }
        val lv1Id = picker.regions[index]?.id.toString()

        if (picker.secondaryLevelTwoNames.size > 0 && picker.secondaryLevelTwoNames[index].size > 0) {
            levelTwoName = picker.secondaryLevelTwoNames[index][option2]
        }
        val lv2Id = (picker.regions[index]?.sub?.getOrNull(option2)?.id ?: 0).toString()

        if (picker.secondaryLevelTwoNames.size > 0 && picker.secondaryLevelThreeNames[index].size > 0
            && picker.secondaryLevelThreeNames[index][option2].size > 0
        ) {
            levelThreeName = picker.secondaryLevelThreeNames[index][option2][options3]
        }
        val lv3Id = (picker.regions[index]?.sub?.getOrNull(option2)?.sub?.getOrNull(options3)?.id ?: 0).toString()

        // Joined with no separator, as in onThreeLevelSelected.
        val pcdId = levelOneName + levelTwoName + levelThreeName
        callback(pcdId, lv1Id, lv2Id, lv3Id)
    }

    /**
     * 通过三个级别的ID取对应三个的名称
     *
     * @param lv1Id
     * @param lv2Id
     * @param lv3Id
     * @param callback 三级名称及第三级的时区、经度、纬度
     */
    fun queryRegion(
        lv1Id: String?,
        lv2Id: String?,
        lv3Id: String?,
        callback: (String, String, String, String?, String?, String?) -> Unit
    ) {
        // Before loading finishes, all six values are "", including tz, lng and lat, which differs
        // from the null values returned when there is no level-three match.
        if (rootRegions.isEmpty()) {
            callback("", "", "", "", "", "")
            return
        }

        var levelOneName: String? = ""
        var levelTwoName: String? = ""
        var levelThreeName: String? = ""
        var tz:String? = ""
        var lng:String? = ""
        var lat:String? = ""

        // Every entry is scanned with no early exit, so with duplicate ids the last match wins. A
        // level is only searched under a matching parent: if lv1Id matches but lv2Id does not, the
        // level-two and level-three names are "" and tz, lng and lat stay "".
        rootRegions.forEach {
            if (it?.id == lv1Id) {
                levelOneName = it?.name
                it?.sub?.let {
                    it.forEach {
                        if (it?.id == lv2Id) {
                            levelTwoName = it?.name
                            val lv3Region = it?.sub?.find { it?.id == lv3Id }
                            // If no level-three id matches, levelThreeName is passed as "" while
                            // tz, lng and lat are passed as null.
                            levelThreeName = lv3Region?.name
                            tz = lv3Region?.tz
                            lng = lv3Region?.longitude
                            lat = lv3Region?.latitude
                        }
                    }
                }
            }
        }
        // Null names become "" here, but tz, lng and lat are passed on unchanged and may be null.
        callback(levelOneName ?: "", levelTwoName ?: "", levelThreeName ?: "", tz, lng, lat)
    }

    /**
     * 关系选择
     *
     * @param activity
     * @param callback 参数依次为：关系类型、具体关系，例如"好朋友"
     */
    private fun showTypePicker(activity: Activity, callback: (String, String) -> Unit) {
        // Column one is relationshipTypes; column two is looked up in typeOptionLists by the
        // column-one index.
        if (relationshipTypes.isEmpty()) return
        // Appends on each call with no clear, so the list grows by four entries each time the
        // dialog is shown.
        typeOptionLists.add(loverRoles)
        typeOptionLists.add(friendTypes)
        typeOptionLists.add(familyTypes)
        typeOptionLists.add(workRelationTypes)
        pickerView = OptionsPickerBuilder(
            activity,
            { options1: Int, options2: Int, options3: Int, _ ->
                onTypeSelected(
                    this@BrateTix, callback,
                    options1, options2, options3,
                    null
                )
            }
        )
            .setDividerColor(Color.parseColor("#CCCCCC"))
            .setDecorView(activity.window.decorView.findViewById<View>(android.R.id.content) as ViewGroup)
            .setLineSpacingMultiplier(2f)
            .setItemVisibleCount(5)
            .setTextXOffset(20, 0, -20)
            .setCancelColor(Color.parseColor("#545759"))
            .setSubmitColor(Color.parseColor("#0B1013"))
            .setTextColorCenter(Color.parseColor("#0B1013"))
            .setTextColorOut(Color.parseColor("#545759"))
            .setContentTextSize(16)
            .build()

        pickerView?.findViewById<View>(R.id.rv_topbar)//修改顶部栏背景
            ?.background = ContextCompat.getDrawable(
            activity,
            R.drawable.shape_lt_rt_radius_15_f5f5f5
        )
        // Two lists give a two-column picker; the third index given to onTypeSelected is not used.
        pickerView?.setPicker(relationshipTypes, typeOptionLists)
    }

    /**
     * Maps the positions back to strings: for example, options1 1 and option2 0 give
     * relationshipTypes[1] and friendTypes[0]. options3 and v are ignored.
     */
    fun onTypeSelected(
        picker: BrateTix,
        callback: (String, String) -> Unit,
        options1: Int,
        option2: Int,
        options3: Int,
        v: View?
    ) {
        //返回的分别是三个级别的选中位置
        var type1 = ""
        var type2 = ""
        if (!picker.relationshipTypes.isEmpty()) {
            type1 = picker.relationshipTypes[options1]
        }
        // As in the region handler, option2 is used as a direct index into the chosen row.
        if (picker.typeOptionLists.size > 0 && picker.typeOptionLists[options1].size > 0) {
            type2 = picker.typeOptionLists[options1][option2]
        }
        callback(type1, type2)
    }

    /**
     * Shared by all three dialogs: each show call rebuilds and replaces it, and the region
     * builders set it to null when no data has loaded yet.
     */
    private var pickerView: OptionsPickerView? = null

    /**
     * 显示地址选择器
     *
     * @param activity
     */
    fun showRegionDialog(activity: Activity, full: Boolean?, callback: (String, String, String, String) -> Unit) {
        // If showBrateTix returned early, pickerView is null and the safe call shows nothing.
        showBrateTix(activity, full, callback)
        pickerView?.show()
    }

    /**
     * 显示地址选择器
     *
     * @param context
     */
    fun showRegionDialogFromContext(context: Context?, full: Boolean?, callback: (String, String, String, String) -> Unit) {
        // The context variant: the picker is built as a dialog, and a null context skips the
        // top-bar background.
        showBrateTixWithContext(context, full, callback)
        pickerView?.show()
    }

    /**
     * 关系选择
     *
     * @param activity
     */
    fun showTypeDialog(activity: Activity, callback: (String, String) -> Unit) {
        // Rebuilds the type picker on every call before showing it, replacing any region picker
        // held in pickerView.
        showTypePicker(activity, callback)
        pickerView?.show()
    }
}
