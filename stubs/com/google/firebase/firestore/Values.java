// Part of the stand-in for Cloud Firestore (com.google.firebase.firestore), written for this project.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Value rules of the in-memory store: the stored form of a written value, how stored values
 * compare (Firestore's order: null, booleans, numbers, timestamps, strings, lists, maps), and how
 * documents map to and from objects by their public fields. Plain Java, no Android.
 */
final class Values {
    /** Marks a field a document does not have, as opposed to one that holds null. */
    static final Object MISSING = new Object();

    private Values() {}

    /**
     * The stored form of a value being written: integers become Long, floating values Double, a
     * Date a Timestamp, FieldValue.serverTimestamp() the write time {@code now}; lists and maps
     * are copied; any other object becomes a map of its public fields, leaving out null ones.
     */
    static Object toStored(Object v, Timestamp now) {
        if (v == null || v instanceof String || v instanceof Boolean || v instanceof Long
                || v instanceof Double || v instanceof Timestamp) {
            return v;
        }
        if (v instanceof Integer || v instanceof Short || v instanceof Byte) return ((Number) v).longValue();
        if (v instanceof Float) return ((Number) v).doubleValue();
        if (v instanceof Date) return new Timestamp((Date) v);
        if (v instanceof FieldValue) return now; // serverTimestamp() is the only FieldValue
        if (v instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                if (!(e.getKey() instanceof String)) {
                    throw new IllegalArgumentException("Map keys must be Strings, found " + e.getKey());
                }
                out.put((String) e.getKey(), toStored(e.getValue(), now));
            }
            return out;
        }
        if (v instanceof Collection) {
            List<Object> out = new ArrayList<>();
            for (Object item : (Collection<?>) v) out.add(toStored(item, now));
            return out;
        }
        // Enums are refused here, whereas Firestore's mapper writes an enum as its name string and
        // reads it back from that string.
        if (v instanceof Number || v instanceof Character || v.getClass().isArray() || v.getClass().isEnum()) {
            throw new IllegalArgumentException("Unsupported value type: " + v.getClass().getName());
        }
        List<Field> fields = mappedFields(v.getClass());
        if (fields.isEmpty()) {
            throw new IllegalArgumentException("No properties to serialize found on class " + v.getClass().getName());
        }
        Map<String, Object> out = new LinkedHashMap<>();
        for (Field f : fields) {
            Object value = read(f, v);
            // Null fields are left out of the stored map, whereas Firestore's mapper writes them
            // as fields that hold null.
            if (value != null) out.put(f.getName(), toStored(value, now));
        }
        return out;
    }

    /** Deep copy of a stored value (maps and lists are copied; the rest is immutable). */
    static Object copy(Object v) {
        if (v instanceof Map) return copyMap(castMap(v));
        if (v instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object item : (List<?>) v) out.add(copy(item));
            return out;
        }
        return v;
    }

    static Map<String, Object> copyMap(Map<String, Object> map) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : map.entrySet()) out.put(e.getKey(), copy(e.getValue()));
        return out;
    }

    /** The value at a dotted field path ("a.b"), or MISSING. */
    static Object get(Map<String, Object> data, String fieldPath) {
        Object current = data;
        for (String part : fieldPath.split("\\.", -1)) {
            if (!(current instanceof Map) || !((Map<?, ?>) current).containsKey(part)) return MISSING;
            current = ((Map<?, ?>) current).get(part);
        }
        return current;
    }

    /** Sets a dotted field path, creating (or replacing non-map values with) maps on the way. */
    static void put(Map<String, Object> data, String fieldPath, Object value) {
        String[] parts = fieldPath.split("\\.", -1);
        Map<String, Object> current = data;
        for (int i = 0; i < parts.length - 1; i++) {
            Object next = current.get(parts[i]);
            if (!(next instanceof Map)) {
                next = new LinkedHashMap<String, Object>();
                current.put(parts[i], next);
            }
            current = castMap(next);
        }
        current.put(parts[parts.length - 1], value);
    }

    /** Merges {@code source} into {@code target}: nested maps merge field by field, the rest replaces. */
    static void mergeInto(Map<String, Object> target, Map<String, Object> source) {
        for (Map.Entry<String, Object> e : source.entrySet()) {
            Object current = target.get(e.getKey());
            if (e.getValue() instanceof Map && current instanceof Map) {
                mergeInto(castMap(current), castMap(e.getValue()));
            } else {
                target.put(e.getKey(), e.getValue());
            }
        }
    }

    /** Orders stored values as Firestore does; Long and Double compare by numeric value. */
    static int compare(Object a, Object b) {
        int ra = rank(a);
        int rb = rank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        switch (ra) {
            case 1:
                return Boolean.compare((Boolean) a, (Boolean) b);
            case 2:
                return compareNumbers((Number) a, (Number) b);
            case 3:
                return ((Timestamp) a).compareTo((Timestamp) b);
            case 4:
                return compareStrings((String) a, (String) b);
            case 5:
                return compareLists((List<?>) a, (List<?>) b);
            case 6:
                return compareLists(sortedEntries(castMap(a)), sortedEntries(castMap(b)));
            default:
                return 0;
        }
    }

    /** Compares strings by code point, which is the UTF-8 byte order Firestore uses. */
    static int compareStrings(String a, String b) {
        int i = 0;
        int j = 0;
        while (i < a.length() && j < b.length()) {
            int ca = a.codePointAt(i);
            int cb = b.codePointAt(j);
            if (ca != cb) return Integer.compare(ca, cb);
            i += Character.charCount(ca);
            j += Character.charCount(cb);
        }
        return Boolean.compare(i < a.length(), j < b.length());
    }

    /** Builds an object of {@code type} (no-arg constructor) from a document's fields. */
    static <T> T toObject(Map<String, Object> data, Class<T> type) {
        T object;
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            object = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object. Class " + type.getName()
                    + " does not define a no-argument constructor", e);
        }
        for (Field f : mappedFields(type)) {
            if (!data.containsKey(f.getName())) continue;
            Object value = data.get(f.getName());
            if (value == null && f.getType().isPrimitive()) continue;
            try {
                f.set(object, convert(value, f.getGenericType(), f.getName()));
            } catch (IllegalAccessException e) {
                throw new RuntimeException("Could not set field " + f.getName() + " of " + type.getName(), e);
            }
        }
        return object;
    }

    private static Object convert(Object v, Type type, String field) {
        if (v == null) return null;
        Class<?> raw = rawClass(type);
        if (raw == Object.class) return copy(v);
        if (!raw.isPrimitive() && raw.isInstance(v) && !(v instanceof Map) && !(v instanceof List)) return v;
        if (raw == boolean.class && v instanceof Boolean) return v;
        if (v instanceof Number && isNumberType(raw)) return convertNumber((Number) v, raw, field);
        if (raw == Date.class && v instanceof Timestamp) return ((Timestamp) v).toDate();
        if (v instanceof List && raw.isAssignableFrom(ArrayList.class)) {
            Type item = typeArgument(type, 0);
            List<Object> out = new ArrayList<>();
            for (Object element : (List<?>) v) out.add(convert(element, item, field));
            return out;
        }
        if (v instanceof Map && raw.isAssignableFrom(LinkedHashMap.class)) {
            Type item = typeArgument(type, 1);
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : castMap(v).entrySet()) {
                out.put(e.getKey(), convert(e.getValue(), item, field));
            }
            return out;
        }
        if (v instanceof Map && !raw.isPrimitive() && !raw.isInterface() && !raw.getName().startsWith("java.")) {
            return toObject(castMap(v), raw);
        }
        throw new RuntimeException("Could not deserialize object. Failed to convert value of type "
                + v.getClass().getName() + " to " + raw.getSimpleName() + " (found in field '" + field + "')");
    }

    private static boolean isNumberType(Class<?> c) {
        return c == int.class || c == Integer.class || c == long.class || c == Long.class
                || c == double.class || c == Double.class || c == float.class || c == Float.class;
    }

    private static Object convertNumber(Number n, Class<?> c, String field) {
        if (c == double.class || c == Double.class) return n.doubleValue();
        if (c == float.class || c == Float.class) return n.floatValue();
        boolean toInt = c == int.class || c == Integer.class;
        double asDouble = n.doubleValue();
        long min = toInt ? Integer.MIN_VALUE : Long.MIN_VALUE;
        long max = toInt ? Integer.MAX_VALUE : Long.MAX_VALUE;
        boolean inRange = n instanceof Long
                ? n.longValue() >= min && n.longValue() <= max
                : asDouble >= min && asDouble <= max;
        if (!inRange) {
            throw new RuntimeException("Could not deserialize object. Numeric value " + n
                    + " out of range of " + c.getSimpleName() + " (found in field '" + field + "')");
        }
        return toInt ? (Object) n.intValue() : (Object) n.longValue();
    }

    private static int rank(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return 1;
        if (v instanceof Number) return 2;
        if (v instanceof Timestamp) return 3;
        if (v instanceof String) return 4;
        if (v instanceof List) return 5;
        if (v instanceof Map) return 6;
        // Any other type ranks after maps and compares equal to every other value of that rank,
        // whereas Firestore orders bytes, references and geo points between strings and lists.
        return 7;
    }

    private static int compareNumbers(Number a, Number b) {
        if (a instanceof Long && b instanceof Long) return Long.compare(a.longValue(), b.longValue());
        double x = a.doubleValue();
        double y = b.doubleValue();
        if (Double.isNaN(x) || Double.isNaN(y)) return Boolean.compare(!Double.isNaN(x), !Double.isNaN(y));
        return x < y ? -1 : (x > y ? 1 : 0);
    }

    private static int compareLists(List<?> a, List<?> b) {
        for (int i = 0; i < a.size() && i < b.size(); i++) {
            int c = compare(a.get(i), b.get(i));
            if (c != 0) return c;
        }
        return Integer.compare(a.size(), b.size());
    }

    private static List<Object> sortedEntries(Map<String, Object> map) {
        Map<String, Object> sorted = new TreeMap<>(Values::compareStrings);
        sorted.putAll(map);
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, Object> e : sorted.entrySet()) {
            out.add(e.getKey());
            out.add(e.getValue());
        }
        return out;
    }

    private static List<Field> mappedFields(Class<?> type) {
        List<Field> out = new ArrayList<>();
        for (Field f : type.getFields()) {
            int m = f.getModifiers();
            if (Modifier.isStatic(m) || Modifier.isTransient(m) || Modifier.isFinal(m)) continue;
            f.trySetAccessible();
            out.add(f);
        }
        return out;
    }

    private static Object read(Field f, Object owner) {
        try {
            return f.get(owner);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Could not read field " + f.getName(), e);
        }
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) return (Class<?>) type;
        if (type instanceof ParameterizedType) return (Class<?>) ((ParameterizedType) type).getRawType();
        return Object.class; // wildcards and type variables: keep the stored value as it is
    }

    private static Type typeArgument(Type type, int index) {
        if (type instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            if (index < args.length) return args[index];
        }
        return Object.class;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> castMap(Object map) {
        return (Map<String, Object>) map;
    }
}
