package com.valvilio.app.utils;

import com.google.firebase.firestore.DocumentSnapshot;

import java.util.List;

/**
 * Holds one page of items, the last document snapshot of that page and whether more pages follow.
 */
public class PageResult<T> {
    public final List<T> items;
    public final DocumentSnapshot lastSnapshot;
    public final boolean hasMore;

    public PageResult(List<T> items, DocumentSnapshot lastSnapshot, boolean hasMore) {
        this.items = items;
        this.lastSnapshot = lastSnapshot;
        this.hasMore = hasMore;
    }
}
