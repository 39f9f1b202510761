/*
 * Checks that a contract map set on ContractCache reads back with its beans, and that clearCache
 * empties both the in-memory map and the Hawk entry under "all_contract_code".
 */
package com.peltalix.www.app

import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.ExchangeBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContractCacheTest {

    /**
     * A minimal bean: only the exchange, code and product fields are set, and the code doubles as
     * the name, the show code and the short code.
     */
    private fun contract(code: String) = ExchangeBean(
        exchangeCode = "SHFE", exchangeId = "SHFE", exchangeName = "上期所", contractCode = code,
        contractName = code, contractShowCode = code, contractShortCode = code, currencyId = null,
        currencyName = null, productCode = "rb", productId = null, productName = "螺纹钢",
        exchangeDisplay = null, deliveryDate = null, showRealTimeList = null, contractId = null,
        userId = null, id = null
    )

    @Test
    fun contractMapsKeepTheirBeansAndClearWithTheCache() {
        ContractCache.allContractsByCode = mapOf("rb" to listOf(contract("rb2410")))

        assertEquals("rb2410", ContractCache.allContractsByCode!!["rb"]!![0].contractCode)

        ContractCache.clearCache()
        assertNull(ContractCache.allContractsByCode)
        // Clearing must reach the persisted Hawk store too, not only the field.
        assertNull(Hawk.get("all_contract_code"))
    }
}
