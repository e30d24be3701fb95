package com.renrinor.mymed.Core

/**
 * The year codes stored in prefs login/year (see UserController.convertYearToSupportedYears),
 * for the years AppRepository.supportedYears offers.
 */
object SupportedQCMYears {
    val supportedYears: List<String> = listOf("Premier", "Deuxieme")
}
