/*
 * Orders service entries by app name using collation keys from the given Collator, comparing
 * exactly as the real-service comparator does.
 */
package com.peltalix.www.fragment

import com.peltalix.www.bean.ServicesBean
import java.text.Collator

class SimulateServiceNameComparator(private val collator: Collator) : Comparator<ServicesBean> {
    override fun compare(bean1: ServicesBean, bean2: ServicesBean): Int {
        // 使用 Collator 对中文名字进行比较
        return compareValues(collator.getCollationKey(bean1.app.name),
            collator.getCollationKey(bean2.app.name))
    }
}
