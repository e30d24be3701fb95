package com.renrinor.mymed.Vip.view

/**
 * Gives null for every item, whatever the item is.
 */
object ItemsNullKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
