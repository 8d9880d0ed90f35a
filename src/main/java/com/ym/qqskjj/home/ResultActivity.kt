/*
 * Shows the outcome of one recognition request passed in by Intent extras: the source image at the
 * top and a list of result rows below. init reads the extras and wires the buttons, and setDate
 * picks a converter by the type string. Each converter turns the typed result into NomealBean rows
 * in listDate and then calls setAdapter once. setAdapter folds the label/value rows into the
 * companion text words, which the copy, WeChat share, PDF and picture actions all send. The Excel
 * action writes listDate to a file instead, and the Umeng share callbacks report each outcome in a
 * toast.
 */
package com.ym.qqskjj.home

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.umeng.analytics.MobclickAgent
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.ym.qqskjj.BigImgActivity
import com.ym.qqskjj.CenterDialog
import com.ym.qqskjj.Constance
import com.ym.qqskjj.OnEvent
import com.ym.qqskjj.R
import com.ym.qqskjj.SharePicActivity
import com.ym.qqskjj.utils.ImgUtils
import com.renlabex.cms.AnimelResult
import com.renlabex.cms.BankResult
import com.renlabex.cms.BaseResult
import com.renlabex.cms.DriverResult
import com.renlabex.cms.DrivinResult
import com.renlabex.cms.ExcelRequestResult
import com.renlabex.cms.ExcelResult
import com.renlabex.cms.FlowerResult
import com.renlabex.cms.GeneralTextResult
import com.renlabex.cms.HandTextResult
import com.renlabex.cms.IdCardResult
import com.renlabex.cms.InvoiceBean
import com.renlabex.cms.InvoiceResult
import com.renlabex.cms.NomealBean
import com.renlabex.cms.UniversalResult
import com.renlabex.cms.common.AppliContext
import com.renlabex.cms.common.BaseActivity
import com.renlabex.cms.utils.Utils

import gdut.bsx.share2.FileUtil
import gdut.bsx.share2.Share2

import java.io.File
import java.text.DecimalFormat

import kotlinx.android.synthetic.main.activity_result.*

import org.json.JSONArray
import org.json.JSONObject

/**
 * Acts as its own UMShareListener, so every ShareAction started here reports back through onStart,
 * onResult, onCancel and onError below.
 */
class ResultActivity : BaseActivity(), UMShareListener {
    /**
     * Rebuilt on each setAdapter call and never read elsewhere in this class.
     */
    private var resultAdapter: ResultAdapter? = null
    /**
     * False while the image is shown. Each tap on the toggle flips it after switching visibility,
     * so it always describes the state before the next tap.
     */
    var isToggle = false
    /**
     * The deserialized result from the "result" extra. setDate casts it to the concrete class
     * matching type, and a mismatch between the two extras throws ClassCastException.
     */
    var resultDate: BaseResult? = null

