/*
 * Wraps Firebase Analytics in a singleton. init stores a test flag, gets the Firebase instance,
 * turns collection off in test mode and grants consent. track turns a parameter map into a Bundle
 * and logs the event, or in test mode only writes it to the debug log. Events and Props hold event
 * names and parameter keys, and PropsBuilder assembles the map that track takes. init must run
 * before track, or track throws in test mode and otherwise logs an error. reset clears stored data
 * and turns collection off until init runs again.
 */
package com.mi.global.pocobbs.utils

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.EnumMap
import java.util.HashMap

object Analytics {
    private const val TAG = "Analytics"
    /**
     * Set by init; when true, track writes to the debug log instead of sending, and throws if init
     * has not run.
     */
    private var isTest: Boolean = false
    /**
     * Stays null until init; every Firebase call goes through ?. so setConsent and reset do
     * nothing before init.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null

    /**
     * Called only from init, after the instance is assigned.
     */
    private fun setConsent() {
        // Every consent type is set to GRANTED here, so all four are granted.
        val consentMap = EnumMap<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus>(
            FirebaseAnalytics.ConsentType::class.java
        )
        consentMap[FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE] = FirebaseAnalytics.ConsentStatus.GRANTED
        consentMap[FirebaseAnalytics.ConsentType.AD_STORAGE] = FirebaseAnalytics.ConsentStatus.GRANTED
        consentMap[FirebaseAnalytics.ConsentType.AD_USER_DATA] = FirebaseAnalytics.ConsentStatus.GRANTED
        consentMap[FirebaseAnalytics.ConsentType.AD_PERSONALIZATION] = FirebaseAnalytics.ConsentStatus.GRANTED
        firebaseAnalytics?.setConsent(consentMap)
    }

