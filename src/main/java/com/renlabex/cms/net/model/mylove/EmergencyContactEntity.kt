package com.renlabex.cms.net.model.mylove

/**
 * 通讯录联系人（IUserApi.getContactList）；没有读取的字段
 */
class EmergencyContactEntity
