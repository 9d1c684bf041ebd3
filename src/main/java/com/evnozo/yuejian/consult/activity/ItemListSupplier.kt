/*
 * Reads the data list from the recycler view's adapter on every call. If no adapter is set, or the
 * adapter is not a ConsultPageAdapter, an empty list is returned instead.
 */
package com.evnozo.yuejian.consult.activity

import app.tarot.adapter.ConsultPageAdapter
import com.evnozo.yuejian.databinding.ActivityConsultNewBinding
import app.consult.ConsultPageItem

// RecyclerView adapter 的 data 列表，取不到时返回空列表
class ItemListSupplier(private val binding: ActivityConsultNewBinding) : () -> List<ConsultPageItem> {
    override fun invoke(): List<ConsultPageItem> {
        val adapter = binding.recyclerView.adapter
        return (if (adapter is ConsultPageAdapter) adapter.data else null)
            ?: emptyList()
    }
}
