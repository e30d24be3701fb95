/*
 * Looks up items[index] and returns whatever contentType gives for it; an index outside items
 * throws.
 */
package com.renrinor.mymed.Lexique.presentation

class AbbreviationItemsContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }

}
