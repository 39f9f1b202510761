/*
 * Reads and writes every value straight through Hawk with no in-memory copy, so each getter is a
 * fresh read and each setter is stored at once. The user bean is the root of the session: token,
 * userId and loginName all come from it and fall back to an empty string, so clearUserSession
 * empties all three together. The settlement-confirmation key includes loginName, so it must be
 * read and written after the user is set, or it lands under another account's key.
 */
package com.peltalix.www.app

import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.KlinePeriodBean
import com.peltalix.www.bean.LoginCacheBean
import com.peltalix.www.bean.UserBean

private const val USER_KEY = "user"
private const val LOGIN_ACCOUNT_KEY = "login_account"
private const val LOGIN_PASSWORD_KEY = "login_password"
private const val LOGIN_ADDRESS_KEY = "login_address"
private const val REMEMBER_PASSWORD_KEY = "remember_password"
private const val LOGIN_CACHE_KEY = "login_cache"
private const val SETTLEMENT_CONFIRMED_KEY = "settlement_confirmed"
private const val KLINE_PERIOD_SELECTED_KEY = "kline_period_selected"
private const val KLINE_STYLE_KEY = "kline_style"
private const val KLINE_BAR_STYLE_KEY = "kline_bar_style"
private const val KLINE_BAR_STYLE2_KEY = "kline_bar_style2"

/**
 * 登录用户会话、记住的账号密码、登录历史，以及用户在 K 线上的选择（均存于 Hawk）
 */
object UserSettings {
    var user: UserBean?
        get() = Hawk.get(USER_KEY, null)
        set(value) {
            Hawk.put(USER_KEY, value)
        }

    /** 未登录时为空串 */
    val userToken: String
        get() = user?.token ?: ""

    /**
     * Empty when not logged in, the same as userToken.
     */
    val userId: String
        get() = user?.userId ?: ""

    /** 当前会话的登录名，未登录时为空串 */
    val loginName: String
        get() = user?.loginName ?: ""

    /** 上次登录成功的账号，登录页预填 */
    var loginAccount: String
        get() = Hawk.get(LOGIN_ACCOUNT_KEY, "")
        set(value) {
            Hawk.put(LOGIN_ACCOUNT_KEY, value)
        }

    var loginPassword: String
        get() = Hawk.get(LOGIN_PASSWORD_KEY, "")
        set(value) {
            Hawk.put(LOGIN_PASSWORD_KEY, value)
        }

    /** 所选服务（公司）的名称 */
    var loginAddress: String
        get() = Hawk.get(LOGIN_ADDRESS_KEY, "")
        set(value) {
            Hawk.put(LOGIN_ADDRESS_KEY, value)
        }

    var rememberPassword: Boolean
        get() = Hawk.get(REMEMBER_PASSWORD_KEY, false)
        set(value) {
            Hawk.put(REMEMBER_PASSWORD_KEY, value)
        }

    /** 登录过的账号；没有记录时是空表（不为 null），调用方可直接往里加 */
    var loginCache: MutableList<LoginCacheBean>?
        get() = Hawk.get<MutableList<LoginCacheBean>?>(LOGIN_CACHE_KEY, null) ?: mutableListOf()
        set(value) {
            // The getter builds its list from a fresh read, so edits to that list are stored only
            // when it is set back through here.
            Hawk.put(LOGIN_CACHE_KEY, value)
        }

    /** 退出登录：清掉会话（token 随之为空），记住的账号密码保留 */
    fun clearUserSession() {
        Hawk.delete(USER_KEY)
    }

    /** 本账号确认了结算日 [settleDate]（yyyy-MM-dd）的结算单：这一结算日再登录不再打开确认页；每个账号各存一份 */
    fun setSettlementConfirmed(settleDate: String) {
        // Keeps only the last confirmed date per account; confirming a new date replaces the old
        // one.
        Hawk.put("$SETTLEMENT_CONFIRMED_KEY $loginName", settleDate)
    }

    /**
     * Compares the stored value to settleDate, e.g. a date confirmed on an earlier settlement day
     * no longer matches a new settleDate, so the confirmation page opens again.
     */
    fun isSettlementConfirmed(settleDate: String) = Hawk.get<Any>("$SETTLEMENT_CONFIRMED_KEY $loginName", "") == settleDate

    /** 当前 K 线周期，未选过时为 1 日 */
    var klinePeriod: KlinePeriodBean
        get() = Hawk.get(KLINE_PERIOD_SELECTED_KEY, KlinePeriodBean(1, 4, true, true))
        set(value) {
            // KlinePeriodBean's fields are vars, so changes to a bean that was read are kept only
            // when it is assigned back here.
            Hawk.put(KLINE_PERIOD_SELECTED_KEY, value)
        }

    /** 主图指标名，"" 为不叠加 */
    fun getKlineStyle(): String = Hawk.get(KLINE_STYLE_KEY, "")

    fun setKlineStyle(style: String) {
        Hawk.put(KLINE_STYLE_KEY, style)
    }

    /** 第一个副图的指标名 */
    fun getKlineBarStyle(): String = Hawk.get(KLINE_BAR_STYLE_KEY, "")

    fun setKlineBarStyle(style: String) {
        Hawk.put(KLINE_BAR_STYLE_KEY, style)
    }

    /** 第二个副图的指标名 */
    fun getKlineBarStyle2(): String = Hawk.get(KLINE_BAR_STYLE2_KEY, "")

    fun setKlineBarStyle2(style: String) {
        Hawk.put(KLINE_BAR_STYLE2_KEY, style)
    }
}
