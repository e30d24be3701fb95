/*
 * Groups app-wide helpers that Android screens call with a Context: clipboard copy, URL and email
 * intents, a network check, short sound playback from assets, and the fixed module cards plus year
 * and faculty lists. Failures in these helpers funnel into errorCrachHandler, which records them
 * to Crashlytics and logcat, while handleConnectionException turns a network exception into a
 * localized message. One MediaPlayer is kept per instance and reused across playMp3FromAssets
 * calls. Bottom-navigation visibility is exposed as a read-only StateFlow.
 */
package com.renrinor.mymed.Core

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.Uri
import android.util.Log
import android.widget.Toast

import com.renrinor.mymed.QSM.model.ItemModelInfo
import com.renrinor.mymed.R

import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class AppRepository {
    /**
     * Null until the first sound plays; after that the same player is reset and reloaded for each
     * sound, so starting a new sound cuts off the one before it.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Both the clip label and its content are the text itself; if any step throws, the exception
     * goes to errorCrachHandler and the remaining steps, including the toast, are skipped.
     */
    fun copyTextToClipboard(text:String,context: Context){
        try {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(text, text)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(context, UiText.StringRes(R.string.text_copied).asString(context), Toast.LENGTH_SHORT).show()
        }catch (e: Exception){
            errorCrachHandler(e)
        }

    }
    /**
     * Built per AppRepository instance, unlike the companion's list. Ids 1 to 12 each appear once
     * but not in list order (6 follows 3, 11 follows 7), so element position and id differ; title
     * and description share one string resource, and query is handed on as the model's code.
     */
    val listModelsPremierMedecin= listOf(
        ItemModelInfo(
            id = 1,
            cardTitle = UiText.StringRes(R.string.anatomy),
            listUnits = null,
            cardImage = R.drawable.anatomy,
            cardDescription = UiText.StringRes(R.string.anatomy),
            isModule = true,
            query = "Anatomie"

        ),ItemModelInfo(
            id = 2,
            cardTitle = UiText.StringRes(R.string.cytology),
            listUnits = null,
            cardImage = R.drawable.cytology,
            cardDescription = UiText.StringRes(R.string.cytology),
            isModule = true,
            query = "Cytologie"

        ),
        ItemModelInfo(
            id = 3,
            cardTitle = UiText.StringRes(R.string.embryology),
            listUnits = null,
            cardImage = R.drawable.embryo,
            cardDescription = UiText.StringRes(R.string.embryology),
            isModule = true,
            query = "Embryologie"
        ),
        ItemModelInfo(
            id = 6,
            cardTitle = UiText.StringRes(R.string.bio_chemistry),
            listUnits = null,
            cardImage = R.drawable.bio_chimi,
            cardDescription = UiText.StringRes(R.string.bio_chemistry),
            isModule = true,
            query = "Biochimie"
        ),
        ItemModelInfo(
            id = 4,
            cardTitle = UiText.StringRes(R.string.histology),
            listUnits = null,
            cardImage = R.drawable.histology,
            cardDescription = UiText.StringRes(R.string.histology),
            isModule = true,
            query = "Histologie"
        ),ItemModelInfo(
            id = 5,
            cardTitle = UiText.StringRes(R.string.physiology),
            listUnits = null,
            cardImage = R.drawable.pysiology,
            cardDescription = UiText.StringRes(R.string.physiology),
            isModule = true,
            query = "Physiologie"
        ),
        ItemModelInfo(
            id = 7,
            cardTitle = UiText.StringRes(R.string.shh),
            listUnits = null,
            cardImage = R.drawable.shh,
            cardDescription = UiText.StringRes(R.string.shh),
            isModule = true,
            query = "SSH"
        ),
        ItemModelInfo(
            id = 11,
            cardTitle = UiText.StringRes(R.string.chime),
            listUnits = null,
            cardImage = R.drawable.chimi,
            cardDescription = UiText.StringRes(R.string.chime),
            isModule = true,
            query = "Chimie"
        ),
        ItemModelInfo(
            id = 8,
            cardTitle = UiText.StringRes(R.string.bio_physique),
            listUnits = null,
            cardImage = R.drawable.bio_pysique_albert_inestien,
            cardDescription = UiText.StringRes(R.string.bio_physique),
            isModule = true,
            query = "Biophysique"
        ),
        ItemModelInfo(
            id = 9,
            cardTitle = UiText.StringRes(R.string.bio_statistique),
            listUnits = null,
            cardImage = R.drawable.bio_statistique,
            cardDescription = UiText.StringRes(R.string.bio_statistique),
            isModule = true,
            query = "Biostatistique"
        ),
        ItemModelInfo(
            id = 10,
            cardTitle = UiText.StringRes(R.string.informatique),
            listUnits = null,
            cardImage = R.drawable.informatique,
            cardDescription = UiText.StringRes(R.string.informatique),
            isModule = true,
            query = "Informatique"
        ),
        ItemModelInfo(
            id = 12,
            cardTitle = UiText.StringRes(R.string.soucourisme),
            listUnits = null,
            cardImage = R.drawable.soucourism,
            cardDescription = UiText.StringRes(R.string.soucourisme),
            isModule = true,
            query = "Secourisme"
        ),
    )


    /**
     * Always records the exception to Crashlytics first; a non-null errorMessage is also set as
     * the Crashlytics user id and added to its log. It then writes to logcat under the tag
     * error_happen and runs onComplete last, after all reporting calls.
     */
    fun errorCrachHandler(exception: Exception,
                          onComplete:( ()-> Unit )? = null,
                          errorMessage:String?=null,){
        val instance = FirebaseCrashlytics.getInstance()

        instance.recordException(exception)
        if (errorMessage!=null){
            instance.setUserId(errorMessage)
            instance.log(errorMessage)
        }

        Log.d("error_happen",errorMessage+exception)


        onComplete?.invoke()

    }

    /**
     * The three socket exceptions are all IOException subclasses, so their branches must stay
     * above the IOException branch or they would fall into it; e.g. an UnknownHostException yields
     * the unknown-host text, a FileNotFoundException the io_exception text with the exception's
     * string as format argument. Only the final branch reports to Crashlytics, passing
     * errorMessage along.
     */
    fun handleConnectionException(exception: Exception, errorMessage: String?): UiText.StringRes {
        return when (exception) {
            is SocketTimeoutException ->
                UiText.StringRes(R.string.connection_timed_out_please_check_your_internet_connection_and_try_again_later)
            is ConnectException ->
                UiText.StringRes(R.string.connection_refused_please_verify_the_server_address_and_try_again)
            is java.net.UnknownHostException ->
                UiText.StringRes(R.string.unknown_host_please_verify_the_server_address_and_try_again)
            is IOException ->
                UiText.StringRes(R.string.io_exception_occurred,exception.toString())
            else -> {
                // Handle any other exceptions here
                errorCrachHandler(exception, errorMessage =errorMessage)
                UiText.StringRes(R.string.an_error_occurred,exception.toString())
            }
        }
    }
    /**
     * Returns false when there is no active network or its capabilities are null; otherwise true
     * only if a Wi-Fi, cellular or Ethernet transport is present. It checks the transport type,
     * not whether a server can actually be reached.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val activeNetwork: Network = connectivityManager.activeNetwork ?: return false
        val capabilities: NetworkCapabilities? = connectivityManager.getNetworkCapabilities(activeNetwork)

        return capabilities?.let {
            it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        } ?: false
    }
    /**
     * Starts true; only bottomNavigationState, a read-only view of this same flow, is exposed, so
     * collectors see each value set on the private flow.
     */
    private var isBottomNavigationShow= MutableStateFlow(true)
    val bottomNavigationState: StateFlow<Boolean> =isBottomNavigationShow
    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start an activity from a non-Activity context such as the
     * application context. Nothing here catches a failure of startActivity, so it reaches the
     * caller.
     */
    fun openUrl(url:String,context: Context){
        val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(i)
    }
    fun playMp3FromAssets(applicationContext: Context,fileName:String) {


        // Sound effects count as on when the settings preference has never stored the flag; when
        // the flag is off, nothing is opened or played.
        val isSoundEffects = applicationContext.getSharedPreferences("settings", Context.MODE_PRIVATE)
            .getBoolean("isSoundEffectsEnable", true)
        if (isSoundEffects){
            try {
                val assetManager = applicationContext.assets
                // openFd works only for assets stored uncompressed in the package; a missing or
                // compressed file throws IOException, which the catch below handles.
                val descriptor = assetManager.openFd(fileName)
                // A fresh player is idle; a reused one must be reset to idle before setDataSource
                // accepts a new source, and the reset also stops any sound still playing.
                if (mediaPlayer==null){
                    mediaPlayer = MediaPlayer()
                }else{
                    mediaPlayer?.reset()
                }
                // The player keeps its own copy of the descriptor, so it is closed once handed on.
                descriptor.use { mediaPlayer?.setDataSource(it.fileDescriptor, it.startOffset, it.length) }
                // prepare is synchronous, so start runs only once the file is loaded, and the
                // calling thread waits for that load.
                mediaPlayer?.prepare()
                mediaPlayer?.start()

            } catch (e: IOException) {
                // Reported without an errorMessage, so the Crashlytics user id is left unchanged.
                errorCrachHandler(e)
            }
        }

    }

    fun sendEmail(context: Context, recipient: String, subject: String, message: String) {
        // ACTION_SEND with a mailto data URI and text/plain type; the recipient goes in as a
        // one-element array because EXTRA_EMAIL expects a String array.
        val emailIntent = Intent(Intent.ACTION_SEND).apply {
            setDataAndType(Uri.parse("mailto:"), "text/plain")
            putExtra(Intent.EXTRA_EMAIL, arrayOf(recipient))
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, message)
        }
        try {
            // The chooser asks the user for the app to use; its title is a fixed string, not a
            // resource.
            context.startActivity(Intent.createChooser(emailIntent, "Choose Email Client..."))
        } catch (ex: Exception) {
            // A failure is both recorded with a fixed message and shown to the user as a long
            // toast.
            errorCrachHandler(ex,errorMessage = "error happen when try to send email")
            Toast.makeText(context, UiText.StringRes(R.string.some_thing_wronge_happen).asString(context), Toast.LENGTH_LONG).show()
        }
    }


    /**
     * Shared across all instances: study-year labels, faculty names and the second-year cards,
     * readable without an AppRepository.
     */
    companion object{
        val firstYear="Première année"
        val secondYear="Deuxième année"
        val thirdYear="Troisième année"
        val algeriaUniversity= listOf(
            "Faculté d'Alger",
            "Faculté de Constantine",
            "Faculté d'Annaba",
            "Faculté de Sétif",
            "Faculté de Batna",
            "Faculté de Bejaia",
            "Faculté de Laghouat",
            "Faculté de Mostaganem",
            "Faculté d'Oran",
            "Faculté d'Ouargla",
            "Faculté de Blida",
            "Faculté de Tizi Ouzou",
            "Faculté de Tlemcen",
            "Faculté de Sidi Bel Abbès",
            "Faculté de Béchar",

            )
            /**
             * Only first and second year are listed; thirdYear is defined but not included.
             */
            val supportedYears= listOf(
            firstYear,
            secondYear,
        )
        /**
         * Ids 13 to 19 continue after the first-year cards' 1 to 12, so ids stay distinct across
         * both lists; these calls omit listUnits and take its null default.
         */
        val listDeuxiemeUnitesAndModules= listOf(
            ItemModelInfo(
                id = 13,
                cardTitle = UiText.StringRes(R.string.cardio_respiratoire),
                cardImage = R.drawable.cardio_respiratoire,
                cardDescription = UiText.StringRes(R.string.cardio_respiratoire),
                isModule = true,
                query = "Cardio-Respiratoire"

            ),
            ItemModelInfo(
                id = 14,
                cardTitle = UiText.StringRes(R.string.digestive),
                cardImage = R.drawable.digistive,
                cardDescription = UiText.StringRes(R.string.digestive),
                isModule = true,
                query = "Digestive"

            ),
            ItemModelInfo(
                id = 15,
                cardTitle = UiText.StringRes(R.string.renale),
                cardImage = R.drawable.renila,
                cardDescription = UiText.StringRes(R.string.renale),
                isModule = true,

                query = "Rénale"
            ),
            ItemModelInfo(
                id = 16,
                cardTitle = UiText.StringRes(R.string.endocrinienne),
                cardImage = R.drawable.endocrinienne,
                cardDescription = UiText.StringRes(R.string.endocrinienne),
                isModule = true,
                query = "Endocrinienne"
            ),
            ItemModelInfo(
                id = 17,
                cardTitle = UiText.StringRes(R.string.neurosensorielle),
                cardImage = R.drawable.neurosensorielle,
                cardDescription = UiText.StringRes(R.string.neurosensorielle),
                isModule = true,
                query = "Neurosensorielle"
            ),ItemModelInfo(
                id = 18,
                cardTitle = UiText.StringRes(R.string.genetique),
                cardImage = R.drawable.g_n_tique,
                cardDescription = UiText.StringRes(R.string.genetique),
                isModule = true,
                query = "Génétique"
            ),
            ItemModelInfo(
                id = 19,
                cardTitle = UiText.StringRes(R.string.immunologie),
                cardImage = R.drawable.immunologie,
                cardDescription = UiText.StringRes(R.string.immunologie),
                isModule = true,
                query = "Immunologie"
            ),
        )

        /**
         * The module cards above name ItemModelInfo's fields by their card roles; this maps them to
         * its constructor. listUnits has no field there (every card leaves it null).
         */
        private fun ItemModelInfo(id: Int, cardTitle: UiText.StringRes, listUnits: Any? = null, cardImage: Int,
                                  cardDescription: UiText.StringRes, isModule: Boolean, query: String) =
            com.renrinor.mymed.QSM.model.ItemModelInfo(id = id, name = cardTitle, icon = cardImage,
                iconDescribe = cardDescription, isEnable = isModule, code = query)


    }
}
