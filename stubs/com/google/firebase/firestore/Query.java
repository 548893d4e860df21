// Stand-in for com.google.firebase.firestore.Query, written for this project (Firebase is not served here).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.firebase.StandInTasks;
import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An immutable query over one collection: equality and "in" filters, orderings, cursors and a
 * limit. As in Firestore, documents lacking an ordered field are left out, and ties are broken by
 * document id in the direction of the last orderBy (ascending when there is none).
 */
public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore firestore;
    final String collectionPath;
    private final List<Filter> filters;
    private final List<Order> orders;
    private final Bound start;
    private final Bound end;
    private final long limit;

    Query(FirebaseFirestore firestore, String collectionPath) {
        this(firestore, collectionPath, Collections.emptyList(), Collections.emptyList(), null, null, -1);
    }

    private Query(FirebaseFirestore firestore, String collectionPath, List<Filter> filters,
                  List<Order> orders, Bound start, Bound end, long limit) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.filters = filters;
        this.orders = orders;
        this.start = start;
        this.end = end;
        this.limit = limit;
    }

    public Query whereEqualTo(String field, Object value) {
        return withFilter(new Filter(field, Collections.singletonList(stored(value))));
    }

    public Query whereIn(String field, List<? extends Object> values) {
        if (values == null || values.isEmpty() || values.size() > 30) {
            throw new IllegalArgumentException("Invalid Query. 'in' filters need 1 to 30 values.");
        }
        List<Object> accepted = new ArrayList<>();
        for (Object value : values) accepted.add(stored(value));
        return withFilter(new Filter(field, accepted));
    }

    public Query orderBy(String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    public Query orderBy(String field, Direction direction) {
        if (start != null || end != null) {
            throw new IllegalArgumentException("Invalid query. You must not call startAt(), startAfter() or endAt() before calling orderBy().");
        }
        List<Order> more = new ArrayList<>(orders);
        more.add(new Order(checkField(field), direction == Direction.DESCENDING));
        return new Query(firestore, collectionPath, filters, more, start, end, limit);
    }

    public Query limit(long limit) {
        if (limit <= 0) {
            throw new IllegalArgumentException("Invalid Query. Query limit (" + limit + ") is invalid. Limit must be positive.");
        }
        return new Query(firestore, collectionPath, filters, orders, start, end, limit);
    }

    /** Starts at the documents whose ordered fields equal or follow these values. */
    public Query startAt(Object... fieldValues) {
        return new Query(firestore, collectionPath, filters, orders, bound("startAt", fieldValues, true), end, limit);
    }

    /** Ends at the documents whose ordered fields equal or precede these values. */
    public Query endAt(Object... fieldValues) {
        return new Query(firestore, collectionPath, filters, orders, start, bound("endAt", fieldValues, true), limit);
    }

    /** Starts right after the given document (paging), by its ordered fields and then its id. */
    public Query startAfter(DocumentSnapshot snapshot) {
        if (!snapshot.exists()) {
            throw new IllegalArgumentException("Can't use a DocumentSnapshot that doesn't exist for startAfter().");
        }
        List<Object> values = new ArrayList<>();
        for (Order order : orders) {
            Object value = snapshot.value(order.field);
            if (value == Values.MISSING) {
                throw new IllegalArgumentException("Invalid query. You are trying to start or end a query using a document for which the field '"
                        + order.field + "' (used as the orderBy) does not exist.");
            }
            values.add(value);
        }
        Bound after = new Bound(values, false, snapshot.getId());
        return new Query(firestore, collectionPath, filters, orders, after, end, limit);
    }

    public Task<QuerySnapshot> get() {
        return StandInTasks.run(() -> new QuerySnapshot(firestore.store.query(this)));
    }

    /** Answers at once, then again whenever a write changes the result, until removed. */
    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        if (listener == null) throw new NullPointerException("Provided EventListener must not be null.");
        return firestore.store.listen(this, listener);
    }

    /** Runs the query over a collection's documents given in document-id order. */
    List<DocumentSnapshot> apply(List<DocumentSnapshot> documents) {
        List<DocumentSnapshot> matched = new ArrayList<>();
        for (DocumentSnapshot document : documents) {
            if (matches(document)) matched.add(document);
        }
        // No index is needed here for any mix of filters and orders, while Firestore rejects many
        // such queries, such as an equality filter on one field ordered by another, until a
        // composite index exists.
        if (!orders.isEmpty()) matched.sort(this::compareDocuments);
        List<DocumentSnapshot> out = new ArrayList<>();
        for (DocumentSnapshot document : matched) {
            if (start != null) {
                int c = compareToBound(document, start);
                if (c < 0 || (c == 0 && !start.inclusive)) continue;
            }
            if (end != null) {
                int c = compareToBound(document, end);
                if (c > 0 || (c == 0 && !end.inclusive)) continue;
            }
            if (limit >= 0 && out.size() >= limit) break;
            out.add(document);
        }
        return out;
    }

    private boolean matches(DocumentSnapshot document) {
        for (Order order : orders) {
            if (document.value(order.field) == Values.MISSING) return false;
        }
        for (Filter filter : filters) {
            Object value = document.value(filter.field);
            if (value == Values.MISSING) return false;
            boolean any = false;
            for (Object accepted : filter.values) {
                if (Values.compare(value, accepted) == 0) {
                    any = true;
                    break;
                }
            }
            if (!any) return false;
        }
        return true;
    }

    private int compareDocuments(DocumentSnapshot a, DocumentSnapshot b) {
        for (Order order : orders) {
            int c = Values.compare(a.value(order.field), b.value(order.field));
            if (c != 0) return order.descending ? -c : c;
        }
        return compareIds(a.getId(), b.getId());
    }

    private int compareToBound(DocumentSnapshot document, Bound bound) {
        for (int i = 0; i < bound.values.size(); i++) {
            Order order = orders.get(i);
            int c = Values.compare(document.value(order.field), bound.values.get(i));
            if (c != 0) return order.descending ? -c : c;
        }
        return bound.documentId == null ? 0 : compareIds(document.getId(), bound.documentId);
    }

    private int compareIds(String a, String b) {
        boolean descending = !orders.isEmpty() && orders.get(orders.size() - 1).descending;
        int c = Values.compareStrings(a, b);
        return descending ? -c : c;
    }

    private Bound bound(String method, Object[] fieldValues, boolean inclusive) {
        if (fieldValues.length > orders.size()) {
            throw new IllegalArgumentException("Too many arguments provided to " + method
                    + "(). The number of arguments must be less than or equal to the number of orderBy() clauses.");
        }
        List<Object> values = new ArrayList<>();
        for (Object value : fieldValues) values.add(stored(value));
        return new Bound(values, inclusive, null);
    }

    private Query withFilter(Filter filter) {
        List<Filter> more = new ArrayList<>(filters);
        more.add(filter);
        return new Query(firestore, collectionPath, more, orders, start, end, limit);
    }

    private static Object stored(Object value) {
        return Values.toStored(value, Timestamp.now());
    }

    private static String checkField(String field) {
        // Only null and empty paths are refused here, while Firestore also refuses dotted paths
        // with an empty segment such as "a..b"; here such a path finds no value, so the filter or
        // ordering on it matches no document.
        if (field == null || field.isEmpty()) throw new IllegalArgumentException("Invalid field path: '" + field + "'");
        return field;
    }

    private static final class Filter {
        final String field;
        final List<Object> values;

        Filter(String field, List<Object> values) {
            this.field = checkField(field);
            this.values = values;
        }
    }

    private static final class Order {
        final String field;
        final boolean descending;

        Order(String field, boolean descending) {
            this.field = field;
            this.descending = descending;
        }
    }

    /** A cursor: values for the first orderBy fields, and for startAfter(doc) the document id. */
    private static final class Bound {
        final List<Object> values;
        final boolean inclusive;
        final String documentId;

        Bound(List<Object> values, boolean inclusive, String documentId) {
            this.values = values;
            this.inclusive = inclusive;
            this.documentId = documentId;
        }
    }
}
