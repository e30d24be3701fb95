package com.renrinor.mymed.QSM.Quiz.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.renrinor.mymed.Core.AppDatabase
import com.renrinor.mymed.Core.AppRepository
import com.renrinor.mymed.Core.GeneraleCode
import com.renrinor.mymed.Core.SnackBarEvent
import com.renrinor.mymed.Core.SnackbarController
import com.renrinor.mymed.QSM.Quiz.Quize
import com.renrinor.mymed.QSM.Quiz.bookMarked.model.BookMarked
import com.renrinor.mymed.QSM.Quiz.model.QSMProposition
import com.renrinor.mymed.QSM.Quiz.model.QSMQuestion
import com.renrinor.mymed.QSM.Quiz.model.quizItem
import com.renrinor.mymed.QSM.model.QcmUpdateController
import com.renrinor.mymed.QSM.model.http.QcmUpdater
import com.renrinor.mymed.Reports.ReportsController
import com.renrinor.mymed.Reports.ReportsTypes
import com.renrinor.mymed.cryptoManager.CryptoManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.coroutines.coroutineContext

class QuizViewModel : ViewModel(), QcmUpdater {
    @SuppressLint("StaticFieldLeak")
    val repository = AppRepository()
    val crypto = CryptoManager()
    /**
     * SupervisorJob lets one failed report leave the others running. This scope is not
     * viewModelScope, so reports keep running after the ViewModel is cleared.
     */
    val reportsScope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * [isErrorHappen] : this value is simple way to tell the app that error happen
     **/
    val isErrorHappen: MutableState<Boolean> = mutableStateOf(false)

    /**
     * [isCourContainQcm] : this value is re-assigned to false if cour data contain no QCM
     */

    val isCourContainQcm = mutableStateOf(true)

    /**
     * list of the qsm of the cour that are still to be answered in this session
     * */
    var courQsmData =
        mutableStateListOf<quizItem>()

    // guards the removal of the current round from [courQsmData] when the question is skipped
    private val mutex = Mutex()

    /**
     * [roundQsmData] the qsm shown in the current round
     * */
    var roundQsmData =
        quizItem(null, null)

    val isRoundOver: MutableState<Boolean> = mutableStateOf(true)

    /**
     * [isUserFinishAnsweringAndAllAnswersAreTrue] is set once the user answered the current round correctly,
     * while it is true the user can not select proposals anymore
     * */
    var isUserFinishAnsweringAndAllAnswersAreTrue by mutableStateOf(false)

    /**
     * [isShowWhy]
     * this value tells if the explanation is shown
     * */

    val isShowWhy: MutableState<Boolean> = mutableStateOf(false)

    /**
     * [isUserCompleatAllQsmInCour]
     * small value that indicate when user compleat all QsmInCour
     * */
    val isUserCompleatAllQsmInCour: MutableState<Boolean> = mutableStateOf(false)

    /**
     * [isChoseWrongAnswers] responsable on showing indication for user he make wrong choice
     * */
    val isChoseWrongAnswers: MutableState<Boolean> = mutableStateOf(false)
    /**
     * [roundNumberProposalTrue] is the total number of right answers that user need to select to have stable round
     * */

    val roundNumberProposalTrue: MutableIntState = mutableIntStateOf(0)
    /**
     *[numberUserWrongChose] : how many wrong proposals the user chose
     * */

    val numberUserWrongChose: MutableIntState = mutableIntStateOf(0)

    /**
     * [roundQsmNumber] : the number of qsm in this session
     * */
    val roundQsmNumber: MutableIntState = mutableIntStateOf(0)

    /**
     * [passedRoundQsmNumber]
     * this value will be used to keep track how many question he finished correctly
     * */
    val passedRoundQsmNumber: MutableIntState = mutableIntStateOf(0)
    /**
     * [textProgressInQsm]
     * the progress during rounds Qsm as "passed / total" text
     *
     * */
    val textProgressInQsm: State<String> =
        derivedStateOf { "${passedRoundQsmNumber.intValue} / ${roundQsmNumber.intValue}" }
    /**
     * [userProgress] : how much user pass in rounds Qsm
     * */
    val userProgress: MutableFloatState = mutableFloatStateOf(0F)

