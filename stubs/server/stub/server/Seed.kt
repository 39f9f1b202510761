// Stand-in for the broker's trading server (stubs/server): the seed data it serves.
package stub.server

data class SeedExchange(val id: String, val code: String, val name: String, val currencyId: String, val currencyName: String)

/** [nightSession]: the product also trades 21:00-23:00 */
data class SeedProduct(
    val id: String, val exchangeCode: String, val code: String, val name: String,
    val tickSize: Double, val multiple: Double, val precision: Int, val nightSession: Boolean
)

/** [startPrice]: where the random walk begins */
data class SeedContract(
    val id: String, val productCode: String, val code: String, val deliveryDate: String,
    val isMain: Boolean, val startPrice: Double
)

data class SeedAccount(
    val userId: String, val loginName: String, val password: String, val realName: String, val mobile: String
)

/** One broker server as the service list shows it; all of them are served by this stand-in. */
data class SeedService(val name: String, val type: String, val open: Boolean)

object Seed {
    val exchanges = listOf(
        SeedExchange("1", "SHFE", "上海期货交易所", "CNY", "人民币"),
        SeedExchange("2", "DCE", "大连商品交易所", "CNY", "人民币"),
        SeedExchange("3", "CFFEX", "中国金融期货交易所", "CNY", "人民币")
    )

    val products = listOf(
        SeedProduct("11", "SHFE", "cu", "沪铜", 10.0, 5.0, 0, true),
        SeedProduct("12", "SHFE", "au", "沪金", 0.02, 1000.0, 2, true),
        SeedProduct("21", "DCE", "m", "豆粕", 1.0, 10.0, 0, true),
        SeedProduct("22", "DCE", "i", "铁矿石", 0.5, 100.0, 1, true),
        SeedProduct("31", "CFFEX", "IF", "沪深300", 0.2, 300.0, 1, false)
    )

    val contracts = listOf(
        SeedContract("101", "cu", "cu2502", "2025-02-17", true, 74320.0),
        SeedContract("102", "cu", "cu2503", "2025-03-17", false, 74410.0),
        SeedContract("103", "au", "au2504", "2025-04-15", true, 618.40),
        SeedContract("201", "m", "m2505", "2025-05-15", true, 2731.0),
        SeedContract("202", "i", "i2505", "2025-05-15", true, 786.5),
        SeedContract("301", "IF", "IF2501", "2025-01-17", true, 3932.6)
    )

    val accounts = listOf(
        SeedAccount("9001", "demo01", "Demo@1234", "张三", "13800000001"),
        SeedAccount("9002", "trader02", "Trade@5678", "李四", "13800000002")
    )

    val services = listOf(
        SeedService("演示期货", "real", true),
        SeedService("模拟期货", "simulate", true),
        SeedService("停用期货", "real", false)
    )

    fun product(code: String) = products.first { it.code == code }
    fun exchange(code: String) = exchanges.first { it.code == code }
}
