package com.renrinor.mymed.Lexique.presentation

class EtymologyItemsKey(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        // Throws IndexOutOfBoundsException when p1 is outside items. Otherwise key decides the
        // result.
        return key(items[p1])
    }

}
