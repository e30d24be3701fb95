/*
 * One Function1 class serves three callbacks, chosen by the id fixed at construction. Ids 0 and 1
 * cast the argument to an HttpClientConfig and hand it to the QCM updater's or the books
 * connection's configure method. Any other id treats the argument as an Integer and returns
 * VipMainKt.computeOffset for it.
 */
package com.renrinor.mymed.QSM.model.http;

import com.renrinor.mymed.Tools.books.http.BooksConnection;
import com.renrinor.mymed.Vip.view.VipMainKt;

import io.ktor.client.HttpClientConfig;

import kotlin.jvm.functions.Function1;

public final class HttpConfigAction implements Function1 {
    public final int id;

    public HttpConfigAction(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                HttpClientConfig qcmConfig = (HttpClientConfig) obj;
                return QcmUpdater.DefaultImpls.configureHttpClient(qcmConfig);
            case 1:
                HttpClientConfig booksConfig = (HttpClientConfig) obj;
                return BooksConnection.DefaultImpls.configureClient(booksConfig);
            // Every id other than 0 and 1, such as 2 or -1, lands here, so the argument must be a
            // non-null Integer or the cast or unboxing throws.
            default:
                return VipMainKt.computeOffset((Integer) obj);
        }
    }
}
