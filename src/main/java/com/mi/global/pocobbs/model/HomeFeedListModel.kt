/*
 * Holds one page of community posts (帖子) plus a code/msg wrapper, and lets each post and its
 * nested parts be flattened into an Android Parcel and rebuilt from it. Only Record and the types
 * nested in it are Parcelable; the outer model and Data are not. Each writeToParcel writes its
 * fields in a fixed order, and the matching CREATOR.createFromParcel must read the same kinds of
 * values in exactly that order. Nested objects write themselves into the same Parcel by
 * delegation. Nullable lists and the optional vote are written as a presence flag, then a size,
 * then the elements, and read back the same way.
 */
package com.mi.global.pocobbs.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

/**
 * 社区文章（帖子）
 *
 * 帖子列表
 */
data class HomeFeedListModel(
    val code: Int,
    val data: Data?,
    val msg: String
) {
    /**
     * Paging container: records holds the posts of this page, next to the after, limit and total
     * values. Because Data is not Parcelable, only single Record objects, not a whole page, can be
     * put into a Parcel by this code.
     */
    data class Data(
        val after: String,
        val limit: Int,
        val records: List<Record>,
        val total: Int
    ) {
        /**
         * One post. The CREATOR builds it by passing constructor arguments by position, so
         * reordering, adding or removing a parameter here changes which Parcel value lands in
         * which field. like, like_cnt and video_info are var, so a Record can be changed in place
         * without making a copy.
         */
        data class Record(
            val aid: Int,
            val announce_type: Int,
            val auth: Auth,
            // 帖子作者
            val author: Author,
            val board: List<Board>?,
            val channel: String,
            val comment_cnt: Int,
            val cover: String,
            // 发帖时间
            val create_time: Long,
            val create_time_format: String,
            val device_type: String,
            // 转载地址
            val ext_url: String,
            val extra_a: String,
            // 收藏
            val favorite: Boolean,
            val favorite_cnt: Int,
            // 图片
            val img_info: List<Image>?,
            val is_good: Int,
            val is_recommend: Int,
            val is_top: Int,
            // 点赞
            var like: Boolean,
            var like_cnt: Int,
            val share_cnt: Int,
            val summary: String,
            val tags: String,
            // 帖子内容
            val text_content: String,
            // 帖子标题
            val title: String,
            val topics: List<Topic>?,
            val user_id: String,
            var video_info: List<VideoInfo>?,
            // 阅读量
            val view_count: Int,
            val vote_info: Vote?
        ) : Parcelable {
            /**
             * Returns 0: the flattened form carries no file descriptors or other special objects
             * that the Parcel would need to be told about.
             */
            override fun describeContents(): Int {
                return 0
            }

            /**
             * The write order below is the wire format. Every step here has a read at the same
             * position in CREATOR.createFromParcel, and a change on one side without the other
             * shifts every later value.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                with (dest) {
                    writeInt(aid)
                    writeInt(announce_type)
                    // auth and author are non-null, so they are written inline with no presence
                    // flag, and the reader calls their CREATORs without checking first.
                    auth.writeToParcel(this, flags)
                    author.writeToParcel(this, flags)

                    // Nullable-list layout: write int 0 if the list is null and nothing else;
                    // otherwise write 1, then the size, then each element. Example: two boards
                    // give 1, 2, then int + string for each board. An empty list gives 1, 0, and
                    // it reads back as an empty list, not null.
                    if (board == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        board.size.let {
                            writeInt(it)
                            board.forEach {
                                it.writeToParcel(this, flags)
                            }
                        }
                    }

                    // The strings are written with writeString; the reader unwraps each one with
                    // !!, so each of these fields must be non-null when written, as its Kotlin
                    // type already requires.
                    writeString(channel)
                    writeInt(comment_cnt)
                    writeString(cover)
                    writeLong(create_time)
                    writeString(create_time_format)
                    writeString(device_type)
                    writeString(ext_url)
                    writeString(extra_a)
                    // Booleans are stored as ints 1 or 0. The reader treats any nonzero int as
                    // true.
                    writeInt(if (favorite) 1 else 0)
                    writeInt(favorite_cnt)

                    // Same flag, size and elements layout as board, here holding Image entries of
                    // two strings each.
                    if (img_info == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        img_info.size.let {
                            writeInt(it)
                            img_info.forEach {
                                it.writeToParcel(this, flags)
                            }
                        }
                    }

                    writeInt(is_good)
                    writeInt(is_recommend)
                    writeInt(is_top)
                    // like and like_cnt are written from their current values, so a like toggled
                    // in place before writing is carried over to the rebuilt copy.
                    writeInt(if (like) 1 else 0)
                    writeInt(like_cnt)
                    writeInt(share_cnt)
                    writeString(summary)
                    writeString(tags)
                    writeString(text_content)
                    writeString(title)

                    // Same nullable-list layout for topics: a flag, then the size, then each Topic
                    // as an int and a string.
                    if (topics == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        topics.size.let {
                            writeInt(it)
                            topics.forEach {
                                it.writeToParcel(this, flags)
                            }
                        }
                    }

                    writeString(user_id)

                    // video_info is a var, so Kotlin cannot smart-cast it after a null check.
                    // Copying it to a local first lets the code below use it as a non-null list.
                    val videoInfo = video_info
                    if (videoInfo == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        videoInfo.size.let {
                            writeInt(it)
                            videoInfo.forEach {
                                it.writeToParcel(this, flags)
                            }
                        }
                    }

                    // view_count sits between the video list and the vote block, so the reader
                    // must take it right after the videos.
                    writeInt(view_count)

                    // Optional vote: flag 0 means no vote; flag 1 is followed by the whole Vote
                    // layout (its VoteInfo, then the option count and options).
                    if (vote_info == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        vote_info.writeToParcel(this, flags)
                    }
                }
            }

            companion object {
                @JvmField
                val CREATOR: Creator<Record> = object : Creator<Record> {
                    // Kotlin evaluates constructor arguments from left to right, so the reads
                    // below run in parameter order. That is how they line up one-to-one with the
                    // writes in writeToParcel.
                    override fun createFromParcel(from: Parcel) = with (from) {
                        Record(
                            readInt(),
                            readInt(),
                            Auth.CREATOR.createFromParcel(this),
                            Author.CREATOR.createFromParcel(this),
                            if (readInt() == 0) {
                                null
                            } else {
                                val size = readInt()
                                // Inside apply, this is the new list, so this@with is needed to
                                // pass the Parcel itself to the element CREATOR. The list is given
                                // its capacity up front from the size read just before.
                                ArrayList<Board>(size).apply {
                                    for (i in 0 until size) {
                                        add(Board.CREATOR.createFromParcel(this@with))
                                    }
                                }
                            },
                            readString()!!,
                            readInt(),
                            readString()!!,
                            readLong(),
                            readString()!!,
                            readString()!!,
                            readString()!!,
                            readString()!!,
                            readInt() != 0,
                            readInt(),
                            if (readInt() == 0) {
                                null
                            } else {
                                val size = readInt()
                                ArrayList<Image>(size).apply {
                                    for (i in 0 until size) {
                                        add(Image.CREATOR.createFromParcel(this@with))
                                    }
                                }
                            },
                            readInt(),
                            readInt(),
                            readInt(),
                            readInt() != 0,
                            readInt(),
                            readInt(),
                            readString()!!,
                            readString()!!,
                            readString()!!,
                            readString()!!,
                            if (readInt() == 0) {
                                null
                            } else {
                                val size = readInt()
                                ArrayList<Topic>(size).apply {
                                    for (i in 0 until size) {
                                        add(Topic.CREATOR.createFromParcel(this@with))
                                    }
                                }
                            },
                            readString()!!,
                            if (readInt() == 0) {
                                null
                            } else {
                                val size = readInt()
                                ArrayList<VideoInfo>(size).apply {
                                    for (i in 0 until size) {
                                        add(VideoInfo.CREATOR.createFromParcel(this@with))
                                    }
                                }
                            },
                            readInt(),
                            if (readInt() == 0) {
                                null
                            } else {
                                Vote.CREATOR.createFromParcel(this)
                            }
                        )
                    }

                    // Makes an array of the requested length with every slot null, for callers
                    // that unpack arrays of Record.
                    override fun newArray(size: Int): Array<Record?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            /**
             * Three permission flags for the post, each stored as an int and read back as nonzero
             * for true.
             */
            data class Auth(
                val can_del: Boolean,
                val can_edit: Boolean,
                val can_report: Boolean
            ) : Parcelable {
                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(dest: Parcel, flags: Int) {
                    with (dest) {
                        writeInt(if (can_del) 1 else 0)
                        writeInt(if (can_edit) 1 else 0)
                        writeInt(if (can_report) 1 else 0)
                    }
                }

                companion object {
                    @JvmField
                    val CREATOR: Creator<Auth> = object : Creator<Auth> {
                        // Reads the three flags in the order can_del, can_edit, can_report, the
                        // same order they were written.
                        override fun createFromParcel(from: Parcel) = with (from) {
                            Auth(
                                readInt() != 0,
                                readInt() != 0,
                                readInt() != 0
                            )
                        }

                        override fun newArray(size: Int): Array<Auth?> {
                            return arrayOfNulls(size)
                        }
                    }
                }
            }

            /**
             * Author of a post. follow_status is a var, so follow state can be changed on an
             * existing object.
             */
            data class Author(
                val author_id: String,
                val author_name: String,
                var follow_status: Boolean,
                val follower_cnt: Int,
                val following_cnt: Int,
                val head_url: String
            ) : Parcelable {
                override fun describeContents(): Int {
                    return 0
                }

                /**
                 * Order: id, name, follow flag as an int, follower count, following count, avatar
                 * URL. The Author CREATOR reads it in the same sequence.
                 */
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    with (dest) {
                        writeString(author_id)
                        writeString(author_name)
                        writeInt(if (follow_status) 1 else 0)
                        writeInt(follower_cnt)
                        writeInt(following_cnt)
                        writeString(head_url)
                    }
                }

                companion object {
                    @JvmField
                    val CREATOR: Creator<Author> = object : Creator<Author> {
                        // All three strings are unwrapped with !!, so an author written with a
                        // null string would fail here.
                        override fun createFromParcel(from: Parcel) = with (from) {
                            Author(
                                readString()!!,
                                readString()!!,
                                readInt() != 0,
                                readInt(),
                                readInt(),
                                readString()!!
                            )
                        }

                        override fun newArray(size: Int): Array<Author?> {
                            return arrayOfNulls(size)
                        }
                    }
                }
            }

            /**
             * Board reference stored as an id int followed by a name string.
             */
            data class Board(
                val board_id: Int,
                val board_name: String
            ) : Parcelable {
                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(dest: Parcel, flags: Int) {
                    with (dest) {
                        writeInt(board_id)
                        writeString(board_name)
                    }
                }

                companion object {
                    @JvmField
                    val CREATOR: Creator<Board> = object : Creator<Board> {
                        // Reads the id int first and then the name string, the same order as
                        // written.
                        override fun createFromParcel(from: Parcel) = with (from) {
                            Board(
                                readInt(),
                                readString()!!
                            )
                        }

                        override fun newArray(size: Int): Array<Board?> {
                            return arrayOfNulls(size)
                        }
                    }
                }
            }

            /**
             * Image entry written as two strings, image_id then url. Both must be non-null for the
             * read to succeed.
             */
            data class Image(
                val image_id: String,
                val url: String
            ) : Parcelable {
                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(dest: Parcel, flags: Int) {
                    with (dest) {
                        writeString(image_id)
                        writeString(url)
                    }
                }

                companion object {
                    @JvmField
                    val CREATOR: Creator<Image> = object : Creator<Image> {
                        override fun createFromParcel(from: Parcel) = with (from) {
                            Image(
                                readString()!!,
                                readString()!!
                            )
                        }

                        override fun newArray(size: Int): Array<Image?> {
                            return arrayOfNulls(size)
                        }
                    }
                }
            }

            /**
             * Topic reference stored as an id int followed by a name string.
             */
            data class Topic(
                val topic_id: Int,
                val topic_name: String
            ) : Parcelable {
                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(dest: Parcel, flags: Int) {
                    with (dest) {
                        writeInt(topic_id)
                        writeString(topic_name)
                    }
                }

                companion object {
                    @JvmField
                    val CREATOR: Creator<Topic> = object : Creator<Topic> {
                        override fun createFromParcel(from: Parcel) = with (from) {
                            Topic(
                                readInt(),
                                readString()!!
                            )
                        }

                        override fun newArray(size: Int): Array<Topic?> {
                            return arrayOfNulls(size)
                        }
                    }
                }
            }

            /**
             * title defaults to an empty string when it is left out in Kotlin code. It is still
             * always written and read, so it travels through the Parcel with the other fields.
             */
            data class VideoInfo(
                val cover: String,
                val url: String,
                // 视频文案
                var title: String = ""
            ) : Parcelable {
                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(dest: Parcel, flags: Int) {
                    with (dest) {
                        writeString(cover)
                        writeString(url)
                        writeString(title)
                    }
                }

                companion object {
                    @JvmField
                    val CREATOR: Creator<VideoInfo> = object : Creator<VideoInfo> {
                        override fun createFromParcel(from: Parcel) = with (from) {
                            // The three reads map to cover, url and title by position, so the
                            // constructor's parameter order must stay in step with writeToParcel.
                            VideoInfo(
                                readString()!!,
                                readString()!!,
                                readString()!!
                            )
                        }

                        override fun newArray(size: Int): Array<VideoInfo?> {
                            return arrayOfNulls(size)
                        }
                    }
                }
            }

            // 投票
            data class Vote(
                var info: VoteInfo,
                var option: List<VoteOptionItem>
            ) : Parcelable {
                override fun describeContents(): Int {
                    return 0
                }

                /**
                 * The Vote layout has no null flag for its two parts because neither may be null:
                 * first the VoteInfo fields inline, then the option count, then each option.
                 * Example: three options give VoteInfo, 3, then three option blocks; no options
                 * give VoteInfo, 0.
                 */
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    with (dest) {
                        info.writeToParcel(this, flags)
                        option.size.let {
                            writeInt(it)
                            option.forEach { it.writeToParcel(this, flags) }
                        }
                    }
                }

                companion object {
                    @JvmField
                    val CREATOR: Creator<Vote> = object : Creator<Vote> {
                        // Reads VoteInfo first, then the option count, then that many options.
                        // This must match the write order above.
                        override fun createFromParcel(from: Parcel) = with (from) {
                            Vote(
                                VoteInfo.CREATOR.createFromParcel(this),
                                (readInt()).let {
                                    // Here it is the count read just above; apply does not rebind
                                    // it, and this@with again reaches the Parcel past apply's list
                                    // receiver.
                                    ArrayList<VoteOptionItem>(it).apply {
                                        for (i in 0 until it) {
                                            add(VoteOptionItem.CREATOR.createFromParcel(this@with))
                                        }
                                    }
                                }
                            )
                        }

                        override fun newArray(size: Int): Array<Vote?> {
                            return arrayOfNulls(size)
                        }
                    }
                }
            }

            // 投票
            data class VoteInfo(
                val vote_id: Int,
                // 题目
                val vote_subject: String,
                var vote_status: Boolean,
                val is_single: Boolean,
                var vote_cnt: Long,
                val is_out_date: Boolean,
                val expire_time: Long,
                val expire_time_format: String,
            ) : Parcelable {
                override fun describeContents(): Int {
                    return 0
                }

                /**
                 * Order: id int, subject string, status flag, single-choice flag, vote_cnt long,
                 * out-of-date flag, expire_time long, formatted expiry string. The two longs are
                 * written with writeLong and must be read back with readLong.
                 */
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    with (dest) {
                        writeInt(vote_id)
                        writeString(vote_subject)
                        writeInt(if (vote_status) 1 else 0)
                        writeInt(if (is_single) 1 else 0)
                        writeLong(vote_cnt)
                        writeInt(if (is_out_date) 1 else 0)
                        writeLong(expire_time)
                        writeString(expire_time_format)
                    }
                }

                companion object {
                    @JvmField
                    val CREATOR: Creator<VoteInfo> = object : Creator<VoteInfo> {
                        // The flags come back as nonzero for true. Both longs are read with
                        // readLong at the same positions they were written.
                        override fun createFromParcel(from: Parcel) = with (from) {
                            VoteInfo(
                                readInt(),
                                readString()!!,
                                readInt() != 0,
                                readInt() != 0,
                                readLong(),
                                readInt() != 0,
                                readLong(),
                                readString()!!
                            )
                        }

                        override fun newArray(size: Int): Array<VoteInfo?> {
                            return arrayOfNulls(size)
                        }
                    }
                }
            }

            /**
             * One choice in a vote. option_cnt and vote_status are var, so a count or selection
             * can be changed in place.
             */
            data class VoteOptionItem(
                val option_id: Int,
                val option_content: String,
                var option_cnt: Long,
                var vote_status: Boolean
            ) : Parcelable {
                override fun describeContents(): Int {
                    return 0
                }

                /**
                 * Order: id int, content string, count long, selected flag as an int.
                 */
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    with (dest) {
                        writeInt(option_id)
                        writeString(option_content)
                        writeLong(option_cnt)
                        writeInt(if (vote_status) 1 else 0)
                    }
                }

                companion object {
                    @JvmField
                    val CREATOR: Creator<VoteOptionItem> = object : Creator<VoteOptionItem> {
                        // Reads the option back in write order: the id, the content with !!, the
                        // count as a long, and the selected flag as nonzero for true.
                        override fun createFromParcel(from: Parcel) = with (from) {
                            VoteOptionItem(
                                readInt(),
                                readString()!!,
                                readLong(),
                                readInt() != 0
                            )
                        }

                        override fun newArray(size: Int): Array<VoteOptionItem?> {
                            return arrayOfNulls(size)
                        }
                    }
                }

            }
        }
    }
}
