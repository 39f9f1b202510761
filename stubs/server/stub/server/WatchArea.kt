// Stand-in for the broker's trading server (stubs/server): each account's watch-list (自选). The app adds
// {contractId, isMainConnection} (contractId: the contract code, or the product code for a main connection)
// and removes {contractId}; the contract lists mark isOption for the calling account, and carry each main
// connection it watches as a row of its own (the main contract with isMainConnection 1, isOption true).
package stub.server

import java.util.concurrent.ConcurrentHashMap

class WatchArea(private val server: StandInServer) : Area {
    /** per userId: contractId -> isMainConnection */
    private val lists = ConcurrentHashMap<String, MutableMap<String, Int>>()

    override val routes: Map<String, (Call) -> Any?> = mapOf(
        "optional/add" to { call ->
            val id = call.required("contractId")
            val mainConnection = call.string("isMainConnection")?.toIntOrNull() ?: 0
            val row = row(id, mainConnection) ?: return@to Codec.fail(4000, "合约不存在")
            list(server.account(call))[id] = mainConnection
            Codec.ok(row + ("isOption" to true))
        },
        "optional/remove" to { call ->
            val id = call.required("contractId")
            val mainConnection = list(server.account(call)).remove(id) ?: return@to Codec.fail(4000, "该合约不在自选中")
            Codec.ok(row(id, mainConnection))
        }
    )

    private fun list(a: SeedAccount) = lists.getOrPut(a.userId) { ConcurrentHashMap() }

    /** the contract row an entry names: a main connection is its product's main contract */
    private fun row(id: String, mainConnection: Int): Map<String, Any?>? {
        val c = if (mainConnection == 1) Seed.contracts.firstOrNull { it.productCode == id && it.isMain }
        else Seed.contract(id)
        return c?.let { server.exchanges.contract(it) + ("isMainConnection" to mainConnection) }
    }

    /** the main connections [account] watches among [contracts], as rows: the main contract marked isMainConnection 1 */
    fun mainConnections(account: SeedAccount?, contracts: List<SeedContract>): List<Map<String, Any?>> =
        if (account == null) emptyList()
        else contracts.filter { it.isMain && list(account)[it.productCode] == 1 }.map { server.exchanges.contract(it, true) + ("isMainConnection" to 1) }

    /** whether [account] watches contract [c] itself (not as a main connection) */
    fun watches(account: SeedAccount?, c: SeedContract): Boolean =
        account != null && list(account).let { it[c.code] == 0 || it[c.id] == 0 }
}
