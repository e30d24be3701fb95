/*
 * Maps an index to the key derived from the item there.
 */
package com.renrinor.mymed.Vip.view

class PaymentMethodItemKey(private val key: (Any?) -> Any, private val items: List<Any?>) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
