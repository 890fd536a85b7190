/*
 * Receives callbacks from the Mi Push SDK, keeps the latest topic, alias, account, registration id
 * and accept-time window in fields, and passes message content to the application's shared
 * pushHandler. Pass-through and clicked messages travel as a Message whose obj is the raw JSON
 * string. PushHandler parses that string on its own thread and opens MainActivity for type_id "1".
 * Command results update the matching field only when resultCode is 0. A successful register also
 * sets PushUtil's flag and then pushes the user account and notify settings.
 */
package com.mi.global.pocobbs.receiver

import android.content.Context
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import com.mi.global.pocobbs.PocoApplication
import com.mi.global.pocobbs.ui.MainActivity
import com.mi.global.pocobbs.utils.PushUtil
import com.mi.global.pocobbs.utils.TrackManager
import com.mi.global.pocobbs.utils.Logger2 as LogUtil
import com.xiaomi.mipush.sdk.MiPushClient
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver
import login.LoginManager
import org.json.JSONException
import org.json.JSONObject

class PocoPushMsgReceiver : PushMessageReceiver() {

    /**
     * These are lateinit and set only from callbacks, so reading one before its callback has fired
     * throws.
     */
    private lateinit var mRegId: String
    private lateinit var mTopic: String
    private lateinit var mAlias: String
    private lateinit var mAccount: String
    private lateinit var mStartTime: String
    private lateinit var mEndTime: String

    /** 记录被点击推送中的 url
     */
    private fun recordClickPush(result: String?) {
        // Content that is not JSON, or has no "url" key, is skipped. Every exception is swallowed,
        // so tracking cannot interrupt click handling.
        if (!TextUtils.isEmpty(result)) {
            try {
                val obj = JSONObject(result!!)
                if (obj.has("url")) {
                    val url = obj.optString("url")
                    TrackManager.viewPush(url)
                }
            } catch (ignored: Exception) {

            }
        }
    }

    override fun onReceivePassThroughMessage(context: Context?, msg: MiPushMessage?) {
        msg?.run {

            val messageContent: String = msg.content
            LogUtil.log(TAG, "push msg:$messageContent")

            // A topic takes precedence: the alias is recorded only when the message has no topic.
            if (!TextUtils.isEmpty(msg.topic)) {
                this@PocoPushMsgReceiver.mTopic = msg.topic
            } else if (!TextUtils.isEmpty(msg.alias)) {
                this@PocoPushMsgReceiver.mAlias = msg.alias
            }

            // 别名不属于当前用户时取消该别名，不处理消息
            val alias: String = msg.alias
            val userId: String = LoginManager.userId
            // The test is a case-sensitive substring match. Alias "user_123" with userId "123"
            // passes, while "user_456" is unset and the message is dropped. An empty alias or an
            // empty userId (logged out) skips the check, and the message is delivered.
            if (!TextUtils.isEmpty(alias) && !TextUtils.isEmpty(userId) && !alias.contains(
                    userId,
                    ignoreCase = false
                )
            ) {
                val application = PocoApplication.instance
                MiPushClient.unsetAlias(application, alias, null)
                return
            }

            val message = Message.obtain()
            message.obj = messageContent
            // Requires PocoApplication to have created pushHandler before any message arrives; a
            // null handler throws here.
            PocoApplication.instance.pushHandler!!.sendMessage(message)

        }
    }

    override fun onNotificationMessageArrived(context: Context?, msg: MiPushMessage?) {
        msg?.run {
            val messageContent: String = msg.content
            LogUtil.log(TAG, "push msg:$messageContent")

            if (!TextUtils.isEmpty(msg.topic)) {
                this@PocoPushMsgReceiver.mTopic = msg.topic
            } else if (!TextUtils.isEmpty(msg.alias)) {
                this@PocoPushMsgReceiver.mAlias = msg.alias
            }

        }
    }

