package com.evnozo.yuejian.pay

/** The map Alipay's payV2 returns; resultStatus is "9000" when paid and "6001" when cancelled. */
class AliPayResult(result: Map<String, String>?) {
    val resultStatus: String? = result?.get("resultStatus")
}