    /**
     * Selects both the converter in setDate and the share dialog variant. The type!! calls in init
     * throw if the "type" extra is missing.
     */
    var type: String? = ""
    /**
     * Runs as the BaseActivity setup hook that uses the layout from layoutID. Rows are built by
     * setDate before any listener exists, so words is already filled when a copy or share button
     * can be tapped.
     */
    override fun init() {
        type = intent.getStringExtra("type")
        resultDate = intent.getSerializableExtra("result") as BaseResult?
        var image = intent.getStringExtra("image")

        OnEvent.onEvent(type!!, "105")
        Glide.with(AppliContext.get()).load(image).into(iv_img)
        // Fills listDate and words synchronously. If the type matches no branch or the result has
        // no usable data, the list stays empty and no adapter is attached.
        setDate()
        result_iv_back.setOnClickListener {
            finish()
        }
        // First tap: isToggle is false, so the image is hidden and the label becomes the expand
        // text; the second tap restores it.
        result_tv_toogle.setOnClickListener {
            if (!isToggle) {
                iv_img.visibility = View.GONE
                result_tv_toogle.text = "展开图片"
            } else {
                iv_img.visibility = View.VISIBLE
                result_tv_toogle.text = "收起图片"
            }
            isToggle = !isToggle
        }
        // Opens the same image URI in BigImgActivity for a full-size view.
        iv_img.setOnClickListener {
            val intent = Intent(this@ResultActivity, BigImgActivity::class.java)
            intent.putExtra("image", image)
            startActivity(intent)
        }
        // Copies the companion words, which holds the joined recognized text or the "title:result"
        // lines built by saveWords.
        tv_copy.setOnClickListener {
            //获取剪贴板管理器：
            var cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager;
            // 创建普通字符型ClipData
            var mClipData = ClipData.newPlainText("文本", words);
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
            Toast.makeText(this, "文本已复制到剪贴板，快去粘贴吧！", Toast.LENGTH_SHORT).show()
        }
        // The dialog's buttons share one listener, which branches on the clicked view's id. WeChat
        // and Moments send words as plain text, and PDF and picture both open SharePicActivity
        // with different titles.
        tv_share.setOnClickListener {
            CenterDialog.showShareDialog(type!!, this, View.OnClickListener { view ->
                if (view?.id == R.id.tv_share_wechat) {
                    Log.d("sharelog", "words:   " + words)
                    // The result of this share arrives in the UMShareListener methods of this
                    // activity, which show a toast for success, cancel or error.
                    ShareAction(this@ResultActivity).setPlatform(SHARE_MEDIA.WEIXIN)
                            .withText(words)//分享内容
                            .setCallback(this@ResultActivity)//回调监听器
                            .share();
                } else if (view?.id == R.id.tv_share_circle) {
                    Log.d("sharelog", "words:   " + words)
                    ShareAction(this@ResultActivity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .withText(words)//分享内容
                            .setCallback(this@ResultActivity)//回调监听器
                            .share();
                } else if (view?.id == R.id.tv_share_pdf) {
                    // SharePicActivity gets the image URI and the text, and the "title" extra
                    // tells the PDF case apart from the picture case.
                    var intent = Intent(this@ResultActivity, SharePicActivity::class.java)
                    intent.putExtra("title", "分享PDF")
                    intent.putExtra("image", image)
                    intent.putExtra("words", words)
                    startActivity(intent)
                } else if (view?.id == R.id.tv_share_picture) {
                    var intent = Intent(this@ResultActivity, SharePicActivity::class.java)
                    intent.putExtra("title", "分享图片")
                    intent.putExtra("image", image)
                    intent.putExtra("words", words)
                    startActivity(intent)
                } else if (view?.id == R.id.tv_share_excel) {
                    // The rows are written out as a spreadsheet file first. That file path is then
                    // shared through the system chooser with a wildcard MIME type; "" means it could
                    // not be written.
                    var excel = ImgUtils.saveExcel(listDate)
                    if (TextUtils.isEmpty(excel)) Utils.showToast("Excel生成失败") else Share2.Builder(this@ResultActivity)
                            .setContentType("*/*")
                            .setShareFileUri(FileUtil.getFileUri(this@ResultActivity, "*/*", File(excel)))
                            .setTitle("Share Document")
                            .build().shareBySystem();
                }
            })
        }

    }

    /**
     * One branch per recognition type, each with its own guard. The ID card, two license and
     * invoice types serialize words_result to a JSON string and skip an empty string. The bank,
     * general, handwriting, object, flower and animal types skip a null field, and Excel skips a
     * null result_data. Skipping leaves listDate empty and the list without an adapter.
     */
    private fun setDate() {
        if (type.equals(Constance.TYPE_ID_CARD)) {
            val result = resultDate as IdCardResult
            val obj2Str = Utils.obj2Str(result.words_result)
            if (TextUtils.isEmpty(obj2Str)) {
                return
            }
            nomalDate(obj2Str, listDate)

        } else if (type.equals(Constance.TYPE_DRIVIN_LICENSE)) {
            val result = resultDate as DrivinResult
            val obj2Str = Utils.obj2Str(result.words_result)
            if (TextUtils.isEmpty(obj2Str)) {
                return
            }
            nomalDate(obj2Str, listDate)
        } else if (type.equals(Constance.TYPE_DRIVER_LICENSE)) {
            val result = resultDate as DriverResult
            val obj2Str = Utils.obj2Str(result.words_result)
            if (TextUtils.isEmpty(obj2Str)) {
                return
            }
            nomalDate(obj2Str, listDate)
        } else if (type.equals(Constance.TYPE_BANKCARD)) {
            val result = resultDate as BankResult
            if (result?.result == null) {
                return
            }
            bankDate(result.result,listDate)
        }else if (type.equals(Constance.TYPE_GENERAL)) {
            val result = resultDate as GeneralTextResult
            if (result?.words_result == null) {
                return
            }
            textDate(result,listDate)

        } else if (type.equals(Constance.TYPE_HANDING)) {
            val result = resultDate as HandTextResult
            if (result?.words_result == null) {
                return
            }
            handTextDate(result,listDate)

        } else if (type.equals(Constance.TYPE_INVOICE)) {
            val result = resultDate as InvoiceResult
            val obj2Str = Utils.obj2Str(result.words_result)
            if (TextUtils.isEmpty(obj2Str)) {
                return
            }
            invoiceTextDate(obj2Str,listDate)
        }else if (type.equals(Constance.TYPE_EXCEL)) {
            val result = resultDate as ExcelRequestResult
            if (result.result.result_data == null) {
                return
            }
            excelTextDate(result,listDate)
        }else if (type.equals(Constance.TYPE_ADVANCE_GENERAL)) {
            val result = resultDate as UniversalResult
            if (result?.result == null) {
                return
            }
            univerTextDate(result,listDate)
        }else if (type.equals(Constance.TYPE_FLOWER_PLANTS)) {
            val result = resultDate as FlowerResult
            if (result?.result == null) {
                return

            }
            flowerTextDate(result,listDate)
        }else if (type.equals(Constance.TYPE_BIRDS_ANIMALS)) {
            val result = resultDate as AnimelResult
            if (result?.result == null) {
                return
            }
            animTextDate(result,listDate)
        }
    }

    /**
     * Walks each invoice field. The title comes from InvoiceBean.keyValueMap, falling back to the
     * raw key. A value that looks like a JSON array of objects yields its first object's "word";
     * any other value is used as text.
     */
    private fun invoiceTextDate(obj2Str: String, listDate: ArrayList<NomealBean>) {
        val jsonObject = JSONObject(obj2Str)
        val keys = jsonObject.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            val item = NomealBean()
            item.type = Constance.ITEM_TYPE_NOMAL_EXCEL
            item.title = InvoiceBean.keyValueMap.get(key) ?: key
            val value = jsonObject.getString(key)
            Log.e("devlog", "   : " + value)
            // Only a string holding all five of braces, colon and brackets is parsed as an array.
            // For example, [{"word":"12.00"}] gives a row with result "12.00", while a plain
            // "12.00" is copied unchanged.
            if (value.contains("{") && value.contains(":") && value.contains("}") && value.contains("[") && value.contains("]")) {
                val nestedJsonArray = JSONArray(value)
                val firstElement = nestedJsonArray.get(0)?.toString()
                val firstObject = JSONObject(firstElement)
                val firstKeys = firstObject.keys()
                while (firstKeys.hasNext()) {
                    val firstKey = firstKeys.next()
                    if (firstKey.equals("word")) {
                        item.result = firstObject.getString(firstKey)
                    }
                }

            } else {
                item.result = value
            }
            Log.e("devlog", "$key: ${item.result}")
            // Fields whose text ends up empty get no row, and so they add no line to words either.
            if (!item.result.equals("")) {
                listDate.add(item)
            }
        }
        setAdapter()
    }

