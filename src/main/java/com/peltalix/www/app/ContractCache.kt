@file:JvmName("ContractCache")

package com.peltalix.www.app

import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.ExchangeBean

private const val allExchangeKey = "all_exchange"
private const val allContractKey = "all_contract"
private const val allContractExchangeKey = "all_contract_exchange"
private const val allContractCodeKey = "all_contract_code"
private const val mainContractKey = "main_contract"
private const val optionalContractKey = "optional_contract"
private const val subContractKey = "sub_contract"
private const val subContractPositionKey = "sub_contract_position"

// Last values written by the setters; the getters always read back from Hawk.
private var allExchanges: List<ExchangeBean>? = null
private var allContractsByExchange: HashMap<String, List<ExchangeBean>>? = null
private var allContractsByCode: Map<String, List<ExchangeBean>>? = null
private var allContracts: List<ExchangeBean>? = null
private var optionalContracts: List<ExchangeBean>? = null
/**
 * Unlike the other fields this starts as an empty list instead of null, although getMainContracts
 * never reads it.
 */
private var mainContracts: List<ExchangeBean> = ArrayList()

fun setSubContract(value: String) {
    Hawk.put(subContractKey, value)
}

fun getSubContract(): String {
    // The empty string is the default when nothing was stored, so callers always get a non-null
    // String back.
    return Hawk.get(subContractKey, "") as String
}

fun setSubContractPosition(value: String) {
    Hawk.put(subContractPositionKey, value)
}

fun getSubContractPosition(): String {
    return Hawk.get(subContractPositionKey, "") as String
}

fun setMainContracts(value: List<ExchangeBean>) {
    mainContracts = value
    Hawk.put(mainContractKey, value)
}

fun getMainContracts(): List<ExchangeBean> {
    // Requires setMainContracts to have stored a value first, because with no stored value this
    // cast to a non-null list throws instead of returning null.
    return Hawk.get(mainContractKey) as List<ExchangeBean>
}

fun setAllExchanges(value: List<ExchangeBean>?) {
    allExchanges = value
    Hawk.put(allExchangeKey, value)
}

fun getAllExchanges(): List<ExchangeBean>? {
    return Hawk.get(allExchangeKey) as List<ExchangeBean>?
}

fun setAllContractsByExchange(value: HashMap<String, List<ExchangeBean>>?) {
    allContractsByExchange = value
    Hawk.put(allContractExchangeKey, value)
}

/**
 * The map is keyed by exchange, and each entry holds the contracts that belong to it. The nullable
 * cast passes null through when the key is absent.
 */
fun getAllContractsByExchange(): HashMap<String, List<ExchangeBean>>? {
    return Hawk.get(allContractExchangeKey) as HashMap<String, List<ExchangeBean>>?
}

fun setAllContractsByCode(value: Map<String, List<ExchangeBean>>?) {
    allContractsByCode = value
    Hawk.put(allContractCodeKey, value)
}

fun getAllContractsByCode(): Map<String, List<ExchangeBean>>? {
    return Hawk.get(allContractCodeKey) as Map<String, List<ExchangeBean>>?
}

fun setAllContracts(value: List<ExchangeBean>?) {
    allContracts = value
    Hawk.put(allContractKey, value)
}

fun getAllContracts(): List<ExchangeBean>? {
    return Hawk.get(allContractKey) as List<ExchangeBean>?
}

fun setOptionalContracts(value: List<ExchangeBean>?) {
    optionalContracts = value
    Hawk.put(optionalContractKey, value)
}

fun getOptionalContracts(): List<ExchangeBean>? {
    return Hawk.get(optionalContractKey) as List<ExchangeBean>?
}

/**
 * Only removes entries from Hawk. The in-memory fields above keep their last values, and the next
 * getter call returns null or the default because every getter reads from Hawk.
 */
fun clearCache() {
    Hawk.delete(allExchangeKey)
    Hawk.delete(allContractKey)
    Hawk.delete(allContractExchangeKey)
    Hawk.delete(allContractCodeKey)
    Hawk.delete(mainContractKey)
    Hawk.delete(optionalContractKey)
    Hawk.delete(subContractKey)
}
