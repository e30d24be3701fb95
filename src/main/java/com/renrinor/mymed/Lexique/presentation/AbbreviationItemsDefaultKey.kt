package com.renrinor.mymed.Lexique.presentation

object AbbreviationItemsDefaultKey : (Any?) -> Any? {
    /**
     * Returns null for every input.
     */
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
