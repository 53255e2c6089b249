/*
 * Wraps one SizeGuideBean holding three size guide tables, each a list of rows of cell strings.
 * size_guide and each table start as null, so callers must check every level before reading rows.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class ProductSizeGuideResponse {

    /**
     * The three tables are independent; nothing here requires them to share row counts or column
     * layouts.
     */
    public static class SizeGuideBean {
        private List<List<String>> sizeguide_list1;

        private List<List<String>> sizeguide_list2;

        private List<List<String>> sizeguide_list3;

        public List<List<String>> getSizeguide_list1() {
            return sizeguide_list1;
        }

        public List<List<String>> getSizeguide_list2() {
            return sizeguide_list2;
        }

        public List<List<String>> getSizeguide_list3() {
            return sizeguide_list3;
        }

        public void setSizeguide_list1(List<List<String>> sizeguide_list1) {
            this.sizeguide_list1 = sizeguide_list1;
        }

        public void setSizeguide_list2(List<List<String>> sizeguide_list2) {
            this.sizeguide_list2 = sizeguide_list2;
        }

        public void setSizeguide_list3(List<List<String>> sizeguide_list3) {
            this.sizeguide_list3 = sizeguide_list3;
        }
    }

    private SizeGuideBean size_guide;

    public SizeGuideBean getSize_guide() {
        return size_guide;
    }

    public void setSize_guide(SizeGuideBean size_guide) {
        this.size_guide = size_guide;
    }
}
