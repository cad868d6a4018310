package storage

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.UUID

/**
 * The shared module's own preferences: privacy agreement and the device values the request header
 * carries.
 */
class PreferenceStorage(context: Context) {

    private val prefs = context.getSharedPreferences("shared_preferences", Context.MODE_PRIVATE)

    /**
     * Read once at construction, so later changes made elsewhere to the file are not seen.
     */
    private val agreePrivacy = MutableStateFlow(prefs.getBoolean(KEY_AGREE_PRIVACY, false))

    /**
     * A read-only view, and changes go only through setAgreePrivacy.
     */
    val isAgreePrivacy: StateFlow<Boolean> = agreePrivacy

    fun setAgreePrivacy(agree: Boolean) {
        // apply() writes to disk in the background. The flow below updates at once without waiting
        // for it.
        prefs.edit().putBoolean(KEY_AGREE_PRIVACY, agree).apply()
        agreePrivacy.value = agree
    }

    /** Made once per install. */
    val uuid: String
        get() = prefs.getString(KEY_UUID, null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString(KEY_UUID, it).apply() }

    /**
     * Nothing is cached here, so each read goes to SharedPreferences.
     */
    var oaid: String?
        get() = prefs.getString(KEY_OAID, null)
        set(value) = prefs.edit().putString(KEY_OAID, value).apply()

    /** Short mark shown on the launcher screen and sent with every request, made once per install. */
    val randomMark: String
        get() = prefs.getString(KEY_RANDOM_MARK, null)
            ?: (1..6).map { MARK_CHARS.random() }.joinToString("").also { prefs.edit().putString(KEY_RANDOM_MARK, it).apply() }

    private companion object {
        const val KEY_AGREE_PRIVACY = "agree_privacy"
        const val KEY_UUID = "uuid"
        const val KEY_OAID = "oaid"
        const val KEY_RANDOM_MARK = "random_mark"
        /**
         * The 32 characters leave out I, O, 0 and 1. Six picks give 32^6, that is 1,073,741,824
         * possible marks.
         */
        const val MARK_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
    }
}
