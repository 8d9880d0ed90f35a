package com.renlabex.cms.net.model

/**
 * 新闻退出信息实体封装
 */
class ExitEntity {
    /** 新闻退出引导开关，1 开 0 关 */
    var fex_switch: Int? = 0
}
