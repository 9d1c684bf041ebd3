/*
 * Supplies the shared properties attached to each analytics event, built from CommonProperties
 * with the application context.
 */
package providers

import app.analytics.CommonProperties
import app.common.util.AppContext

/**
 * 每个事件带上的公共属性，取自 CommonProperties。
 */
class CommonPropertyProvider : analytics2.CommonPropertyProvider {
    override fun getProperties(): Map<String, Any?> =
        CommonProperties.getCommonProperties(AppContext.getContext())
}
