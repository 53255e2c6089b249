/*
 * Holds a measurement form as sent, together with the user's picks made against it. The outer bean
 * keeps a list of MeasurementBean entries, and each entry lists its MeasurementItemBean options.
 * An entry can also remember one chosen option in selectedItem and an error flag, neither of which
 * has a sample value. MeasurementSelectedBean pairs a measurementId with a measurementTypeId, the
 * two ids that name an entry and one of its options. AvailableSkusBean and RecommendSizeResultBean
 * are separate flat holders of size and SKU code strings. Every field is a boxed Integer, String,
 * list or bean reference except the one boolean in MeasurementBean, so unset fields read as null.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class MeasurementListBean {
    /**
     * appUrl :
     * hasConfig : 1
     * measurementDTOS : [{"isRequired":1,"measurementDescription":"1","measurementId":2,"measurementName":"Underbust","measurementTypes":[{"highlight":1,"measurementTypeId":2,"measurementTypeName":"30"}]},{"isRequired":0,"measurementDescription":"2","measurementId":3,"measurementName":"Waist","measurementTypes":[{"highlight":0,"measurementTypeId":3,"measurementTypeName":"K12"},{"highlight":0,"measurementTypeId":4,"measurementTypeName":"K13"},{"highlight":1,"measurementTypeId":5,"measurementTypeName":"50"},{"highlight":0,"measurementTypeId":6,"measurementTypeName":"60"}]},{"isRequired":0,"measurementDescription":"3","measurementId":4,"measurementName":"Hips","measurementTypes":[{"highlight":0,"measurementTypeId":7,"measurementTypeName":"90"},{"highlight":1,"measurementTypeId":8,"measurementTypeName":"80"}]},{"isRequired":0,"measurementDescription":"4","measurementId":5,"measurementName":"height","measurementTypes":[{"highlight":0,"measurementTypeId":9,"measurementTypeName":"55"},{"highlight":0,"measurementTypeId":10,"measurementTypeName":"44"},{"highlight":1,"measurementTypeId":11,"measurementTypeName":"66"},{"highlight":0,"measurementTypeId":12,"measurementTypeName":"32"}]}]
     */

    private String appUrl;
    /**
     * An Integer, not an int: it is null when the key is missing, and unboxing it, as in
     * getHasConfig() == 1, then throws NullPointerException. The sample sends 1.
     */
    private Integer hasConfig;
    /**
     * Null until set. Each element is one measurement, such as Underbust or Waist in the sample,
     * with its own option list.
     */
    private List<MeasurementBean> measurementDTOS;

    public String getAppUrl() {
        return appUrl;
    }

    public Integer getHasConfig() {
        return hasConfig;
    }

    public List<MeasurementBean> getMeasurementDTOS() {
        return measurementDTOS;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public void setHasConfig(Integer hasConfig) {
        this.hasConfig = hasConfig;
    }

    public void setMeasurementDTOS(List<MeasurementBean> measurementDTOS) {
        this.measurementDTOS = measurementDTOS;
    }

    /**
     * In the sample, Waist has four options (K12, K13, 50 and 60), and only 50 has highlight 1.
     * Nothing here enforces at most one highlighted option per entry.
     */
    public static class MeasurementBean {
        /**
         * isRequired : 1
         * measurementDescription : 1
         * measurementId : 2
         * measurementName : Underbust
         * measurementTypes : [{"highlight":1,"measurementTypeId":2,"measurementTypeName":"30"}]
         * isVisiableError
         * selectedItem
         */

        private Integer isRequired;
        private String measurementDescription;
        private Integer measurementId;
        private String measurementName;
        /**
         * Not filled from the sample keys. It starts false and changes only through
         * setVisiableError.
         */
        private boolean isVisiableError;
        /**
         * Starts null and is written only by setSelectedItem. No code here checks that the stored
         * item is one of this entry's measurementTypes.
         */
        private MeasurementItemBean selectedItem;
        private List<MeasurementItemBean> measurementTypes;

        /**
         * Returns the boxed value: 1 in the sample for Underbust, 0 for the other three, and null
         * if absent. Compare it with equals, or check for null before unboxing.
         */
        public Integer getIsRequired() {
            return isRequired;
        }

        public String getMeasurementDescription() {
            return measurementDescription;
        }

        public Integer getMeasurementId() {
            return measurementId;
        }

        public String getMeasurementName() {
            return measurementName;
        }

        public List<MeasurementItemBean> getMeasurementTypes() {
            return measurementTypes;
        }

        public boolean isVisiableError() {
            return isVisiableError;
        }

        public void setVisiableError(boolean visiableError) {
            isVisiableError = visiableError;
        }

        public MeasurementItemBean getSelectedItem() {
            return selectedItem;
        }

        public void setSelectedItem(MeasurementItemBean selectedItem) {
            this.selectedItem = selectedItem;
        }

        public void setIsRequired(Integer isRequired) {
            this.isRequired = isRequired;
        }

        public void setMeasurementDescription(String measurementDescription) {
            this.measurementDescription = measurementDescription;
        }

        public void setMeasurementId(Integer measurementId) {
            this.measurementId = measurementId;
        }

        public void setMeasurementName(String measurementName) {
            this.measurementName = measurementName;
        }

        public void setMeasurementTypes(List<MeasurementItemBean> measurementTypes) {
            this.measurementTypes = measurementTypes;
        }

    }

    /**
     * One option of a measurement. measurementTypeName is a String even when it holds digits such
     * as 30, so ordering options by it compares text and would put 100 before 30.
     */
    public static class MeasurementItemBean {
        /**
         * highlight : 1
         * measurementTypeId : 2
         * measurementTypeName : 30
         */

        private Integer highlight;
        private Integer measurementTypeId;
        private String measurementTypeName;

        /**
         * Null if absent; 1 and 0 are the values the sample uses.
         */
        public Integer getHighlight() {
            return highlight;
        }

        public Integer getMeasurementTypeId() {
            return measurementTypeId;
        }

        public String getMeasurementTypeName() {
            return measurementTypeName;
        }

        public void setHighlight(Integer highlight) {
            this.highlight = highlight;
        }

        public void setMeasurementTypeId(Integer measurementTypeId) {
            this.measurementTypeId = measurementTypeId;
        }

        public void setMeasurementTypeName(String measurementTypeName) {
            this.measurementTypeName = measurementTypeName;
        }
    }

    /**
     * Pairs the same two ids the form uses: measurementId from a MeasurementBean and
     * measurementTypeId from one of its options. For the sample's Waist option 50, that is 3 and
     * 5.
     */
    public static class  MeasurementSelectedBean {
        private Integer measurementId;
        private Integer measurementTypeId;

        public Integer getMeasurementId() {
            return measurementId;
        }

        public Integer getMeasurementTypeId() {
            return measurementTypeId;
        }

        public void setMeasurementId(Integer measurementId) {
            this.measurementId = measurementId;
        }

        public void setMeasurementTypeId(Integer measurementTypeId) {
            this.measurementTypeId = measurementTypeId;
        }
    }
    /**
     * Two independent strings. The sample pairs size E with a SKU code ending in -E, but nothing
     * here ties one to the other.
     */
    public static class AvailableSkusBean {
        /**
         * size : E
         * skuCode : CS8020792-001-E
         */

        private String size;
        private String skuCode;

        public String getSize() {
            return size;
        }

        public String getSkuCode() {
            return skuCode;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public void setSkuCode(String skuCode) {
            this.skuCode = skuCode;
        }
    }

    /**
     * isFullInComplete is a boxed Integer, 0 in the sample and null when absent.
     * sizeRecommendResult and skuCode are plain strings, S and a code ending in -S in the sample.
     */
    public static class RecommendSizeResultBean {
        /**
         * isFullInComplete : 0
         * sizeRecommendResult : S
         * skuCode : CS8010276-970-S
         */

        private Integer isFullInComplete;
        private String sizeRecommendResult;
        private String skuCode;

        public Integer getIsFullInComplete() {
            return isFullInComplete;
        }

        public String getSizeRecommendResult() {
            return sizeRecommendResult;
        }

        public String getSkuCode() {
            return skuCode;
        }

        public void setIsFullInComplete(Integer isFullInComplete) {
            this.isFullInComplete = isFullInComplete;
        }

        public void setSizeRecommendResult(String sizeRecommendResult) {
            this.sizeRecommendResult = sizeRecommendResult;
        }

        public void setSkuCode(String skuCode) {
            this.skuCode = skuCode;
        }
    }
}
