/*
 * Stores the signed-in user's id, name, email and mobile, plus a logged-in flag, in one private
 * SharedPreferences file shared through this object. init must run first, because every other
 * method reads the lateinit prefs and throws until it is set.
 */
package com.evvirio.hospital.utils

import android.content.Context
import android.content.SharedPreferences

object SessionManager {
    
    private const val PREF_NAME = "ApexHospitalSession"
    private const val KEY_IS_LOGGED_IN = "isLoggedIn"
    private const val KEY_USER_ID = "userId"
    private const val KEY_USER_NAME = "userName"
    private const val KEY_USER_EMAIL = "userEmail"
    private const val KEY_USER_MOBILE = "userMobile"
    
    private lateinit var prefs: SharedPreferences
    
    fun init(context: Context) {
        prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    }
    
    // Save user session
    fun saveUserSession(id: Int, name: String, email: String, mobile: String) {
        prefs.edit().apply {
            putBoolean(KEY_IS_LOGGED_IN, true)
            putInt(KEY_USER_ID, id)
            putString(KEY_USER_NAME, name)
            putString(KEY_USER_EMAIL, email)
            putString(KEY_USER_MOBILE, mobile)
            // apply commits the five values together in memory and writes them to disk in the
            // background.
            apply()
        }
    }
    
    // Check if user is logged in
    fun isLoggedIn(): Boolean {
        return prefs.getBoolean(KEY_IS_LOGGED_IN, false)
    }
    
    // Get user data
    fun getUserName(): String {
        return prefs.getString(KEY_USER_NAME, "User") ?: "User"
    }
    
    fun getUserEmail(): String {
        return prefs.getString(KEY_USER_EMAIL, "") ?: ""
    }
    
    fun getUserMobile(): String {
        return prefs.getString(KEY_USER_MOBILE, "") ?: ""
    }
    
    fun getUserId(): Int {
        return prefs.getInt(KEY_USER_ID, 0)
    }
    
    // Logout
    fun logout() {
        // Clears every key, so isLoggedIn becomes false and the getters return their defaults:
        // "User", empty strings and id 0.
        prefs.edit().clear().apply()
    }
}