    /**
     * Two layouts. If the first candidate has a non-empty baike_url, a single encyclopedia-card
     * row is shown and the text area is hidden. Otherwise every candidate becomes a
     * name/percentage row.
     */
    private fun animTextDate(result: AnimelResult, listDate: ArrayList<NomealBean>) {
        if (result.result.isNotEmpty() && result.result.get(0).baike_info!=null && result.result[0].baike_info.baike_url != null && !TextUtils.isEmpty(result.result[0].baike_info.baike_url)) {
            val animelResult = result.result.get(0)
            val item = NomealBean()
            item.type = Constance.ITEM_TYPE_BAIKE_TEXT
            item.baikeurl = animelResult.baike_info.baike_url ?: ""
            item.image_url = animelResult.baike_info.image_url ?: ""
            item.description = animelResult.baike_info.description ?: ""
            item.title = animelResult.name ?: ""
            listDate.add(item)
            // Hides the text area only for the single-card layout; the percentage layout keeps it
            // visible.
            ll_text_root?.visibility = View.GONE
            setAdapter()
            return
        }
        for (x in result.result) {
            val item = NomealBean()
            item.type = Constance.ITEM_TYPE_NOMAL_EXCEL
            item.title = x.name ?: ""
            val df = DecimalFormat("0.00")
            // score is a fraction scaled to a percentage with two decimals. For example, a score
            // of 0.8734 becomes "87.34%" and 0.5 becomes "50.00%", so this result is never empty.
            item.result = df.format(x.score.toDouble() * 100.0) + "%"
            if (!item.result.equals("")) {
                listDate.add(item)
            }
        }
        setAdapter()
    }

