package com.renrinor.mymed.Lexique.model

/**
 * Data-class equality compares all five fields, so a matching id alone is not equal.
 */
data class searchItem(
    val id: Long,
    val type: String,
    val line1: String,
    val line2: String,
    val line3: String,
)
{
    // The form the search calls it in (LexiqueViewModale.getSearchResulte).
    constructor(table_name: String, item_id: Long, moun_bango: String, significator: String, exemple: String) :
            this(item_id, table_name, moun_bango, significator, exemple)
}
