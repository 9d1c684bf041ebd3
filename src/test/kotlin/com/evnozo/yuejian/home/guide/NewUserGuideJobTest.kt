package com.evnozo.yuejian.home.guide

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.diary.edit.EditRecordDialog
import com.evnozo.yuejian.AppStart
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.GuideTaskListRowBean
import com.synonor.common.utils.LoginUtils
import gateway.await
import gateway.startGatewayLoggedIn
import guide.GuideReceiveDialog
import guide.NewUserGuideTaskFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The new-user guide is started, a task is done and its star coins are claimed. */
@RunWith(RobolectricTestRunner::class)
class NewUserGuideJobTest {

    private fun taskButton(tasks: NewUserGuideTaskFragment, name: String): TextView {
        val list = tasks.recyclerView
        list.measure(0, 0); list.layout(0, 0, 1080, 20000)
        val index = tasks.adapter.data.indexOfFirst { (it as GuideTaskListRowBean).itemTask?.name == name }
        return list.findViewHolderForAdapterPosition(index + tasks.adapter.headerLayoutCount)!!.itemView.requireViewById(R.id.btAction)
    }

    @Test
    fun theGuideIsStartedTheDiaryTaskDoneAndItsCoinsClaimed() {
        val gateway = startGatewayLoggedIn("13800000051")
        // The platform starts WorkManager through the manifest's androidx.startup provider, which Robolectric does not run.
        runCatching { androidx.work.WorkManager.initialize(RuntimeEnvironment.getApplication(), androidx.work.Configuration.Builder().build()) }
        try {
            // Nothing in the app opens the guide page (no route, touchpoint or command names it): it is opened directly.
            val guide = AppStart.launch<NewUserGuideActivity>(Intent(RuntimeEnvironment.getApplication(), NewUserGuideActivity::class.java)).get()
            await { guide.requireViewById<View>(R.id.group_welcome).takeIf { it.visibility == View.VISIBLE } }
            guide.requireViewById<View>(R.id.bt_open).performClick()
            await { guide.requireViewById<View>(R.id.group_task).takeIf { it.visibility == View.VISIBLE } }
            val tasks = guide.supportFragmentManager.fragments.filterIsInstance<NewUserGuideTaskFragment>().single()
            await { tasks.adapter.data.takeIf { it.size == 5 } }

            // The diary task opens the composer; once an entry is published the guide reads its status again.
            val diaryTask = taskButton(tasks, "create_diary")
            assertEquals("去试试", diaryTask.text.toString())
            diaryTask.performClick()
            AppStart.idle()
            val composer = tasks.childFragmentManager.findFragmentByTag("EditRecordDialog") as EditRecordDialog
            composer.requireView().requireViewById<EditText>(R.id.contentEditText).setText("第一次写日记")
            composer.requireView().requireViewById<TextView>(R.id.submitTextView).performClick()
            val claim = await { taskButton(tasks, "create_diary").takeIf { it.text.toString() == "领奖励" } }

            claim.performClick()
            val dialog = await { guide.supportFragmentManager.findFragmentByTag("GuideReceiveDialog") as GuideReceiveDialog? }
            AppStart.idle()
            val view = dialog.requireView()
            assertEquals("恭喜获得10星币", view.requireViewById<TextView>(R.id.tv_reward_coin).text.toString())
            assertEquals("进度 1/4", view.requireViewById<TextView>(R.id.tv_progress).text.toString())
            assertEquals(10, gateway.guide.coins(LoginUtils.accountId))
            assertEquals(View.GONE, taskButton(tasks, "create_diary").visibility)
        } finally {
            gateway.stop()
            // WorkManager's instance is process-wide: drop it so a later test can initialize its own.
            for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
                androidx.work.impl.WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
            }
        }
    }
}
