/*
 * Supplies a new CoverImageAdapter on each invocation rather than a shared instance.
 */
package com.evnozo.yuejian.insight.activity

import app.ui.adapter2.CoverImageAdapter

internal object ReportSellHelperFactory : () -> CoverImageAdapter {
    override fun invoke(): CoverImageAdapter = CoverImageAdapter()
}
