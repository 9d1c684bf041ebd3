/*
 * Holds a user record that Gson fills from JSON, where the id, nickname and avatar each accept
 * several key names, and that Android passes between components as a Parcelable. writeToParcel
 * writes the five constructor fields and then the two body properties, and ParcelCreator reads
 * them back in that same order, so adding or reordering a field means changing both methods
 * together.
 */
package com.synonor.common.bean

import android.os.Parcel
import android.os.Parcelable
import annotation.AnalyticsModel
import com.google.gson.annotations.SerializedName

@AnalyticsModel
data class UserInfoDTO(
    @SerializedName("userId", alternate = ["id"])
    var id: String? = null,

    @SerializedName("userName", alternate = ["nickname", "nickName"])
    var nickname: String? = null,

    @SerializedName("avatar", alternate = ["userPicture"])
    var avatar: String? = null,

    var phone: String? = null,

    var gender: String? = null,
) : Parcelable {
    /** The older user-centre fields: the own chart's birth city, and 1 when a friend's chart exists. */
    var birthCity: String? = null
    /**
     * Declared in the body rather than in the constructor, so these two properties are left out of
     * the data class's equals, hashCode, copy and toString.
     */
    var isExistFriendCaldelio: Int? = null

    /**
     * 实现Parcelable必须重写以下方法
     * @method android.os.Parcelable.writeToParcel
     * @method android.os.Parcelable.describeContents
     * 对象赋值 】CREATOR
     */
    override fun describeContents(): Int {
        // 描述内容的编码 就是只需要简单返回0。
        return 0
    }
    /**
     * @param dest  当前bean对象对应的Parcel对象
     * @param flag  写入标志
     */
    override fun writeToParcel(dest: Parcel, flag: Int) {
        // 按顺序把对象中的成员变量写入Parcel对象
        dest.writeString(id)
        dest.writeString(nickname)
        dest.writeString(avatar)
        dest.writeString(phone)
        dest.writeString(gender)
        dest.writeString(birthCity)
        // writeValue, unlike writeInt, keeps null distinct from 0. It must stay the last write to
        // match the last read in createFromParcel.
        dest.writeValue(isExistFriendCaldelio)
    }

    /**
     * 实现一个静态的CREATOR 属性，该属性是实现了Creator 接口的创建者对象
     * @method  createFromParcel 返回创建的数据(bean)
     * @method  newArray 返回创建的Bean数组
     */
    companion object{
        @JvmField// jvm域
        val CREATOR: Parcelable.Creator<UserInfoDTO> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<UserInfoDTO> {
        /** 返回创建的数据（bean） */
        override fun createFromParcel(parcel: Parcel): UserInfoDTO {
            // 顺序需要和write的时候一致
            return UserInfoDTO(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            ).apply {
                birthCity = parcel.readString()
                isExistFriendCaldelio = parcel.readValue(Int::class.java.classLoader) as Int?
            }
        }
        /** 返回创建数组 */
        override fun newArray(size: Int): Array<UserInfoDTO?> {
            return arrayOfNulls(size)
        }
    }
}
