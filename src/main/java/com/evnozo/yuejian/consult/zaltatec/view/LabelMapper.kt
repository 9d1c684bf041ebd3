/*
 * A stateless function object that returns a table layout item's code.
 */
package com.evnozo.yuejian.consult.zaltatec.view

import app.lorbetia.TableLayoutItem

object LabelMapper : (TableLayoutItem) -> String? {

    override fun invoke(it: TableLayoutItem): String? {
        return it.code
    }
}
