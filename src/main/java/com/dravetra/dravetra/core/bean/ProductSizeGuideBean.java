/*
 * Models a size guide as three tables held under one size_guide object. Each table is a list of
 * rows, and each row is a list of strings. Getters and setters pass the lists through by reference
 * with no null handling.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class ProductSizeGuideBean {
    /**
     * size_guide : {"sizeguide_list1":[],"sizeguide_list2":[],"sizeguide_list3":[]}
     */

    private SizeGuideBean size_guide;

    public SizeGuideBean getSize_guide() {
        return size_guide;
    }

    public void setSize_guide(SizeGuideBean size_guide) {
        this.size_guide = size_guide;
    }

    public static class SizeGuideBean {
        /**
         * A cell is reached as get(row).get(column). Nothing here requires rows to have equal
         * length, so bounds must be checked per row.
         */
        private List<List<String>> sizeguide_list1;
        private List<List<String>> sizeguide_list2;
        private List<List<String>> sizeguide_list3;

        public List<List<String>> getSizeguide_list3() {
            return sizeguide_list3;
        }

        public void setSizeguide_list3(List<List<String>> sizeguide_list3) {
            this.sizeguide_list3 = sizeguide_list3;
        }

        public List<List<String>> getSizeguide_list1() {
            return sizeguide_list1;
        }

        public void setSizeguide_list1(List<List<String>> sizeguide_list1) {
            this.sizeguide_list1 = sizeguide_list1;
        }

        public List<List<String>> getSizeguide_list2() {
            return sizeguide_list2;
        }

        public void setSizeguide_list2(List<List<String>> sizeguide_list2) {
            this.sizeguide_list2 = sizeguide_list2;
        }
    }
}
