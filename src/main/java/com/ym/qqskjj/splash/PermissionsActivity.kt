package com.ym.qqskjj.splash

import android.content.pm.PackageManager
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

/**
 * Asks for the permissions in EXTRA_PERMISSIONS. Result 1 when any is refused (the splash then
 * closes), 0 when all are granted.
 */
class PermissionsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val permissions = intent.getStringArrayExtra(EXTRA_PERMISSIONS) ?: arrayOf()
        ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != PERMISSION_REQUEST_CODE) {
            return
        }
        // An empty answer means the request was cancelled: treated as refused.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            setResult(0)
        } else {
            setResult(1)
        }
        finish()
    }

    companion object {
        const val EXTRA_PERMISSIONS = "extra_permissions"
        private const val PERMISSION_REQUEST_CODE = 0
    }
}
