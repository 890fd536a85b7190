/*
 * Each getter passes its own singular and plural string resources to counted(). counted() resolves
 * them through the application instance, so the text follows the app's resources rather than any
 * screen's context.
 */
package com.mi.global.pocobbs.utils.talkBack

import com.mi.global.pocobbs.PocoApplication
import com.mi.global.pocobbs.R

/**
 * Content descriptions that read a count aloud ("1 like" / "5 likes"), in the app's language.
 */
object TalkBackUtil {
    private fun counted(count: Int, one: Int, many: Int): String {
        val context = PocoApplication.instance
        // Only a count of exactly 1 picks the singular string. Every other value, including 0 and
        // negatives, fills the plural format with the count. Example: getLikes(0) formats
        // str_des_like_many with 0, while getLikes(1) returns str_des_like_one unformatted.
        return if (count == 1) context.getString(one) else context.getString(many, count)
    }

    @JvmStatic
    fun getShares(count: Int): String = counted(count, R.string.str_des_share_one, R.string.str_des_share_many)

    @JvmStatic
    fun getComments(count: Int): String = counted(count, R.string.str_des_comment_one, R.string.str_des_comment_many)

    @JvmStatic
    fun getLikes(count: Int): String = counted(count, R.string.str_des_like_one, R.string.str_des_like_many)

    @JvmStatic
    fun getLikeds(count: Int): String = counted(count, R.string.str_des_liked_one, R.string.str_des_liked_many)
}
