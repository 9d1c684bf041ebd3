/*
 * Switches the screen from loading to results. It hides the loading group and the intro animation,
 * stops the loading text, shows the result group, then calls onShown.
 */
package com.evnozo.yuejian.main.activity

import com.evnozo.yuejian.databinding.ActivityTarotPhotoRecognitionBinding

class ShowResultAction(
    private val binding: ActivityTarotPhotoRecognitionBinding,
    private val onShown: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // 隐藏加载区域并显示结果区域
        binding.loadingGroup.visibility = android.view.View.GONE
        binding.tvLoading.alpha = 1f
        binding.tvLoading.stopLoading()
        binding.lottieIntro.cancelAnimation()
        binding.lottieIntro.visibility = android.view.View.GONE
        binding.resultGroup.visibility = android.view.View.VISIBLE
        // onShown runs last, after the result group is already visible.
        onShown()
    }
}