    override fun onNotificationMessageClicked(context: Context?, msg: MiPushMessage?) {
        msg?.run {
            val messageContent: String = msg.content

            LogUtil.log(TAG, "push msg:$messageContent")

            if (!TextUtils.isEmpty(msg.topic)) {
                this@PocoPushMsgReceiver.mTopic = msg.topic
            } else if (!TextUtils.isEmpty(msg.alias)) {
                this@PocoPushMsgReceiver.mAlias = msg.alias
            }
            val message = Message.obtain()
            // When the notification was not shown, obj stays null and PushHandler returns at its
            // cast, so only notified clicks can navigate.
            if (msg.isNotified) {
                message.obj = messageContent
            }
            PocoApplication.instance.pushHandler!!.sendMessage(message)

            // Tracking reads the same content string and does not wait for the handler, since
            // sendMessage only queues the message.
            recordClickPush(messageContent)
        }
    }

    override fun onReceiveRegisterResult(context: Context?, msg: MiPushCommandMessage?) {
        msg?.run {
            val command: String = msg.command
            val arguments: List<String> = msg.commandArguments
            // A successful register is expected to carry the id as its first argument; with no
            // arguments, cmdArg1!! throws.
            val cmdArg1 = if (arguments.isNotEmpty()) arguments[0] else null
            // This only stores the id; the PushUtil follow-up runs in onCommandResult.
            if ("register" == command && msg.resultCode == 0L) {
                mRegId = cmdArg1!!
            }
        }
    }

    override fun onCommandResult(context: Context?, msg: MiPushCommandMessage?) {
        msg?.run {
            val command: String = msg.command
            LogUtil.log(TAG, "push command:$command")
            val arguments: List<String> = msg.commandArguments
            val cmdArg1 = if (arguments.isNotEmpty()) arguments[0] else null
            val cmdArg2 = if (arguments.size > 1) arguments[1] else null
            // Each branch acts only on resultCode 0, so a failed command leaves the fields as they
            // were. Commands not listed here are only logged.
            if ("register" == command) {
                if (msg.resultCode == 0L) {
                    mRegId = cmdArg1!!
                    LogUtil.log(TAG, "regist push mRegId: $mRegId")
                    // hasRegister is set before setUserAccount and openCurrentNotify are called.
                    PushUtil.hasRegister = true
                    PushUtil.setUserAccount()
                    PushUtil.openCurrentNotify()
                }
            } else if ("set-alias" == command) {
                if (msg.resultCode == 0L) {
                    mAlias = cmdArg1!!
                }
            } else if ("unset-alias" == command) {
                if (msg.resultCode == 0L) {
                    mAlias = cmdArg1!!
                }
            } else if ("set-account" == command) {
                if (msg.resultCode == 0L) {
                    mAccount = cmdArg1!!
                }
            } else if ("unset-account" == command) {
                if (msg.resultCode == 0L) {
                    mAccount = cmdArg1!!
                }
            } else if ("subscribe-topic" == command) {
                if (msg.resultCode == 0L) {
                    mTopic = cmdArg1!!
                }
            } else if ("unsubscibe-topic" == command) {
                if (msg.resultCode == 0L) {
                    mTopic = cmdArg1!!
                }
            } else if ("accept-time" == command) {
                if (msg.resultCode == 0L) {
                    // accept-time reports start and end as the first two arguments, and both must
                    // be present on success.
                    mStartTime = cmdArg1!!
                    mEndTime = cmdArg2!!
                }
            }
        }
    }

    companion object {
        private const val TAG = "PocoPushMsgReceiver"
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs it, and
     * handleMessage runs there.
     */
    class PushHandler(private val context: Context) : Handler() {
        override fun handleMessage(msg: Message) {
            msg.run {
                // A message without a String obj, such as an unnotified click, is ignored.
                val result = msg.obj as? String ?: return
                var obj: JSONObject? = null
                try {
                    LogUtil.log(TAG, "push content:$result")
                    obj = JSONObject(result)
                } catch (ignored: JSONException) {
                }

                // Content that fails JSON parsing leaves obj null and is dropped.
                if (obj == null) return

                // Only type_id "1" is acted on. optString returns an empty url when the key is
                // absent, and that empty url is still passed to MainActivity.open.
                if ("1" == obj.optString("type_id")) {
                    val url = obj.optString("url")
                    MainActivity.open(context, url)
                }
            }
        }

    }
}
