/*
 * Groups state entries under one letter heading. The list is stored and returned by reference, so
 * edits a caller makes after setStateList show through getStateList.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class StateGroupBean {

    /**
     * letterName : A
     * stateList : [{"stateName":"Alabama","state":"AL"},{"stateName":"Alaska","state":"AK"},{"stateName":"American Samoa","state":"AS"},{"stateName":"Armed Forces Europe","state":"AE"},{"stateName":"Armed Forces Nthn Amer","state":"AA"},{"stateName":"Armed Forces Pacific","state":"AP"},{"stateName":"Arizona","state":"AZ"},{"stateName":"Arkansas","state":"AR"}]
     */

    private String letterName;
    /**
     * Null until setStateList runs. Nothing here enforces order or uniqueness of the entries.
     */
    private List<StateBean> stateList;

    public String getLetterName() {
        return letterName;
    }

    public List<StateBean> getStateList() {
        return stateList;
    }

    public void setLetterName(String letterName) {
        this.letterName = letterName;
    }

    public void setStateList(List<StateBean> stateList) {
        this.stateList = stateList;
    }
}
