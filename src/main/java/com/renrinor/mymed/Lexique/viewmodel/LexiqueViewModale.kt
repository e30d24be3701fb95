/*
 * Loads the Lexique's etymology and abbreviation entries into observable Compose state and answers
 * text searches over them. Each loader runs on the IO dispatcher and checks a flag in the
 * "Lexique" shared preferences. If the flag is present, it reads every row from the Room DAO.
 * Otherwise it parses the bundled JSON asset with Gson, decrypts each field through CryptoManager,
 * inserts the rows, reads them back and records the flag. Searches query one DAO and refill a
 * shared SnapshotStateList, mapping both tables onto searchItem's three text lines so one list can
 * show either kind.
 */
package com.renrinor.mymed.Lexique.viewmodel

import android.content.Context
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renrinor.mymed.Core.AppDatabase
import com.renrinor.mymed.Lexique.abriviation.model.ItemAbriviation
import com.renrinor.mymed.Lexique.itemology.model.ItemologyItem
import com.renrinor.mymed.Lexique.model.database.Abbreviation
import com.renrinor.mymed.Lexique.model.database.Etymology
import com.renrinor.mymed.Lexique.model.searchItem
import com.renrinor.mymed.cryptoManager.CryptoManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LexiqueViewModale : ViewModel(){

    /**
     * A single CryptoManager instance decrypts every field of both asset imports.
     */
    val cryptoManager = CryptoManager()

    /**
     * Index of the selected tab, starting at the first tab (0).
     */
    var selectedTapIndex = mutableIntStateOf(0)


    /**
     * Hold the full table contents; both start empty and the loaders replace each list as a whole
     * rather than editing it in place.
     */
    var databaseItemsEtymology = mutableStateOf(listOf<Etymology>())
    var databaseItemsAbriviation = mutableStateOf(listOf<Abbreviation>())


    val searchText = mutableStateOf("")
    private val _isSearchActive = mutableStateOf(false)

    /**
     * Exposes the same state object as _isSearchActive, so changes made through changeSearchState
     * are seen here directly.
     */
    val isSearchActive = _isSearchActive

    fun changeSearchState(state: Boolean) {
        _isSearchActive.value = state
    }

    fun changeSearchTextValue(newValue: String) {
        searchText.value = newValue
    }


    fun getAbriviationItems(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            val sharedPref = context.getSharedPreferences("Lexique", Context.MODE_PRIVATE)

            // contains() tests only that the key exists, not its value; the flag is written after
            // every row is inserted, so a run that stops earlier leaves it absent and the next
            // call imports again.
            if (sharedPref.contains("isUploadedAbbreviationData")) {


                val abriviationDao =
                    AppDatabase.DatabaseManager.getDatabase(context).AbbreviationDao()

                databaseItemsAbriviation.value = abriviationDao.getAllAbbreviationItem()


            } else {
                // First run: decrypt the bundled asset and fill the database
                val inputStream = context.assets.open("abreviation.json")

                // The buffer is sized from available() and filled by a single read, then decoded
                // as UTF-8 text for Gson.
                val size = inputStream.available()

                val buffer = ByteArray(size)

                inputStream.read(buffer)

                inputStream.close()

                val jsonString = String(buffer, Charsets.UTF_8)

                // The anonymous TypeToken subclass keeps the generic List<ItemAbriviation> type at
                // run time, which Gson needs to build ItemAbriviation elements instead of plain
                // maps.
                val type = object : TypeToken<List<ItemAbriviation>>() {}.type

                val listOfItemAbriviation: List<ItemAbriviation> = Gson().fromJson(jsonString, type)


                for (item in listOfItemAbriviation) {


                    // Each of the three fields is decrypted separately before the row is built, so
                    // the table holds the decrypted text.
                    val abriviationItem = Abbreviation(
                        MOT = cryptoManager.decrypt(item.MOT.toString()),
                        FRANCAIS = cryptoManager.decrypt(item.FRANCAIS.toString()),
                        ANGLAIS = cryptoManager.decrypt(item.ANGLAIS.toString())

                    )


                    val abriviationDao =
                        AppDatabase.DatabaseManager.getDatabase(context).AbbreviationDao()
                    abriviationDao.insertAbbreviationItem(abriviationItem)
                }


                val abriviationDao =
                        AppDatabase.DatabaseManager.getDatabase(context).AbbreviationDao()

                // The state is filled by reading the table back through the DAO, not from the
                // parsed list, so it shows what the table holds after the inserts.
                databaseItemsAbriviation.value = abriviationDao.getAllAbbreviationItem()


                sharedPref.edit().putBoolean("isUploadedAbbreviationData", true).apply()
            }

        }
    }

    /**
     * Follows the same flow as getAbriviationItems, but for the etymology table and asset, with
     * its own preference key.
     */
    fun getEytemologyItems(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            val sharedPref = context.getSharedPreferences("Lexique", Context.MODE_PRIVATE)

            if (sharedPref.contains("isUploadEtymologyDataToDatabase")) {
                val etymologyDao =
                    AppDatabase.DatabaseManager.getDatabase(context).EtymologyDao()

                val etymologies = etymologyDao.getAllEtymologyItem()
                // In this cached path the rows are fetched on IO and only the state assignment
                // switches to the Main dispatcher.
                withContext(Dispatchers.Main) {
                    databaseItemsEtymology.value = etymologies
                }
            } else {

                // First run: decrypt the bundled asset and fill the database
                val inputStream = context.assets.open("etymology.json")

                val size = inputStream.available()

                val buffer = ByteArray(size)

                inputStream.read(buffer)

                inputStream.close()

                val jsonString = String(buffer, Charsets.UTF_8)

                val type = object : TypeToken<List<ItemologyItem>>() {}.type

                val listOfItemEtymology: List<ItemologyItem> = Gson().fromJson(jsonString, type)


                for (item in listOfItemEtymology) {


                    val etymologyItem = Etymology(
                        MOT = cryptoManager.decrypt(item.MOT),
                        EXEMPLE = cryptoManager.decrypt(item.EXEMPLE),
                        SIGNIFICATION = cryptoManager.decrypt(item.SIGNIFICATION)
                        )

                    val etymologyDao =
                        AppDatabase.DatabaseManager.getDatabase(context.applicationContext)
                            .EtymologyDao()

                    etymologyDao.insertEtymologyItem(etymologyItem)
                }


                val etymologyDao = AppDatabase.DatabaseManager.getDatabase(context).EtymologyDao()


                databaseItemsEtymology.value = etymologyDao.getAllEtymologyItem()


                // Written last, so the key's presence means the loop and read-back above
                // completed.
                sharedPref.edit().putBoolean("isUploadEtymologyDataToDatabase", true).apply()
            }
        }
    }


    /**
     * Keep the raw rows of the latest query for each table; callers see only the mapped
     * searchResult.
     */
    private var _searchValueEtymologyResult = mutableStateOf(listOf<Etymology>())

    private val _searchValueAbbriviationResult = mutableStateOf(listOf<Abbreviation>())
    private val _searchResult = SnapshotStateList<searchItem>()

    /**
     * Same list object as _searchResult, so callers observe every clear and add made here.
     */
    var searchResult = _searchResult

    /**
     * type selects the table: only the exact string "Etymology" searches etymologies, and any
     * other value searches abbreviations. For example, with type "Etymology" and a query matching
     * two rows, searchResult ends with two entries, each with line1 from MOT, line2 from
     * SIGNIFICATION and line3 from EXEMPLE.
     */
    fun getSearchResulte(context: Context, type: String, searchQuery: String) {

        if (type == "Etymology") {
            viewModelScope.launch {
                val etymologyDao = AppDatabase.DatabaseManager.getDatabase(context)
                    .EtymologyDao()
                _searchValueEtymologyResult.value = etymologyDao.searchEtymology(searchQuery)
                // Empties the list before adding, so entries from a previous search, including one
                // on the other table, do not mix with the new ones.
                searchResult.removeAll(searchResult)
                _searchValueEtymologyResult.value.forEach { item ->
                    searchResult.add(
                        searchItem(
                            type = "Etymology",
                            id = item.id,
                            line1 = item.MOT.toString(),
                            line2 = item.SIGNIFICATION.toString(),
                            line3 = item.EXEMPLE.toString()
                        )
                    )
                }
            }
        }
        else {
            // Launched with no dispatcher argument, so it runs on viewModelScope's default, the
            // main dispatcher, like the etymology branch.
            viewModelScope.launch {
                val abbreviationDao = AppDatabase.DatabaseManager.getDatabase(context)
                    .AbbreviationDao()
                // The abbreviation rows matching the query replace the previous abbreviation
                // result before being mapped.
                _searchValueAbbriviationResult.value = abbreviationDao.searchAbbreviation(searchQuery)

                searchResult.removeAll(searchResult)

                // Abbreviation rows put FRANCAIS into line2 and ANGLAIS into line3, so
                // the UI reads both tables through the same three fields.
                _searchValueAbbriviationResult.value.forEach { item ->
                    searchResult.add(
                        searchItem(
                            type = "Abbreviation",
                            id = item.id,
                            line1 = item.MOT.toString(),
                            line2 = item.FRANCAIS.toString(),
                            line3 = item.ANGLAIS.toString()
                        )
                    )
                }
            }
        }
    }

}
