/*
 * Groups filter options: price and color lists built from CategoryFilterBean's nested types, and
 * size lists held in a FilterNewSizeParentBean.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class FilterNewParentBean {
    private List<CategoryFilterBean.PricesBean> prices;
    private List<CategoryFilterBean.ColorsBean> colors;
    private FilterNewSizeParentBean sizes;

    public List<CategoryFilterBean.PricesBean> getPrices() {
        return prices;
    }

    public void setPrices(List<CategoryFilterBean.PricesBean> prices) {
        this.prices = prices;
    }

    public List<CategoryFilterBean.ColorsBean> getColors() {
        return colors;
    }

    public void setColors(List<CategoryFilterBean.ColorsBean> colors) {
        this.colors = colors;
    }

    public FilterNewSizeParentBean getSizes() {
        return sizes;
    }

    /**
     * Writes sizes, which getSizes reads. The setter is named setSize, without the final s.
     */
    public void setSize(FilterNewSizeParentBean sizes) {
        this.sizes = sizes;
    }
}