    private fun flowerTextDate(result: FlowerResult, listDate: ArrayList<NomealBean>) {
        if (result.result.isNotEmpty() && result.result[0].baike_info!=null && result.result[0].baike_info?.baike_url != null && !TextUtils.isEmpty(result.result[0].baike_info?.baike_url)) {
            val topResult = result.result.get(0)
            val item = NomealBean()
            item.type = Constance.ITEM_TYPE_BAIKE_TEXT
            item.baikeurl = topResult.baike_info?.baike_url ?: ""
            item.image_url = topResult.baike_info?.image_url ?: ""
            item.description = topResult.baike_info?.description ?: ""
            item.title = topResult.name ?: ""
            listDate.add(item)
            ll_text_root?.visibility = View.GONE
            setAdapter()
            return
        }
        for (x in result.result) {
            val item = NomealBean()
            item.type = Constance.ITEM_TYPE_NOMAL_EXCEL
            item.title = x.name ?: ""
            val df = DecimalFormat("0.00")
            item.result = df.format(x.score * 100.0) + "%"
            if (!item.result.equals("")) {
                listDate.add(item)
            }
        }
        setAdapter()
    }

    /**
     * Follows the same card-or-percentages rule for general objects, but the title comes from
     * keyword instead of name.
     */
    private fun univerTextDate(result: UniversalResult, listDate: ArrayList<NomealBean>) {
        if (result.result.isNotEmpty() && result.result[0].baike_info!=null && result.result[0].baike_info?.baike_url != null && !TextUtils.isEmpty(result.result[0].baike_info?.baike_url)) {
            val topResult = result.result.get(0)
            val item = NomealBean()
            item.type = Constance.ITEM_TYPE_BAIKE_TEXT
            item.baikeurl = topResult.baike_info?.baike_url ?: ""
            item.image_url = topResult.baike_info?.image_url ?: ""
            item.description = topResult.baike_info?.description ?: ""
            item.title = topResult.keyword ?: ""
            listDate.add(item)
            ll_text_root?.visibility = View.GONE
            setAdapter()
            return
        }
        for (x in result.result) {
            val item = NomealBean()
            item.type = Constance.ITEM_TYPE_NOMAL_EXCEL
            item.title = x.keyword ?: ""
            val df = DecimalFormat("0.00")
            item.result = df.format(x.score * 100.0) + "%"
            if (!item.result.equals("")) {
                listDate.add(item)
            }
        }
        setAdapter()
    }

