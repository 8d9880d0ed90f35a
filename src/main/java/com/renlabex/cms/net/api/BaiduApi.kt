/*
 * Declares a Retrofit service for Baidu AI recognition endpoints. Each recognition method POSTs a
 * form-encoded body, with one field per entry of the caller's map, to a fixed relative path, which
 * resolves against the Retrofit instance's base URL. Each also appends the caller's token as the
 * access_token query parameter and emits the parsed result through an RxJava Observable. The token
 * is an ordinary string argument, so callers need one before any recognition call; getAuthToken is
 * the method here that hits the OAuth token path. getObject and getObjectAdvanced call different
 * paths but share UniversalResult, so that type must fit both responses. getExcel targets the
 * table-recognition request path and yields an ExcelRequestResult.
 */
package com.renlabex.cms.net.api

import com.renlabex.cms.AnimelResult
import com.renlabex.cms.AuthResult
import com.renlabex.cms.BankResult
import com.renlabex.cms.DriverResult
import com.renlabex.cms.DrivinResult
import com.renlabex.cms.ExcelRequestResult
import com.renlabex.cms.FlowerResult
import com.renlabex.cms.GeneralTextResult
import com.renlabex.cms.HandTextResult
import com.renlabex.cms.IdCardResult
import com.renlabex.cms.InvoiceResult
import com.renlabex.cms.UniversalResult

import io.reactivex.Observable

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * @Description: 百度AI接口
 */
interface BaiduApi {

    /**
     * 身份证识别
     * [accessToken] 请求的token
     */
    @POST("rest/2.0/ocr/v1/idcard")
    @FormUrlEncoded
    fun getIdCard(@Query("access_token") accessToken: String, @FieldMap map: Map<String, String>): Observable<IdCardResult>

    /**
     * 银行卡识别
     * [accessToken] 请求的token
     */
    @POST("rest/2.0/ocr/v1/bankcard")
    @FormUrlEncoded
    fun getBank(@Query("access_token") accessToken: String, @FieldMap map: Map<String, String>): Observable<BankResult>

    /**
     * 驾驶证识别
     * [accessToken] 请求的token
     */
    @POST("rest/2.0/ocr/v1/driving_license")
    @FormUrlEncoded
    fun getDriver(@Query("access_token") accessToken: String, @FieldMap map: Map<String, String>): Observable<DriverResult>

    /**
     * 行驶证识别
     * [accessToken] 请求的token
     */
    @POST("rest/2.0/ocr/v1/vehicle_license")
    @FormUrlEncoded
    fun getDrivin(@Query("access_token") accessToken: String, @FieldMap map: Map<String, String>): Observable<DrivinResult>

    /**
     * 通用物体和场景识别
     * [accessToken] 请求的token
     */
    @POST("rest/2.0/image-classify/v1/object_detect")
    @FormUrlEncoded
    fun getObject(@Query("access_token") accessToken: String, @FieldMap map: Map<String, String>): Observable<UniversalResult>

    /**
     * 动物识别
     * [accessToken] 请求的token
     */
    @POST("rest/2.0/image-classify/v1/animal")
    @FormUrlEncoded
    fun getAnimal(@Query("access_token") accessToken: String, @FieldMap map: Map<String, String>): Observable<AnimelResult>

    /**
     * 植物识别
     * [accessToken] 请求的token
     */
    @POST("rest/2.0/image-classify/v1/plant")
    @FormUrlEncoded
    fun getFlower(@Query("access_token") accessToken: String, @FieldMap map: Map<String, String>): Observable<FlowerResult>

    /**
     * 通用物体和场景识别（高级版）
     * [accessToken] 请求的token
     */
    @POST("rest/2.0/image-classify/v2/advanced_general")
    @FormUrlEncoded
    fun getObjectAdvanced(@Query("access_token") accessToken: String, @FieldMap map: Map<String, String>): Observable<UniversalResult>

    /**
     * 表格文字识别
     * [accessToken] 请求的token
     */
    @POST("rest/2.0/solution/v1/form_ocr/request")
    @FormUrlEncoded
    fun getExcel(@Query("access_token") accessToken: String, @FieldMap map: Map<String, String>): Observable<ExcelRequestResult>


    /**
     * 增值税发票识别
     * [accessToken] 请求的token
     */
    @POST("rest/2.0/ocr/v1/vat_invoice")
    @FormUrlEncoded
    fun getInvoice(@Query("access_token") accessToken: String, @FieldMap map: Map<String, String>): Observable<InvoiceResult>

    /**
     * 通用文字识别
     * [accessToken] 请求的token
     */
    @POST("rest/2.0/ocr/v1/general_basic")
    @FormUrlEncoded
    fun getGeneral(@Query("access_token") accessToken: String, @FieldMap map: Map<String, String>): Observable<GeneralTextResult>


    /**
     * 手写文字识别
     * [accessToken] 请求的token
     */
    @POST("rest/2.0/ocr/v1/handwriting")
    @FormUrlEncoded
    fun getHandle(@Query("access_token") accessToken: String, @FieldMap map: Map<String, String>): Observable<HandTextResult>


    @POST("oauth/2.0/token")
    fun getAuthToken(@Query("grant_type") grant_type: String,
                     @Query("client_id") client_id: String,
                     @Query("client_secret") client_secret: String): Observable<AuthResult>
}
