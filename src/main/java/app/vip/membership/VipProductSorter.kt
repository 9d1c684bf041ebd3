/*
 * Picks out the products for the current center and orders them; a product's type, or its id
 * before ':' when the type is blank, must equal the expected type string.
 */
package app.vip.membership

import com.evnozo.yuejian.bean.ItemProductBean
import com.evnozo.yuejian.vip.VipCenterType

object VipProductSorter {
    fun indexOfBestProduct(products: List<ItemProductBean>): Int {
        // Returns the first index with the most months, or -1 for an empty list.
        return products.indices.maxByOrNull { VipProductPresentationMapper.getProductMonths(products[it]) } ?: -1
    }

    fun filterByType(type: VipCenterType, list: Collection<ItemProductBean>?): List<ItemProductBean> {
        val productType = if (type == VipCenterType.VIP) "membership_vip" else "membership_svip"
        return (list ?: emptyList())
            .filter { bean: ItemProductBean ->
                (bean.type?.takeIf { it.isNotBlank() } ?: bean.id?.substringBefore(':')) == productType
            }
            .sortedWith(Comparator { first: ItemProductBean, second: ItemProductBean ->
            // 12-month plans first, then 1-month, then 3-month, then the rest
            fun sortGroup(product: ItemProductBean): Int = when (VipProductPresentationMapper.getProductMonths(product)) {
                1 -> 1
                3 -> 2
                12 -> 0
                else -> 3
            }
            compareValues(sortGroup(first), sortGroup(second))
        })
    }
}
