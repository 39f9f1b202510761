/*
 * Orders service entries by their app name, comparing collation keys from the supplied Collator so
 * the order follows that collator's locale rules.
 */
package com.peltalix.www.fragment

import com.peltalix.www.bean.ServicesBean
import java.text.Collator

class RealServiceNameComparator(private val collator: Collator) : Comparator<ServicesBean> {

    override fun compare(bean1: ServicesBean, bean2: ServicesBean): Int {
        // 使用 Collator 对中文名字进行比较
        return compareValues(collator.getCollationKey(bean1.app.name),
            collator.getCollationKey(bean2.app.name))
    }
}
