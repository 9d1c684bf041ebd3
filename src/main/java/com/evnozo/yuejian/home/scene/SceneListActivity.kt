package com.evnozo.yuejian.home.scene

import android.content.Context
import app.common.util.ActivityNavigator
import app.ui.base.BaseActivity
import com.evnozo.yuejian.R
import com.evnozo.yuejian.databinding.ActivitySceneListBinding
import scene.ui.SceneGroupFragment

/** The full list of scenario groups, opened from the home feed's scenario card. */
class SceneListActivity : BaseActivity() {
    private val binding by lazy { ActivitySceneListBinding.inflate(layoutInflater).also { setContentView(it.root) } }

    override fun initView() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        // A recreated activity keeps the fragment the system restored.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, SceneGroupFragment()).commit()
        }
    }

    companion object {
        fun start(context: Context?) {
            ActivityNavigator.startActivity(context, SceneListActivity::class.java)
        }
    }
}
