/*
 * Holds a list of categories. Each category has names, an id, an image link, an arrow String, an
 * int viewType and a list of children, and each child has its own id, image link, name and
 * id_mobile_category. All members are getters.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class NavigationBean {
    private List<CategoriesBean> categories;

    public List<CategoriesBean> getCategories() {
        return categories;
    }

    public static class CategoriesBean {
        private String arrow;
        /**
         * categoryName, category_name and name are three separate fields. None falls back to
         * another, so a caller must read the one that was filled.
         */
        private String categoryName;
        private String category_name;
        private List<CategoriesBean.ChildrenBean> children;
        private String id_category;
        private String img_link;
        private String name;
        /**
         * viewType reads 0 when never assigned, the same value as an explicit 0.
         */
        private int viewType;

        public String getArrow() {
            return arrow;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getCategory_name() {
            return category_name;
        }

        public List<CategoriesBean.ChildrenBean> getChildren() {
            return children;
        }

        public String getId_category() {
            return id_category;
        }

        public String getImg_link() {
            return img_link;
        }

        public String getName() {
            return name;
        }

        public int getViewType() {
            return viewType;
        }

        public static class ChildrenBean {
            private String id_category;
            private String img_link;
            private String name;
            private String id_mobile_category;

            public String getId_category() {
                return id_category;
            }

            public String getImg_link() {
                return img_link;
            }

            public String getName() {
                return name;
            }

            public String getId_mobile_category() {
                return id_mobile_category;
            }
        }
    }
}
