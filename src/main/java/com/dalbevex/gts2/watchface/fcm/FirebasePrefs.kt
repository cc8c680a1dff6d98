/*
 * Keeps the messaging token in a private preferences file and fetches it from the instance id
 * service only when none is stored. saveToken and getToken share one key, so a saved token is
 * served later without a fetch.
 */
package com.dalbevex.gts2.watchface.fcm

import android.content.Context
import com.dalbevex.gts2.watchface.constant.NameConst
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FirebasePrefs @Inject constructor(context: Context) {
    private val prefs = context.getSharedPreferences(NameConst.PREFS_FIREBASE, Context.MODE_PRIVATE)

    fun saveToken(token: String) {
        prefs.edit().putString(TOKEN, token).apply()
    }

    fun getToken(onDone: (String) -> Unit) {
        // A stored token calls onDone at once. Otherwise onDone runs later and only on success, so
        // a failed fetch never calls it.
        prefs.getString(TOKEN, null)?.let { onDone.invoke(it) } ?: kotlin.run {
            FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener(object : OnSuccessListener<InstanceIdResult> {
                override fun onSuccess(result: InstanceIdResult) {
                    saveToken(result.token)
                    onDone.invoke(result.token)
                }
            }
            )
        }
    }

    companion object {
        private const val TOKEN = "token"
    }
}
