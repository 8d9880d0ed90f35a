package com.renlabex.cms.net.model

/**
 * AppConfig 中的最近登录信息；没有读取的字段
 */
class LatestLoginInfo
