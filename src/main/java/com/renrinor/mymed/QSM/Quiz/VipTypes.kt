package com.renrinor.mymed.QSM.Quiz

/**
 * The server's vip_type codes, stored in prefs prem/gftkksy.
 */
object VipTypes {
    const val firstYear = "first_year"
    const val secondYear = "second_year"
    const val thirdYear = "third_year"
    const val allYears = "all_years"
}