    /**
     * result_data is itself a JSON string, so it is parsed a second time with Gson. The cells of
     * each form's header, body and footer are then flattened in that order into untitled "words"
     * rows, and empty cells are dropped.
     */
    private fun excelTextDate(result: ExcelRequestResult, listDate: ArrayList<NomealBean>) {
        val excelResult = Gson().fromJson(result.result.result_data,ExcelResult::class.java)
        for (x in excelResult.forms) {
            for(y in x.header){
                val item = NomealBean()
                item.type = Constance.ITEM_TYPE_NOMAL_EXCEL
                item.title = "words"
                item.result = y?.word ?: ""
                if (!item.result.equals("")) {
                    listDate.add(item)
                }
            }
            for(y in x.body){
                val item = NomealBean()
                item.type = Constance.ITEM_TYPE_NOMAL_EXCEL
                item.title = "words"
                item.result = y?.word ?: ""
                if (!item.result.equals("")) {
                    listDate.add(item)
                }
            }
            for(y in x.footer){
                val item = NomealBean()
                item.type = Constance.ITEM_TYPE_NOMAL_EXCEL
                item.title = "words"
                item.result = y?.word ?: ""
                if (!item.result.equals("")) {
                    listDate.add(item)
                }
            }
        }
        setAdapter()

    }

    /**
     * Joins every recognized line into a single row with no separator, and a null entry
     * contributes one space. The joined text replaces words directly because this row's type is
     * not picked up by saveWords.
     */
    private fun handTextDate(data: HandTextResult, listDate: ArrayList<NomealBean>) {
        var item = NomealBean()
        item.type = Constance.ITEM_TYPE_GENERAL_TEXT
        item.title = "words"
        var words_result: List<HandTextResult.Words_resultBean?> = data.words_result ?: emptyList()
        var text: String = ""
        for (x in words_result) {
            text = text + (x?.words ?: " ")
        }
        item.result = text
        // This assignment discards any text left in the shared words, so a handwriting result
        // copies and shares only its own text.
        words = text
        Log.e("devlog", item.title + ": " + item.result)
        if (!item.result.equals("")) {
            listDate.add(item)
        }

        setAdapter()
    }

    /**
     * Works the same way as handTextDate for printed text: the lines are joined without
     * separators, one row is added, and words is replaced with the joined text.
     */
    private fun textDate(data: GeneralTextResult, listDate: ArrayList<NomealBean>) {
        var item = NomealBean()
        item.type = Constance.ITEM_TYPE_GENERAL_TEXT
        item.title = "words"
        var words_result: List<GeneralTextResult.Words_resultBean?> = data.words_result ?: emptyList()
        var text: String = ""
        for (x in words_result) {
            text = text + (x?.words ?: " ")
        }
        item.result = text
        words = text
        Log.e("devlog", item.title + ": " + item.result)
        if (!item.result.equals("")) {
            listDate.add(item)
        }
        setAdapter()
    }

    /**
     * Adds up to three fixed-label rows for bank name, card number and validity date, in that
     * order. Each row is skipped when its value is an empty string.
     */
    private fun bankDate(data: BankResult.ResultBean, listDate: ArrayList<NomealBean>) {
        Log.e("devlog", data.toString())
        run {
            var item = NomealBean()
            item.type = Constance.ITEM_TYPE_NOMAL_EXCEL
            item.title = "银行"
            item.result = data.bank_name
            if (!item.result.equals("")) {
                listDate.add(item)
            }

            item = NomealBean()
            item.type = Constance.ITEM_TYPE_NOMAL_EXCEL
            item.title = "银行卡号"
            item.result = data.bank_card_number
            if (!item.result.equals("")) {
                listDate.add(item)
            }

            item = NomealBean()
            item.type = Constance.ITEM_TYPE_NOMAL_EXCEL
            item.title = "有效期限"
            item.result = data.valid_date
            if (!item.result.equals("")) {
                listDate.add(item)
            }
        }
        setAdapter()
    }

