// Stand-in for the quickpermissions-kotlin library (not served by any registry here): runs a block once
// the given runtime permissions are granted, asking for them first when needed.
package com.livinglifetechway.quickpermissions_kotlin

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicInteger

private val requestCount = AtomicInteger()

fun AppCompatActivity.runWithPermissions(vararg permissions: String, callback: () -> Unit): Any? {
    if (permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }) {
        callback()
        return null
    }
    lateinit var launcher: ActivityResultLauncher<Array<String>>
    launcher = activityResultRegistry.register(
        "quick_permissions_" + requestCount.incrementAndGet(),
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        launcher.unregister()
        if (permissions.all { result[it] == true }) callback()
    }
    launcher.launch(arrayOf(*permissions))
    return null
}
