/*
 * Drives a camera screen that captures or picks a photo and hands its file path to CropActivity
 * together with a recognition type. The type comes from the arguments set by getInstance, and
 * selectType uses it to set the hints shown on screen. onResume opens the camera into a
 * CameraPreview inside camear_fm, and onPause releases it. A shot goes through takePhoto, whose
 * callback keeps the JPEG bytes; savePhoto then writes them to a file and calls startCrop, which
 * is also where a gallery pick ends up through onActivityResult. The shared isTakePhoto flag makes
 * the tap handlers ignore input while a capture is being processed.
 */
package com.ym.qqskjj.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.hardware.Camera
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.ym.qqskjj.Constance
import com.ym.qqskjj.R
import com.ym.qqskjj.history.HistoryActivity
import com.ym.qqskjj.utils.BitmapUtils
import com.renlabex.cms.common.BaseFragment
import com.renlabex.cms.utils.GetPhotoFromAlbum
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

class Home2Fragment : BaseFragment() {
    /**
     * Recognition type; init replaces this default with the value from the arguments.
     */
    var type: String = Constance.TYPE_ADVANCE_GENERAL
    private val KEY_IMAGE_PATH = "imagePath"
    private val KEY_TYPE = "type"
    /**
     * JPEG bytes from the latest capture, which savePhoto writes to disk.
     */
    private var imageData: ByteArray? = null
    /**
     * Request code for the gallery pick; onActivityResult handles only results that carry it.
     */
    private var IMAGE_REQUEST_CODE = 1010
    /**
     * startCrop compares against this: while it keeps its initial value, the crop screen gets
     * TYPE_ADVANCE_GENERAL whatever type is.
     */
    var bottomType = "万能"
    private var isTakePhoto = false
    private var mCamera: Camera? = null
    /**
     * ID card side flipped by tv_select_idcard, from 0 to 1 on the first tap and back to 0 on the
     * next; startCrop sends it as idcard_page for ID cards.
     */
    private var idcardType = 0

