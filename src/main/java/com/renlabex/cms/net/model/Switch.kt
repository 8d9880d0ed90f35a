package com.renlabex.cms.net.model

/**
 * AppConfig 中的开关配置；没有读取的字段
 */
class Switch
