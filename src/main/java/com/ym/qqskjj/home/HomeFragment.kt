/*
 * Captures or picks an image and hands its file path to CropActivity together with a recognition
 * type. onResume opens the camera and adds a CameraPreview to camear_fm. A tap on iv_photo takes a
 * JPEG, savePhoto writes it under DCIM/Camera, and startCrop launches the crop screen. Album picks
 * come back through onActivityResult into the same startCrop. The tab chosen in selectType sets
 * type, while hindTitle sets bottomType, which decides whether type or
 * Constance.TYPE_ADVANCE_GENERAL is sent. isTakePhoto blocks the buttons while a shot is being
 * stored.
 */
package com.ym.qqskjj.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.hardware.Camera
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View

import com.google.android.material.tabs.TabLayout
import com.ym.qqskjj.Constance
import com.ym.qqskjj.OnEvent
import com.ym.qqskjj.R
import com.ym.qqskjj.history.HistoryActivity
import com.ym.qqskjj.utils.BitmapUtils
import com.renlabex.cms.common.BaseFragment
import com.renlabex.cms.utils.GetPhotoFromAlbum
import kotlinx.android.synthetic.main.fragment_home.*

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

class HomeFragment : BaseFragment() {


    /**
     * Intent extra keys under which startCrop puts the image path and the recognition type.
     */
    private val KEY_IMAGE_PATH = "imagePath"
    private val KEY_TYPE = "type"
    /**
     * Request code for the album picker; onActivityResult handles a result only when its
     * requestCode equals this value.
     */
    private var IMAGE_REQUEST_CODE = 1010//图库的请求码
    private val longTitles = arrayOf(
        "行驶证",
        "驾驶证",
        "银行卡",
        "身份证",
        "拍照取字",
        "手写字",
        "花草植物",
        "鸟兽动物",
        "发票"
    )
    /**
     * Recognition type of the selected tab; it starts as Constance.TYPE_DRIVIN_LICENSE, matching
     * tab 0 in selectType, and is the first argument of every OnEvent call here.
     */
    var type = Constance.TYPE_DRIVIN_LICENSE
    /**
     * Either "万能" or "精准", set by hindTitle; startCrop sends the tab's type only when this is not
     * "万能".
     */
    var bottomType = "万能"
    /**
     * Bytes from the JPEG callback of the last capture, which savePhoto writes to disk.
     */
    private var imageData: ByteArray? = null
    /**
     * Null when Camera.open failed or the page is paused, which is why every use goes through a
     * safe call.
     */
    private var mCamera: Camera? = null
    private var isTakePhoto: Boolean = false
    override fun layoutID(): Int {
        return R.layout.fragment_home
    }

    /**
     * Capture, album and history taps are ignored while isTakePhoto is set, so a second shot
     * cannot start while one is being stored.
     */
    override fun init(view: View) {
        iv_photo.setOnClickListener {
            OnEvent.onEvent(type, "101")
            //拍照
            if (!isTakePhoto) {
                takePhoto()
            }
        }
        iv_select_photo.setOnClickListener {
            //相册选取
            OnEvent.onEvent(type, "102")
            if (!isTakePhoto) {
                selectPhoto()
            }
        }
        // Toggles idcardType between 0 and 1, and the label names the page the next tap switches
        // to; startCrop sends the value as "idcard_page" only for the ID card type in "精准" mode.
        tv_select_idcard.setOnClickListener {
            if (idcardType == 0) {
                tv_select_idcard.text = "切换到人像页"
                idcardType = 1
            } else {
                idcardType = 0
                tv_select_idcard.text = "切换到国徽页"
            }
        }

        iv_history.setOnClickListener {
            if (!isTakePhoto)
                toHistory()
        }

    }

    private fun toHistory() {
        val intent = Intent(mActivity, HistoryActivity::class.java)
        startActivity(intent)
    }


    /**
     * Opens the system picker over external images; the result is matched against
     * IMAGE_REQUEST_CODE in onActivityResult.
     */
    private fun selectPhoto() {
        val photoPickerIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        mActivity.startActivityForResult(photoPickerIntent, IMAGE_REQUEST_CODE)
    }

