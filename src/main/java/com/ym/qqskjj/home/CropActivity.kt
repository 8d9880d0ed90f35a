/*
 * Lets the user crop a picked image, or take it as it is, then sends it Base64-encoded to one of
 * several recognition calls on BaiduClient's API, chosen by the type extra, and opens
 * ResultActivity with the answer. init reads the extras and sets up the zoomable image view. It
 * then either starts recognition at once when isStart is "1", or waits for the confirm button,
 * which clips the view, saves the crop and starts recognition. While a request runs the confirm
 * button is disabled and a square overlay animates. showErrorToast and showresult are the two
 * exits that re-enable the button and stop the overlay. type, isStart and scanImagePath are read
 * again by showresult, saveHistory and onActivityResult after the answer comes back.
 */
package com.ym.qqskjj.home

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.widget.RelativeLayout
import android.widget.Toast

import com.baidu.aip.util.Base64Util
import com.bumptech.glide.Glide
import com.umeng.analytics.MobclickAgent
import com.ym.qqskjj.Constance
import com.ym.qqskjj.OnEvent
import com.ym.qqskjj.R
import com.ym.qqskjj.utils.ImgUtils
import com.renlabex.cms.AnimelResult
import com.renlabex.cms.BankResult
import com.renlabex.cms.BaseResult
import com.renlabex.cms.DriverResult
import com.renlabex.cms.DrivinResult
import com.renlabex.cms.ExcelRequestResult
import com.renlabex.cms.FlowerResult
import com.renlabex.cms.GeneralTextResult
import com.renlabex.cms.HandTextResult
import com.renlabex.cms.HistoryImgResult
import com.renlabex.cms.IdCardResult
import com.renlabex.cms.InvoiceResult
import com.renlabex.cms.UniversalResult
import com.renlabex.cms.common.AppliContext
import com.renlabex.cms.common.BaseActivity
import com.renlabex.cms.net.BaiduClient
import com.renlabex.cms.net.RxSchedulers
import com.renlabex.cms.net.callback.BaiduBaseObserver
import com.renlabex.cms.utils.FileUtil
import com.renlabex.cms.utils.PhoneUtils
import com.renlabex.cms.utils.SettingPreference
import com.renlabex.cms.utils.Utils

import kotlinx.android.synthetic.main.activity_crop.*

import java.io.FileInputStream

class CropActivity : BaseActivity() {
    /**
     * Path of the source image taken from the "imagePath" extra; it is decoded for cropping and,
     * on the direct path, uploaded unchanged.
     */
    private var imagePath: String? = null
    private var idcard_page = 0
    //0：正面 ，其他：背面  只有身份证用
    private var saveResult: BaseResult? = null
    /**
     * Recognition kind from the "type" extra; it picks the call in startIndentify, tags the
     * analytics events and is stored with the history entry.
     */
    private var type = ""
    /**
     * "1" means recognize the passed image without cropping; an empty value means the crop path.
     * Any other non-empty value still shows the crop path, but showresult then skips history
     * because the value is not empty.
     */
    private var isStart = ""
    /**
     * File that is uploaded, shown in result_iv_img, stored in history and passed to
     * ResultActivity as "image". On the direct path it equals imagePath; on the crop path it is
     * the saved crop.
     */
    private var scanImagePath = ""
    /**
     * Set only on the crop path, to a millisecond timestamp plus ".jpg", and reused by saveHistory
     * as the entry title; on the direct path it stays empty.
     */
    private var scanImageName = ""

    public override fun layoutID(): Int = R.layout.activity_crop

