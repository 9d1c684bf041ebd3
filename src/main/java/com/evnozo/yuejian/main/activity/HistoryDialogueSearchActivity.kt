package com.evnozo.yuejian.main.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.widget.doAfterTextChanged
import app.common.util.ActivityNavigator
import app.ui.base.BaseActivity
import com.evnozo.yuejian.R
import com.evnozo.yuejian.databinding.ActivityHistoryDialogueSearchBinding
import com.evnozo.yuejian.main.fragment.HistoryDialogueRecordFragment

/**
 * Searches the consultation history of every tool by keyword: one history list that needs a
 * keyword, reloaded with each search the user sends from the input.
 */
class HistoryDialogueSearchActivity : BaseActivity() {
    private lateinit var binding: ActivityHistoryDialogueSearchBinding
    private lateinit var fragment: HistoryDialogueRecordFragment

    companion object {
        fun launch(context: Context?) {
            context?.let { ActivityNavigator.startActivity(it, HistoryDialogueSearchActivity::class.java) }
        }
    }

    override fun initView() {
        binding = ActivityHistoryDialogueSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        fragment = HistoryDialogueRecordFragment().apply {
            // Data type 5 lists every tool; without a keyword the list stays empty.
            arguments = Bundle().apply {
                putInt("record_data_type", 5)
                putBoolean("record_require_keyword", true)
                putBoolean("record_show_fab", false)
            }
        }
        supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, fragment).commitNow()
    }

    override fun bindEvents() {
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search()
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
        binding.etSearch.doAfterTextChanged {
            binding.ivClear.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        binding.ivClear.setOnClickListener {
            binding.etSearch.setText("")
            search()
        }
    }

    private fun search() {
        fragment.setKeyword(binding.etSearch.text?.toString())
    }
}
