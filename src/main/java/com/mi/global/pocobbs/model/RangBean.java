package com.mi.global.pocobbs.model;

/**
 * A [from, to) range of text, e.g. a #topic in the post composer. Offsets are char indexes.
 */
public class RangBean {
    protected int from;
    protected int to;

    public RangBean(int from, int to) {
        this.from = from;
        this.to = to;
    }

    public int getFrom() {
        return from;
    }

    public int getTo() {
        return to;
    }

    /**
     * Whether the selection [start, end] lies inside this range (edges included).
     */
    public boolean contains(int start, int end) {
        return from <= start && to >= end;
    }

    /**
     * Whether this whole range lies inside the selection [start, end].
     */
    public boolean isWrapped(int start, int end) {
        return start <= from && to <= end;
    }

    /**
     * Whether an end of the selection falls strictly inside this range.
     */
    public boolean isWrappedBy(int start, int end) {
        return (start > from && start < to) || (end > from && end < to);
    }

    /**
     * The edge of this range nearer to position (from on a tie).
     */
    public int getAnchorPosition(int position) {
        return (position - from) - (to - position) > 0 ? to : from;
    }

    public void setOffset(int offset) {
        from += offset;
        to += offset;
    }
}
