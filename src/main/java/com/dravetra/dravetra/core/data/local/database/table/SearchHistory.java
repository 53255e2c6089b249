package com.dravetra.dravetra.core.data.local.database.table;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * One saved search term. Stored through SearchHistoryCursor, which reads the values through these
 * getters; the properties and their ids are in SearchHistory_.
 */
@Entity
public class SearchHistory {
    /**
     * Public because the cursor and the id getter read and write it directly. 0 marks an object
     * not yet put.
     */
    @Id
    public long id;
    private String searchName;
    private int userId;
    private String siteId;

    public String getSearchName() {
        return searchName;
    }

    public String getSiteId() {
        return siteId;
    }

    public int getUserId() {
        return userId;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }
}