    /**
     * Reads the extras, loads the image into the cropping view and wires cancel and confirm. In
     * direct mode it also starts the scan animation and the request before confirm is ever tapped.
     */
    public override fun init() {
        imagePath = intent.getStringExtra("imagePath")
        Log.e("tracer", " imagePath: $imagePath")
        type = intent.getStringExtra("type")
        if (type == Constance.TYPE_ID_CARD) {
            // The page extra is read only for ID cards; it decides the front or back side in
            // idCardIdentify and saveHistory, and defaults to 0 (front).
            idcard_page = intent.getIntExtra("idcard_page", 0)
        }
        // use closes the stream once BitmapFactory has decoded the whole file into a bitmap.
        val bitmap = FileInputStream(imagePath).use { BitmapFactory.decodeStream(it) }
        iv_img.setBitmap(bitmap)
        // 设置圆角矩形
        iv_img.setRadius(0f)
        // 设置最大可扩大到两倍
        iv_img.setMaxScale(2.0f)
        // 设置双击可以扩大到1.2倍
        iv_img.setDoubleClickScale(1.2f)
        // Makes the scan overlay a square as wide as the screen. scanAnim relies on this: its
        // pivot at y = screen width is then the bottom edge of the overlay.
        val layoutParams: ViewGroup.LayoutParams = rl_scan_bg.layoutParams
        layoutParams.width = PhoneUtils.getScreenWidth(this)
        layoutParams.height = PhoneUtils.getScreenWidth(this)
        rl_scan_bg.layoutParams = layoutParams
        // Cancel stops and hides the overlay before finishing. A request already in flight may
        // still answer later; showresult then returns early because the activity is finishing.
        iv_cancle.setOnClickListener(object: View.OnClickListener {
            public override fun onClick(v: View) {
                if (rl_scan_bg != null) {
                    rl_scan_bg.clearAnimation()
                }
                if (rl_scan_bg != null) {
                    rl_scan_bg.visibility = View.GONE
                }
                finish()
            }
        })
        try {
            // A missing extra gives null, and assigning it to this non-null String throws; the
            // catch turns that case into "", which selects the crop path.
            isStart = intent.getStringExtra("isStart")
        } catch (e: Exception) {
            isStart=""
        }
        if (!TextUtils.isEmpty(isStart) && isStart == "1") {
            // 直接识别传入的图片，不经过裁剪
            iv_sure.isEnabled=false
            if (rl_scan_bg != null) {
                rl_scan_bg.visibility = View.VISIBLE
            }
            scanAnim()
            scanImagePath = this@CropActivity.imagePath!!
            // The file is read and encoded as it is, with no crop or scaling, so the upload is the
            // full original image.
            val bytes: ByteArray = FileUtil.readFileByBytes(scanImagePath)
            val base64: String = Base64Util.encode(bytes)
            result_iv_img.visibility = View.VISIBLE
            // Swaps the zoomable crop view for a plain image view that shows the exact file being
            // sent.
            iv_img.visibility = View.GONE
            Glide.with(AppliContext.get()).load(scanImagePath).into(result_iv_img)
            startIndentify(base64)
        }
        // Confirm path: the animation starts before the crop is saved, so a failed save must go
        // through showErrorToast to stop it and re-enable the button.
        iv_sure.setOnClickListener(object: View.OnClickListener {
            public override fun onClick(v: View) {
                // Logs the event for this type; scanAnim logs a second event once the scan begins.
                OnEvent.onEvent(type, "103")
                iv_sure.isEnabled=false
                if (rl_scan_bg != null) {
                    rl_scan_bg.visibility = View.VISIBLE
                }
                scanAnim()
                scanImageName = "" + System.currentTimeMillis() + ".jpg"
                // clip() returns the part of the image inside the crop frame at the current zoom,
                // as a new bitmap.
                val bitmap: Bitmap = iv_img.clip()
                // The returned path becomes both the upload source and the image handed to
                // ResultActivity; an empty path means the save failed.
                scanImagePath = ImgUtils.saveImageToGallery(this@CropActivity, scanImageName, bitmap)
                Log.e("tracer", " saveImageToGallery: " + scanImagePath)
                if (TextUtils.isEmpty(scanImagePath)) {
                    showErrorToast("图片保存失败")
                    return
                }
                val bytes: ByteArray = FileUtil.readFileByBytes(scanImagePath)
                val base64: String = Base64Util.encode(bytes)
                result_iv_img.visibility = View.VISIBLE
                iv_img.visibility = View.GONE
                Glide.with(AppliContext.get()).load(scanImagePath).into(result_iv_img)
                startIndentify(base64)
            }
        })
    }

