/*
 * Wraps the grid as a nullable list of ZodiacGridItemBean entries.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel
import java.util.ArrayList

@AnalyticsModel
data class ZodiacGridBean(
        val items: ArrayList<ZodiacGridItemBean>?
) {
}
