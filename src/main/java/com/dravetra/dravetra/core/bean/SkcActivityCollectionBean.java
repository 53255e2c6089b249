/*
 * Models a payload holding a display text and a nested combination record that carries a single
 * collection id. Callers reach the id through getCombinationInfo().getCdCollectionId(), which
 * throws NullPointerException if no combination object was set.
 */
package com.dravetra.dravetra.core.bean;

public class SkcActivityCollectionBean {

    /**
     * {
     * "combinationInfo": {
     * "cdCollectionId": "60510553099"
     * },
     * "displayDesc": "Get the Deal"
     * }
     */

    private CombinationInfo combinationInfo;
    private String displayDesc;

    public CombinationInfo getCombinationInfo() {
        return combinationInfo;
    }

    public String getDisplayDesc() {
        return displayDesc;
    }

    public void setCombinationInfo(CombinationInfo bean) {
        this.combinationInfo = bean;
    }

    public void setDisplayDesc(String displayDesc) {
        this.displayDesc = displayDesc;
    }

    /**
     * The id is kept as a String even though the sample shows only digits, so leading zeros and
     * values beyond long range pass through unchanged.
     */
    public static class CombinationInfo {
        /**
         * cdCollectionId : 60510553099
         */

        private String cdCollectionId;

        public String getCdCollectionId() {
            return cdCollectionId;
        }

        public void setCdCollectionId(String cdCollectionId) {
            this.cdCollectionId = cdCollectionId;
        }
    }
}
