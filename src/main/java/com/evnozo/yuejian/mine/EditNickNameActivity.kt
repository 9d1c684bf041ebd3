/*
 * Lets the user edit a nickname passed in through the "nickname" intent extra and save it through
 * UserInfoEditor. An input filter rejects any inserted text that holds characters other than CJK
 * ideographs, ASCII letters and digits. A text watcher keeps the displayed width within 16, where
 * an ideograph counts 2 and any other character counts 1. It also greys out and disables Save
 * while the trimmed text is empty. On save, the name must be non-empty and at least width 2 before
 * it is committed.
 */
package com.evnozo.yuejian.mine

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.EditText
import com.gyf.immersionbar.ImmersionBar
import com.synonor.common.utils.DialogUtils
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ModifyUserInfoCommitBean
import com.evnozo.yuejian.databinding.ActivityEditNickNameLayoutBinding
import java.util.regex.Pattern
import app.common.util.ActivityNavigator
import app.common.util.AppContext
import app.common.util.KeyboardUtils
import app.common.util.ToastUtils
import app.common.util.ViewPaddingUtils
import app.ui.base.BaseActivity
import app.user.edit.UserInfoEditor

class EditNickNameActivity : BaseActivity() {

    companion object {
        fun launch(context: Context?, bundle: Bundle) {
            context?.let {
                ActivityNavigator.startWithBundle(bundle, it, EditNickNameActivity::class.java)
            }
        }
    }

    // Inflates the layout through the binding's static inflate method and sets it as content view
    private val binding: ActivityEditNickNameLayoutBinding by lazy {
        val binding = ActivityEditNickNameLayoutBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityEditNickNameLayoutBinding
        setContentView(binding.root)
        binding
    }
    private val nickname: String by lazy {
        // Falls back to an empty string when the extra is missing, which makes Save start disabled
        // in bindEvents.
        intent.extras?.getString("nickname") ?: ""
    }

    //判断是否为中文字符
    private val chineseRegex = "[\\u4e00-\\u9fa5]"


    override fun onPreCreate(savedInstanceState: Bundle?) {
        // Touching binding here runs its lazy initializer if it has not run yet, which also sets
        // the content view before the text is filled.
        binding.etNickName.setText(
            Editable.Factory.getInstance().newEditable(nickname)
        )
        KeyboardUtils.showKeyboard(binding.etNickName)
    }


    //设置输入限制
    private fun applyInputFilter(etNickName: EditText) {
        // The whole inserted chunk is checked: returning "" drops all of it, and returning null
        // keeps it. For example, pasting "ab c" inserts nothing because the space is disallowed,
        // while "ab" goes in.
        etNickName.filters =
            arrayOf(InputFilter { source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int ->
                val p = Pattern.compile("[^\\u4e00-\\u9fa5a-zA-Z0-9]")
                val m =
                    p.matcher(source.toString())
                if (m.find()) {
                    return@InputFilter ""
                }
                null
            })
    }

    /**
     * 判断字符是否为中文
     * @param str 待测试字符串
     * @return 是中文字符返回 true，否则返回 false
     */
    private fun isChineseChar(str: String): Boolean {
        // Tests one character against the single-character ideograph range; a longer string never
        // matches.
        return Pattern.matches(chineseRegex, str)
    }

    /**
     * 判断 edit 中的内容长度
     * @param editStr 待测试字符串
     * @param len 长度阈值
     * @return 是否达到长度
     */
    private fun exceedsWidth(editStr: String, len: Int): Boolean {
        // Returns true as soon as the running width reaches len. With len 2, "a" gives 1 and
        // returns false, while "ab" or a single ideograph reaches 2 and returns true.
        var count = 0
        for (i in 0 until editStr.length) {
            val tmp = editStr.substring(i, i + 1)
            if (isChineseChar(tmp)) {
                count += 2
            } else {
                count++
            }
            if (count >= len) {
                return true
            }
        }
        return false
    }

    /**
     * 截取限制长度字符串
     *
     * @return 返回实际长度的字符串
     */
    fun truncateToWidth(editStr: String, len: Int): String {
        // Cuts before the first character that would push the width past len. With len 16, "abc"
        // plus eight ideographs reaches 17 at the seventh ideograph, so "abc" plus six ideographs
        // is returned, with width 15.
        var count = 0
        for (i in 0 until editStr.length) {
            val tmp = editStr.substring(i, i + 1)
            count += if (isChineseChar(tmp)) {
                2
            } else {
                1
            }
            if (count > len) {
                return editStr.substring(0, i)
            }
        }
        return editStr
    }

    override fun bindEvents() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .statusBarColor(R.color.transparent)
            .navigationBarColor(R.color.bg)
            .fitsSystemWindows(false)
            .init()
        binding.apply {
            ViewPaddingUtils.setPadding(toolbar, 0, ImmersionBar.getStatusBarHeight(this@EditNickNameActivity), 0, 0)
            toolbar.setNavigationOnClickListener { onBackClick() }
            tvSave.setOnClickListener { onSaveClick() }

            if (nickname.isEmpty()) {
                tvSave.setTextColor(AppContext.getAppResources().getColor(R.color.text_50))
                tvSave.isClickable = false
            } else {
                tvSave.setTextColor(AppContext.getAppResources().getColor(R.color.text_30))
                tvSave.isClickable = true
            }
            applyInputFilter(etNickName)
            etNickName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (s.toString().trim().isNotEmpty()) {
                        tvSave.setTextColor(AppContext.getAppResources().getColor(R.color.text_30))
                        tvSave.isClickable = true
                    } else {
                        tvSave.setTextColor(AppContext.getAppResources().getColor(R.color.text_50))
                        tvSave.isClickable = false
                    }
                    val nickName = s.toString().trim()
                    if (!TextUtils.isEmpty(nickName)) {
                        // Writing the truncated text back fires this callback again, but the text
                        // then equals its own truncation, so the loop stops after one extra pass.
                        // The cursor is moved to the end because setText resets the selection.
                        val truncateName = truncateToWidth(nickName, 16)
                        if (!TextUtils.isEmpty(truncateName)) {
                            if (nickName != truncateName) {
                                binding.etNickName.setText(Editable.Factory.getInstance().newEditable(truncateName))
                                binding.etNickName.setSelection(truncateName.length)
                            }
                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        }
    }

    override fun showLoading() {
        DialogUtils.showProgressDialog()
    }

    override fun hideLoading() {
        DialogUtils.dismissProgressDialog()
    }

    private fun onBackClick() {
        onBackPressed()
    }

    private fun onSaveClick() {
        if (TextUtils.isEmpty(binding.etNickName.text.toString().trim())) {
            ToastUtils.showToast(getString(R.string.edit_user_info_account_hint))
            return
        }

        // Enforces a minimum width of 2 by calling exceedsWidth with len 2, so a single ASCII
        // letter or digit is rejected with a toast.
        if (!exceedsWidth(binding.etNickName.text.toString().trim(), 2)) {
            ToastUtils.showToast(getString(R.string.edit_user_nickname_tip))
            return
        }

        val body = ModifyUserInfoCommitBean(
            userName = binding.etNickName.text.toString().trim()
        )
        // The success callback shows a toast and closes the screen.
        UserInfoEditor.commitUserInfo(this, body) {
            ToastUtils.showToast(getString(R.string.confirm_update_user_info_success))
            finish()
        }
    }
}
