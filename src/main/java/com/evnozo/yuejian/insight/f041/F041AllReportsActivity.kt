/*
 * Shows every card of an F041Group as a scrolling two-column grid under a titled toolbar, and
 * opens a report when a card is tapped. Callers launch it through start(), which serialises the
 * group to JSON and records a scope string built from the account id and network environment. The
 * activity compares that recorded scope with the current one, together with the login state. It
 * checks on binding, before opening a card and on each resume, and closes itself whenever the
 * check fails. It also closes when the group extra cannot be parsed.
 */
package com.evnozo.yuejian.insight.f041

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import app.ui.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.synonor.common.utils.LoginUtils
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.FriendUserDTO
import com.evnozo.yuejian.databinding.ActivitySceneListBinding
import network.NetworkConfig
import app.insight.ui.openReport
import app.common.util.DensityUtils
import app.common.util.JsonUtils
import app.common.util.ViewPaddingUtils

class F041AllReportsActivity : BaseActivity() {
    /**
     * Stays empty until bindEvents reads the launch extra; onResume skips its check while it is
     * empty.
     */
    private var entryScope = ""

    override fun bindEvents() {
        entryScope = intent.getStringExtra(EXTRA_ENTRY_SCOPE).orEmpty()
        if (!isSessionValid()) {
            finish()
            return
        }
        // A missing or unparsable group JSON yields null and the activity closes without building
        // any views.
        val group = JsonUtils.fromJson(intent.getStringExtra(EXTRA_GROUP), F041Group::class.java) ?: run {
            finish()
            return
        }
        val binding = ActivitySceneListBinding.inflate(layoutInflater).also { setContentView(it.root) }
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .statusBarColor(R.color.app_color)
            .navigationBarColor(R.color.app_fullscreen_status_bar_color)
            .fitsSystemWindows(false)
            .init()
        ViewPaddingUtils.setPadding(binding.toolbar, 0, ImmersionBar.getStatusBarHeight(this), 0, 0)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.tvSceneListTitle.text = group.title
        binding.tvSceneListSubtitle.visibility = View.GONE

        val content = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(dp(16), 0, dp(16), dp(24))
        }
        binding.fragmentContainer.addView(NestedScrollView(this).apply {
            isVerticalScrollBarEnabled = false
            addView(content)
        })

        // Cards are laid out two per row; a lone card in the last row gets an
        // empty weight-1 spacer so it keeps half the row width.
        val cards = group.blocks(preview = false).flatMap { it.second }
        // Example: five cards chunk into rows of 2, 2 and 1, so only the third row gets the
        // spacer.
        cards.chunked(2).forEachIndexed { rowIndex, rowCards ->
            val row = LinearLayout(this)
            rowCards.forEachIndexed { index, card ->
                val cardView = F041CardView(this, card.copy(cardSize = "SMALL"), group.type).also {
                    it.setOnClickListener { openCard(card) }
                }
                // Zero width with weight 1 splits the row evenly between the two cards at a fixed
                // 159 dp height.
                val params = LinearLayout.LayoutParams(0, dp(159), 1f)
                // Only the second card in a row gets the gap, so the first sits flush with the
                // content padding.
                if (index == 1) params.leftMargin = dp(16)
                row.addView(cardView, params)
            }
            if (rowCards.size == 1) {
                val placeholder = View(this)
                val params = LinearLayout.LayoutParams(0, 1, 1f).apply { leftMargin = dp(16) }
                row.addView(placeholder, params)
            }
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                // The first row has no top margin, so spacing appears only between rows.
                if (rowIndex > 0) topMargin = dp(16)
            }
            content.addView(row, params)
        }
    }

    fun openCard(card: F041Card) {
        if (!isSessionValid()) {
            finish()
            return
        }
        // Own profile id and friend profile come straight from the launch extras and may be null
        // when start received null.
        openReport(
            card,
            this,
            intent.getStringExtra(EXTRA_OWN_PROFILE_ID),
            intent.getParcelableExtra(EXTRA_FRIEND_PROFILE),
        )
    }

    override fun onResume() {
        super.onResume()
        // Catches a logout or account or environment switch that happened while this screen was in
        // the background.
        if (entryScope.isNotEmpty() && !isSessionValid()) finish()
    }

    /**
     * The user must be logged in and the activity must have been opened for the current scope.
     */
    private fun isSessionValid(): Boolean = LoginUtils.isLogin() && entryScope == currentScope()

    private fun dp(value: Int) = DensityUtils.dp(value)

    companion object {
        private const val EXTRA_GROUP = "group"
        private const val EXTRA_OWN_PROFILE_ID = "own_profile_id"
        private const val EXTRA_FRIEND_PROFILE = "friend_profile"
        private const val EXTRA_ENTRY_SCOPE = "entry_scope"

        fun start(
            context: Context,
            group: F041Group,
            ownProfileId: String?,
            friendProfile: FriendUserDTO?,
        ) {
            context.startActivity(Intent(context, F041AllReportsActivity::class.java)
                .putExtra(EXTRA_GROUP, JsonUtils.toJson(group))
                .putExtra(EXTRA_OWN_PROFILE_ID, ownProfileId)
                .putExtra(EXTRA_FRIEND_PROFILE, friendProfile)
                .putExtra(EXTRA_ENTRY_SCOPE, currentScope()))
        }

        // Because the string joins account id and environment, changing either one makes stored
        // scopes stop matching.
        private fun currentScope() = "${LoginUtils.accountId}|${NetworkConfig.environment()}"
    }
}
