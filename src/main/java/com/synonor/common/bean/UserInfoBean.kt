/*
 * Bundles a user's profile, their PrivilegeBean and the login tokens. Gson fills user from the
 * JSON key "user" or its alternate "userInfoDTO". For the Parcel, each nested object follows a
 * presence flag and is rebuilt through its own CREATOR, and the three token strings come after, so
 * writeToParcel and createFromParcel must keep the same order.
 */
package com.synonor.common.bean

import android.os.Parcel
import android.os.Parcelable
import annotation.AnalyticsModel
import com.google.gson.annotations.SerializedName

@AnalyticsModel
data class UserInfoBean(
    // 个人信息
    @field:SerializedName(value = "user", alternate = ["userInfoDTO"])
    var user: UserInfoDTO? = null,
    // 会员权益
    var privilege: PrivilegeBean? = null,

    var accessToken: String = "",
    var refreshToken: String? = null,
    var tokenType: String? = null
) : Parcelable {

    /** The user under the name the older callers read ("userInfoDTO", the key's old name). */
    val userInfoDTO: UserInfoDTO?
        get() = user

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserInfoBean> = UserInfoBeanCreator()
    }

    class UserInfoBeanCreator: Parcelable.Creator<UserInfoBean>{
        /**
         * accessToken is read with !!, so a null string at this position throws. writeToParcel
         * always writes the non-null accessToken there.
         */
        override fun createFromParcel(parcel: Parcel) = UserInfoBean(
            if (parcel.readInt() != 0) UserInfoDTO.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) PrivilegeBean.CREATOR.createFromParcel(parcel) else null,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
        )

        override fun newArray(size: Int): Array<UserInfoBean?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (this.user == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The user's own writeToParcel appends its fields straight into this parcel, so the
            // privilege flag sits directly after them.
            this.user!!.writeToParcel(parcel, flags)
        }

        if (this.privilege == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.privilege!!.writeToParcel(parcel, flags)
        }

        parcel.writeString(this.accessToken)
        parcel.writeString(this.refreshToken)
        parcel.writeString(this.tokenType)
    }
}
