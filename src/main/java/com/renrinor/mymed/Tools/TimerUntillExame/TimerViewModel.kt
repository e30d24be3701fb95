/*
 * Shows a list of univ entries for an exam countdown screen. getDatesFromServer fetches a text
 * body over HTTP and caches it in the "timeUntilExam" shared preferences under "univList".
 * getDataFromPreference then parses that cached JSON with Gson into univList and removes the
 * entries stored under "blockedList" through clearBlockedUniv. addUniversityToBlockedList appends
 * to that blocked JSON. The Compose flags isOffline and isProblemHappen report the cache fallback
 * and errors to the UI.
 */
package com.renrinor.mymed.Tools.TimerUntillExame

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renrinor.mymed.Core.AppRepository
import com.renrinor.mymed.R
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jsoup.Connection
import org.jsoup.Jsoup

class TimerViewModel : ViewModel() {
    val timeUntilExam: MutableState<String> = mutableStateOf("00:00:00")

    val isProblemHappen: MutableState<Boolean> = mutableStateOf(false)
    val univList = mutableStateListOf<univ>()
    val isOffline:MutableState<Boolean> = mutableStateOf(false)
    val repo = AppRepository()

    /**
     * Splits the millisecond gap by division and remainders, so 90061000 ms left gives 1 day, 1
     * hour, 1 minute and 1 second, formatted "01:01:01:01"; days are not capped at two digits, and
     * zero or less returns the passed message.
     */
    fun calculateTimeDifference(targetDate:Long):String{
        val timeRemaining = targetDate - System.currentTimeMillis()

        if (timeRemaining > 0) {
            val days = timeRemaining / (1000 * 60 * 60 * 24)
            val hours = (timeRemaining % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60)
            val minutes = (timeRemaining % (1000 * 60 * 60)) / (1000 * 60)
            val seconds = (timeRemaining % (1000 * 60)) / 1000
            return String.format("%02d:%02d:%02d:%02d", days, hours, minutes, seconds)
        }else{
            return "Exam Time Has Passed"
        }
    }
    /**
     * Uses the device default locale. Null input gives null, and a string that does not match the
     * pattern makes parse throw to the caller.
     */
    fun getTargetTime(timeString: String?): Long? {
        timeString?.let {
            val dateFormat = SimpleDateFormat("dd/MM/yyyy-HH:mm", Locale.getDefault())
            return dateFormat.parse(it)?.time
        }
        return null
    }
    fun getDatesFromServer(context: Context){
        viewModelScope.launch(Dispatchers.IO) {
            try{
                // Without network, the request is skipped and the cached list is shown with
                // isOffline raised.
                if(!repo.isNetworkAvailable(context)){
                    getDataFromPreference(context)
                    withContext(Dispatchers.Main){
                        isOffline.value = true
                    }
                    return@launch
                }
                // ignoreHttpErrors makes non-2xx replies come back as a response instead of an
                // exception, so the status can be checked below.
                val response = Jsoup.connect(context.getString(R.string.root) + "exam/timeUntilExam.txt").method(
                    Connection.Method.GET).ignoreHttpErrors(true).execute()
                // Only a 200 overwrites the cache; any other status keeps the previously cached
                // body and raises isOffline.
                if(response.statusCode()==200){
                    val res = response.body()
                    val preferences = context.getSharedPreferences("timeUntilExam", Context.MODE_PRIVATE)
                    with(preferences.edit()){
                        putString("univList",res)
                        apply()
                    }
                }else{
                    withContext(Dispatchers.Main){
                        isOffline.value = true
                    }
                }
                // Runs after either branch, so the list shows whatever the cache now holds; it
                // starts its own coroutine, so this call returns before parsing is done.
                getDataFromPreference(context)
            }catch (e:Exception){
                repo.handleConnectionException(e,"error when getting the univ rom server")
                withContext(Dispatchers.Main){
                    isProblemHappen.value = true
                }
            }
        }
    }
    fun getDataFromPreference(context: Context){
        viewModelScope.launch(Dispatchers.IO) {
            try{
                val preferences = context.getSharedPreferences("timeUntilExam",Context.MODE_PRIVATE)
                val res = preferences.getString("univList",null)
                // A missing key leaves univList as it was.
                if(res != null){
                    val type = object : TypeToken<List<univ>>() {}.type
                    val converted = Gson().fromJson<List<univ>>(res,type)
                    // univList is Compose state, so it is replaced on the main thread by clearing
                    // it and then adding the parsed items.
                    withContext(Dispatchers.Main){
                        univList.clear()
                        univList.addAll(converted)
                    }
                    // Filtering runs after the list is filled because clearBlockedUniv does
                    // nothing while univList is empty.
                    withContext(Dispatchers.Main) { clearBlockedUniv(context) }
                }

            }catch (e:Exception){
                repo.errorCrachHandler(e, errorMessage = "get univ list from preference problem")
                withContext(Dispatchers.Main) {
                    isProblemHappen.value = true
                }
            }
        }
    }
    fun clearBlockedUniv(context: Context) {
        try {
            val preferences = context.getSharedPreferences("timeUntilExam", Context.MODE_PRIVATE)
            // The "no items" default marks a missing key, so nothing is filtered until something
            // has been blocked.
            val blockedListJson = preferences.getString("blockedList", "no items")
            if (blockedListJson != "no items" && univList.isNotEmpty()) {
                val type = object : TypeToken<List<univ>>() {}.type
                val converted = Gson().fromJson<List<univ>>(blockedListJson, type)
                for (item in converted) {
                    // Removal goes through univ's equals and drops one matching entry per blocked
                    // item.
                    univList.remove(item)
                }
            }
        } catch (e: Exception) {
            repo.errorCrachHandler(e, errorMessage = "clear blocked univ problem")
            // Runs on the caller's thread; when reached from getDataFromPreference, that is the
            // main thread.
            isProblemHappen.value = true
        }
    }
    fun addUniversityToBlockedList(context: Context, university: univ) {
        try {
            val preferences = context.getSharedPreferences("timeUntilExam", Context.MODE_PRIVATE)
            val blockedListJson = preferences.getString("blockedList", null)

            // המרת ה-JSON הקיים (או יצירת רשימה ריקה) לרשימה ניתנת לעריכה
            val listType = object : TypeToken<List<univ>>() {}.type
            // With no saved key, the list starts out empty.
            val currentList: List<univ> =
                if (blockedListJson != null) Gson().fromJson(blockedListJson, listType)
                else emptyList()

            // שינוי הרשימה
            val updatedList = currentList.toMutableList().apply {
                // Duplicates are not checked, so the same univ can be stored more than once.
                add(university)
            }

            // שמירה מחדש: ממירים את הרשימה המעודכנת ל-JSON
            val updatedJson = Gson().toJson(updatedList)

            // ושומרים אותו
            with(preferences.edit()) {
                // apply writes the change asynchronously, while the in-memory preferences update
                // at once.
                putString("blockedList", updatedJson)
                apply()
            }

            // הסרת המוסד מה-SnapshotStateList שמייצג את ה-UI.
            univList.remove(university)

        } catch (e: Exception) {
            repo.errorCrachHandler(e, errorMessage = "add university to blocked list problem")
            isProblemHappen.value = true
        }
    }
}
