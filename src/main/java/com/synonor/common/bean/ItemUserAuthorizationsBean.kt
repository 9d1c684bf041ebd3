/*
 * Holds a record of an account linked from another platform and passes it through an Android
 * Parcel. writeToParcel writes the eight nullable strings in declaration order, and
 * createFromParcel reads them back in that same order, so both lists must change together.
 */
package com.synonor.common.bean

import android.os.Parcel
import android.os.Parcelable
import annotation.AnalyticsModel

/**
 * 其他平台授权信息
 */
@AnalyticsModel
data class ItemUserAuthorizationsBean (
    val authorizationId: String? = null, // 授权id
    val identityType: String? = null, // 授权类型
    val identifier: String? = null, // 授权id
    val userId: String? = null, // 用户id
    val nickname: String? = null, // 用户名称
    val avatar: String? = null, // 用户头像
    val createdAt: String? = null, // 授权时间
    val updatedAt: String? = null // 修改时间
): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(authorizationId)
        dest.writeString(identityType)
        dest.writeString(identifier)
        dest.writeString(userId)
        dest.writeString(nickname)
        dest.writeString(avatar)
        dest.writeString(createdAt)
        dest.writeString(updatedAt)
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }


    companion object CREATOR : Parcelable.Creator<ItemUserAuthorizationsBean> {
        /**
         * Arguments are evaluated left to right, so the nth readString fills the nth field, and
         * Parcel string reads and writes carry null, so absent fields stay null.
         */
        override fun createFromParcel(parcel: Parcel) = ItemUserAuthorizationsBean(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        /**
         * Returns a sized array of null slots for the framework to fill.
         */
        override fun newArray(size: Int) = arrayOfNulls<ItemUserAuthorizationsBean>(size)

    }
}
