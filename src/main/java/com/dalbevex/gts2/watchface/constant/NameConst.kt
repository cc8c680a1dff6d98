/*
 * String constants: a user key, the support address that contactUs uses, and preference file names
 * for data, favourites, Firebase and in-app settings.
 */
package com.dalbevex.gts2.watchface.constant

class NameConst {
    companion object {
        const val USER = "user"
        const val CONTACT_EMAIL = "support@mail.example"

        const val DATA_PREF = "data.pref"
        const val PREFS_FAV = "prefs.fav"

        // preferences Firebase
        const val PREFS_FIREBASE = "firebase.pref"

        // in app preferences
        const val IN_APP_PREF = "in.app.pref"
    }
}