    /**
     * Tab positions 0 to 8 map to types in the same order as longTitles; any other position leaves
     * type unchanged. The event is logged before type changes, so tapping tab 3 logs "100" with
     * the previous type and then sets TYPE_ID_CARD. Only that tab shows the ID card page toggle.
     */
    private fun selectType(tab: TabLayout.Tab) {
        OnEvent.onEvent(type, "100")
        when (tab.position) {
            0 -> {
                type = Constance.TYPE_DRIVIN_LICENSE
                tv_select_idcard.visibility = View.GONE
                tv_des?.text = "请保持水平清晰"
            }
            1 -> {
                type = Constance.TYPE_DRIVER_LICENSE
                tv_select_idcard.visibility = View.GONE
                tv_des?.text = "请保持水平清晰"
            }
            2 -> {
                type = Constance.TYPE_BANKCARD
                tv_select_idcard.visibility = View.GONE
                tv_des?.text = "请保持水平清晰"
            }
            3 -> {
                type = Constance.TYPE_ID_CARD
                tv_select_idcard.visibility = View.VISIBLE
                tv_des?.text = "请保持水平清晰"
            }
            4 -> {
                type = Constance.TYPE_GENERAL
                tv_select_idcard.visibility = View.GONE
                tv_des?.text = "请保持水平清晰"
            }

            5 -> {
                type = Constance.TYPE_HANDING
                tv_select_idcard.visibility = View.GONE
                tv_des?.text = "请保持水平清晰"
            }
            6 -> {
                type = Constance.TYPE_FLOWER_PLANTS
                tv_select_idcard.visibility = View.GONE
                tv_des?.text = "请保持水平清晰"
            }
            7 -> {
                type = Constance.TYPE_BIRDS_ANIMALS
                tv_select_idcard.visibility = View.GONE
                tv_des?.text = "请保持水平清晰"
            }
            8 -> {
                type = Constance.TYPE_INVOICE
                tv_select_idcard.visibility = View.GONE
                tv_des?.text = "请保持水平清晰"
            }

        }


    }


    private fun takePhoto() {
        // Set while a capture is in flight (none without a camera) and cleared in startCrop or when
        // the photo cannot be stored, so taps on capture, album or history are ignored until then.
        isTakePhoto = mCamera != null
        // Only the fourth callback, the JPEG one, is given. It stops the preview so the frame
        // stays frozen until savePhoto restarts it on failure or the page pauses.
        mCamera?.takePicture(null, null, null, Camera.PictureCallback { data, camera ->
            imageData = data
            mCamera?.stopPreview()
            savePhoto()

        })
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume and adds a new preview view to camear_fm; onPause removes it.
        mCamera = initCamera()
        // A tap on the preview area cancels and restarts autofocus; the callback is empty, so
        // whether focusing succeeded is not used.
        camear_fm.setOnClickListener {
            if (mCamera != null) {
                mCamera?.apply {
                    cancelAutoFocus()
                    parameters?.focusMode = Camera.Parameters.FOCUS_MODE_AUTO
                    autoFocus { success, camera ->

                    }
                }
            }
        }
    }


    override fun onPause() {
        super.onPause()
        // The camera is let go while the page is away (a shot in flight is dropped with it) and
        // opened again in onResume.
        camear_fm.removeAllViews()
        mCamera?.release()
        mCamera = null
        isTakePhoto = false
    }

    /**
     * If the camera cannot be opened, no preview view is added and null is returned, which leaves
     * the capture button without effect.
     */
    private fun initCamera(): Camera? {
        val cameraInstance: Camera? = getCameraInstance()
        val cameraPreview = cameraInstance?.let { CameraPreview(mActivity, it) }
        if (cameraPreview != null) {
            camear_fm.addView(cameraPreview)
        }
        return cameraInstance
    }

    /**
     * Camera.open() opens the first back-facing camera; any exception, such as the camera being
     * held by another app, becomes null.
     */
    fun getCameraInstance(): Camera? {
        return try {
            Camera.open() // attempt to get a Camera instance

        } catch (e: Exception) {
            // Camera is not available (in use or does not exist)
            null // returns null if camera is unavailable

        }
    }


    /**
     * ID card page selector, 0 or 1, flipped by tv_select_idcard and passed to the crop screen as
     * "idcard_page".
     */
    private var idcardType = 0

    /**
     * Shows the tab bar for precise recognition (precise = true) or hides it for general recognition.
     */
    fun hindTitle(precise: Boolean) {
        // In "精准" mode the ID card toggle reappears only if the current type is TYPE_ID_CARD. "万能"
        // mode hides it whatever the type, and type itself is left alone, so switching back
        // restores the last tab's type.
        if (precise) {
            id_tab_layout?.visibility = View.VISIBLE
            bottomType = "精准"
            tv_des?.text = "请保持水平清晰"
            if (type == Constance.TYPE_ID_CARD) {
                tv_select_idcard?.visibility = View.VISIBLE
            }

        } else {
            id_tab_layout?.visibility = View.GONE
            bottomType = "万能"
            tv_des?.text = "请对准单个识别的物体进行拍摄"
            tv_select_idcard?.visibility = View.GONE
        }
        OnEvent.onEvent(type, "102")

    }


    /**
     * A cancelled pick does nothing. A null intent or an unresolvable path throws through the !!
     * inside the try and is only logged, so no crop starts.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e("huang", "onActivityResult")
        if (requestCode == IMAGE_REQUEST_CODE) {
            Log.e("huang", "onActivityResult 1")
            if (resultCode == Activity.RESULT_OK) {
                try {
                    val filePath = GetPhotoFromAlbum.getRealPathFromUri(mActivity, data!!.data)
                    startCrop(filePath!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e("huang", "onActivityResult 3" + e.toString())
                }
            }
        }
    }

    /**
     * SurfaceView that registers itself as its holder's callback and starts the given camera's
     * preview when the surface appears. It does not release the camera; HomeFragment.onPause does
     * that.
     */
    class CameraPreview(context: Context, private val mCamera: Camera) : SurfaceView(context), SurfaceHolder.Callback {
        private val mHolder: SurfaceHolder

