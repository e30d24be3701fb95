/*
 * Returns null for every item, whatever the argument is.
 */
package com.renrinor.mymed.Lexique.presentation

object SearchItemsDefaultKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
