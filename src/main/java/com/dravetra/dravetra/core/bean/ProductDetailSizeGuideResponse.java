/*
 * Models a product's size guide data. It holds up to three charts (body, cup and product) that
 * share one chart type, and two fit-style entries that share an index-plus-values type. Titles and
 * unit or tab selectors sit alongside them. Each chart keeps cm and in versions as separate
 * fields, so a caller picks a unit by choosing which getter to call. Nothing here converts between
 * the two.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class ProductDetailSizeGuideResponse {
    /**
     * Used for both fitType and stretch. The index is a boxed Integer that may be null, so
     * unboxing it into an int throws NullPointerException when it is absent.
     */
    public static class FitTypeBean {
        private Integer index;
        /**
         * Stored as given; this class enforces no relation between index and the contents or
         * length of values.
         */
        private List<String> values;

        public Integer getIndex() {
            return index;
        }

        public List<String> getValues() {
            return values;
        }

        public void setIndex(Integer index) {
            this.index = index;
        }

        public void setValues(List<String> values) {
            this.values = values;
        }
    }

    /**
     * One chart with cm and in forms of each piece: a deviation string, an explanation string, and
     * two tables held as lists of rows.
     */
    public static class ProductSizeChartBean {
        private String cmDeviation;
        /**
         * A table as rows of cell strings, for example [["S","80"],["M","84"]] is two rows of two
         * cells. Nothing here requires rows of equal length or a non-empty table.
         */
        private List<List<String>> cmSizeList;
        /**
         * Stored apart from cmSizeList; nothing here derives one from the other, so each must be
         * set if callers read both.
         */
        private List<List<String>> cmSizeVerticalList;
        private String explanationCm;
        private String explanationIn;
        private String inDeviation;
        /**
         * Same shapes as the cm tables, set independently with no conversion between them.
         */
        private List<List<String>> inSizeList;
        private List<List<String>> inSizeVerticalList;
        private String title;

        public String getCmDeviation() {
            return cmDeviation;
        }

        public List<List<String>> getCmSizeList() {
            return cmSizeList;
        }

        public List<List<String>> getCmSizeVerticalList() {
            return cmSizeVerticalList;
        }

        public String getExplanationCm() {
            return explanationCm;
        }

        public String getExplanationIn() {
            return explanationIn;
        }

        public String getInDeviation() {
            return inDeviation;
        }

        public List<List<String>> getInSizeList() {
            return inSizeList;
        }

        public List<List<String>> getInSizeVerticalList() {
            return inSizeVerticalList;
        }

        public String getTitle() {
            return title;
        }

        public void setCmDeviation(String cmDeviation) {
            this.cmDeviation = cmDeviation;
        }

        public void setCmSizeList(List<List<String>> cmSizeList) {
            this.cmSizeList = cmSizeList;
        }

        public void setCmSizeVerticalList(List<List<String>> cmSizeVerticalList) {
            this.cmSizeVerticalList = cmSizeVerticalList;
        }

        public void setExplanationCm(String explanationCm) {
            this.explanationCm = explanationCm;
        }

        public void setExplanationIn(String explanationIn) {
            this.explanationIn = explanationIn;
        }

        public void setInDeviation(String inDeviation) {
            this.inDeviation = inDeviation;
        }

        public void setInSizeList(List<List<String>> inSizeList) {
            this.inSizeList = inSizeList;
        }

        public void setInSizeVerticalList(List<List<String>> inSizeVerticalList) {
            this.inSizeVerticalList = inSizeVerticalList;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * The body, cup and product charts share ProductSizeChartBean, and any of them may be null
     * when the data omits it.
     */
    private ProductSizeChartBean bodySizeChart;
    private String bodySizeTitle;
    private ProductSizeChartBean cupSizeChart;
    /**
     * Unit and tab selectors are boxed Integers, so they read as null rather than 0 when absent;
     * the meaning of each number is not defined in this class.
     */
    private Integer defaultSizeUnitType;
    private Integer defaultTabType;
    /**
     * fitType and stretch each pair a FitTypeBean with a separate name string that is set on its
     * own.
     */
    private FitTypeBean fitType;
    private String fitTypeName;
    private ProductSizeChartBean productSizeChart;
    private String productSizeTitle;
    private Integer sizeUnitType;
    private FitTypeBean stretch;
    private String stretchName;
    /**
     * Separate from the title inside each chart.
     */
    private String title;

    public ProductSizeChartBean getBodySizeChart() {
        return bodySizeChart;
    }

    public String getBodySizeTitle() {
        return bodySizeTitle;
    }

    public ProductSizeChartBean getCupSizeChart() {
        return cupSizeChart;
    }

    public Integer getDefaultSizeUnitType() {
        return defaultSizeUnitType;
    }

    public Integer getDefaultTabType() {
        return defaultTabType;
    }

    public FitTypeBean getFitType() {
        return fitType;
    }

    public String getFitTypeName() {
        return fitTypeName;
    }

    public ProductSizeChartBean getProductSizeChart() {
        return productSizeChart;
    }

    public String getProductSizeTitle() {
        return productSizeTitle;
    }

    public Integer getSizeUnitType() {
        return sizeUnitType;
    }

    public FitTypeBean getStretch() {
        return stretch;
    }

    public String getStretchName() {
        return stretchName;
    }

    public String getTitle() {
        return title;
    }

    public void setBodySizeChart(ProductSizeChartBean bodySizeChart) {
        this.bodySizeChart = bodySizeChart;
    }

    public void setBodySizeTitle(String bodySizeTitle) {
        this.bodySizeTitle = bodySizeTitle;
    }

    public void setCupSizeChart(ProductSizeChartBean cupSizeChart) {
        this.cupSizeChart = cupSizeChart;
    }

    public void setDefaultSizeUnitType(Integer defaultSizeUnitType) {
        this.defaultSizeUnitType = defaultSizeUnitType;
    }

    public void setDefaultTabType(Integer defaultTabType) {
        this.defaultTabType = defaultTabType;
    }

    public void setFitType(FitTypeBean fitType) {
        this.fitType = fitType;
    }

    public void setFitTypeName(String fitTypeName) {
        this.fitTypeName = fitTypeName;
    }

    public void setProductSizeChart(ProductSizeChartBean productSizeChart) {
        this.productSizeChart = productSizeChart;
    }

    public void setProductSizeTitle(String productSizeTitle) {
        this.productSizeTitle = productSizeTitle;
    }

    public void setSizeUnitType(Integer sizeUnitType) {
        this.sizeUnitType = sizeUnitType;
    }

    public void setStretch(FitTypeBean stretch) {
        this.stretch = stretch;
    }

    public void setStretchName(String stretchName) {
        this.stretchName = stretchName;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
