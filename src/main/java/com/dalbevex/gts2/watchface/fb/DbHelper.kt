/*
 * Reads and writes a realtime database under two keys: a list of watch faces and a pair of ad unit
 * ids. Each method makes a one-shot read, and its listener runs later, so neither method returns a
 * result directly. updateData mirrors the stored faces into DataPrefs before it overwrites the
 * faces node. getAdsData copies the ids into AdsConstant before it reports through its callback.
 * Being a singleton, every caller shares the same references.
 */
package com.dalbevex.gts2.watchface.fb

import com.dalbevex.gts2.watchface.constant.AdsConstant
import com.dalbevex.gts2.watchface.domain.watch.WatchFace
import com.dalbevex.gts2.watchface.local.DataPrefs
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DbHelper @Inject constructor(
    private val dataPrefs: DataPrefs
) {
    private val db = FirebaseDatabase.getInstance()
    private val dbRef = db.getReference(REF)
    /**
     * The ads node reference is created only on the first getAdsData call.
     */
    private val adsRef by lazy {
        db.getReference(ADS_IDS)
    }

    /**
     * Exposes the faces node so callers can attach their own listeners.
     */
    val reference: DatabaseReference
        get() = dbRef

    // Caches the stored faces locally, then writes them back together with the new ones.
    fun updateData(data: List<WatchFace>) {
        dbRef.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                val array = mutableListOf<WatchFace>()
                for (dataChild in dataSnapshot.children) {
                    // A child that cannot map to WatchFace yields null and is skipped.
                    dataChild.getValue(WatchFace::class.java)?.let { array.add(it) }
                }
                // An empty node leaves the faces already saved in prefs untouched.
                if (array.isNotEmpty()) dataPrefs.saveData(array)

                array.addAll(data)
                // setValue replaces the whole node, so three stored faces plus two new ones are
                // written back as one five-element list.
                dbRef.setValue(array).addOnCompleteListener { task -> print(task) }
            }

            override fun onCancelled(error: DatabaseError) {
                print(error)
            }
        })
    }

    fun getAdsData(onDone: (Boolean) -> Unit) {
        adsRef.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // A missing id leaves the current constant as it is, and onDone still gets true.
                dataSnapshot.child(INTERSTITIAL_ID).getValue(String::class.java)?.let { AdsConstant.ADS_INTERSTITIAL_ID = it }
                dataSnapshot.child(NATIVE_ID).getValue(String::class.java)?.let { AdsConstant.ADS_NATIVE = it }
                onDone.invoke(true)
            }

            override fun onCancelled(error: DatabaseError) {
                onDone.invoke(false)
                print("error")
            }
        })
    }

    companion object {
        private const val REF = "faces"
        private const val ADS_IDS = "adsIds"
        private const val INTERSTITIAL_ID = "interstitialId"
        private const val NATIVE_ID = "nativeId"
    }
}