    /**
     * [Loadingprogress]  : current progress of loading database data
     *  */
    val Loadingprogress: MutableFloatState = mutableFloatStateOf(0F)

    /**
     * [roundUserRightProposaleChoseNumber] : this value will hold on how many proposal he select correctly of 1 round
     * */
    val roundUserRightProposaleChoseNumber: MutableIntState = mutableIntStateOf(0)
    /**
     * [isUserConfirmedChoice] : responsable for user confirm his choice
     * */
    val isUserConfirmedChoice: MutableState<Boolean> = mutableStateOf(false)
    /**
     * [listUserChose] : in this list of proposal that user has been selected
     * */
    val listUserChose = mutableStateListOf<QSMProposition>()

    /*********************************************************************************************
     * [isAlertQuestionSheetShow]  : alert where the user can write a note about the question
     ********************************************************************************************/
    val isAlertQuestionSheetShow: MutableState<Boolean> = mutableStateOf(false)
    val userNoteQuestion: MutableState<String> = mutableStateOf("")
    val isBookMarked: MutableState<Boolean> = mutableStateOf(false)
    val isBookMarkedPageShow: MutableState<Boolean> = mutableStateOf(false)
    /*********************************************************************************************
     * [showcaseLevel] : this value is saved to sharedPrefrances [maxShowerCaseValue = 5]
     ********************************************************************************************/

    val showcaseLevel: MutableState<Int> = mutableStateOf(0)
    val maxShowerCaseValue = 5

    /*********************************************************************************************
     * [isSplitQCMEnable] : this value used when user question number is big as hint to the user that he can split the session
     ********************************************************************************************/
    val isSplitQCMEnable: MutableState<Boolean> = mutableStateOf(false)
    /*********************************************************************************************
     * [isEditNotePage] : responsable for showing edit page in the bookmark or create a new note
     ********************************************************************************************/
    val isEditNotePage: MutableState<Boolean> = mutableStateOf(false)
    val isNoteModalSheetShow: MutableState<Boolean> = mutableStateOf(false)
    /*********************************************************************************************
     * [isQcmUpdateHappen]: this value to indicate that a qcm update is are happening , user can know that page will refresh
     ********************************************************************************************/
    val isQcmUpdateHappen: MutableState<Boolean> = mutableStateOf(false)

    /*********************************************************************************************
     * [finichedCourName]: the name of the cour, loaded by [getCourNameById]
     ********************************************************************************************/
    val finichedCourName: MutableState<String> = mutableStateOf("")
    /*********************************************************************************************
     *
     *          ********************* Image manipulation ************************************
     ********************************************************************************************/

    val isShowScaledImage = mutableStateOf(false)

    /*********************************************************************************************
     * ********************* session Section
     ********************************************************************************************/
    val isThereIsAlreadyExistedSession = mutableStateOf(false)

    /***********************************************
     *
     *
     *         validation methods
     *
     *
     * **********************************************/


    /**
     *
     * this is important method to validate the question structure is not break the roles
     * @param qsmData : MCQ
     *
     * ************************************************/
    private fun isQuestionHaveAtLeastOnePropositionRight(qsmData: quizItem): Boolean {
        // Null propositions count as not stable. A proposition is right only when its state is 1.
        return qsmData.propositions?.any { it.state == 1 } ?: false
    }

    private fun isQuestionHavePropositions(qsmData: quizItem): Boolean {
        return qsmData.propositions?.isNotEmpty() ?: false
    }

    private fun isQuestionStable(item: quizItem): Boolean {
        // Both checks must pass. An empty list fails the first check, and a list with no state 1
        // fails the second.
        return (isQuestionHavePropositions(item) && isQuestionHaveAtLeastOnePropositionRight(item))

    }


    /**
     *
     * here w'ell handel book marked part
     * @param questionId is the main id that w'ell done on it
     *
     *
     * ************************************************/


