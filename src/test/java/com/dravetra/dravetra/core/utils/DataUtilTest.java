/*
 * Pins DataUtil's coupon popup rules: splitting comma lists of event keys, the show interval, and
 * which customer type counts as new.
 */
package com.dravetra.dravetra.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/** The coupon popup rules the bag, collection, PDP and CMS screens share. */
public class DataUtilTest {

    @Test
    public void eventKeysAreSplitTrimmedAndEmptiesDropped() {
        // The pieces are trimmed and the empty ones are dropped, so "new_a, new_b,,c ," gives
        // three keys; null and empty input give an empty list.
        assertEquals(Arrays.asList("new_a", "new_b", "c"), DataUtil.toStringList("new_a, new_b,,c ,"));
        assertEquals(Collections.emptyList(), DataUtil.stringToList(null));
        assertEquals(Collections.emptyList(), DataUtil.parseEventList(""));
    }

    @Test
    public void popupShowsAgainOnlyAfterADay() {
        long now = System.currentTimeMillis();
        assertTrue(DataUtil.canShowPopup(0));
        // Times one minute past and one minute short of SHOW_INTERVAL bracket the boundary; a
        // last-shown time of 0 allows the popup.
        assertTrue(DataUtil.isTimeExpired(now - DataUtil.SHOW_INTERVAL - 60_000));
        assertFalse(DataUtil.isCacheValid(now - DataUtil.SHOW_INTERVAL + 60_000));
        assertFalse(DataUtil.checkShowPopup(now));
    }

    @Test
    public void onlyTheNewTypeIsANewCustomer() {
        // Matching ignores case, as "NEW" shows; empty and null both count as not new.
        assertTrue(DataUtil.isNewCustomer("new"));
        assertTrue(DataUtil.isNewUser("NEW"));
        assertFalse(DataUtil.isNewCustomerType("old"));
        assertFalse(DataUtil.isNewCustomer(""));
        assertFalse(DataUtil.isNewCustomer(null));
    }
}
