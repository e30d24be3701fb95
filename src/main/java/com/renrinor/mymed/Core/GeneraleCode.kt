/*
 * Gathers app-wide helpers in one singleton object: setters for Compose state that switch to the
 * main thread, text cleanup and number parsing, SHA-256 hex strings for tokens and ids, and
 * wrappers over Android services such as the clipboard, connectivity, toasts, snackbars and
 * intents. Several UI-facing helpers launch on a new main-dispatcher scope so they can be called
 * from any thread, which means their effect lands after the call returns, not during it. The
 * object keeps no mutable state; the only shared value is the lazily built repository that
 * shareText reports errors to.
 */
package com.renrinor.mymed.Core

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.util.Log
import android.widget.Toast

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.MutableState

import com.renrinor.mymed.QSM.Quiz.VipTypes
import com.renrinor.mymed.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object GeneraleCode {
    const val UNKNOWN = "unknown"

    /**
     * Built on first access and then reused by every caller of this object.
     */
    val repo by lazy {
        AppRepository()
    }

    /**
     * Each overload posts the assignment to the main thread on a new scope, so reading the state
     * right after calling may still give the old value.
     */
    fun update(state: MutableState<Boolean>, newValue: Boolean){
        CoroutineScope(Dispatchers.Main).launch {
            state.value = newValue
        }
    }
    fun update(state: MutableState<Float>, newValue: Float){
        Log.d("update", "update: $newValue")
        CoroutineScope(Dispatchers.Main).launch {
            state.value = newValue
        }
    }
    fun update(state: MutableState<String>, newValue: String){
        Log.d("update", "update: $newValue")
        CoroutineScope(Dispatchers.Main).launch {
            state.value = newValue
        }
    }
    fun update(state: MutableState<Int>, newValue: Int){
        Log.d("update", "update: $newValue")
        CoroutineScope(Dispatchers.Main).launch {
            state.value = newValue
        }
    }


    /**
     * Removes only plain spaces, newlines and tabs; other whitespace such as carriage returns
     * stays in the text.
     */
    fun clearBlanks(text: String): String {
        return text.replace(" ", "").replace("\n","").replace("\t","")
    }

    fun configUrlFromPath(path: String): String =
        "http://localhost:8765/storage/$path"

    /**
     * Maps the three known VIP year constants to year words and gives null for any other value, so
     * callers get a nullable String.
     */
    fun convertVipTypeToCourYearComparable(vipType: String) = run {
        when (vipType) {
            VipTypes.firstYear -> {
                "Premier"
            }
            VipTypes.secondYear -> {
                "Deuxieme"

            }
            VipTypes.thirdYear -> {
                "Troisieme"
            }
            else ->{
                null
            }
        }
    }


    fun copyToClipboard(str: String, context: Context){
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("label", str)
        clipboard.setPrimaryClip(clipData)
        // Give some feedback
        Toast.makeText(context, context.getString(R.string.text_copied), Toast.LENGTH_SHORT).show()
    }

    suspend fun doInMainThread(action: (()->Unit)?){
        withContext(Dispatchers.Main){
            action?.invoke()
        }
    }

    /**
     * parse any double string wether its from arabic or english characters
     * use it for getting the double from any string which may contain
     * numbers from other languages
     * some cases like when asking html string to get the numbers
     * it comes with in different characters
     * */
    fun ensureDouble(number: String): Double {
        // Blanks and grouping characters are dropped and decimal separators become dots, so "1
        // 234,5" turns into "1234.5" and parses to 1234.5; any text that still fails to parse,
        // such as "abc", gives 0.0.
        return number.replace(" ","").replace(",",".")//en
            .replace("\u00A0","")//ar
            .replace("\u066B",".")//ar // ar
            .replace("\u060C",".")//ar2 // ar2
            .replace("\u066C","")
            .replace("\u066B",".")
            .toDoubleOrNull() ?: 0.0
    }

    fun filterQuestionOrPropositionFromUnLikedCharacters(text: String): String {
        // Steps run in order, so "- 12 text\n" loses the trailing newline, then the leading "- ",
        // then the leading "12 ", leaving "text".
        return text.replace("[\\n\\s]+$".toRegex(),"")
            .replace("<p><br></p>","")
            .replace("<p></p>","")
            .replace("^-\\s".toRegex(),"")
            .replace("^\\d+\\s".toRegex(),"")
    }

    fun Date.formatDate():String{
        val format = "dd/MM/yyyy - HH:mm"
        // Locale.US keeps the digits ASCII whatever the device language; the pattern gives
        // day/month/year, a dash, then 24-hour time.
        return SimpleDateFormat(format, Locale.US).let {
            try {
                it.format(this@formatDate)
            }catch (ex: Exception){
                "error getting the date "
            }
        }
    }

    fun generateUniqueToken(email: String, password: String): String {
        // The hashed input is 32 random bytes, so each call gives a new token that reveals nothing
        // of the email or password. The result is always 64 lowercase hex characters (32
        // SHA-256 bytes, two digits each).
        val input = ByteArray(32).also { SecureRandom().nextBytes(it) }
        val digest = MessageDigest.getInstance("SHA-256")
        val hash = digest.digest(input)
        val hexString = StringBuilder()
        for (b in hash) {
            hexString.append(String.format("%02x", b))
        }
        return hexString.toString()
    }

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun generateUniqueUID(email: String, token: String): String {
        // Unlike generateUniqueToken this is deterministic: the same email and token always hash
        // to the same 64-character lowercase hex string, using the UTF-8 bytes of "email:token".
        val input = "$email:$token"
        val digest = MessageDigest.getInstance("SHA-256")
        val hash = digest.digest(input.toByteArray())
        val hexString = StringBuilder()
        for (b in hash) {
            hexString.append(String.format("%02x", b))
        }
        return hexString.toString()
    }


        /**
         * Unwraps nested ContextWrappers through baseContext until it reaches a ComponentActivity
         * (AppCompatActivity included); a plain Activity that is not a ComponentActivity is
         * treated as a wrapper and searched past, and a context at the bottom of the chain gives
         * null.
         */
        fun getActivity(context: Context): Activity? = with(context) { when (this) {
            is AppCompatActivity -> this
            is ComponentActivity -> this
            is ContextWrapper -> getActivity(baseContext)
            else -> null
        }
        }


    val Context.clipboardText: String get() {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // A missing clip or one without text gives an empty string.
        return clipboard.primaryClip?.getItemAt(0)?.text?.toString() ?: ""
    }
    /**
     * Takes the first two characters, so "abc" gives "ab"; shorter strings, including the empty
     * one, come back unchanged.
     */
    fun String.getCodeAvatar() = this.let { name ->
        val nameCharArray = name.toCharArray()
        if (nameCharArray.size >=2){
            "${nameCharArray[0]}${nameCharArray[1]}"
        }
        else name
    }

    fun getUserAgent(): String {
        // Uses the JVM's http.agent property and falls back to a fixed literal when it is unset.
        return System.getProperty("http.agent")?: "DefaultUserAgent"
    }
    fun isDarkModeEnabled(context: Context): Boolean {
        // uiMode packs several flags, so only the night bits are masked out before comparing.
        val currentNightMode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return currentNightMode == Configuration.UI_MODE_NIGHT_YES
    }



      fun isNetworkConnectionAvailable(context: Context): Boolean {

        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network or no capabilities both count as offline.
        val network = connectivityManager.activeNetwork ?: return false
        val activeNetwork = connectivityManager.getNetworkCapabilities(network) ?: return false

        return when {
            // VALIDATED means the system has confirmed working internet access, not just a link to
            // a network.
            activeNetwork.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) -> {
        true }
            else -> false
        }

    }

    fun isNumber(text: String): Boolean {
        // Only ASCII digits, dots and commas pass, so "1.2.3" and the empty string both return
        // true.
        return text.matches("^[0-9.,]*$".toRegex())
    }

    fun Context.longToast(message: String)= Toast.makeText(this, message, Toast.LENGTH_LONG).show()

    fun openInBrowser(url: String, context: Context) = with(url) {
        try {

            Intent(Intent.ACTION_VIEW, Uri.parse(this)).apply {
                setPackage("com.facebook.lite") // For FB light
            }

            Intent(Intent.ACTION_VIEW, Uri.parse(this)).apply {
                setPackage("com.facebook.katana") // For FB full
            }
            // Only this intent is started; with no package set, the system picks the handler, and
            // any failure to start it shows a short error toast.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(this)))
        }catch (ex:Exception){
           shortToast(context, context.getString(R.string.an_error_occurred))
        }
    }

     fun String.shareText(context: Context){
        try {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, this)
            // The chooser lets the user pick the receiving app; a failure to start it is passed to
            // the repository with a message instead of being thrown.
            context.startActivity(Intent.createChooser(shareIntent, "Share via"))
        }catch (ex: Exception){
            repo.handleConnectionException(ex, "error when  sahring the text ")
        }
    }


    fun shortToast(context: Context, message: String) {
        // Posting to the main thread lets background code call this without a Looper.
        CoroutineScope(Dispatchers.Main).launch(Dispatchers.Main) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * shows the message in a short snackbar, dismissing the one currently shown
     *
     * @param action is the action you want to do when the user pressed the action button
     *
     * */
    fun tellUser(state: SnackbarHostState,
        message: String,
        actionTitle: String? = null,
        action: (() -> Unit)? = null
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            // Dismissing first makes the new message replace the visible snackbar instead of
            // waiting behind it.
            state.currentSnackbarData?.dismiss()
            // showSnackbar suspends until the snackbar closes; the action runs only when the user
            // taps the action button, never on timeout or swipe.
            when (state.showSnackbar(message, actionTitle, duration = SnackbarDuration.Short)){
                SnackbarResult.Dismissed -> {}
                SnackbarResult.ActionPerformed -> action?.invoke()
            }
        }
    }



}
