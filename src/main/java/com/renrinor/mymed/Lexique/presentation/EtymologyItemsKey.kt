package com.renrinor.mymed.Lexique.presentation

class EtymologyItemsKey(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Throws IndexOutOfBoundsException when index is outside items. Otherwise key decides the
        // result.
        return key(items[index])
    }

}
