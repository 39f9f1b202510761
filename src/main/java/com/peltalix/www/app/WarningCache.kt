package com.peltalix.www.app

import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.WarningBean
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

private const val WARNING_KEY_PREFIX = "warning_"

/**
 * 每个用户的价格预警（按 warnId）；内存中修改，saveWarnings() 写入 Hawk
 */
object WarningCache {
    private val warnings = ConcurrentHashMap<String, MutableList<WarningBean>>()

    /** 该用户的全部预警（可直接修改其中的项，之后 saveWarnings） */
    fun findWarnings(userId: String): MutableList<WarningBean> =
        warnings.getOrPut(userId) {
            CopyOnWriteArrayList(Hawk.get<List<WarningBean>?>(WARNING_KEY_PREFIX + userId, null) ?: emptyList())
        }

    /** 存入当前用户的预警，同 warnId 的替换；bean 为 null 时只删掉 warnId 的旧项 */
    fun putWarning(warnId: String, bean: WarningBean?) {
        val list = findWarnings(UserSettings.userId)
        val index = list.indexOfFirst { it.warnId == warnId }
        when {
            bean == null -> if (index >= 0) list.removeAt(index)
            index >= 0 -> list[index] = bean
            else -> list.add(bean)
        }
    }

    fun removeWarning(warnId: String) {
        findWarnings(UserSettings.userId).removeAll { it.warnId == warnId }
    }

    fun saveWarnings() {
        warnings.forEach { (userId, list) -> Hawk.put(WARNING_KEY_PREFIX + userId, ArrayList(list)) }
    }
}