    companion object {
        /**
         * Stores type under the same "type" key that init reads back.
         */
        fun getInstance(type:String):Home2Fragment{
            var fragment:Home2Fragment = Home2Fragment()
            var bundle:Bundle = Bundle()
            bundle.putString("type",type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun init(view: View?) {
        // A missing arguments bundle makes this throw. A bundle without the key gives an empty
        // string, which matches no branch in selectType.
        type = arguments?.getString("type","")!!
        selectType();
        this.view!!.findViewById<ImageView>(R.id.iv_photo).setOnClickListener {
            // The photo, gallery and history taps are all ignored while isTakePhoto is set.
            if (!isTakePhoto)
                takePhoto()
        }
        this.view!!.findViewById<ImageView>(R.id.iv_select_photo).setOnClickListener {
            if (!isTakePhoto)
                selectPhoto()
        }
        this.view!!.findViewById<TextView>(R.id.tv_select_idcard).setOnClickListener {
            // The label names the side that the next tap switches to, so it changes together with
            // idcardType.
            if (idcardType == 0){
                this.view!!.findViewById<TextView>(R.id.tv_select_idcard).setText("切换到人像页")
                idcardType = 1
            }else{
                idcardType = 0
                this.view!!.findViewById<TextView>(R.id.tv_select_idcard).setText("切换到国徽页")
            }

        }
        this.view!!.findViewById<ImageView>(R.id.iv_history).setOnClickListener {
            if (!isTakePhoto)
                toHistory()
        }
    }

    private fun toHistory() {
        startActivity(Intent(mActivity, HistoryActivity::class.java))
    }

    private fun selectPhoto() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        mActivity.startActivityForResult(intent, IMAGE_REQUEST_CODE)
    }

    /**
     * Only the ID card type shows the side toggle. Every listed type sets the same hint, and an
     * unlisted type leaves the layout as inflated.
     */
    private fun selectType() {
        if (type.equals(Constance.TYPE_DRIVIN_LICENSE)) {
            view!!.findViewById<TextView>(R.id.tv_select_idcard).visibility = View.GONE
            view!!.findViewById<TextView>(R.id.tv_des)?.setText("请保持水平清晰")
        } else if (type.equals(Constance.TYPE_DRIVER_LICENSE)) {
            view!!.findViewById<TextView>(R.id.tv_select_idcard).visibility = View.GONE
            view!!.findViewById<TextView>(R.id.tv_des)?.setText("请保持水平清晰")
        } else if (type.equals(Constance.TYPE_BANKCARD)) {
            view!!.findViewById<TextView>(R.id.tv_select_idcard).visibility = View.GONE
            view!!.findViewById<TextView>(R.id.tv_des)?.setText("请保持水平清晰")
        } else if (type.equals(Constance.TYPE_ID_CARD)) {
            view!!.findViewById<TextView>(R.id.tv_select_idcard).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.tv_des)?.setText("请保持水平清晰")
        } else if (type.equals(Constance.TYPE_GENERAL)) {
            view!!.findViewById<TextView>(R.id.tv_select_idcard).visibility = View.GONE
            view!!.findViewById<TextView>(R.id.tv_des)?.setText("请保持水平清晰")
        } else if (type.equals(Constance.TYPE_HANDING)) {
            view!!.findViewById<TextView>(R.id.tv_select_idcard).visibility = View.GONE
            view!!.findViewById<TextView>(R.id.tv_des)?.setText("请保持水平清晰")
        } else if (type.equals(Constance.TYPE_FLOWER_PLANTS)) {
            view!!.findViewById<TextView>(R.id.tv_select_idcard).visibility = View.GONE
            view!!.findViewById<TextView>(R.id.tv_des)?.setText("请保持水平清晰")
        } else if (type.equals(Constance.TYPE_BIRDS_ANIMALS)) {
            view!!.findViewById<TextView>(R.id.tv_select_idcard).visibility = View.GONE
            view!!.findViewById<TextView>(R.id.tv_des)?.setText("请保持水平清晰")
        }  else if (type.equals(Constance.TYPE_EXCEL)) {
            view!!.findViewById<TextView>(R.id.tv_select_idcard).visibility = View.GONE
            view!!.findViewById<TextView>(R.id.tv_des)?.setText("请保持水平清晰")
        }  else if (type.equals(Constance.TYPE_INVOICE)) {
            view!!.findViewById<TextView>(R.id.tv_select_idcard).visibility = View.GONE
            view!!.findViewById<TextView>(R.id.tv_des)?.setText("请保持水平清晰")
        }
    }

    private fun takePhoto() {
        isTakePhoto = mCamera != null
        // isTakePhoto stays true until startCrop or a failed save resets it, so the tap handlers
        // ignore taps while a capture is in flight (none without a camera). The JPEG arrives in
        // this callback; the preview is stopped so the frame stays frozen while the file is written.
        mCamera?.takePicture(null, null, null) { data, _ ->
            imageData = data
            mCamera?.stopPreview()
            savePhoto()
        }
    }

    override fun onResume() {
        super.onResume()
        // A fresh camera is opened on each resume because onPause releases it. It is null when the
        // camera can't be opened, and then photo taps do nothing.
        mCamera = initCamera()
        // Tapping the preview area restarts autofocus; the focus callback ignores its result.
        view!!.findViewById<FrameLayout>(R.id.camear_fm).setOnClickListener {
            if (mCamera != null) {
                mCamera?.cancelAutoFocus();
                mCamera?.getParameters()?.focusMode = Camera.Parameters.FOCUS_MODE_AUTO
                mCamera?.autoFocus({ success, camera ->

                })
            }
        }
    }

    /**
     * The camera and its preview are let go while the fragment is away (a shot in flight is dropped
     * with them) and opened again in onResume.
     */
    override fun onPause() {
        super.onPause()
        // Removing the old preview view here means the next initCamera leaves only one preview in
        // the frame.
        view!!.findViewById<FrameLayout>(R.id.camear_fm).removeAllViews()
        mCamera?.release()
        mCamera = null
        isTakePhoto = false
    }

    /**
     * The preview view is added only when a camera was opened, and its surface callbacks then
     * start the preview.
     */
    private fun initCamera(): Camera? {
        var camera: Camera? = getCameraInstance()
        var preview: CameraPreview? = null
        if (camera != null) {
            preview = CameraPreview(mActivity, camera!!)
        }

        preview?.let { view!!.findViewById<FrameLayout>(R.id.camear_fm).addView(it) }
        return camera
    }

    /**
     * SurfaceView that binds the given camera to its surface and starts a portrait (90 degree)
     * preview once the surface exists, restarting it after each size or format change.
     */
    class CameraPreview : SurfaceView, SurfaceHolder.Callback {
        private val mHolder: SurfaceHolder
        private val mCamera: Camera

        constructor(context: Context, mCamera: Camera) : super(context) {
            this.mCamera = mCamera
            mHolder = holder
            mHolder.addCallback(this)
            // Older platform versions need the push buffer type for a camera preview surface;
            // newer ones ignore it.
            mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
        }

        override fun surfaceCreated(holder: SurfaceHolder) {
            try {
                mCamera.setPreviewDisplay(holder)
                mCamera.setDisplayOrientation(90)
                mCamera.startPreview()
                if (mCamera != null) {
                    mCamera?.cancelAutoFocus();
                    mCamera?.getParameters()?.focusMode = Camera.Parameters.FOCUS_MODE_AUTO
                    mCamera?.autoFocus({ success, camera ->

                    })
                }
            } catch (e: IOException) {
                Log.d("huang", "Error setting camera preview: " + e.message)
            }
        }

        /**
         * Nothing is stopped here, because the fragment releases the camera in onPause.
         */
        override fun surfaceDestroyed(holder: SurfaceHolder) {

        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, w: Int, h: Int) {
            // no surface to show the preview on
            if (mHolder.surface == null) {
                return
            }
            // stop preview before making changes
            try {
                mCamera.stopPreview()
            } catch (e: Exception) {
            }
            // start preview with new settings
            try {
                mCamera.setPreviewDisplay(mHolder)
                mCamera.setDisplayOrientation(90)
                mCamera.startPreview()
                if (mCamera != null) {
                    mCamera?.cancelAutoFocus();
                    mCamera?.getParameters()?.focusMode = Camera.Parameters.FOCUS_MODE_AUTO
                    mCamera?.autoFocus({ success, camera ->

                    })
                }
            } catch (e: Exception) {
                Log.d("huang", "Error starting camera preview: " + e.message)
            }
        }

    }

    /** A safe way to get an instance of the Camera object.  */
    fun getCameraInstance(): Camera? {
        return try {
            Camera.open() // attempt to get a Camera instance
        } catch (e: Exception) {
            // Camera is not available (in use or does not exist)
            null // returns null if camera is unavailable
        }
    }


    /**
     * Layout whose views init, selectType and the camera methods look up.
     */
    override fun layoutID(): Int {
        return R.layout.fragment_home
    }

    /**
     * Only a successful gallery pick is handled. A null intent or an unresolved path throws inside
     * the try and is logged, so no crop starts.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e("huang", "onActivityResult")
        if (requestCode == IMAGE_REQUEST_CODE) {
            Log.e("huang", "onActivityResult 1")
            if (resultCode == Activity.RESULT_OK) {
                try {
                    val uri = data!!.data
                    val imagePath = GetPhotoFromAlbum.getRealPathFromUri(mActivity,uri)
                    startCrop(imagePath!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e("huang", "onActivityResult 3" + e.toString())
                }
            }
        }
    }


    private fun savePhoto() {
        // Captures go to DCIM/Camera on external storage, and the folder is created if it is
        // missing.
        val storagePath =
            Environment.getExternalStorageDirectory().path + File.separator + "DCIM" + File.separator + "Camera"
        val dirFile = File(storagePath)
        if (!dirFile.exists()) {
            dirFile.mkdirs()
        }
        var myCaptureFile: File? = null
        var outputStream: FileOutputStream? = null
        val sdf = SimpleDateFormat("yyyyMMdd_HHmmss")
        // Names follow IMG_yyyyMMdd_HHmmss.jpg, so a capture at 09:05:03 ends in _090503.jpg. A
        // second capture in the same second reuses the name and replaces the file.
        myCaptureFile = File(dirFile.absolutePath, ("IMG_" + sdf.format(Date()) + ".jpg"))
        try {
            outputStream = FileOutputStream(myCaptureFile)
            outputStream.write(imageData!!)

        } catch (e: Exception) {
            e.printStackTrace()
            // Nothing usable was written: no crop starts, and the preview runs again for another shot.
            outputStream?.close()
            outputStream = null
            isTakePhoto = false
            mCamera?.startPreview()
        } finally {
            // outputStream is non-null here only when the write succeeded, because the catch block
            // clears it.
            if (outputStream != null) {
                try {
                    outputStream.close()
                    // The saved JPEG is decoded, passed through setTakePicktrueOrientation with 0,
                    // and written back over the same path before cropping starts.
                    BitmapUtils.saveBitmap(
                        BitmapUtils.setTakePicktrueOrientation(
                            0,
                            BitmapFactory.decodeFile(myCaptureFile!!.absolutePath)
                        ), myCaptureFile.absolutePath
                    )
                    startCrop(myCaptureFile.absolutePath)

                } catch (e: IOException) {
                    e.printStackTrace()
                    isTakePhoto = false
                    mCamera?.startPreview()
                }
            }
        }
    }

    /**
     * Sends the image path and the type to CropActivity, then clears isTakePhoto so taps work
     * again when the user comes back.
     */
    private fun startCrop(imagePath: String) {
        val intent = Intent(mActivity, CropActivity::class.java)
        intent.putExtra(KEY_IMAGE_PATH, imagePath)
        if (bottomType.equals("万能")) {
            intent.putExtra(KEY_TYPE, Constance.TYPE_ADVANCE_GENERAL)
        } else {
            intent.putExtra(
                KEY_TYPE,
                type
            )
            if (type.equals(Constance.TYPE_ID_CARD)){
                intent.putExtra("idcard_page",idcardType)
            }
        }
        mActivity.startActivity(intent)
        isTakePhoto = false
    }
}