    /**
     * Dispatches the encoded image to the call matching type. A type not listed here starts no
     * request, so the overlay keeps animating and confirm stays disabled until the user cancels.
     */
    private fun startIndentify(imgParam: String) {
        when (type) {
            Constance.TYPE_ID_CARD -> idCardIdentify(imgParam)
            Constance.TYPE_DRIVIN_LICENSE -> drivinIdentify(imgParam)
            Constance.TYPE_DRIVER_LICENSE -> driverIdentify(imgParam)
            Constance.TYPE_FLOWER_PLANTS -> flowerIdentify(imgParam)
            Constance.TYPE_BIRDS_ANIMALS -> animalIdentify(imgParam)
            Constance.TYPE_BANKCARD -> bankIdentify(imgParam)
            Constance.TYPE_EXCEL -> excelIdentify(imgParam)
            Constance.TYPE_GENERAL -> generalIdentify(imgParam)
            Constance.TYPE_HANDING -> handlIdentify(imgParam)
            Constance.TYPE_INVOICE -> invoiceIdentify(imgParam)
            Constance.TYPE_ADVANCE_GENERAL -> universalIdentify(imgParam)
        }
    }

    /**
     * Builds an endless scan effect: the overlay's height shrinks from full to zero and back while
     * its width stays the same. The pivot is at x 0 and y = screen width in absolute pixels, the
     * overlay's bottom edge, so the top moves down to the bottom and back up. Each half cycle
     * takes 2000 ms with linear speed, and REVERSE plays every other cycle backwards. For example,
     * on a 1080 px wide screen the 1080 px square collapses onto its bottom line within 2 s, then
     * regrows.
     */
    private fun scanAnim() {
        OnEvent.onEvent(type, "104")
        val animation = ScaleAnimation(1f, 1f, 1f, 0f, 0f, PhoneUtils.getScreenWidth(this).toFloat())
        animation.duration = 2000
        animation.fillAfter = true
        animation.repeatCount = Animation.INFINITE
        animation.repeatMode = Animation.REVERSE
        animation.interpolator = LinearInterpolator()
        if (rl_scan_bg != null) {
            rl_scan_bg.startAnimation(animation)
        }
    }

    /**
     * Sends the image with the image-recognition token, asking for encyclopedia details on up to 2
     * items. An empty result list or a failure both end in the same error toast.
     */
    private fun universalIdentify(imgParam: String) {
        val param: MutableMap<String, String> = HashMap()
        param["image"] = imgParam
        param["baike_num"] = "2"
        BaiduClient.getBaiduApi().getObjectAdvanced(SettingPreference.getBaiduImgToken(), param)
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(object : BaiduBaseObserver<UniversalResult?>() {
                    public override fun onSuccess(result: UniversalResult?) {
                        if (null != result && null != result.result && result.result.size > 0) {
                            // Only the first item's baike_url is checked. If it is missing, a long
                            // toast is shown and the result opens 2000 ms later; otherwise it
                            // opens at once.
                            if (result.result.get(0).baike_info?.baike_url == null) {
                                Toast.makeText(this@CropActivity, "启动高级分析模式", Toast.LENGTH_LONG).show()
                                val handler = Handler()
                                // The delayed showresult may run after the user has left, which is
                                // why showresult checks isFinishing first.
                                handler.postDelayed(Runnable { showresult(result) }, 2000)
                            } else {
                                showresult(result)
                            }

                        } else {
                            showErrorToast("没有识别到任何信息")
                        }
                    }

                    public override fun onFailure(e: Throwable?, code: String?, errorMsg: String?) {
                        showErrorToast("没有识别到任何信息")
                    }
                })
    }

