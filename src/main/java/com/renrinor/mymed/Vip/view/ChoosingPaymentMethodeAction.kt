/*
 * Invoking this callback writes the chosen method's id into the view model's selected payment
 * method index.
 */
package com.renrinor.mymed.Vip.view

import com.renrinor.mymed.Vip.model.PaymentMethods
import com.renrinor.mymed.Vip.viewmodel.vipViewModel

internal class ChoosingPaymentMethodeAction(private val vipViewModel: vipViewModel, private val methode: PaymentMethods) : () -> Unit {
    override fun invoke() {
        vipViewModel.paymentMethodeIndex.intValue = methode.id
    }
}
