/*
 * Checks that setValueChanged raises the bag refresh flag on ValueChangeUtil's shared instance,
 * and that an observer which clears the flag leaves it false.
 */
package com.dravetra.dravetra.core.utils;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.Observer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An add to the bag reaches the bag screen's observer, which then clears the flag. */
@RunWith(RobolectricTestRunner.class)
public class ValueChangeUtilTest {

    @Test
    public void addToBagFlagsTheBagForOneReload() {
        List<Boolean> seen = new ArrayList<>();
        // Stands in for the bag screen: on true it resets the flag, and that reset notifies this
        // observer again with false.
        Observer<Boolean> bagScreen = refresh -> {
            seen.add(refresh);
            if (refresh) {
                ValueChangeUtil.getInstance().setBagRefresh(false);
            }
        };
        ValueChangeUtil.getInstance().getBagRefreshChange().observeForever(bagScreen);
        try {
            ValueChangeUtil.getInstance().setValueChanged(true);
            assertEquals(Boolean.FALSE, ValueChangeUtil.getInstance().getBagRefreshChange().getValue());
            // The true is read second from last because the reset appends a false after it, and
            // earlier values may come first on registration.
            assertEquals(Boolean.TRUE, seen.get(seen.size() - 2));
        } finally {
            // Removing the observer in finally stops the singleton's LiveData from holding it into
            // other tests.
            ValueChangeUtil.getInstance().getBagRefreshChange().removeObserver(bagScreen);
        }
    }
}
