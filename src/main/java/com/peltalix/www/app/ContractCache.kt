package com.peltalix.www.app

import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.ExchangeBean

/**
 * 交易所与合约列表，存于 Hawk
 */
object ContractCache {
    private const val allExchangeKey = "all_exchange"
    private const val allContractKey = "all_contract"
    private const val allContractExchangeKey = "all_contract_exchange"
    private const val allContractCodeKey = "all_contract_code"
    private const val mainContractKey = "main_contract"
    private const val optionalContractKey = "optional_contract"
    private const val subContractKey = "sub_contract"
    private const val subContractPositionKey = "sub_contract_position"

    // The empty string is the default when nothing was stored, so callers always get a non-null
    // String back.
    var subContract: String
        get() = Hawk.get(subContractKey, "") as String
        set(value) {
            Hawk.put(subContractKey, value)
        }

    var subContractPosition: String
        get() = Hawk.get(subContractPositionKey, "") as String
        set(value) {
            Hawk.put(subContractPositionKey, value)
        }

    /**
     * Requires a value to have been stored first, because with no stored value this cast to a
     * non-null list throws instead of returning null. Unlike the other fields the in-memory copy
     * starts as an empty list instead of null, although the getter never reads it.
     */
    var mainContracts: MutableList<ExchangeBean> = ArrayList()
        get() = Hawk.get(mainContractKey) as MutableList<ExchangeBean>
        set(value) {
            field = value
            Hawk.put(mainContractKey, value)
        }

    // The list getters read back from Hawk, which keeps the element type of a list.
    var allExchanges: List<ExchangeBean>? = null
        get() = Hawk.get(allExchangeKey) as List<ExchangeBean>?
        set(value) {
            field = value
            Hawk.put(allExchangeKey, value)
        }

    /**
     * The map is keyed by exchange, and each entry holds the contracts that belong to it. Hawk
     * gives a stored map back with plain lists of JSON objects as values, so the getter returns
     * the map last set in this process and reads Hawk only when there is none.
     */
    var allContractsByExchange: HashMap<String, List<ExchangeBean>>? = null
        get() = field ?: Hawk.get(allContractExchangeKey) as HashMap<String, List<ExchangeBean>>?
        set(value) {
            field = value
            Hawk.put(allContractExchangeKey, value)
        }

    /** Keyed by product code; read like allContractsByExchange. */
    var allContractsByCode: Map<String, List<ExchangeBean>>? = null
        get() = field ?: Hawk.get(allContractCodeKey) as Map<String, List<ExchangeBean>>?
        set(value) {
            field = value
            Hawk.put(allContractCodeKey, value)
        }

    var allContracts: List<ExchangeBean>? = null
        get() = Hawk.get(allContractKey) as List<ExchangeBean>?
        set(value) {
            field = value
            Hawk.put(allContractKey, value)
        }

    var optionalContracts: MutableList<ExchangeBean>? = null
        get() = Hawk.get(optionalContractKey) as MutableList<ExchangeBean>?
        set(value) {
            field = value
            Hawk.put(optionalContractKey, value)
        }

    /**
     * Removes the entries from Hawk. The list fields keep their last values, but their getters
     * then return null or the default because they read from Hawk; the maps are cleared in memory
     * too, as their getters read the field first (setting null deletes the Hawk entry).
     */
    fun clearCache() {
        Hawk.delete(allExchangeKey)
        Hawk.delete(allContractKey)
        allContractsByExchange = null
        allContractsByCode = null
        Hawk.delete(mainContractKey)
        Hawk.delete(optionalContractKey)
        Hawk.delete(subContractKey)
    }
}
