/*
 * Joins indicator parameters with commas, taking changeValue unless it is empty: values 5 and 10,
 * with 10 changed to 12, give 5,12.
 */
package com.peltalix.www.utils

import com.peltalix.www.bean.IndexParameterBean

object ParamUtils {
    /** 指标参数串，如 "5,10,20"：改过的值优先，否则用默认值 */
    fun format(params: List<IndexParameterBean>?): String =
        params.orEmpty().joinToString(",") { it.changeValue.ifEmpty { it.value } }
}
