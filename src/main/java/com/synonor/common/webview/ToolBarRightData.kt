/*
 * Carries a toolbar right-button command and share details as a Parcelable. writeToParcel and
 * createFromParcel must read and write the fields in exactly the same order.
 */
package com.synonor.common.webview

import android.os.Parcel
import android.os.Parcelable
import annotation.AnalyticsModel

@AnalyticsModel
data class ToolBarRightData(
    var commandName: String,// 消息关键字
    var rightIcon: Int? = null,// 右侧图标
    var rightText: String? = null, // 右侧文本
    var shareUrl: String? = null, // 分享的链接
    var shareTitle: String? = null, // 分享的标题
    var shareImgUrl: String? = null,// 分享的图片
    var shareDetailDes: String? = null//详情描述
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(commandName)
        // The nullable icon is written as a flag: 1 followed by the value, or just 0 when it is
        // null. This tells the reader whether a second int follows.
        rightIcon?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)
        out.writeString(rightText)
        out.writeString(shareUrl)
        out.writeString(shareTitle)
        out.writeString(shareImgUrl)
        out.writeString(shareDetailDes)
    }

    companion object CREATOR : Parcelable.Creator<ToolBarRightData> {
        override fun createFromParcel(parcel: Parcel): ToolBarRightData {

            return ToolBarRightData(
                parcel.readString()!!, if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }, parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ToolBarRightData?> {
            return arrayOfNulls(size)
        }
    }
}
