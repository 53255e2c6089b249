/*
 * Keeps two in-memory lists of wishlist item ids, one plain and one named for React, in a single
 * process-wide instance. Add methods append an id only if no equal id is present, remove methods
 * drop every equal entry, and update methods choose add or remove from a like flag. Both lists
 * start null and are created by the first add or replaced by the setters. Reading the plain list
 * while it is still null posts a WishListIdEvent.
 */
package com.dravetra.dravetra.ui.wishlist;

import android.text.TextUtils;

import com.dravetra.dravetra.core.data.DataManager;
import com.dravetra.dravetra.core.eventbus.WishListIdEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class WishListIdInternal {
    /**
     * Set only by WishListIdInternal_MembersInjector; the private constructor leaves it null.
     */
    @Inject
    protected DataManager dataManager;
    private ArrayList wishListIds;
    private List reactWishListIds;

    /**
     * The holder class is loaded on the first call, which creates the one instance; later calls
     * return that same object.
     */
    public static WishListIdInternal getInstance() {
        return WishListIdInternalHolder.instance;
    }

    public void addWishListId(String wishlistId) {
        if (wishListIds == null) {
            wishListIds = new ArrayList<>();
        }
        // Linear scan, e.g. with [a, b] adding b finds a match and leaves the list unchanged;
        // TextUtils.equals also treats two nulls as equal, so a null id is kept at most once.
        boolean exites = false;
        for (String id : (ArrayList<String>)wishListIds) {
            if (TextUtils.equals(wishlistId, id)) {
                exites = true;
            }
        }
        if (!exites) {
            wishListIds.add(wishlistId);
        }
    }

    public void addReactWishListId(String wishlistId) {
        if (reactWishListIds == null) {
            reactWishListIds = new ArrayList<>();
        }
        boolean exites = false;
        for (String id : (List<String>)reactWishListIds) {
            if (TextUtils.equals(wishlistId, id)) {
                exites = true;
            }
        }
        if (!exites) {
            reactWishListIds.add(wishlistId);
        }
    }

    public void removeWishListId(String wishlistId) {
        // Removes every equal entry, not only the first, through the iterator so the list can
        // shrink during the loop without a ConcurrentModificationException.
        if (wishListIds != null && !wishListIds.isEmpty()) {
            Iterator<String> iterator = wishListIds.iterator();
            while(iterator.hasNext()) {
                if (TextUtils.equals(iterator.next(), wishlistId)) {
                    iterator.remove();
                }
            }
        }
    }

    public void removeReactWishListId(String wishlistId) {
        if (reactWishListIds != null && !reactWishListIds.isEmpty()) {
            Iterator<String> iterator = reactWishListIds.iterator();
            while(iterator.hasNext()) {
                if (TextUtils.equals(iterator.next(), wishlistId)) {
                    iterator.remove();
                }
            }
        }
    }

    public ArrayList<String> getWishListIds() {
        if (wishListIds == null) {
            // The event is posted but this call still returns null, so callers receive null until
            // a list is set or added to.
            EventBus.getDefault().post(new WishListIdEvent());
        }
        return wishListIds;
    }

    public List<String> getReactWishListIds() {
        return reactWishListIds;
    }

    public void setReactWishListIds(List reactWishListIds) {
        this.reactWishListIds = reactWishListIds;
    }

    /**
     * Stores the given list object itself, so later add and remove calls change the caller's list
     * too.
     */
    public void setWishListIds(ArrayList wishListIds) {
        this.wishListIds = wishListIds;
    }

    public void updateWishListId(boolean like,String id) {
        if (like) {
            addWishListId(id);
        } else {
            removeWishListId(id);
        }
    }

    public void updateReactWishListId(boolean like,String id) {
        if (like) {
            addReactWishListId(id);
        } else {
            removeReactWishListId(id);
        }
    }

    private static class WishListIdInternalHolder {
        static WishListIdInternal instance = new WishListIdInternal();
    }

    private WishListIdInternal() {
    }

}
