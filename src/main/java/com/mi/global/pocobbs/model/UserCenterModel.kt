/*
 * Holds a user-center response made of a status code, a message and a Data payload with one user's
 * counters, group, avatar, signature and ids. Data implements Parcelable by hand. writeToParcel
 * writes all nineteen fields in declaration order, and Creator.createFromParcel reads them back in
 * exactly that order, so any field added, removed or reordered must change in both places.
 * Booleans travel as ints, and user_account is the one Long.
 */
package com.mi.global.pocobbs.model

import android.os.Parcel
import android.os.Parcelable

data class UserCenterModel(
    val code: Int,
    val `data`: Data,
    val msg: String
) {
    data class Data(
        val admin_id: Int,
        val coin_cnt: Int,
        var follow_status: Boolean,
        val follower_cnt: Int,
        val following_cnt: Int,
        val group_id: Int,
        val group_name: String,
        var head_url: String,
        val medal_cnt: Int,
        val old_comment_open: Boolean,
        val old_favor_open: Boolean,
        val old_thread_open: Boolean,
        val point: Int,
        val registered_day: Int,
        val signature: String,
        val status: Boolean,
        val user_account: Long,
        val user_id: String,
        var user_name: String
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Data> = Creator()
        }

        class Creator : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                // The reads follow constructor order. Any nonzero int becomes true, and each
                // readString()!! throws if the parcel held a null string at that position.
                return Data(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(admin_id)
            parcel.writeInt(coin_cnt)
            // Booleans are stored as 1 or 0. For example, a false follow_status writes 0, and 0 !=
            // 0 reads back as false.
            parcel.writeInt(if (follow_status) 1 else 0)
            parcel.writeInt(follower_cnt)
            parcel.writeInt(following_cnt)
            parcel.writeInt(group_id)
            parcel.writeString(group_name)
            parcel.writeString(head_url)
            parcel.writeInt(medal_cnt)
            parcel.writeInt(if (old_comment_open) 1 else 0)
            parcel.writeInt(if (old_favor_open) 1 else 0)
            parcel.writeInt(if (old_thread_open) 1 else 0)
            parcel.writeInt(point)
            parcel.writeInt(registered_day)
            parcel.writeString(signature)
            parcel.writeInt(if (status) 1 else 0)
            // writeLong takes eight bytes, so reading this slot with readInt would shift user_id
            // and user_name to the wrong data.
            parcel.writeLong(user_account)
            parcel.writeString(user_id)
            parcel.writeString(user_name)
        }

        override fun describeContents(): Int {
            // Returning 0 declares that the parcel holds no file descriptors.
            return 0
        }
    }
}
