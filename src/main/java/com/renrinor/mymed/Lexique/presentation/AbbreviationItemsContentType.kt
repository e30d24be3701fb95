package com.renrinor.mymed.Lexique.presentation

class AbbreviationItemsContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        // Returns whatever contentType yields, null included.
        return contentType(items[p1])
    }

}
