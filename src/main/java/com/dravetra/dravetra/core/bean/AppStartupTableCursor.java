/*
 * Writes AppStartupTable objects into an ObjectBox store. Its factory creates a cursor bound to a
 * transaction. put() copies the entity's ten string properties into the native cursor through
 * three chained collect calls, then stores the returned id back on the entity. Property ids come
 * from AppStartupTable_, so the two classes must agree on them.
 */
package com.dravetra.dravetra.core.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class AppStartupTableCursor extends Cursor<AppStartupTable> {
    /**
     * Property ids are read once from AppStartupTable_ when the class loads. put() passes them to
     * mark which property each value belongs to.
     */
    private static final AppStartupTable_.AppStartupTableIdGetter ID_GETTER = AppStartupTable_.__ID_GETTER;
    private static final int __ID_currency = AppStartupTable_.currency.id;
    private static final int __ID_endDatetime = AppStartupTable_.endDatetime.id;
    private static final int __ID_imageSrc = AppStartupTable_.imageSrc.id;
    private static final int __ID_langCode = AppStartupTable_.langCode.id;
    private static final int __ID_linkUrl = AppStartupTable_.linkUrl.id;
    private static final int __ID_name = AppStartupTable_.name.id;
    private static final int __ID_siteId = AppStartupTable_.siteId.id;
    private static final int __ID_startDatetime = AppStartupTable_.startDatetime.id;
    private static final int __ID_time = AppStartupTable_.time.id;
    private static final int __ID_videoSrc = AppStartupTable_.videoSrc.id;

    @Internal
    static final class Factory implements CursorFactory<AppStartupTable> {
        Factory() {
        }

        @Override
        public Cursor<AppStartupTable> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            return new AppStartupTableCursor(tx, cursorHandle, boxStore);
        }
    }

    public AppStartupTableCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AppStartupTable_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(AppStartupTable entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(AppStartupTable entity) {
        String endDatetime = entity.getEndDatetime();
        // A property id of 0 tells the collect call to skip that slot, so a null string is not
        // written at all. For example, a null endDatetime gives i1 = 0.
        int i1 = endDatetime != null ? __ID_endDatetime : 0;
        String imageSrc = entity.getImageSrc();
        int i2 = imageSrc != null ? __ID_imageSrc : 0;
        String linkUrl = entity.getLinkUrl();
        int i3 = linkUrl != null ? __ID_linkUrl : 0;
        String name = entity.getName();
        int i4 = name != null ? __ID_name : 0;
        // Flag 1 opens a multi-part write for this object, and key 0 means no id is used yet. This
        // call must come first.
        collect400000(this.cursor, 0, 1, i1, endDatetime, i2, imageSrc, i3, linkUrl, i4, name);
        String startDatetime = entity.getStartDatetime();
        int i5 = startDatetime != null ? __ID_startDatetime : 0;
        String time = entity.getTime();
        int i6 = time != null ? __ID_time : 0;
        String videoSrc = entity.getVideoSrc();
        int i7 = videoSrc != null ? __ID_videoSrc : 0;
        String siteId = entity.getSiteId();
        int i8 = siteId != null ? __ID_siteId : 0;
        // Flag 0 continues the same object with four more strings. These values belong to the
        // write opened above and are finished only by the closing call.
        collect400000(this.cursor, 0, 0, i5, startDatetime, i6, time, i7, videoSrc, i8, siteId);
        String currency = entity.getCurrency();
        int i9 = currency != null ? __ID_currency : 0;
        String langCode = entity.getLangCode();
        int i10 = langCode != null ? __ID_langCode : 0;
        // The final call, with flag 2, completes the object using entity.id as its key. A zero id
        // makes the store assign a new one. The remaining zero ids, nulls and zero numbers fill
        // slots this entity does not use.
        long collect313311 = collect313311(this.cursor, entity.id, 2, i9, currency, i10, langCode, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0d);
        // Writes the assigned id back, so a later put of the same object updates it instead of
        // inserting another.
        entity.id = collect313311;
        return collect313311;
    }
}
