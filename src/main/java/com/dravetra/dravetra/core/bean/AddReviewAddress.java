/*
 * Wraps one list of strings; with no setter, it stays null unless reflection fills it.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class AddReviewAddress {
    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
