/*
 * Loads the courses of one module and source for the user's year from the Room database and
 * exposes them to the UI as a StateFlow. setUpCourses reads the year, queries through
 * getSourceModuleCourses and publishes the result into the backing flow. The two dialog flags are
 * Compose state for the screen.
 */
package com.renrinor.mymed.QSM.QcmCours.viewmodel

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renrinor.mymed.Core.AppDatabase
import com.renrinor.mymed.Core.AppRepository
import com.renrinor.mymed.Core.UserController
import com.renrinor.mymed.QSM.QcmCours.model.database.CoursEntitiy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn

class QSMchooseCourViewModel : ViewModel(), QcmChoseCour {

    val isContactUsMessageToActivateDialoge = mutableStateOf(false)
    val repository = AppRepository()
    val isNeedVipDialogOpen = mutableStateOf(false)
    var _listCourses = MutableStateFlow<List<CoursEntitiy>>(emptyList())
    /**
     * Collectors get the empty initial list until the backing flow emits.
     */
    val listCourses = _listCourses.asStateFlow().stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = emptyList()
    )

    override suspend fun getSourceModuleCourses(context: Context,moduleId: Int,sourceId:Int,year:String):  List<CoursEntitiy>?  {

        return try {

            val db = AppDatabase.DatabaseManager.getDatabase(context)
            val dao = db.coursesDao()
            dao.getCourses(moduleId,sourceId,year)
        } catch (e: Exception) {
            repository.errorCrachHandler(e,errorMessage = "error when getting teh courses ")
            null
        }
    }

    suspend fun setUpCourses(context: Context,moduleId: Int,sourceId: Int) {
        // The DAO filters by year as a String, so the stored year is converted first.
        val year =UserController.getUserYear(context).toString()
        val courses =getSourceModuleCourses(context,moduleId,sourceId,year)
        // On a failed query the previously published list stays in place.
        if (courses!=null){
            _listCourses.value = courses.toMutableStateList()
        }
    }



}
