/*
 * Keeps the latest number per key object, drawn from one shared rising counter. begin records a
 * new number for a key, and isCurrent reports whether a number is still that key's latest.
 */
package belsator.aiyouyun.common.base;

import java.util.WeakHashMap;

public final class ListRequestGeneration {
    private static long sequence = 0;
    /**
     * Weak keys let an entry disappear once its key object is collected, after which isCurrent
     * returns false.
     */
    private static final WeakHashMap<Object, Long> generations = new WeakHashMap<>();
    private ListRequestGeneration() {

    }

    public static synchronized long begin(Object list) {
        long generation = sequence + 1;
        sequence = generation;
        generations.put(list, generation);
        return generation;
    }

    /**
     * Null is checked before unboxing. Example: begin(a)=1, begin(b)=2, begin(a)=3 gives
     * isCurrent(a,1) false and isCurrent(a,3) true.
     */
    public static synchronized boolean isCurrent(Object list, long generation) {
        Long current = generations.get(list);
        return current != null && current == generation;
    }
}
