// Stand-in for Salesforce's service SDK utilities (com.salesforce.android.service.common, not served here):
// an operation whose result is handed to the handlers given to onResult once it is there.
package com.salesforce.android.service.common.utilities.control;

public interface Async<T> {

    Async<T> onResult(ResultHandler<? super T> handler);

    interface ResultHandler<T> {

        void handleResult(Async<?> operation, T result);
    }
}
