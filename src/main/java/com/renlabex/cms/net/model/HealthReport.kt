package com.renlabex.cms.net.model

/**
 * Every field defaults to 0 or empty, so a missing reading looks the same as zero.
 */
class HealthReport {

    var heartRate: Int = 0//心脏跳动
    var bloodHighPressure: Int = 0//高压
    var bloodLowPressure: Int = 0//低压
    var bloodOxygen: Int = 0//血氧
    var respirationRate: Int = 0//呼吸频率
    var healthScore: Int = 0//健康总分
    var healthScoreStr: String = ""//健康总分评价
    var healthRateRank: Int = 0//排名
    var createdAt: String = ""//创建时间  待格式化 yyyy-mm-dd
    var star: Int = 0//星级
    var datadate: String = ""//数据时间，格式化：yyyy-MM-dd HH:mm

}
