/*
 * Bottom sheet that explains why a permission is needed before the system prompt appears. show
 * checks each permission. If one is not granted, it replaces any sheet already tagged
 * "PermissionDialog" with a new one and returns it. That new sheet keeps its title, description
 * and icon in arguments and the next-step callback in a field. If every permission is granted,
 * show runs the callback directly and returns null. Tapping the button dismisses the sheet and
 * runs the callback; any other dismissal runs onDismissCallback instead.
 */
package com.synonor.common.utils

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.synonor.common.R
import com.synonor.common.databinding.DialogFragmentPermissionBinding
import com.tbruyelle.rxpermissions3.RxPermissions

/**
 * Description:权限提示弹窗
 *
 */


class PermissionDialog : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView, which runs before onViewCreated reads the views.
     */
    private lateinit var binding: DialogFragmentPermissionBinding
    /**
     * Kept only in a field, not in arguments, so a sheet the framework recreates through the
     * no-arg constructor gets this empty default.
     */
    private var nextCallBack: () -> Unit = {}
    /**
     * Tells a button dismissal apart from a swipe, back press or outside tap, so onDismiss can
     * pick which callback runs.
     */
    private var isNextClicked: Boolean = false
    /**
     * show never sets this, so callers must assign it on the returned dialog.
     */
    var onDismissCallback: () -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFragmentPermissionBinding.inflate(inflater, container, false)
        // Title gradient runs left to right at 0°, and the button's runs top to bottom at 90°.
        binding.tvTitle.applyLinearGradient(
            ContextCompat.getColor(requireContext(), R.color.common_color_F5F5F5),
            ContextCompat.getColor(requireContext(), R.color.color_E7B3F9),
            0f
        )
        binding.btNext.applyLinearGradient(
            ContextCompat.getColor(requireContext(), R.color.common_color_F5F5F5),
            ContextCompat.getColor(requireContext(), R.color.color_CDBCFF),
            90f
        )
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // onDismiss also fires after a button tap, so this check keeps onDismissCallback from
        // running then.
        if (!isNextClicked) {
            onDismissCallback()
        }
    }

    override fun onStart() {
        super.onStart()
        // 获取底部弹窗的父容器
        val bottomSheet =
            dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        // 设置背景色为透明
        bottomSheet?.setBackgroundColor(Color.TRANSPARENT)
        // 获取BottomSheetBehavior
        bottomSheet?.let {
            // Opening expanded, with skipCollapsed, means hiding goes straight to hidden without a
            // peek state in between.
            val behavior = BottomSheetBehavior.from(it)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
            behavior.isHideable = true
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These literal keys equal the TITLE and DES_CONTENT constants used when building the
        // arguments.
        binding.tvTitle.text = arguments?.getString("title")
        binding.tvDes.text = arguments?.getString(DES_CONTENT)
        // With no icon passed, bundleOf stores null and getInt falls back to 0.
        binding.ivIcon.setImageResource(arguments?.getInt("iconRes") ?: 0)
        binding.btNext.setOnClickListener {
            // Must be set before dismiss(), because dismiss leads into onDismiss, which reads this
            // flag.
            isNextClicked = true
            dismiss()
            nextCallBack()
        }
    }

    companion object {
        private const val DES_CONTENT = "desContent"
        private const val ICON_RES = "iconRes"
        private const val TITLE = "title"

        fun show(
            activity: FragmentActivity,
            fragmentManager: FragmentManager,
            @DrawableRes icon: Int? = null,
            title: String? = null,
            desc: String? = null,
            permissions: Array<String>,
            nextCallBack: () -> Unit = {}
        ): PermissionDialog? {
            val rxPermissions = RxPermissions (activity)
            for (permission in permissions) {
                // The first missing permission triggers the sheet and returns. The rest are not
                // checked, and the caller's own request covers them all.
                if (!rxPermissions.isGranted(permission)) {
                    // 如果有任意一个权限没有申请过
                    val ft: FragmentTransaction = fragmentManager.beginTransaction()
                    val prev: Fragment? = fragmentManager.findFragmentByTag("PermissionDialog")
                    if (prev != null) {
                        // Removing any earlier sheet keeps at most one with this tag.
                        ft.remove(prev);
                    }
                    // show(ft, tag) commits this transaction, so the removal, the back stack entry
                    // and the add happen together.
                    ft.addToBackStack(null)
                    val dialog: PermissionDialog =
                        newInstance(icon, title, desc, nextCallBack)

                    try {
                        if (dialog.isAdded()) {
                            dialog.dismiss()
                        } else {
                            dialog.show(ft, "PermissionDialog")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    return dialog
                }
            }
            // Reached when every permission is granted or the array is empty. No sheet appears and
            // the callback runs right away.
            nextCallBack()
            return null
        }

        private fun newInstance(
            @DrawableRes icon: Int? = null,
            title: String? = null,
            desc: String? = null,
            nextCallBack: () -> Unit,
        ): PermissionDialog {
            val fragment = PermissionDialog()
            // A null icon, title or description is stored as a null entry.
            fragment.arguments = bundleOf(
                "iconRes" to icon,
                "title" to title,
                "desContent" to desc,
            )
            fragment.nextCallBack = nextCallBack
            return fragment
        }
    }

}
