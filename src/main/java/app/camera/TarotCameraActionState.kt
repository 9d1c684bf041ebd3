package app.camera

/**
 * 占卜相机操作栏 UI 状态：拍照、切换镜头是否可用以及闪光灯状态。
 */
@ConsistentCopyVisibility
data class TarotCameraActionState(
    val isCaptureEnabled: Boolean,
    val isSwitchEnabled: Boolean,
    val flashState: FlashState,
)
