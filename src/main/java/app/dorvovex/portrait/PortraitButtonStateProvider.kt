/*
 * Picks the two portrait buttons' state from the VIP flag, level and monthly remaining count.
 * Non-VIP users get a fixed VIP entry and prominent purchase, weighted 0.45 to 0.55. VIP users get
 * a privilege button weighted 0.55 whose action, enablement, pay type and badge depend on whether
 * any quota is left.
 */
package app.dorvovex.portrait

object PortraitButtonStateProvider {

    fun buildState(
        vipLevel: Int?,
        monthlyRemaining: Int?,
        isVip: Boolean?
    ): DorvovexPortraitButtonState {
        // A null flag counts as non-VIP, and in that case vipLevel and monthlyRemaining are
        // ignored.
        val hasVip = isVip == true
        if (!hasVip) {
            return DorvovexPortraitButtonState(
                leftTitle = "\u514d\u8d39\u89e3\u9501",
                leftSubtitle = "\u5f00\u901aVIP",
                leftAction = PortraitAction.OPEN_VIP,
                leftEnabled = true,
                leftWeight = 0.45f,
                leftPayType = null,
                leftStyle = PortraitButtonStyle.VIP_ENTRY,
                showFreeBadge = false,
                rightTitle = "\u5355\u72ec\u8d2d\u4e70",
                rightSubtitle = "\u89e3\u9501\u8fd9\u4efd\u753b\u50cf",
                rightWeight = 0.55f,
                rightStyle = PortraitButtonStyle.PROMINENT_PURCHASE
            )
        }

        // A null count becomes 0, giving action NONE, a disabled left button, no pay type and no
        // badge.
        val remaining = monthlyRemaining ?: 0
        // Only levels 3 and 4 pick the SVIP title and style; a null level or any other level gets
        // the VIP ones.
        val isSvip = vipLevel in 3..4
        val leftTitle = if (isSvip) "SVIP\u6743\u76ca\u89e3\u9501" else "VIP\u6743\u76ca\u89e3\u9501"

        return DorvovexPortraitButtonState(
            leftTitle = leftTitle,
            leftSubtitle = "\u672c\u6708\u5269${remaining}\u6b21",
            leftAction = if (remaining > 0) PortraitAction.PRIVILEGE_QUOTA else PortraitAction.NONE,
            leftEnabled = remaining > 0,
            leftWeight = 0.55f,
            leftPayType = if (remaining > 0) "privilege_quota" else null,
            leftStyle = if (isSvip) PortraitButtonStyle.SVIP_PRIVILEGE else PortraitButtonStyle.VIP_PRIVILEGE,
            showFreeBadge = remaining > 0,
            rightTitle = "\u5355\u72ec\u8d2d\u4e70",
            rightSubtitle = "\u4e0d\u5360\u989d\u5ea6",
            rightWeight = 0.45f,
            rightStyle = PortraitButtonStyle.OUTLINE_PURCHASE
        )
    }
}
