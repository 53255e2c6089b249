/*
 * Holds one process-wide set of product tags: top, side and bottom maps of ProductTagDetail keyed
 * by String, plus a plain tag list. Other code swaps in all three maps at once with setTagMaps and
 * reads them back either as the raw maps or as lists sorted by each tag's position. The maps may
 * be set to null, and hasTags and the list getters treat a null map like an empty one.
 */
package com.dravetra.dravetra.ui.service;

import com.dravetra.dravetra.core.bean.ProductTagDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TagListInternal {


    private TagListInternal() {
    }

    /**
     * The instance is created when the nested holder class is first loaded, which the JVM does
     * once and thread-safely on the first getInstance call.
     */
    public static TagListInternal getInstance() {
        return TagListInternalHolder.instance;
    }

    private static class TagListInternalHolder {
        static TagListInternal instance = new TagListInternal();
    }

    private List tagList = new ArrayList<>();

    /**
     * A null list is not stored back; each call then returns a new empty list, so anything added
     * to it is lost.
     */
    public List getTagList() {
        if (tagList == null) {
            return new ArrayList();
        }
        return tagList;
    }

    /**
     * Returns the live map, which may be null after setTagMaps, so changes made through it show up
     * in later getTopTags results.
     */
    public HashMap getTopTagMap() {
        return topTagMap;
    }

    public HashMap getSideTagMap() {
        return sideTagMap;
    }

    public HashMap getBottomTagMap() {
        return bottomTagMap;
    }

    /**
     * Copies the map's values into a new list and sorts them by ascending position, so positions
     * 3, 1, 2 come out as 1, 2, 3. Every value must be a ProductTagDetail for the comparator's
     * cast to succeed.
     */
    public List getTopTags() {
        List topList = new ArrayList();
        if (topTagMap != null) {
            for (Map.Entry entry : (Set<Map.Entry>) topTagMap.entrySet()) {
                topList.add(entry.getValue());
            }
        }
        Collections.sort(topList, new Comparator<ProductTagDetail>() {
            @Override
            public int compare(ProductTagDetail object1, ProductTagDetail object2) {
                return object1.getPosition() - object2.getPosition();
            }
        });
        return topList;
    }

    public List getSideTags() {
        List topList = new ArrayList();
        if (sideTagMap != null) {
            for (Map.Entry entry : (Set<Map.Entry>) sideTagMap.entrySet()) {
                topList.add(entry.getValue());
            }
        }
        Collections.sort(topList, new Comparator<ProductTagDetail>() {
            @Override
            public int compare(ProductTagDetail object1, ProductTagDetail object2) {
                return object1.getPosition() - object2.getPosition();
            }
        });
        return topList;
    }

    public List getBottomTags() {
        List topList = new ArrayList();
        if (bottomTagMap != null) {
            for (Map.Entry entry : (Set<Map.Entry>) bottomTagMap.entrySet()) {
                topList.add(entry.getValue());
            }
        }
        Collections.sort(topList, new Comparator<ProductTagDetail>() {
            @Override
            public int compare(ProductTagDetail object1, ProductTagDetail object2) {
                return object1.getPosition() - object2.getPosition();
            }
        });
        return topList;
    }

    //顶部TagMap
    private HashMap topTagMap = new HashMap<String, ProductTagDetail>();
    //右侧TagMap
    private HashMap sideTagMap = new HashMap<String, ProductTagDetail>();
    //底部TagMap
    private HashMap bottomTagMap = new HashMap<String, ProductTagDetail>();

    /**
     * Returns false only when all three maps are null or empty; the plain tag list is not checked.
     */
    public boolean hasTags() {
        if ((topTagMap == null || topTagMap.isEmpty())
                && (sideTagMap == null || sideTagMap.isEmpty())
                && (bottomTagMap == null || bottomTagMap.isEmpty())
                ) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Keeps the given maps themselves rather than copies, and accepts nulls.
     */
    public void setTagMaps(HashMap topTagMap, HashMap sideTagMap, HashMap bottomTagMap) {
        this.topTagMap = topTagMap;
        this.sideTagMap = sideTagMap;
        this.bottomTagMap = bottomTagMap;
    }

    public void setTagList(List tagList) {
        this.tagList = tagList;
    }


}
