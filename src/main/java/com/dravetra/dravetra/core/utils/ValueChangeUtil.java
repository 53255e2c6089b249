package com.dravetra.dravetra.core.utils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * Process-wide "the bag changed" flag. Screens that add to the bag set it; the bag screen observes
 * it, reloads on true and sets it back to false. Set on the main thread.
 */
public class ValueChangeUtil {

    private static final ValueChangeUtil INSTANCE = new ValueChangeUtil();

    private final MutableLiveData<Boolean> bagRefresh = new MutableLiveData<>();

    public static ValueChangeUtil getInstance() {
        return INSTANCE;
    }

    public LiveData<Boolean> getBagRefreshChange() {
        return bagRefresh;
    }

    public void setBagRefresh(boolean refresh) {
        bagRefresh.setValue(refresh);
    }

    /** An item was added to the bag: the same flag. */
    public void setValueChanged(boolean changed) {
        setBagRefresh(changed);
    }
}
