/*
 * ObjectBox entity holding two strings and an int type under a long id. The fields have getters
 * only, and TanTanHistoryCursor.put reads them when it stores a row.
 */
package com.dravetra.dravetra.core.data.local.database.table;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class TanTanHistory {
    @Id
    public long id;
    private String tantanParams;
    private String eventParams;
    private int type;

    public String getEventParams() {
        return eventParams;
    }

    public String getTantanParams() {
        return tantanParams;
    }

    public int getType() {
        return type;
    }

}
