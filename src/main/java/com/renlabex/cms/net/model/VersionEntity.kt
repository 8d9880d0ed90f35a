package com.renlabex.cms.net.model

/**
 * 版本信息（IUserApi.getVersion）；没有读取的字段
 */
class VersionEntity