    fun init(context: Context, isTest: Boolean) {
        this.isTest = isTest
        // Collection is enabled only when not in test mode, so a test build still holds an
        // instance but sends nothing.
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)?.also {
            it.setAnalyticsCollectionEnabled(!isTest)
        }
        setConsent()
    }

    /**
     * The instance stays non-null after reset, so track still reaches logEvent, but collection
     * stays off until init enables it again.
     */
    fun reset() {
        firebaseAnalytics?.also {
            it.resetAnalyticsData()
        }
        firebaseAnalytics?.also {
            it.setAnalyticsCollectionEnabled(false)
        }
    }

    fun track(event: String, params: Map<String, Any?>?) {
        firebaseAnalytics?.also { firebaseAnalytics ->
            if (params.isNullOrEmpty()) {
                if (isTest) {
                    Logger2.d(
                        TAG, "eventName: $event, params: null"
                    )
                    return
                }
                firebaseAnalytics.also {
                    it.logEvent(event, null)
                }
            } else {
                val iterator: Iterator<String> = params.keys.iterator()
                val bundle = Bundle()
                // Only String, Int, Long and Float values are copied, and Boolean, Double, List
                // and null values are dropped without notice. For example, post_id to 12 and
                // has_pics_or_not to true give a bundle holding only post_id.
                while (iterator.hasNext()) {
                    val key: String = iterator.next()
                    val value: Any? = params[key]
                    if (value is String) {
                        bundle.putString(key, value)
                        continue
                    }
                    if (value is Int) {
                        bundle.putInt(key, value)
                        continue
                    }
                    if (value is Long) {
                        bundle.putLong(key, value)
                        continue
                    }
                    if (value is Float) {
                        bundle.putFloat(key, value)
                        continue
                    }
                }
                // The test log prints the whole map, including values that the loop above left out
                // of the bundle.
                if (isTest) {
                    Logger2.d(
                        TAG, "eventName: $event, params: $params"
                    )
                    return
                }
                firebaseAnalytics.also {
                    it.logEvent(event, bundle)
                }
            }
        } ?: run {
            // Runs only when init has not set the instance; in test mode the missing init fails
            // loudly, and otherwise the event is dropped after an error log.
            if (isTest) {
                throw IllegalStateException("you should call Analytics.init() first !")
            }
            Logger2.e(TAG, "you should call Analytics.init() first !")
        }

    }


    /**
     * Event names, passed as the first argument of track.
     */
    class Events {
        companion object {
            const val VIEW_USER_PAGE = "ViewUserPage"
            const val FOLLOW_USER = "FollowUser"
            const val VIEW_TOPIC_PAGE = "ViewTopicPage"
            const val FOLLOW_SUBFORUM = "FollowSubforum"
            const val START_POST = "StartPost"
            const val VIEW_BANNER = "ViewBanner"
            const val VIEW_SUBFORUM = "ViewSubforum"
            const val LIKE_POST = "LikePost"
            const val LIKE_COMMENT = "LikeComment"
            const val FAVORITE_POST = "FavoritePost"
            const val COMMENT_TO_POST = "CommenttoPost"
            const val REPOST_POST = "RepostPost"
            const val SHARE_POST = "SharePost"
            const val START_SEARCH = "StartSearch"
            const val HIT_SEARCH_TARGET = "HitSearchTarget"
            const val VIEW_POST = "ViewPost"
            const val VIEW_PUSH = "ViewPush"
        }
    }

    /**
     * Parameter keys, used with PropsBuilder.add and the fixed keys set by addPlatform and
     * addSite.
     */
    class Props {
        companion object {
            const val PLATFORM = "platform"
            const val SITE = "site"
            const val USER_GROUP = "user_group"
            const val USER_NAME = "user_name"
            const val SOURCE_LOCATION = "source_location"
            const val POST_ID = "post_id"
            const val POST_TYPE = "post_type"
            const val POST_TITLE = "post_title"
            const val COMMENT_AUTHOR = "comment_author"
            const val LIKES_NUM = "likes_num"
            const val ALREADY_GOT_LIKE_NUM = "alread_got_like_num"
            const val COMMENTS_NUM = "comments_num"
            const val VIEWS_NUM = "views_num"
            const val HAS_PICS_OR_NOT = "has_pics_or_not"
            const val SHARE_CHANNEL = "share_channel"
            const val POST_AUTHOR = "post_author"
            const val REPOST_NUM = "repost_num"
            const val KEY_WORD = "keyword"
            const val FOLLOWERS_NUM = "followers_num"
            const val BANNER_SEQUENCE = "banner_sequence"
            const val IN_WHICH_TOPIC = "in_which_topic"
            const val TOPIC_PARTICIPANTS_NUM = "topic_participants_num"
            const val TOPIC_TITLE = "topic_title"
            const val TOPIC_ID = "topic_id"
            const val TOPIC_POSTS_NUM = "topic_posts_num"
            const val SUBFORUM_ID = "subforum_id"
            const val SUBFORUM_TITLE = "subforum_title"
            const val IN_WHICH_SUBFORUM = "in_which_subforum"
            const val OPEN_URL = "open_url"
        }
    }

    /**
     * Collects parameters into a HashMap; adding the same key again replaces the earlier value.
     */
    class PropsBuilder {
        private val params = HashMap<String, Any>()

        /**
         * Empty strings are skipped, and values of types other than String, Boolean, Number or
         * List are ignored. track later drops Boolean, List and some Number types too.
         */
        fun add(key: String, value: Any): PropsBuilder {
            if (value is String) {
                if (TextUtils.isEmpty(value)) {
                    return this
                }
            }
            if (value is String || value is Boolean || value is Number || value is List<*>) {
                params[key] = value
            }
            return this
        }

        fun addPlatform(): PropsBuilder {
            params[Props.PLATFORM] = "APP"
            return this
        }

        fun addSite(): PropsBuilder {
            params[Props.SITE] = "global"
            return this
        }

        /**
         * Returns the builder's own map, not a copy, so later add calls on the same builder also
         * change a map that was already built.
         */
        fun build(): Map<String, Any> {
            return params
        }
    }
}