    /**
     * Invoice recognition uses the general token. Any non-null words_result counts as success,
     * even an empty one, unlike the handwriting and general-text checks.
     */
    private fun invoiceIdentify(imgParam: String) {
        val param: MutableMap<String, String> = HashMap()
        param["image"] = imgParam
        BaiduClient.getBaiduApi().getInvoice(SettingPreference.getBaiduToken(), param)
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(object : BaiduBaseObserver<InvoiceResult?>() {
                    public override fun onSuccess(result: InvoiceResult?) {
                        if (null != result && result.words_result != null) {
                            showresult(result)
                        } else {
                            showErrorToast("没有识别到发票信息")
                        }
                    }

                    public override fun onFailure(e: Throwable?, code: String?, errorMsg: String?) {
                        showErrorToast("没有识别到发票信息")
                    }
                })
    }

    /**
     * Succeeds only when words_result holds at least one entry; a null result, a null list or an
     * empty list shows the same error as a failed request.
     */
    private fun handlIdentify(imgParam: String) {
        val param: MutableMap<String, String> = HashMap()
        param["image"] = imgParam
        BaiduClient.getBaiduApi().getHandle(SettingPreference.getBaiduToken(), param)
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(object : BaiduBaseObserver<HandTextResult?>() {
                    public override fun onSuccess(result: HandTextResult?) {
                        if (null != result && result.words_result != null && !result.words_result.isEmpty()) {
                            showresult(result)
                        } else {
                            showErrorToast("没有识别到手写字")
                        }
                    }

                    public override fun onFailure(e: Throwable?, code: String?, errorMsg: String?) {
                        showErrorToast("没有识别到手写字")
                    }
                })
    }

    /**
     * Same acceptance rule as handwriting: at least one recognized text entry is required before
     * the result opens.
     */
    private fun generalIdentify(imgParam: String) {
        val param: MutableMap<String, String> = HashMap()
        param["image"] = imgParam
        BaiduClient.getBaiduApi().getGeneral(SettingPreference.getBaiduToken(), param)
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(object : BaiduBaseObserver<GeneralTextResult?>() {
                    public override fun onSuccess(result: GeneralTextResult?) {
                        if (null != result && result.words_result != null && !result.words_result.isEmpty()) {
                            showresult(result)
                        } else {
                            showErrorToast("没有识别到文字信息")
                        }
                    }

                    public override fun onFailure(e: Throwable?, code: String?, errorMsg: String?) {
                        showErrorToast("没有识别到文字信息")
                    }
                })
    }

    /**
     * Asks for a synchronous table answer in JSON, so the table data comes back in this response.
     * Success needs a non-empty result_data string.
     */
    private fun excelIdentify(imgParam: String) {
        val param: MutableMap<String, String> = HashMap()
        param["image"] = imgParam
        param["is_sync"] = "true"
        param["request_type"] = "json"
        BaiduClient.getBaiduApi().getExcel(SettingPreference.getBaiduToken(), param)
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(object : BaiduBaseObserver<ExcelRequestResult?>() {
                    public override fun onSuccess(result: ExcelRequestResult?) {
                        if (null != result && result.result != null && null != result.result.result_data && result.result.result_data.length > 0) {
                            showresult(result)
                        } else {
                            showErrorToast("没有识别到表格信息")
                        }
                    }

                    public override fun onFailure(e: Throwable?, code: String?, errorMsg: String?) {
                        showErrorToast("没有识别到表格信息")
                    }
                })
    }

    /**
     * Success is decided only by error_msg being empty. A null result also yields an empty
     * error_msg through the safe call, so showresult is called with null in that case.
     */
    private fun bankIdentify(imgParam: String) {
        val param: MutableMap<String, String> = HashMap()
        param["image"] = imgParam
        BaiduClient.getBaiduApi().getBank(SettingPreference.getBaiduToken(), param)
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(object : BaiduBaseObserver<BankResult?>() {
                    public override fun onSuccess(result: BankResult?) {
                        if (TextUtils.isEmpty(result?.error_msg)) {
                            showresult(result)
                        } else {
                            showErrorToast("没有识别出银行卡信息，请重新识别")
                        }
                    }

                    public override fun onFailure(e: Throwable?, code: String?, errorMsg: String?) {
                        showErrorToast("没有识别出银行卡信息，请重新识别")
                    }
                })
    }

