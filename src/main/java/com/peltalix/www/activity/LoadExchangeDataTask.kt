/*
 * Gathers contract lists from several pending requests, merges them into one list, and rebuilds
 * ContractCache, ExchangeCache and the activity's per-exchange map from it. Each main contract
 * gets a copy inserted ahead of its product's contracts, and optional flags are then written onto
 * the cached entries. The caches are filled on the calling dispatcher. The UI work runs afterwards
 * on the main thread: it may swap the pager adapter, then hides the progress dialog and refreshes
 * the visible fragment.
 */
package com.peltalix.www.activity

import com.orhanobut.hawk.Hawk
import com.peltalix.www.app.ContractCache
import com.peltalix.www.app.ExchangeCache
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.HttpResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

internal class LoadExchangeDataTask(
    private val deferredList: List<Deferred<HttpResult<List<ExchangeBean>>>>?,
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null list gives an empty result; if any request fails, awaitAll throws and nothing
        // below runs.
        val awaitAll = deferredList?.awaitAll()
        val allContractList = ArrayList<ExchangeBean>().apply {
            awaitAll?.forEach {
                addAll(it.data ?: emptyList())
            }

        }
        val mainContracts = ArrayList(allContractList.filter { it.isMain == 1 && it.isMainConnection != 1 })
        ContractCache.mainContracts = mainContracts
        // 自选：服务端在本账号自选的合约上标 isOption；自选的主连另起一行（isMainConnection 1），只留在自选里
        ContractCache.optionalContracts = allContractList.filter { it.isOption == true }.toMutableList()
        // This runs after the optional list is taken, so main-connection rows survive only there.
        allContractList.removeAll { it.isMainConnection == 1 }


        for (i in 0 until mainContracts.size) {
            // The lookup always succeeds, because each main contract survived the removal above.
            // So the index is at most its own position, and the copy lands before the first
            // contract of that product.
            val indexOfFirst =
                allContractList.indexOfFirst { it.productCode == mainContracts[i].productCode }
            // insert a copy of the main contract, first field set to 1, ahead of its product's contracts
            // (自选 only when the main connection itself is, not the contract)
            allContractList.add(indexOfFirst, mainContracts[i].copy(1, isOption = ContractCache.optionalContracts?.any { it.isMainConnection == 1 && it.contractCode == mainContracts[i].contractCode }))
        }

        ContractCache.allContracts = allContractList

//    将合约存入合约列表
        allContractList.forEach {
            // The key is the contract code followed by the isMainConnection value, so rows that
            // differ only in that value get separate entries.
            ExchangeCache[it.contractCode + it.isMainConnection] = it
        }

//    更新缓存中自选合约
        val optionalContracts = ContractCache.optionalContracts
        if (optionalContracts != null) {
            // Optional entries are matched by their contractId against contract codes.
            // Main-connection ones take the first match of any kind; the others take only a row
            // with isMainConnection 0. A missing cache entry is written back as null.
            for (i in optionalContracts.indices) {
                if (optionalContracts[i].isMainConnection == 1) {
                    allContractList.find {
                        it.contractCode == optionalContracts[i].contractId
                    }?.let {
                        val cached = ExchangeCache[it.contractCode + it.isMainConnection]
                        cached?.isOption = true
                        ExchangeCache[it.contractCode + it.isMainConnection] = cached
                    }
                } else {
                    allContractList.find {
                        it.contractCode == optionalContracts[i].contractId && it.isMainConnection == 0
                    }?.let {
                        val cached = ExchangeCache[it.contractCode + it.isMainConnection]
                        cached?.isOption = true
                        ExchangeCache[it.contractCode + it.isMainConnection] = cached
                    }
                }
            }
        }


        // The map is cleared before it is rebuilt; if allExchanges is null it stays empty and
        // allContractsByExchange keeps its old value.
        activity.exchangeContractMap.clear()

        ContractCache.mainContracts = ArrayList(ContractCache.allContracts?.filter {
            it.isMain == 1 && it.isMainConnection != 1
        } ?: ArrayList())


        //By Product Code
        val allContractsByCodeMap = mutableMapOf<String, ArrayList<ExchangeBean>>()
        // Contracts with no product code are grouped under the empty key.
        allContractList.forEach {
            (allContractsByCodeMap.getOrPut(it.productCode.orEmpty()) { ArrayList() }).add(it)
        }

        ContractCache.allContractsByCode = allContractsByCodeMap

        //By Exchange
        val allExchanges = ContractCache.allExchanges
        if (allExchanges != null) {
            for (i in allExchanges.indices) {
                val contractsOfExchange = ArrayList(allContractList.filter {
                    it.exchangeId == allExchanges[i].exchangeCode
                })
                activity.exchangeContractMap[allExchanges[i].exchangeCode.orEmpty()] =
                    contractsOfExchange
            }
            ContractCache.allContractsByExchange = activity.exchangeContractMap
        }

        withContext(Dispatchers.Main) {
            // The index is read before the adapter swap so the same page can be restored after it.
            val k3Index = activity.bindingView.viewPager.currentItem
            val isAllContract = Hawk.get("isAllContract", false)

            if (isAllContract) {
                activity.bindingView.viewPager.adapter =
                    activity.chooseCompanyAdapter
                activity.bindingView.viewPager.currentItem = k3Index
                activity.bindingView.viewPager.offscreenPageLimit = activity.tabNames.size
                // The flag is reset so the swap happens only once each time it is set.
                Hawk.put("isAllContract", false)
            }
            activity.dismissProgressDialog()
            RefreshCurrentFragmentAction(activity).invoke(this)
        }

    }
}
