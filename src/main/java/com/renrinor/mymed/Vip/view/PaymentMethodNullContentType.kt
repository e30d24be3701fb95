/*
 * Content type function that ignores its item and always returns null.
 */
package com.renrinor.mymed.Vip.view

object PaymentMethodNullContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
