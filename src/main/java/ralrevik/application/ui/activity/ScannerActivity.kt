/*
 * Scans QR codes with the camera on a fullscreen screen and hands the first decoded text back to
 * the caller. The camera is started in onResume and stopped in onPause, so it is held only while
 * the activity is in front. handleResult then plays the default notification sound, stops the
 * camera and finishes with the text under "MESSAGE" and RESULT_OK.
 */
package ralrevik.application.ui.activity

import android.app.Activity
import android.content.Intent
import android.hardware.Camera
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.Window
import android.view.WindowManager
import app.ui.base.BaseActivity
import app.ui.clicklisteners.ClickDispatcher
import app.ui.clicklisteners.ClickHandler
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import app.databinding.ScannerBinding
import me.dm7.barcodescanner.zxing.ZXingScannerView
import ralrevik.application.R

class ScannerActivity : BaseActivity(), ZXingScannerView.ResultHandler {
    lateinit var mBinding: ScannerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The title feature has to be requested before super.onCreate and before content is set,
        // since window features cannot be changed once the content view exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        mBinding = ScannerBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // Scan QR codes only
        val barcodeFormats = listOf(BarcodeFormat.QR_CODE)
        mBinding.scannerView.setFormats(barcodeFormats)
        mBinding.scannerView.setAutoFocus(true)
        mBinding.scannerView.setLaserColor(R.color.color_transparent)
        mBinding.scannerView.setMaskColor(R.color.color_transparent)

        // Huawei devices get a custom aspect tolerance
        if (Build.MANUFACTURER.equals("huawei", true)) {
            mBinding.scannerView.setAspectTolerance(0.5f)
        }

        mBinding.leftIcon.setOnClickListener(ClickHandler(this@ScannerActivity, 9))
        mBinding.rightIcon.setOnClickListener(ClickDispatcher(this@ScannerActivity, 9))
    }

    override fun onPause() {
        super.onPause()
        mBinding.scannerView.stopCamera()
    }

    override fun onResume() {
        super.onResume()
        val scannerView = mBinding.scannerView

        // First back-facing camera, otherwise the last camera found
        val numberOfCameras = Camera.getNumberOfCameras()
        val cameraInfo = Camera.CameraInfo()
        var cameraId = -1
        // Each pass overwrites cameraId, so the loop stops at the first back camera or ends on the
        // last index: front at 0 and back at 1 picks 1, two front cameras pick 1, and with no
        // cameras it stays -1.
        for (i in 0 until numberOfCameras) {
            cameraId = i
            Camera.getCameraInfo(i, cameraInfo)
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                break
            }
        }

        scannerView.startCamera(cameraId)

        mBinding.scannerView.setResultHandler(this@ScannerActivity)
    }

    override fun handleResult(rawResult: Result?) {
        rawResult?.let {

            // Sound failures are swallowed so that a missing or unplayable ringtone never stops
            // the scanned text from being returned.
            try {
                val notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                val r = RingtoneManager.getRingtone(applicationContext, notification)
                r.play()

            } catch (e: Exception) {
            }
            mBinding.scannerView.stopCamera()

            val intent = Intent()
            intent.putExtra("MESSAGE", it.text)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }
}
