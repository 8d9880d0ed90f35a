package com.renlabex.cms.net.api

import com.renlabex.cms.net.model.ExitEntity
import com.renlabex.cms.net.model.Response
import com.renlabex.cms.net.model.data.NovelInitEntity
import com.renlabex.cms.net.model.data.TimesEntity

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * @Description: 首页数据接口
 */
interface IHomeDataApi {
    /**
     * 查询次数
     */
    @GET("app/v1/camera/checkTimes")
    fun findTimes(): Observable<Response<TimesEntity>>

    /**
     * 增加次数
     */
    @POST("app/v1/camera/addTimes")
    fun addTimes(): Observable<Response<TimesEntity>>

    /**
     * 小说初始化
     * [url] 动态地址
     */
    @GET
    fun initNovel(@Url url: String, @Query("md5") md5: String, @Query("type") type: String): Observable<Response<NovelInitEntity>>


    /**
     * 查询退出信息
     */
    @POST("app/v1/app/shake-hands")
    fun queryExit(@Query("c") c: String): Observable<Response<ExitEntity>>


}