    /**
     * Same flow as universalIdentify, but the missing-baike_url check is part of the first
     * condition, so the else branch has to test again for a non-empty list before showing the
     * result.
     */
    private fun animalIdentify(imgParam: String) {
        val param: MutableMap<String, String> = HashMap()
        param["image"] = imgParam
        param["baike_num"] = "2"
        BaiduClient.getBaiduApi().getAnimal(SettingPreference.getBaiduImgToken(), param)
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(object : BaiduBaseObserver<AnimelResult?>() {
                    public override fun onSuccess(result: AnimelResult?) {
                        if (null != result && result.result != null && !result.result.isEmpty() && result.result.get(0).baike_info?.baike_url == null) {
                            Toast.makeText(this@CropActivity, "启动高级分析模式", Toast.LENGTH_LONG).show()
                            val handler = Handler()
                            handler.postDelayed(Runnable { showresult(result) }, 2000)
                        } else {
                            if (null != result && result.result != null && !result.result.isEmpty()) {
                                showresult(result)
                            } else {
                                showErrorToast("没有识别出动物信息，请重新识别")
                            }
                        }
                    }

                    public override fun onFailure(e: Throwable?, code: String?, errorMsg: String?) {
                        showErrorToast("没有识别出动物信息，请重新识别")
                    }
                })
    }

    /**
     * Plant recognition, the same flow as animalIdentify: it uses the image token, asks for up to
     * 2 encyclopedia details, and delays the result by 2000 ms when the first item has no
     * baike_url.
     */
    private fun flowerIdentify(imgParam: String) {
        val param: MutableMap<String, String> = HashMap()
        param["image"] = imgParam
        param["baike_num"] = "2"
        BaiduClient.getBaiduApi().getFlower(SettingPreference.getBaiduImgToken(), param)
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(object : BaiduBaseObserver<FlowerResult?>() {
                    public override fun onSuccess(result: FlowerResult?) {
                        if (null != result && result.result != null && !result.result.isEmpty() && result.result.get(0).baike_info?.baike_url == null) {
                            Toast.makeText(this@CropActivity, "启动高级分析模式", Toast.LENGTH_LONG).show()
                            val handler = Handler()
                            handler.postDelayed(Runnable { showresult(result) }, 2000)
                        } else {
                            if (null != result && result.result != null && !result.result.isEmpty()) {
                                showresult(result)
                            } else {
                                showErrorToast("没有识别出植物信息，请重新识别")
                            }
                        }
                    }

                    public override fun onFailure(e: Throwable?, code: String?, errorMsg: String?) {
                        showErrorToast("没有识别出植物信息，请重新识别")
                    }
                })
    }

    /**
     * Only a non-null result reporting zero fields is treated as a miss. A null result goes to
     * showresult as null, and any non-zero count is accepted.
     */
    private fun driverIdentify(imgParam: String) {
        val param: MutableMap<String, String> = HashMap()
        param["image"] = imgParam
        BaiduClient.getBaiduApi().getDriver(SettingPreference.getBaiduToken(), param)
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(object : BaiduBaseObserver<DriverResult?>() {
                    public override fun onSuccess(result: DriverResult?) {
                        if (null != result && result.words_result_num == 0) {
                            showErrorToast("没有识别出证件信息，请重新识别")
                        } else {
                            showresult(result)
                        }
                    }

                    public override fun onFailure(e: Throwable?, code: String?, errorMsg: String?) {
                        showErrorToast("没有识别出证件信息，请重新识别")
                    }
                })
    }

    /**
     * Same acceptance rule as driverIdentify: only a non-null result with words_result_num == 0
     * shows the error.
     */
    private fun drivinIdentify(imgParam: String) {
        val param: MutableMap<String, String> = HashMap()
        param["image"] = imgParam
        BaiduClient.getBaiduApi().getDrivin(SettingPreference.getBaiduToken(), param)
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(object : BaiduBaseObserver<DrivinResult?>() {
                    public override fun onSuccess(result: DrivinResult?) {
                        if (null != result && result.words_result_num == 0) {
                            showErrorToast("没有识别出证件信息，请重新识别")
                        } else {
                            showresult(result)
                        }
                    }

                    public override fun onFailure(e: Throwable?, code: String?, errorMsg: String?) {
                        showErrorToast("没有识别出证件信息，请重新识别")
                    }
                })
    }

