package com.renlabex.cms.net.api

import com.renlabex.cms.net.model.CouponEntity
import com.renlabex.cms.net.model.FriendEntity
import com.renlabex.cms.net.model.MessageEntity
import com.renlabex.cms.net.model.Response
import com.renlabex.cms.net.model.UploadLocationEntity
import com.renlabex.cms.net.model.VersionEntity
import com.renlabex.cms.net.model.data.FeedBackEntity
import com.renlabex.cms.net.model.data.UserInfoEntity
import com.renlabex.cms.net.model.mylove.EmergencyContactEntity
import com.renlabex.cms.net.model.mylove.FindUserEntity
import com.renlabex.cms.net.model.mylove.HasMessageEntity
import com.renlabex.cms.net.model.mylove.MemberEntity

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * @Description: 用户信息接口
 */
interface IUserApi {

    /**
     * 通用GET请求
     * [url] 地址
     */
    @GET
    fun webApiGet(@Url url: String): Observable<retrofit2.Response<ResponseBody>>

    /**
     * 通用POST请求
     * [url] 地址
     */
    @POST
    fun webApiPost(@Url url: String): Observable<retrofit2.Response<ResponseBody>>

    /**
     * 通用POST请求
     * [url] 地址
     */
    @POST
    fun webApiPost(@Url url: String, @Body body: RequestBody): Observable<retrofit2.Response<ResponseBody>>

    /**
     * 微信登录
     */
    @POST("app/v1/pigbox/wxLogin")
    fun wxLogin(@Query("accessToken") accessToken: String,
                @Query("openid") openid: String): Observable<Response<UserInfoEntity>>


    /**
     * 游客登录
     */
    @POST("https://backend.example/app/v1/auth/tourist-login")
    fun deveiceLogin(): Observable<Response<UserInfoEntity>>

    /**
     * 用户设置昵称
     */
    @POST("app/v1/location/user/set-nickname")
    fun modifyNickName(@Query("newNickname") newNickname: String): Observable<Response<Any>>

    /**
     * 定位数据位置上传
     */
    @POST("app/v1/location/sync-location-data")
    fun updateLocation(@Body data: UploadLocationEntity): Observable<Response<Any>>

    /**
     * 获取消息列表
     */
    @GET("app/v1/location/message-list")
    fun getMessageList(): Observable<Response<List<MessageEntity>>>

    /**
     * 更新为已读
     */
    @POST("app/v1/location/user/read-msg")
    fun readMessage(): Observable<Response<Any>>

    /**
     * 获取好友列表
     */
    @GET("app/v1/location/friend/list")
    fun getFriendList(): Observable<Response<List<FriendEntity>>>


    /**
     * 设置终端设置
     */
    @POST("app/v1/location/syncTerminalInfo")
    fun syncTerminal(@Query("terminalId") terminalId: Long,
                     @Query("trackId") trackId: Long): Observable<Response<Any>>

    /**
     * 设置好友昵称
     */
    @POST("app/v1/location/friend/nickname")
    fun setNickName(@Query("friendUid") friendUid: String,
                    @Query("newNickname") newNickname: String): Observable<Response<Any>>

    /**
     * 删除好友
     * [friendUid] 好友uid
     */
    @POST("app/v1/location/friend/remove")
    fun delFriends(@Query("friendUid") friendUid: String): Observable<Response<Any>>

    /**
     * 搜索好友列表
     */
    @GET("app/v1/location/user/find")
    fun findUser(@Query("phone") phone: String): Observable<Response<FindUserEntity>>

    /**
     * 添加好友信息
     */
    @POST("app/v1/location/friend/phone-no-invite")
    fun addFriends(@Query("phoneNo") phone: String): Observable<Response<Any>>

    /**
     * 是否有新的通知
     */
    @GET("app/v1/location/user/has-new-msg")
    fun hasNewMessage(): Observable<Response<HasMessageEntity>>


    /**
     * 同意好友关系
     */
    @POST("app/v1/location/friend/agree-lf")
    fun agree(@Query("lfId") lfId: String): Observable<Response<Any>>

    /**
     * 根据手机号添加联系人
     */
    @POST("app/v1/location/friend/contact-by-phoneNo")
    fun addContact(@Query("phoneNo") phoneNo: String): Observable<Response<Any>>

    /**
     * 移除联系人
     */
    @POST("app/v1/location/friend/contact/remove")
    fun removeContact(@Query("lfId") friendUid: String): Observable<Response<Any>>

    /**
     *
     * 发送紧急联系人
     */
    @POST("app/v1/location/friend/contact/send")
    fun sendContact(): Observable<Response<Any>>

    /**
     * 获取紧急联系人
     *
     */
    @GET("app/v1/location/friend/contact/list")
    fun getContactList(): Observable<Response<List<EmergencyContactEntity>>>


    /**
     * 用户退出登录
     */
    @GET("app/v1/auth/logout")
    fun userLogout(): Observable<Response<Any>>

    /**
     * 获取版本信息
     */
    @GET("https://service.example/api/v1/version/com.renlabex.detector")
    fun getVersion(): Observable<Response<VersionEntity>>

    /**
     * 发送验证码
     */
    @POST("app/v1/auth/sendCode")
    fun requestCode(@Query("phoneNo") phone: String): Observable<Response<Any>>


    /**
     * 验证码登录
     * [phone] 手机号
     * [code] 验证码
     */
    @POST("app/v1/auth/phoneCodeLogin")
    fun requestCodeLogin(@Query("phoneNo") phone: String, @Query("code") code: String): Observable<Response<UserInfoEntity>>

    /**
     * 用户反馈
     */
    @POST("app/v1/user/feedback")
    fun requestFeedBack(@Query("content") content: String,
                        @Query("contact") contact: String): Observable<Response<FeedBackEntity>>


    /**
     * 用户信息
     */
    @GET("app/v1/location/user/info")
    fun getUserInfo(): Observable<Response<UserInfoEntity>>


    /**
     * 上传头像
     */
    @Multipart
    @POST("app/v1/location/user/head-image")
    fun savePhoto(@Part file: MultipartBody.Part): Observable<Response<Any>>


    /**
     * 手机号一键登录
     */
    @POST("https://service.example/api/v1/auth/syLoginV2")
    fun requestPhoneLogin(@Query("appId") appId: String, @Query("token") token: String): Observable<Response<UserInfoEntity>>


    /**
     * 获取优惠券
     */
    @GET("app/v1/location/pay/voucher-list")
    fun getCouponList(): Observable<Response<List<CouponEntity>>>


    /**
     * 获取支付配置
     */
    @GET("app/v1/location/user/pay-config")
    fun payConfig(): Observable<Response<MemberEntity>>

    /**
     * 保存用户信息
     */
    @POST("app/v2/novel/saveUserInfo")
    fun saveUserInfo(@Query("sex") sex: String,
                     @Query("weight") weight: String,
                     @Query("age") age: String,
                     @Query("height") height: String): Observable<Response<Any>>

    /**
     * 邀请码添加好友
     */
    @POST("app/v1/location/friend/code-invite")
    fun codeInvite(@Query("code") code: String): Observable<Response<Any>>


}
