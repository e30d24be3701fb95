package com.renrinor.mymed.Lexique.presentation

class SearchItemsContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        // Returns whatever contentType yields, null included.
        val result =  when(val item = contentType(items[p1])){
        else -> item
        }
        return result
    }

}