    /**
     * Expects every top-level value to be a JSON object holding a "words" entry. For example,
     * {"k":{"words":"v"}} gives a row titled k with result v. JSONObject throws if a value is not
     * an object.
     */
    private fun nomalDate(obj2Str: String, listDate: ArrayList<NomealBean>) {
        Log.e("devlog", obj2Str)
        val jsonObject = JSONObject(obj2Str)
        val keys = jsonObject.keys()
        while (keys.hasNext()) {
            var key = keys.next()
            var item = NomealBean()
            item.type = Constance.ITEM_TYPE_NOMAL_EXCEL
            var value = jsonObject.getString(key)
            val fieldObject = JSONObject(value)
            item.title = key
            val fieldKeys = fieldObject.keys()
            while (fieldKeys.hasNext()) {
                val fieldKey = fieldKeys.next()
                if (fieldKey.equals("words")) {
                    item.result = fieldObject.getString(fieldKey)
                }
            }
            Log.e("devlog", "$key: ${item.result}")
            if (!item.result.equals("")) {
                listDate.add(item)
            }
        }
        setAdapter()
    }

    /**
     * The only row store. Every converter appends to it, and the adapter, saveWords and the Excel
     * export all read it.
     */
    val listDate: ArrayList<NomealBean> = arrayListOf<NomealBean>()
    /**
     * Must run after the rows are complete: saveWords reads listDate once here, and the adapter is
     * built from it at that point.
     */
    private fun setAdapter() {
        saveWords()
        result_recycleview.layoutManager = LinearLayoutManager(this@ResultActivity)
        resultAdapter = ResultAdapter(listDate)
        result_recycleview.adapter = resultAdapter

    }

    /**
     * Appends one "title:result" line per label/value row to words. For example, a bank row gives
     * "银行:X\n". Because words is appended to and never cleared here, a second call would duplicate
     * every line.
     */
    private fun saveWords() {
        for (x in listDate) {
            if (x.type == Constance.ITEM_TYPE_NOMAL_EXCEL) {
                words = words + x.title + ":" + x.result + "\n";
            }
        }
    }

    /**
     * Hands the returned result to UMShareAPI so that Umeng can complete a share that went through
     * another app.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this@ResultActivity).onActivityResult(requestCode, resultCode, data)

    }

    /**
     * Pairs with MobclickAgent.onPause below to report this screen's active time to the analytics
     * SDK.
     */
    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this@ResultActivity)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this@ResultActivity)
    }

    override fun layoutID(): Int {
        return R.layout.activity_result
    }

    /**
     * Nothing needs to happen when a share starts; only its outcome is reported.
     */
    override fun onStart(platform: SHARE_MEDIA?) {
    }

    override fun onResult(platform: SHARE_MEDIA?) {
        Toast.makeText(this@ResultActivity, "成功了", Toast.LENGTH_LONG).show()
    }

    override fun onCancel(platform: SHARE_MEDIA?) {
        Toast.makeText(this@ResultActivity, "取消了", Toast.LENGTH_LONG).show()

    }

    override fun onError(platform: SHARE_MEDIA?, throwable: Throwable?) {
        Toast.makeText(this@ResultActivity, "失败了", Toast.LENGTH_LONG).show()
    }

    /**
     * Clears the shared text first so that the next ResultActivity starts from an empty words.
     */
    override fun onDestroy() {
        words = ""
        super.onDestroy()
    }

    /**
     * words lives here, not in an instance field, so it is shared by every instance of this class
     * and keeps its value until onDestroy clears it.
     */
    companion object {
        var words = ""

    }

}