        override fun surfaceCreated(holder: SurfaceHolder) {
            // The Surface has been created, now tell the camera where to draw the preview.
            try {
                mCamera.setPreviewDisplay(holder)
                // The preview is always drawn rotated by 90 degrees, whatever the current device
                // rotation.
                mCamera.setDisplayOrientation(90);
                mCamera.startPreview()

                mCamera?.apply {
                    cancelAutoFocus()
                    parameters.focusMode = Camera.Parameters.FOCUS_MODE_AUTO
                    autoFocus { success, camera ->

                    }
                }
            } catch (e: IOException) {
                Log.d("huang", "Error setting camera preview: " + e.message)
            }

        }

        /**
         * Left empty; the camera is stopped and released by the fragment in onPause, not here.
         */
        override fun surfaceDestroyed(holder: SurfaceHolder) {
        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, w: Int, h: Int) {
            // The preview has to be stopped before the display is set again; a failing stop is
            // ignored because no preview may be running yet.
            if (mHolder.surface == null) { // preview surface does not exist
                return
            } else {
                try {
                    mCamera.stopPreview()
                } catch (e: Exception) {
                    // ignore: tried to stop a non-existent preview
                }
            }
            try {
                mCamera.setPreviewDisplay(mHolder)
                mCamera.setDisplayOrientation(90);
                mCamera.startPreview()
                mCamera?.apply {
                    cancelAutoFocus()
                    parameters.focusMode = Camera.Parameters.FOCUS_MODE_AUTO
                    autoFocus { success, camera ->

                    }
                }
            } catch (e: Exception) {
                Log.d("huang", "Error starting camera preview: " + e.message)
            }

        }

        /**
         * Registering the callback here means surfaceCreated and surfaceChanged fire once the view
         * is attached to camear_fm.
         */
        init {
            mHolder = holder.apply {
                // Install a SurfaceHolder.Callback so we get notified when the
                // underlying surface is created and destroyed.
                addCallback(this@CameraPreview)
                // deprecated setting
                setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
            }
        }
    }

    private fun savePhoto() {
        var outStream: FileOutputStream? = null
        // The photo goes into the shared camera folder on external storage, which is created first
        // if it is missing.
        val cameraRollPath = Environment.getExternalStorageDirectory().path + File.separator + "DCIM" + File.separator + "Camera";
        val cameraRollDir = File(cameraRollPath);
        if (!cameraRollDir.exists()) {
            cameraRollDir.mkdirs();
        }
        val simpleDateFormat = SimpleDateFormat("yyyyMMdd_HHmmss");
        // The file name is built from the time to the second, as IMG_ followed by yyyyMMdd_HHmmss
        // and .jpg.
        val filePath = cameraRollDir.absolutePath + File.separator + "IMG_" + simpleDateFormat.format(Date()) + ".jpg";
        val imageFile = File(filePath);
        try {
            outStream = FileOutputStream(imageFile);
            outStream.write(imageData);
        } catch (e: Exception) {
            e.printStackTrace();
            // Nothing usable was written: no crop starts, and the preview runs again for another shot.
            outStream?.close()
            outStream = null
            isTakePhoto = false
            mCamera?.startPreview()
        } finally {
            // After the stream closes, the file is decoded, passed through
            // setTakePicktrueOrientation with 0 and written back to the same path before cropping.
            // An IOException here clears the guard and restarts the preview.
            if (outStream != null) {
                try {
                    outStream.close();
                    BitmapUtils.saveBitmap(BitmapUtils.setTakePicktrueOrientation(0, BitmapFactory.decodeFile(filePath)), filePath)
                    startCrop(filePath)
                } catch (e: IOException) {
                    e.printStackTrace();
                    isTakePhoto = false
                    mCamera?.startPreview()
                }

            }
        }
    }

    /**
     * With bottomType "万能" the tab is ignored and TYPE_ADVANCE_GENERAL is sent. Otherwise the
     * tab's type is sent; for example TYPE_ID_CARD with idcardType 1 also puts "idcard_page" = 1.
     */
    private fun startCrop(imagePath: String) {
        val cameraIntent = Intent(mActivity, CropActivity::class.java)
        cameraIntent.putExtra(KEY_IMAGE_PATH, imagePath)
        if (bottomType == "万能") {
            cameraIntent.putExtra(KEY_TYPE, Constance.TYPE_ADVANCE_GENERAL)
        } else {
            cameraIntent.putExtra(KEY_TYPE, type)
            if (type == Constance.TYPE_ID_CARD) {
                cameraIntent.putExtra("idcard_page", idcardType)
            }
        }
        mActivity.startActivity(cameraIntent)
        // Clears the capture guard once the crop screen has been launched, so the buttons respond
        // again on return.
        isTakePhoto = false
    }

}
