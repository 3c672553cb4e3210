/*
 * Counts query generations. beginRefresh and invalidate both raise the count, so an older value
 * fails isCurrent.
 */
package belsator.aiyouyun.data.filter;

public final class ConsultantQueryTracker {
    private long generation;

    public long beginRefresh() {
        return ++generation;
    }

    public long generation() {
        return generation;
    }

    public boolean isCurrent(long value) {
        return generation == value;
    }

    public void invalidate() {
        ++generation;
    }
}
