/*
 * Holds the parsed response for a topic search: a status code, a message and a nullable page of
 * topic records. Each record can be passed through Android Parcels: writeToParcel flattens its
 * fields in a fixed order, and the nested Creator, exposed as CREATOR, reads them back in that
 * same order to rebuild a Record. Equality and hashing look only at the topic id and name, so
 * records for one topic match even when their other fields differ.
 */
package com.mi.global.pocobbs.model

import android.os.Parcel
import android.os.Parcelable

data class TopicSearchResultModel(
    val code: Int,
    val data: Data?,
    val msg: String
) {
    data class Data(
        val after: String,
        val limit: Int,
        val records: List<Record>?,
        val total: Int
    ) {
        data class Record(
            val announce_cnt: Int,
            val banner: String,
            val create_time: Long,
            val hot_value: Int,
            val introduce: String,
            val is_hot: Int,
            val is_top: Int,
            val order: Int,
            val status: Int,
            val topic_id: Int,
            val topic_name: String,
            val url: String,
            val user_cnt: Int,
            val view_cnt: Int,
            var isCreate: Boolean = false
        ) : Parcelable {

            /**
             * The write order here is the exact read order in createFromParcel; adding, removing
             * or reordering a field on one side only shifts every later read onto the wrong field.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(announce_cnt)
                parcel.writeString(banner)
                parcel.writeLong(create_time)
                parcel.writeInt(hot_value)
                parcel.writeString(introduce)
                parcel.writeInt(is_hot)
                parcel.writeInt(is_top)
                parcel.writeInt(order)
                parcel.writeInt(status)
                parcel.writeInt(topic_id)
                parcel.writeString(topic_name)
                parcel.writeString(url)
                parcel.writeInt(user_cnt)
                parcel.writeInt(view_cnt)
                // Parcel has no boolean write here, so the flag goes out as 1 or 0 and is read
                // back as "not 0".
                parcel.writeInt(if (isCreate) 1 else 0)
            }

            /**
             * Returns 0 because a record holds no file descriptors.
             */
            override fun describeContents(): Int {
                return 0
            }

            // Two records are the same when they refer to the same topic
            override fun equals(other: Any?): Boolean {
                // All fields other than these two, including isCreate and the counts, are left out
                // of the comparison.
                if (other is Record)
                    return topic_id == other.topic_id && topic_name == other.topic_name
                // For anything that is not a Record this falls back to identity equality, which is
                // false.
                return super.equals(other)
            }

            override fun hashCode(): Int {
                // Uses exactly the two fields that equals compares, so equal records hash equal;
                // for example, topic_id 3 gives 93 plus the name's hash, with Int overflow
                // wrapping.
                return 31 * topic_id + topic_name.hashCode()
            }

            class Creator : Parcelable.Creator<Record> {
                override fun createFromParcel(parcel: Parcel): Record {
                    // Arguments follow the constructor's parameter order, which matches the write
                    // order; each !! throws if the string read back is null.
                    return Record(
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readLong(),
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt() != 0
                    )
                }

                /**
                 * Lets Parcel build typed arrays of records, with every slot starting out null.
                 */
                override fun newArray(size: Int): Array<Record?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Record> = Creator()
            }
        }
    }
}
