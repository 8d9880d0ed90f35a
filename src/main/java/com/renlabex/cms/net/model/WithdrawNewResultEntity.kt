package com.renlabex.cms.net.model

/**
 * 提现结果（IPay.withDraw）；没有读取的字段
 */
class WithdrawNewResultEntity
