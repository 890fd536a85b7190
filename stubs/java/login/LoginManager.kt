// Stand-in for the Xiaomi account SDK's LoginManager: keeps the signed-in user (id, service token)
// in SharedPreferences and tells the registered listeners about sign-in and sign-out.
package login

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import com.mi.util.AesEncryptionUtil
import java.util.concurrent.CopyOnWriteArraySet

class LoginManager(@JvmField val context: Context) {

    interface Listener {
        fun onLogin(userId: String?, userName: String?, serviceToken: String?)
        fun onLogout()
    }

    interface LoginStateListener : Listener

    interface LoginListener : Listener

    private val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    fun isLogin(): Boolean = getUid().isNotEmpty() && prefs.getString(KEY_TOKEN, "").orEmpty().isNotEmpty()

    fun isLoggedIn(): Boolean = isLogin()

    /** The signed-in user's id, AES-encrypted as the account SDK hands it out; "" when signed out. */
    fun getUserId(): String = if (isLogin()) AesEncryptionUtil.encrypt(getUid()) else ""

    /** The signed-in user's plain id; "" when signed out. */
    fun getUid(): String = prefs.getString(KEY_UID, "").orEmpty()

    /** Forgets the signed-in user without telling the listeners. */
    fun reset() {
        prefs.edit().clear().apply()
        PreferenceManager.getDefaultSharedPreferences(context).edit().remove(PREF_EXTENDED_TOKEN).apply()
    }

    companion object {
        private const val PREFS = "passport_login"
        private const val KEY_UID = "uid"
        private const val KEY_TOKEN = "auth_token"
        private const val KEY_SECURITY = "security"
        private const val PREF_EXTENDED_TOKEN = "pref_extended_token"

        lateinit var instance: LoginManager

        @JvmField
        val listeners: MutableSet<Listener> = CopyOnWriteArraySet()

        private val ready get() = ::instance.isInitialized

        fun isLogin(): Boolean = ready && instance.isLogin()

        fun isLoggedIn(): Boolean = isLogin()

        val userId: String get() = if (ready) instance.getUserId() else ""

        /** Nothing to set up: the stand-in reads its stored state when asked. */
        fun prepare() {
        }

        /** Stores the user and token the sign-in page got, then tells the listeners. */
        @JvmStatic
        fun saveAuth(uid: String, authToken: String, security: String?) {
            val manager = instance
            manager.prefs.edit().putString(KEY_UID, uid).putString(KEY_TOKEN, authToken)
                .putString(KEY_SECURITY, security.orEmpty()).apply()
            PreferenceManager.getDefaultSharedPreferences(manager.context).edit()
                .putString(PREF_EXTENDED_TOKEN, authToken + "," + security.orEmpty()).apply()
            onMain { listeners.forEach { it.onLogin(uid, null, authToken) } }
        }

        fun logout() {
            if (ready) instance.reset()
            onMain { listeners.forEach { it.onLogout() } }
        }

        fun addListener(listener: Listener) {
            listeners.add(listener)
        }

        fun removeListener(listener: Listener) {
            listeners.remove(listener)
        }

        fun addLoginStateListener(listener: Listener) = addListener(listener)

        fun removeLoginStateListener(listener: Listener) = removeListener(listener)

        private fun onMain(block: () -> Unit) {
            if (Looper.myLooper() == Looper.getMainLooper()) block() else Handler(Looper.getMainLooper()).post(block)
        }
    }
}
