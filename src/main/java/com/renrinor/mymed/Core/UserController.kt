/*
 * Reads and writes user details kept in SharedPreferences: login fields come from the store named
 * by Login.loginPreferenceName, the notification token from the store named by
 * NotificationDefaults.notificationPreferenceName, and membership values from a store named
 * "prem". Each method opens its store in private mode on every call, so the object holds no state
 * of its own and callers may use the methods in any order. Setters write with apply(), so a read
 * that follows a setter sees the new value.
 */
package com.renrinor.mymed.Core

import android.content.Context
import android.content.SharedPreferences

import com.renrinor.mymed.login.model.preferences.Login
import com.renrinor.mymed.notificatication.NotificationDefaults

object UserController {
    //login

    fun getUserUid(context: Context):String{
        val prefs : SharedPreferences   = context.getSharedPreferences(Login.loginPreferenceName, Context.MODE_PRIVATE)
        // The elvis operator keeps the result non-null, so a missing uid comes back as an empty
        // string rather than null.
        return prefs.getString(Login.uid, "")?:""
    }
    //Name
    fun Context.getUserName():String?{
        val prefs : SharedPreferences   = this.getSharedPreferences(Login.loginPreferenceName, Context.MODE_PRIVATE)
        // The key is the literal "name", not a Login constant, so any writer must use the same
        // literal.
        return prefs.getString("name", null)
    }
    // Get User Email
    fun Context.getUserEmail():String?{
        val prefs : SharedPreferences   = this.getSharedPreferences(Login.loginPreferenceName, Context.MODE_PRIVATE)
        return prefs.getString(Login.email, null)
    }
    //Get User Faculty
    fun getUserFaculty(context: Context):String?{
        val prefs : SharedPreferences   = context.getSharedPreferences(Login.loginPreferenceName, Context.MODE_PRIVATE)
        return prefs.getString(Login.faculty, null)
    }
    //Get User Year
    fun getUserYear(context: Context):String?{
        val prefs : SharedPreferences   = context.getSharedPreferences(Login.loginPreferenceName, Context.MODE_PRIVATE)
        // setUserYear writes this same literal "year" key in the login store.
        return prefs.getString("year", null)
    }
    fun setUserYear(context: Context, year:String){
       val prefs : SharedPreferences  = context.getSharedPreferences(Login.loginPreferenceName, Context.MODE_PRIVATE)
       val editor = prefs.edit()
        editor.putString("year", year)
        editor.apply()
    }
    /**
     * Maps one of the three AppRepository year values to a French label, e.g. a year equal to
     * AppRepository.secondYear gives "Deuxieme"; any other value gives null.
     */
    fun convertYearToSupportedYears(year: String):String?{
        return when(year){
            AppRepository.firstYear->{
                "Premier"
            }
            AppRepository.secondYear->{
                "Deuxieme"
            }
            AppRepository.thirdYear->{
                "Troisieme"
            }
            else->null
        }
    }
    //Get Token
    fun getUserToken(context: Context):String?{
        val prefs : SharedPreferences   = context.getSharedPreferences(Login.loginPreferenceName, Context.MODE_PRIVATE)
        return prefs.getString(Login.token, null)
    }
    //login

    // notification token
    fun setNotificationToken(context: Context, token:String){
        // The token lives in its own store, apart from the login values.
        val prefs : SharedPreferences =context.getSharedPreferences(NotificationDefaults.notificationPreferenceName, Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putString(NotificationDefaults.notificationToken, token)
        editor.apply()
    }
    fun getNotificationToken(context: Context):String?{
        val prefs : SharedPreferences   = context.getSharedPreferences(NotificationDefaults.notificationPreferenceName, Context.MODE_PRIVATE)
        return prefs.getString(NotificationDefaults.notificationToken, null)
    }
    // notification token

    //see if the user has a membership
    fun isTheUserHasVip(context: Context):Boolean{
        // True only when the stored value is exactly "1"; a missing key falls back to "" and so
        // gives false.
        return  context.getSharedPreferences("prem", Context.MODE_PRIVATE).getString("firstOpen","") =="1"
    }
    //get the date verificate membership
    fun getUserVipStartDate(context: Context):String?{
        return context.getSharedPreferences("prem", Context.MODE_PRIVATE)
            .getString("jugysrt",null)
    }
    //get what kind of membership the user has
    fun getUserVipType(context: Context):String?{
        // Unlike getUserVipStartDate, a missing value comes back as "" rather than null.
        return context.getSharedPreferences("prem", Context.MODE_PRIVATE)
            .getString("gftkksy","")
    }
//see if the user has a membership
}
