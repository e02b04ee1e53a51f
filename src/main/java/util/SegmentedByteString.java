package util;

/**
 * A byte string kept as several segments. directory holds, for each segment, the running end
 * offset of its bytes, then (from index segments.length) each segment's start position in its array.
 */
public final class SegmentedByteString {

    public final byte[][] segments;
    public final int[] directory;

    public SegmentedByteString(byte[][] segments, int[] directory) {
        this.segments = segments;
        this.directory = directory;
    }
}
