/*
 * Keeps per-product order settings in a map that is read whole from Hawk on first use and then
 * changed only in memory. getProductIndex stores a default for a code it has not seen, so that
 * default is also written by the next flush(). All access is synchronized on the object.
 */
package com.peltalix.www.app

import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.ProductIndexBean

private const val PRODUCT_INDEX_KEY = "product_index"

/**
 * 各品种的下单手数、超价跳数、止盈止损跳数（按品种代码）；改动先留在内存，flush 时写入 Hawk
 */
object ProductIndexCache {
    private val indexes: HashMap<String, ProductIndexBean> by lazy {
        Hawk.get(PRODUCT_INDEX_KEY, HashMap<String, ProductIndexBean>())
    }

    /** 未设置过的品种：1 手，超价 2 跳 */
    @Synchronized
    fun getProductIndex(productCode: String): ProductIndexBean =
        indexes.getOrPut(productCode) { ProductIndexBean(overPrice = 2, lots = 1, stopProfit = 0, stopLoss = 0) }

    @Synchronized
    fun saveProductIndex(productCode: String, bean: ProductIndexBean) {
        indexes[productCode] = bean
    }

    @Synchronized
    fun flush() {
        // Stores a copy of the map taken while holding the lock, so later edits in memory don't
        // change what was stored.
        Hawk.put(PRODUCT_INDEX_KEY, HashMap(indexes))
    }
}
