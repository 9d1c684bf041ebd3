package app.home.adapter

import viewbinding.getViewBinding
import viewbinding.withBinding
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synonor.common.utils.setNetImage
import com.evnozo.yuejian.R
import com.evnozo.yuejian.caldelio.CaldelioInfoDetailActivity
import com.evnozo.yuejian.caldelio.CaldelioInfoEditActivity
import com.evnozo.yuejian.bean.StarChartBean
import com.evnozo.yuejian.databinding.ItemStartChartHeadBinding
import com.evnozo.yuejian.databinding.ItemStartChartListBinding
import com.evnozo.yuejian.databinding.ItemStartChartMyNoLockBinding
import com.evnozo.yuejian.databinding.ItemStartChartNoFriendsCaldelioBinding
import app.common.util.AppContext
import app.common.util.ScreenUtils
import app.common.util.PreferenceUtils
import f3.a_2
import com.chad.library.adapter.base.module.LoadMoreModule
import kotlin.random.Random

/**
 * Every item must be a StarChartBean whose itemStarChartType is 1–4. The numbers registered below,
 * the cases in J and the cases in bindStarChart must stay in step.
 */
class StarChartAdapter : a_2<Any>(), LoadMoreModule {
    init {
        addChildClickViewIds(2131427437, 2131427955)
        addItemType(1, R.layout.item_start_chart_head)
        addItemType(2, R.layout.item_start_chart_list)
        addItemType(3, R.layout.item_start_chart_my_no_lock)
        addItemType(
            4,
            R.layout.item_start_chart_no_friends_caldelio
        )
    }

    /**
     * The binding paired with each view type here must match the binding type requested for the
     * same number in bindStarChart.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            1 -> super.onCreateDefViewHolder(parent, viewType)
                .b(HeadBinder)

            2 -> super.onCreateDefViewHolder(parent, viewType)
                .b(ListBinder)

            3 -> {
                super.onCreateDefViewHolder(parent, viewType)
                    .b(MyNoLockBinder)
            }

            4 -> {
                super.onCreateDefViewHolder(parent, viewType)
                    .b(NoFriendsBinder)
            }

            else -> {
                super.onCreateDefViewHolder(parent, viewType)
            }
        }
    }


    @SuppressLint("SetTextI18n")
    fun bindStarChart(helper: BaseViewHolder, item: StarChartBean) {
        when (item.itemStarChartType) {
            1 -> {
                val binding = helper.getViewBinding<ItemStartChartHeadBinding>()
                val avatar = item.userChartDTO?.userPicture
                if (avatar.isNullOrEmpty()) {
                    binding.ivAvatar.setImageDrawable(ColorDrawable(Color.WHITE))
                } else {
                    binding.ivAvatar.setNetImage(avatar)
                }
                // Keeps the name view of the most recently bound head row, so setUserName can
                // update it without a rebind.
                userNameView = binding.ivUserName
                userNameView?.text = item.userChartDTO?.userName
                val starChartSign = item.userChartDTO?.newConstellation
                val isAudit = PreferenceUtils.getBoolean("key_audit_mode", false)
                // With no sign yet, only the unlock entry is shown. Tapping it opens the edit
                // screen instead of the detail screen.
                if (starChartSign.isNullOrEmpty()) {
                    binding.infoGroup.visibility = View.GONE
                    binding.unlockMyCaldelio.visibility = View.VISIBLE
                    binding.tvSeeDetail.visibility = View.GONE
                    binding.unlockMyCaldelio.setOnClickListener {
                        CaldelioInfoEditActivity.start(context)
                    }
                    binding.addStartChart.visibility = View.GONE
                    binding.viewTag1.visibility = if (isAudit) View.GONE else View.VISIBLE
                    binding.tvTitle1.visibility = if (isAudit) View.GONE else View.VISIBLE
                } else {
                    binding.addStartChart.visibility = View.VISIBLE
                    binding.infoGroup.visibility = View.VISIBLE
                    binding.unlockMyCaldelio.visibility = View.GONE
                    binding.ivStarSign.text = starChartSign
                    // A missing day or time becomes an empty string. A null birthTime still leaves
                    // the joining space at the end.
                    binding.ivBirthTime.text = (item.userChartDTO?.birthDay ?: "") + " " +
                            (item.userChartDTO?.birthTime ?: "")
                    binding.tvSeeDetail.visibility = View.VISIBLE
                    binding.accountInfoGroup.setOnClickListener {
                        CaldelioInfoDetailActivity.start(context, isMine = true, pageType = 1)
                    }
                    // In audit mode the add button stays hidden, even though it was made visible
                    // above.
                    binding.addStartChart.visibility = if (isAudit) View.GONE else View.VISIBLE
                    binding.viewTag1.visibility = if (isAudit) View.GONE else View.VISIBLE
                    binding.tvTitle1.visibility = if (isAudit) View.GONE else View.VISIBLE
                }
                val quote: String
                // Random.nextInt throws if the quote array is empty. A new quote is picked on
                // every bind, so rebinding the head can change the slogan.
                val quoteStrings = AppContext.getResources().getStringArray(R.array.home_quote)
                val index =
                    Random.nextInt(quoteStrings.size)
                quote = quoteStrings[index]
                // This caps the slogan at 65% of the screen width. For example, 1080 px gives 702
                // px.
                binding.tvSlogan.maxWidth = (ScreenUtils.screenWidth() * 0.65).toInt()
                binding.tvSlogan.text = quote
            }
            2 -> {
                val binding = helper.getViewBinding<ItemStartChartListBinding>()
                binding.ivAvatar.setNetImage(item.itemFriendsInfoDTOList?.tagImageUrl)
                binding.tvName.text = item.itemFriendsInfoDTOList?.targetUserName
                binding.tvStartInfo.text = item.itemFriendsInfoDTOList?.tagNewConstellation
                binding.tvRelationTag.text = item.itemFriendsInfoDTOList?.relationship
            }
            3 -> {
                helper.getViewBinding<ItemStartChartMyNoLockBinding>()
            }
            4 -> {
                helper.getViewBinding<ItemStartChartNoFriendsCaldelioBinding>()
            }
        }
    }

    /**
     * Stays null until a type 1 row has been bound. Until then setUserName does nothing.
     */
    private var userNameView: AppCompatTextView? = null

    fun setUserName(newUserName: String?) {
        userNameView?.text = newUserName
    }

    private val NoFriendsBinder =
        ItemStartChartNoFriendsCaldelioBinding::bind

    private val HeadBinder =
        ItemStartChartHeadBinding::bind

    private val ListBinder =
        ItemStartChartListBinding::bind

    private val MyNoLockBinder =
        ItemStartChartMyNoLockBinding::bind

    /**
     * Any item that is not a StarChartBean throws ClassCastException here.
     */
    override fun convert(holder: BaseViewHolder, item: Any) {
        bindStarChart(holder, item as StarChartBean)
    }
}
