package com.renlabex.cms.net.api

/**
 * @Description: 配置信息服务（目前没有接口）
 */
interface ICfgInfoApi
