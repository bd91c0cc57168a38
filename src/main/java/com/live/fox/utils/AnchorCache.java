/*
 * Keeps one in-memory list of living anchors and a list of recently viewed anchors that is loaded
 * from and written back to SearchCacheStore. getRecentAnchors refreshes each recent entry's living
 * flag by matching liveId against the living list, and addRecentAnchor appends unseen entries,
 * keeps the list short and saves it.
 */
package com.live.fox.utils;

import com.live.fox.data.entity.Anchor;
import app.user.SyncLock;

import java.util.ArrayList;
import java.util.List;

public class AnchorCache {

    /**
     * Returned as-is by getLivingAnchors, so callers change this same list.
     */
    private final ArrayList<Anchor> livingAnchors = new ArrayList();
    private List<Anchor> recentAnchors = new ArrayList<>();

    private static AnchorCache instance;

    /**
     * Lazily creates the single instance; the second null check inside the lock stops two racing
     * threads from each making one.
     */
    public static AnchorCache getInstance() {
        if (instance == null) {
            synchronized (SyncLock.class) {
                if (instance == null) {
                    instance = new AnchorCache();
                }
            }
        }
        return instance;
    }

    public ArrayList<Anchor> getLivingAnchors() {
        return livingAnchors;
    }

    public List<Anchor> getRecentAnchors() {
        // Reloads from storage whenever the list is empty, so an emptied history is refilled from
        // saved data.
        if (recentAnchors == null || recentAnchors.size() == 0) {
            recentAnchors = SearchCacheStore.getSearchHistory();
        }
        for (int i = 0; i < recentAnchors.size(); i++) {
            Anchor anchor = recentAnchors.get(i);
            boolean isLive = false;
            for (int j = 0; j < livingAnchors.size(); j++) {
                Anchor liveAnchor = livingAnchors.get(j);
                if (liveAnchor.getLiveId() == anchor.getLiveId()) {
                    isLive = true;
                    break;
                }
            }
            // Writes the flag onto the stored Anchor objects themselves, so any caller holding
            // this list sees it.
            anchor.setLiving(isLive);
        }
        return recentAnchors;
    }

    public void addLivingAnchor(Anchor anchor) {
        livingAnchors.add(anchor);
    }


    public void addRecentAnchor(Anchor anchor) {
        if (recentAnchors == null || recentAnchors.size() == 0) {
            recentAnchors = SearchCacheStore.getSearchHistory();
        }
        boolean isExists = false;
        for (int i = 0; i < recentAnchors.size(); i++) {
            Anchor liveAnchor = recentAnchors.get(i);
            // A liveId already present leaves the list unchanged; the old entry keeps its position
            // rather than moving to the end.
            if (liveAnchor.getLiveId() == anchor.getLiveId()) {
                isExists = true;
                break;
            }
        }
        if (!isExists) {
            recentAnchors.add(anchor);
        }
        // Keeps the last eight. New entries are added at the end, so once eight are stored, the
        // oldest one, at index 0, is removed.
        for (int i = recentAnchors.size() - 1; i >= 8; i--) {
            recentAnchors.remove(0);
        }
        SearchCacheStore.saveSearchHistory(recentAnchors);
    }
}
