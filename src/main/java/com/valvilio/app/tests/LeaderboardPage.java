/*
 * Holds one leaderboard page: its rows, the cursor to pass when asking for the next page, and
 * whether more pages follow. The leaderboard activity reads all three fields.
 */
package com.valvilio.app.tests;

import com.google.firebase.firestore.DocumentSnapshot;
import com.valvilio.app.models.Result;

import java.util.List;

public class LeaderboardPage {
    public final List<Result> results;
    public final DocumentSnapshot lastSnapshot;
    public final boolean hasMore;

    public LeaderboardPage(List<Result> results, DocumentSnapshot lastSnapshot,
            boolean hasMore) {
        this.results = results;
        this.lastSnapshot = lastSnapshot;
        this.hasMore = hasMore;
    }
}
