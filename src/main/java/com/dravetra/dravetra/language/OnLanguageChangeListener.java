/*
 * Callback that registered screens implement to refresh their text after a language reload.
 */
package com.dravetra.dravetra.language;

public interface OnLanguageChangeListener {

    /**
     *  刷新语言
     */
    void changeLanguage();
}
