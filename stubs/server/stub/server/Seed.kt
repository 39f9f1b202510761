// Stand-in for the broker's trading server (stubs/server): the seed data it serves.
package stub.server

/** [id]: the exchange id the app sends back as exchangeId; the app compares it with [code], so they are equal */
data class SeedExchange(val id: String, val code: String, val name: String, val currencyId: String, val currencyName: String)

/**
 * [nightSession]: the product also trades 21:00-23:00; [marginRate]: margin as a share of
 * price x volume x multiple; [feeRate]: fee per fill as a share of the same turnover
 */
data class SeedProduct(
    val id: String, val exchangeCode: String, val code: String, val name: String,
    val tickSize: Double, val multiple: Double, val precision: Int, val nightSession: Boolean,
    val marginRate: Double, val feeRate: Double
)

/** [startPrice]: where the random walk begins */
data class SeedContract(
    val id: String, val productCode: String, val code: String, val deliveryDate: String,
    val isMain: Boolean, val startPrice: Double
)

/** [deposit]: the money paid in; [idCard]: a verified ID number, blank when the ID was never verified */
data class SeedAccount(
    val userId: String, val loginName: String, val password: String, val realName: String, val mobile: String,
    val deposit: Double, val idCard: String
)

/** a currency and its rate to the base currency (CNY) */
data class SeedCurrency(val code: String, val name: String, val rate: Double)

/** One broker server as the service list shows it; all of them are served by this stand-in. */
data class SeedService(val name: String, val type: String, val open: Boolean)

object Seed {
    val exchanges = listOf(
        SeedExchange("SHFE", "SHFE", "上海期货交易所", "CNY", "人民币"),
        SeedExchange("DCE", "DCE", "大连商品交易所", "CNY", "人民币"),
        SeedExchange("CFFEX", "CFFEX", "中国金融期货交易所", "CNY", "人民币")
    )

    val products = listOf(
        SeedProduct("11", "SHFE", "cu", "沪铜", 10.0, 5.0, 0, true, 0.10, 0.0001),
        SeedProduct("12", "SHFE", "au", "沪金", 0.02, 1000.0, 2, true, 0.08, 0.0001),
        SeedProduct("21", "DCE", "m", "豆粕", 1.0, 10.0, 0, true, 0.07, 0.0002),
        SeedProduct("22", "DCE", "i", "铁矿石", 0.5, 100.0, 1, true, 0.12, 0.0001),
        SeedProduct("31", "CFFEX", "IF", "沪深300", 0.2, 300.0, 1, false, 0.12, 0.000023)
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
        SeedAccount("9001", "demo01", "Demo@1234", "张三", "13800000001", 500000.0, ""),
        SeedAccount("9002", "trader02", "Trade@5678", "李四", "13800000002", 1000000.0, "110101199001011234")
    )

    val services = listOf(
        SeedService("演示期货", "real", true),
        SeedService("模拟期货", "simulate", true),
        SeedService("停用期货", "real", false)
    )

    val currencies = listOf(
        SeedCurrency("CNY", "人民币", 1.0),
        SeedCurrency("USD", "美元", 7.12),
        SeedCurrency("HKD", "港币", 0.91)
    )

    fun product(code: String) = products.first { it.code == code }
    fun exchange(code: String) = exchanges.first { it.code == code }

    /** a contract by its id or its code (the app sends either as contractId) */
    fun contract(idOrCode: String?) = contracts.firstOrNull { it.id == idOrCode || it.code == idOrCode }
}