    /**
     * idcard_page picks the side sent in id_card_side: 0 gives "front", any other value gives
     * "back".
     */
    private fun idCardIdentify(imgParam: String) {
        val param: MutableMap<String, String> = HashMap()
        if (idcard_page == 0) {
            param["id_card_side"] = "front"
        } else {
            param["id_card_side"] = "back"
        }
        param["image"] = imgParam
        param["access_token"] = SettingPreference.getBaiduToken()
        BaiduClient.getBaiduApi().getIdCard(SettingPreference.getBaiduToken(), param)
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(object : BaiduBaseObserver<IdCardResult?>() {
                    public override fun onSuccess(result: IdCardResult?) {
                        // The String? equals extension yields false for a null result or null
                        // status, so only an image_status of exactly "normal" opens the result;
                        // every other status shows the error.
                        if (result?.image_status.equals("normal")) {
                            showresult(result)
                        } else {
                            showErrorToast("没有识别出身份信息，请重新识别")
                        }
                    }

                    public override fun onFailure(e: Throwable?, code: String?, errorMsg: String?) {
                        showErrorToast("没有识别出身份信息，请重新识别")
                    }
                })
    }

    /**
     * Common failure exit: it undoes the in-progress state set by the confirm or direct path so
     * the user can try again. The overlay is looked up by id, the same view as rl_scan_bg.
     */
    internal fun showErrorToast(message: String) {
        iv_sure.isEnabled=true
        findViewById<RelativeLayout>(R.id.rl_scan_bg).clearAnimation()
        findViewById<RelativeLayout>(R.id.rl_scan_bg).visibility = View.GONE
        Toast.makeText(this@CropActivity, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Clears the scan state before leaving. finish() keeps Back from returning to this screen. An
     * answer that arrives after the user has left (cancel or Back) opens nothing.
     */
    internal fun showresult(result: BaseResult?) {
        if (isFinishing) return
        iv_sure.isEnabled=true
        findViewById<RelativeLayout>(R.id.rl_scan_bg).clearAnimation()
        findViewById<RelativeLayout>(R.id.rl_scan_bg).visibility = View.GONE
        // History is kept only for the crop path, the one path that sets scanImageName
        // used as the title.
        if (TextUtils.isEmpty(isStart)) {
            saveHistory(type, scanImagePath)
        }
        val intent = Intent(this@CropActivity, ResultActivity::class.java)
        intent.putExtra("result", result)
        intent.putExtra("type", type)
        intent.putExtra("image", scanImagePath)
        startActivity(intent)
        finish()
    }

    /**
     * Builds one history entry from the saved image path, the crop file name as title, the current
     * formatted date and the type. It appends the entry under that type in SettingPreference.
     */
    private fun saveHistory(type: String, image: String) {
        val title = scanImageName
        val date = Utils.dateFormt()
        val history = HistoryImgResult(image, title, date, type)
        // ID card entries also record which side was scanned, matching the side sent in
        // idCardIdentify.
        if (type == Constance.TYPE_ID_CARD) {
            if (idcard_page == 0) {
                history.other = "front"
            } else {
                history.other = "back"
            }
        }
        SettingPreference.addHistoryList(type, history)
    }

    /**
     * Request code 1010 with RESULT_OK goes on to ResultActivity in the same way as showresult,
     * but forwards saveResult. It does not check isFinishing and does not reset the button or the
     * overlay.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1010 && resultCode == RESULT_OK) {
            if (TextUtils.isEmpty(isStart)) {
                saveHistory(type, scanImagePath)
            }
            val intent = Intent(this@CropActivity, ResultActivity::class.java)
            intent.putExtra("result", saveResult)
            intent.putExtra("type", type)
            intent.putExtra("image", scanImagePath)
            startActivity(intent)
            finish()
        }
    }

    /**
     * Reports the start of the page session to the analytics SDK; onPause must pair with it.
     */
    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }
}
