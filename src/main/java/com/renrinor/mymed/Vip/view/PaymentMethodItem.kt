package com.renrinor.mymed.Vip.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.renrinor.mymed.Vip.model.PaymentMethods
import com.renrinor.mymed.Vip.viewmodel.vipViewModel

// Content of one payment method entry in the lazy list; selecting it stores the method's id
internal fun PaymentMethodItem(
    items: List<PaymentMethods>,
    vipViewModel: vipViewModel,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item: PaymentMethods = items[index]
    OfferBrandChip(
        painterResource(item.icon),
        item.title,
        vipViewModel.paymentMethodeIndex.intValue == item.id,
        ChoosingPaymentMethodeAction(vipViewModel, item),
    )
}