    fun isQuestionBookMarkerd(applicationContext: Context, questionId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            isBookMarked.value = try {
                AppDatabase.DatabaseManager.getDatabase(applicationContext).bookMarkedDao()
                    .searchBookMarked(
                        questionId
                    ).isNotEmpty()
            } catch (ex: Exception) {
                repository.errorCrachHandler(
                    ex, null,
                    "error when getting the book marked"
                )
                false
            }
        }

    }


    @SuppressLint("SuspiciousIndentation")
    fun bookMarkQuestion(applicationContext: Context, questionId: Int, courId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // This toggles on the current isBookMarked value, so that value must have been loaded
            // by isQuestionBookMarkerd first. It is changed only after the database call succeeds.
            if (!isBookMarked.value)
                try {
                    val bookMarked = BookMarked(0, questionId, courId)
                    AppDatabase.DatabaseManager.getDatabase(applicationContext)
                        .bookMarkedDao().insertBookMarkedItemWithCare(bookMarked)
                    isBookMarked.value = true

                } catch (ex: Exception) {
                    // ensureActive rethrows when the job was cancelled, so a cancellation is not
                    // reported as a bookmark error.
                    coroutineContext.ensureActive()
                    repository.errorCrachHandler(
                        ex, null,
                        "error when added  the book marked"
                    )
                }
            else
                try {
                    AppDatabase.DatabaseManager.getDatabase(applicationContext)
                        .bookMarkedDao().deleteBookMarkedItem(questionId)
                    isBookMarked.value = false
                } catch (ex: Exception) {
                    coroutineContext.ensureActive()
                    repository.errorCrachHandler(
                        ex, null,
                        "error when deleting the book marked"
                    )
                }
        }

    }

    fun changeIsAlertQuestionSheetOpenState(newState: Boolean) {
        isAlertQuestionSheetShow.value = newState
    }

    fun copyTheEntireRoundAsText(context: Context) {
        val question = roundQsmData.question?.question ?: "no question Data"
        var propositionsText = ""
        // With question "Q" and proposals "a", "b", the result is "Q \n  1- a \n 2- b \n ",
        // numbered from 1.
        roundQsmData.propositions?.forEachIndexed { index, proposition ->
            propositionsText += " ${index + 1}- ${proposition.proposal} \n"
        }
        repository.copyTextToClipboard(
            "$question \n $propositionsText ",
            context
        )

    }

    suspend fun errorHandler(ex: Exception) {
        // A cancelled coroutine stops here, so cancellation never sets isErrorHappen or reaches
        // Crashlytics.
        coroutineContext.ensureActive()
        isErrorHappen.value = true
        Log.d(
            "error_happen",
            ex.toString()
        )
        FirebaseCrashlytics.getInstance().recordException(ex)

    }

    fun game(context: Context, courId: String, sourceId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // One call at a time: calls made while the course loads would load it again, and two
            // rounds picked at once would mix their counts of right proposals.
            mutex.withLock {
            // One pick each time a round ends: the calls that later recompositions queue find the
            // round already picked and return.
            if (!isRoundOver.value) return@withLock
            try {


                getShowerCaseLevel(context)
                // An empty list only triggers loading. No round is picked and isRoundOver is not
                // cleared by this call, so a later call is needed to start the first round.
                if (courQsmData.isEmpty()) {
                    getAllCourQsm(
                        this,
                        context,
                        courId.toInt(),
                        sourceId.toInt()
                    )
                    // Nothing else starts the first round once the course is loaded.
                    if (courQsmData.isNotEmpty()) game(context, courId, sourceId)
                }


                /**
                 *
                 * in here w'ell shuffle a copy of the rounds and choise
                 * the top round from that rounds
                 *
                 * */
                else {
                    // Only the copy is shuffled, so the order of courQsmData is left as it is. The
                    // copy holds the same item objects, so the filtering below also changes the
                    // stored item, and it runs again each time that item is picked.
                    val shuffledQsmData = courQsmData.toMutableList()
                    shuffledQsmData.shuffle()
                    val randomQsmData = shuffledQsmData.first()

                    // The previous round is reset and the new one set in one step on the main thread, so
                    // the screen never shows one round while another is judged.
                    GeneraleCode.doInMainThread {
                        // reset the state of the previous round
                        isChoseWrongAnswers.value = false
                        isUserConfirmedChoice.value = false
                        listUserChose.clear()
                        roundUserRightProposaleChoseNumber.intValue = 0
                        roundNumberProposalTrue.intValue = 0
                        isUserFinishAnsweringAndAllAnswersAreTrue = false
                        // Counts the right proposals of the picked question. userClickProposition and
                        // userConfirmedChois compare against this count, so it must start from the
                        // zero set in the reset block above.
                        randomQsmData.propositions?.forEach { qsmProposition ->
                            if (qsmProposition.state == 1) {
                                roundNumberProposalTrue.intValue =
                                    roundNumberProposalTrue.intValue + 1
                            }
                        }
                        randomQsmData.question?.question =
                            GeneraleCode.filterQuestionOrPropositionFromUnLikedCharacters(
                                randomQsmData.question!!.question
                            )
                        randomQsmData.propositions?.forEach {
                            it.proposal = GeneraleCode.filterQuestionOrPropositionFromUnLikedCharacters(
                                it.proposal
                            )
                        }
                        roundQsmData = randomQsmData
                        // isRoundOver becomes false only after roundQsmData and the count of right
                        // proposals are set.
                        isRoundOver.value = false
                    }

                    Log.i(TAG, "new Round , Round Info : $roundQsmData ")
                }
            } catch (ex: ConcurrentModificationException) {
                coroutineContext.ensureActive()
                Log.e(TAG, ex.toString())
                // A ConcurrentModificationException restarts the whole call. ensureActive first
                // rethrows if the job was cancelled, so a cancelled ViewModel does not keep
                // retrying.
                game(context, courId, sourceId)
            } catch (ex: Exception) {
                errorHandler(ex)
            }
            }
        }
    }

    val TAG = "QuizeViewModel"
    suspend fun getAllCourQsm(
        scope: CoroutineScope,
        context: Context,
        courId: Int,
        sourceId: Int
    ) {

        val database = AppDatabase.DatabaseManager.getDatabase(context)
        val qsmFromDatabase = scope.async {
            database
                .QSMQuestionDao()
                .getQSMByCourID(courId, sourceId)
        }
        var loadedCount = 0
        val resultData = qsmFromDatabase.await()


        if (resultData.isEmpty()) {
            GeneraleCode.update(isCourContainQcm, false)
        } else {
            GeneraleCode.update(isCourContainQcm, true)
            resultData.forEach { qsmQuestion ->
                //retrieving the data of the proposition
                val propositionsParts =
                    database.QSMPropositionDao()
                        .getQSMByQuestionId(qsmQuestion.id)

                val roundItem =
                    quizItem(
                        question = QSMQuestion(
                            id = qsmQuestion.id,
                            type = qsmQuestion.type,
                            tag_id = qsmQuestion.tag_id,
                            cour_id = qsmQuestion.cour_id,
                            source_id = qsmQuestion.source_id,
                            question = crypto.decryptServer(qsmQuestion.question),
                            image = qsmQuestion.image,
                            explanation = qsmQuestion.explanation,
                            explanation_image = qsmQuestion.explanation_image,
                            verified = qsmQuestion.verified

                        ),
                        propositions = propositionsParts
                    )
                // Questions with null or empty propositions, or with no right proposal, are never
                // added to courQsmData. They are reported in reportsScope instead.
                if (isQuestionStable(roundItem)) {

                    GeneraleCode.doInMainThread {
                        // Skips an item equal to one already loaded. It runs on the main thread,
                        // as do all writes to this state list in this method.
                        if (!courQsmData.contains(roundItem)) {
                            courQsmData.add(
                                roundItem
                            )
                        }
                    }
                } else {
                    reportsScope.launch {
                        ReportsController.sendReport(
                            context, roundItem.question!!.id,
                            ReportsTypes.QUESTION, "this question is breaking one of the static roles" +
                                    " ( this report is send automatically from the app )  ",
                            displayReportResponse = false
                        )
                    }

                }

                // Integer division before toFloat, so 1 of 3 loaded gives 33.0 and the last item
                // gives 100.0.
                loadedCount++
                if (resultData.size > 0) GeneraleCode.update(
                    Loadingprogress,
                    (loadedCount * 100 / resultData.size).toFloat()
                )

            }
            // This total counts the questions added, not those reported instead of added.
            GeneraleCode.update(roundQsmNumber, courQsmData.size)
            // The hint to split the session appears only above 20 questions. Exactly 20 does not
            // trigger it.
            GeneraleCode.update(isSplitQCMEnable, resultData.size > 20)

        }
        Log.i(TAG, "getting qcm finished with number qcm ${courQsmData.size}")

    }

    suspend fun getCourNameById(
        courId: Int,
        context: Context
    ) {
        // This launches and returns at once, so finichedCourName is filled later, and with
        // "unknown" when the name is null.
        viewModelScope.launch(Dispatchers.Default) {
            val coursesDao = AppDatabase.DatabaseManager.getDatabase(context).coursesDao()
            val courName = coursesDao.getCourNameById(courId)
            GeneraleCode.update(

                finichedCourName,
                courName ?: "unknown"
            )
        }
    }

    /*********************************************************************************************
     *
     * *********************************** Showcase part *******************************************************
     *
     *
     * ************************************************************************************************/
    fun getShowerCaseLevel(applicationContext: Context): Int {
        val sharedPreferences = applicationContext.getSharedPreferences(
            Quize.showerCasePrefKey,
            Context.MODE_PRIVATE
        )
        // A missing key gives level 0.
        val showerCaseLevel = sharedPreferences.getInt(Quize.showerCaseLevelKey, 0)
        showcaseLevel.value = showerCaseLevel
        return showerCaseLevel
    }

    fun nextShowerCase(applicationContext: Context) {
        val sharedPreferences = applicationContext.getSharedPreferences(
            Quize.showerCasePrefKey,
            Context.MODE_PRIVATE
        )
        val showerCaseLevel = sharedPreferences.getInt(Quize.showerCaseLevelKey, 0)
        // Reads the stored level, not showcaseLevel, and adds one. The code here does not cap it
        // at maxShowerCaseValue.
        sharedPreferences.edit().putInt(Quize.showerCaseLevelKey, showerCaseLevel + 1).apply()
        showcaseLevel.value = showerCaseLevel + 1
    }

    suspend fun skipTheQuestion(context: Context, courId: String, sourceId: String) {
        try {
            passedRoundQsmNumber.intValue += 1
            // Here the ratio is computed in Double and parsed back, so 3 passed of 7 gives about
            // 0.4286. If parsing fails, safeConvertToFloat returns 0 and the progress shows 0.
            userProgress.floatValue = safeConvertToFloat(
                (passedRoundQsmNumber.intValue.toDouble() * 100 / roundQsmNumber.intValue / 10 / 10F).toString()
            )
            // The last remaining question ends the cour without being removed, and isRoundOver
            // stays unchanged.
            if (courQsmData.size == 1) {
                isUserCompleatAllQsmInCour.value = true
                repository.playMp3FromAssets(context, "lesson_complete.mp3")
                return
            }
            if (!courQsmData.contains(roundQsmData)) {
                Log.d(TAG, "fail to remove the roundQsmData $roundQsmData")
            } else {
                // The lock covers only the removal. The contains check above runs outside it.
                mutex.withLock {
                    courQsmData.remove(roundQsmData)
                }
            }
            repository.playMp3FromAssets(context, "right_answer.mp3")
            isRoundOver.value = true
        } catch (ex: Exception) {
            repository.errorCrachHandler(
                ex, null,
                "error when skipping the question "
            )
            // The snackbar is shown from a new coroutine because this catch may run outside one.
            viewModelScope.launch(Dispatchers.IO) {
                SnackbarController.showSnackBar(SnackBarEvent("error happen when skiping the question"))
            }
        }
    }

    /**
     * keeps only the first [splitQcmValue] qsm of the cour and ends the current round
     */
    fun splitRoundQcmTo(splitQcmValue: Int) {
        // take throws IllegalArgumentException for a negative value, and keeps every item when the
        // value exceeds the size. The list object is replaced, not changed in place, so any code
        // still holding the old list will not see the change.
        courQsmData = courQsmData.take(splitQcmValue).toMutableStateList()
        roundQsmNumber.intValue = courQsmData.size
        isRoundOver.value = true

    }

    fun userClickProposition(
        applicationContext: Context,
        proposale: QSMProposition,
        isOneClickStyle: Boolean,
        isSelected: Boolean
    ) {
        try {
            if (isOneClickStyle) {
                if (!isUserFinishAnsweringAndAllAnswersAreTrue) {
                    if (proposale.state == 1) {
                        roundUserRightProposaleChoseNumber.intValue += if (isSelected) 1 else -1
                        // Each click on a right proposal counts at once. The round passes as soon
                        // as the count reaches roundNumberProposalTrue, and no confirm step is
                        // needed in this mode.
                        if (roundUserRightProposaleChoseNumber.intValue == roundNumberProposalTrue.intValue) {
                            /*****************************************************************************************************************
                             *  W'ell handel the remove QSM to make sure user not
                             *  be face same QSM in the same round session
                             ******************************************************************************************************************/
                            passedRoundQsmNumber.intValue += 1
                            // This uses float arithmetic, as the confirm path does: 3 passed of 7
                            // gives 0.42857, formatted as "0.429".
                            userProgress.floatValue = String.format(
                                Locale.US,
                                "%.3f",
                                passedRoundQsmNumber.intValue * 100F / roundQsmNumber.intValue / 10F / 10F
                            ).replace(",", ".").toFloat()

                            // When only one question is left, finishing it completes the cour. It
                            // is not removed from the list in that case.
                            if (courQsmData.size == 1) {
                                // User completed all QSM in this module
                                isUserCompleatAllQsmInCour.value = true
                                repository.playMp3FromAssets(
                                    applicationContext,
                                    "lesson_complete.mp3"
                                )
                            } else if (roundQsmData in courQsmData) {
                                // The answered question leaves the list, so the same session does
                                // not show it again.
                                courQsmData.remove(roundQsmData)
                                isUserFinishAnsweringAndAllAnswersAreTrue = true
                                repository.playMp3FromAssets(
                                    applicationContext,
                                    "right_answer.mp3"
                                )
                            } else {
                                isUserFinishAnsweringAndAllAnswersAreTrue = true
                                repository.playMp3FromAssets(
                                    applicationContext,
                                    "right_answer.mp3"
                                )
                            }

                        }
                    } else {
                        isChoseWrongAnswers.value = true
                        numberUserWrongChose.intValue += 1
                        repository.playMp3FromAssets(applicationContext, "wrong_answer.mp3")
                    }
                }
            } else {
                // A selecting click adds, and the same proposal can be added more than once. A
                // deselecting click can only remove, and a proposal not in the list shows the
                // error snackbar.
                if (isSelected) {
                    listUserChose.add(proposale)
                } else if (proposale in listUserChose) {
                    listUserChose.remove(proposale)
                } else {
                    viewModelScope.launch(Dispatchers.IO) {
                        SnackbarController.showSnackBar(
                            SnackBarEvent("error happen when we handel your choices delete ")
                        )
                    }
                }
                Log.d(TAG, "user chose list become ${listUserChose.size}")
            }
        } catch (expetion: Exception) {
            //reporting and the expetion throwed to the dev
            repository.errorCrachHandler(
                expetion,
                { isErrorHappen.value = true },
                "error user clikc proposition function , proposale : $proposale"
            )
            viewModelScope.launch(Dispatchers.IO) {
                SnackbarController.showSnackBar(
                    SnackBarEvent("error happen when we handel your choices clicks ")
                )
            }
        }

    }

    fun userConfirmedChois(context: Context) {
        roundUserRightProposaleChoseNumber.intValue = 0
        listUserChose.forEach { qsmProposition ->
            if (qsmProposition.state == 1) {
                roundUserRightProposaleChoseNumber.intValue += 1
            }
        }

        Log.d(TAG, "User Right Proposal Number ${roundUserRightProposaleChoseNumber.intValue}")
        Log.d(TAG, "Round Proposal Number True :${roundNumberProposalTrue.intValue}")
        // Both checks must hold. With two right proposals, choosing both plus one wrong gives 2
        // right but a list size of 3, so the round fails.
        if (roundUserRightProposaleChoseNumber.intValue == roundNumberProposalTrue.intValue && listUserChose.size == roundNumberProposalTrue.intValue) {
            /*****************************************************************************************************************
             *  W'ell handel the remove QSM to make sure user not
             *  be face same QSM in the same round session
             ******************************************************************************************************************/

            passedRoundQsmNumber.intValue += 1
            // This uses float arithmetic. With 3 passed of 7 it gives 0.42857, formatted as
            // "0.429". Locale.US already writes a dot, so the replace only guards the separator.
            userProgress.floatValue =
                String.format(
                    Locale.US,
                    "%.3f",
                    (passedRoundQsmNumber.intValue * 100F / roundQsmNumber.intValue / 10F / 10F)
                ).replace(",", ".").toFloat()

            if (courQsmData.size == 1) {
                // User completed all Qcm in this module
                isUserCompleatAllQsmInCour.value = true
                repository.playMp3FromAssets(context.applicationContext, "lesson_complete.mp3")
            } else {
                /*
       * here w'ell remove completed qsm from total qsm on the cour and round list
       *
       * */

                viewModelScope.launch(Dispatchers.IO) {
                    repository.playMp3FromAssets(context.applicationContext, "right_answer.mp3")
                }
                if (roundQsmData in courQsmData) {
                    courQsmData.remove(roundQsmData)
                }
                isUserFinishAnsweringAndAllAnswersAreTrue = true
            }
        } else {
            isChoseWrongAnswers.value = true
            numberUserWrongChose.intValue += 1
            repository.playMp3FromAssets(context.applicationContext, "wrong_answer.mp3")

        }
    }




    fun updateQcm(context: Context, sourceId: Int, moduleId: Int, courId: Int) {
        // GlobalScope keeps the update running after the ViewModel is cleared. Errors are
        // swallowed, and only the update flag is reset.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                GeneraleCode.update(isQcmUpdateHappen, true)
                //getOnlineQCMsByCour
                val quizData = getOnlineQCMsByCour(
                    context, sourceId, courId
                )

                if (quizData != null) {
                    loadCourQcmToDatabase(
                        context,
                        quizData, courId
                    )
                    // The counts are stored only when the server sent them, and toInt truncates
                    // any decimal part.
                    quizData.sourceCount?.let {
                        QcmUpdateController.setQcmNumberInSourceOfModule(
                            context, moduleId,
                            sourceId, it.toInt()
                        )
                    }
                    quizData.courCount?.let {
                        QcmUpdateController.setQcmNumberInCourOfModule(
                            context, courId,
                            it.toInt()
                        )
                    }

                }
                // The flag is cleared on both the success and the failure path, so the refresh
                // indicator never stays on.
                GeneraleCode.update(isQcmUpdateHappen, false)
            } catch (ex: Exception) {
                GeneraleCode.update(isQcmUpdateHappen, false)
            }
        }
    }

    fun sendReviewToDeveloper(context: Context, questionId: Int) {
        // The note is read before the field is cleared, so the report keeps the text the user
        // typed.
        val report = userNoteQuestion.value
        userNoteQuestion.value = ""
        isAlertQuestionSheetShow.value = false
        viewModelScope.launch(Dispatchers.IO) {
            ReportsController.sendReport(
                context, questionId,
                ReportsTypes.QUESTION, report
            )
        }
    }

    /** Confirms the selected proposals, as the confirm button does. */
    fun sendAnswerVerification(context: Context) {
        isUserConfirmedChoice.value = true
        userConfirmedChois(context)
    }

    fun safeConvertToFloat(number: String): Float {
        return try {
            // Use DecimalFormat with a forced locale to handle the decimal separator properly
            val decimalFormatSymbols = DecimalFormatSymbols(Locale.US)
            decimalFormatSymbols.decimalSeparator = '.'

            val decimalFormat = DecimalFormat("#.##", decimalFormatSymbols)
            // Parsing as BigDecimal avoids a double step. The "#.##" pattern limits formatting
            // only, not parsing, so every digit given is kept.
            decimalFormat.isParseBigDecimal = true

            // Replace the comma with a period
            val cleanedNumber = number.replace(',', '.')

            // Any parse failure, including a null result, falls through to 0.
            decimalFormat.parse(cleanedNumber)!!.toFloat()
        } catch (e: Exception) {
            // 0 is also the value shown at the start, so a failed parse cannot be told apart from
            // no progress.
            0.0f
        }
    }

}
