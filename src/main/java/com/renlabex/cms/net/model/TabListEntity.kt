package com.renlabex.cms.net.model

/**
 * 首页收藏的 Tab（SettingPreference.save/getCollectTabData），以 JSON 保存
 */
class TabListEntity
