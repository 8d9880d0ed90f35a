package com.renlabex.cms.net.model

class PhysicalEntity {

    var healthReport: HealthReport? = null//每日实时健康数据
    /**
     * Either may be null, and a missing key in weekScore yields null.
     */
    var weekScore: Map<String, Int>? = null//周日健康数据
    var dayList: List<String>? = null//日期 key
}
