/*
 * Callbacks a presenter uses to report a failure message or an empty page.
 */
package com.dravetra.dravetra.core.base;

public interface BaseView {

    void onFailure(String msg);

    void onEmptyPage();

}
