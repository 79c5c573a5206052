package com.welbetor.usedcars.mmkv

import com.tencent.mmkv.MMKV
import com.welbetor.usedcars.model.ConfigModel
import com.welbetor.usedcars.model.UserInfoModel
import com.welbetor.usedcars.uitl.GsonTools
import java.util.concurrent.atomic.AtomicInteger

/**
 * Values kept on the device through MMKV. Models are stored as JSON. MMKV.initialize must have run
 * (AppApplication does it first).
 */
object MmkvExt {
    private const val KEY_AGREED = "agreed"
    private const val KEY_TOKEN = "token"
    private const val KEY_USER = "user"
    private const val KEY_SELL_CAR = "sell_car_"
    private const val KEY_CONFIG = "config"
    private const val KEY_RECOMMENDATION = "personality_recommendation"

    /** Makes upload keys created in the same millisecond distinct */
    private val uploadSequence = AtomicInteger()

    private fun kv(): MMKV = MMKV.defaultMMKV()

    /** Whether the user accepted the privacy agreement */
    @JvmStatic
    fun getAgreed(): Boolean = kv().decodeBool(KEY_AGREED, false)

    @JvmStatic
    fun setAgreed(agreed: Boolean) {
        kv().encode(KEY_AGREED, agreed)
    }

    @JvmStatic
    fun getToken(): String = kv().decodeString(KEY_TOKEN) ?: ""

    @JvmStatic
    fun setToken(token: String?) {
        kv().encode(KEY_TOKEN, token ?: "")
    }

    @JvmStatic
    fun isLogin(): Boolean = getToken().isNotEmpty()

    @JvmStatic
    fun setUser(model: UserInfoModel?) {
        kv().encode(KEY_USER, if (model == null) "" else GsonTools.toJson(model))
    }

    /** The stored user, or an empty one when none is stored */
    @JvmStatic
    fun getUserInfoModel(): UserInfoModel =
        GsonTools.fromJson(kv().decodeString(KEY_USER), UserInfoModel::class.java) ?: UserInfoModel()

    /** Whether the user should land on the sell-car page after login, kept per user */
    @JvmStatic
    fun setSellCar(userId: String?, isFirstRegToSellPage: Boolean) {
        kv().encode(KEY_SELL_CAR + (userId ?: ""), isFirstRegToSellPage)
    }

    /** The sell-car flag of the stored user */
    @JvmStatic
    fun getSellCar(): Boolean =
        kv().decodeBool(KEY_SELL_CAR + (getUserInfoModel().userGeneralId ?: ""), false)

    @JvmStatic
    fun setConfigModel(model: ConfigModel?) {
        kv().encode(KEY_CONFIG, if (model == null) "" else GsonTools.toJson(model))
    }

    /** The stored common config, or an empty one before it was fetched */
    @JvmStatic
    fun getConfigModel(): ConfigModel =
        GsonTools.fromJson(kv().decodeString(KEY_CONFIG), ConfigModel::class.java) ?: ConfigModel()

    @JvmStatic
    fun setSwitchPersonalityRecommendation(isChecked: Boolean) {
        kv().encode(KEY_RECOMMENDATION, isChecked)
    }

    /** Personalised recommendation switch, on unless turned off */
    @JvmStatic
    fun getSwitchPersonalityRecommendation(): Boolean = kv().decodeBool(KEY_RECOMMENDATION, true)

    /** Logs the user out locally: token, user and the user's sell-car flag are removed */
    @JvmStatic
    fun userClearAll() {
        kv().removeValueForKey(KEY_SELL_CAR + (getUserInfoModel().userGeneralId ?: ""))
        kv().removeValueForKey(KEY_TOKEN)
        kv().removeValueForKey(KEY_USER)
    }

    /** Upload key of a report PDF */
    @JvmStatic
    fun PDFCurrentTime(): String = uploadKey("pdf", "pdf")

    /** Upload key of an image */
    @JvmStatic
    fun ImageCurrentTime(): String = uploadKey("image", "jpg")

    private fun uploadKey(prefix: String, extension: String): String {
        val user = getUserInfoModel().userGeneralId ?: ""
        return "${prefix}_${user}_${System.currentTimeMillis()}${uploadSequence.incrementAndGet()}.$extension"
    }
}
