/*
 * Holds a thread's values in final fields set once by the constructor. The boxed importance may be
 * null, and extra carries any further value.
 */
package app.model;

/**
 * One thread of a crash report: its name, importance and frames.
 */
public final class ChannelRecord {
    public final String name;
    public final Integer importance;
    public final FrameList frames;
    public final Object extra;

    public ChannelRecord(String name, Integer importance, FrameList frames, Object extra) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
        this.extra = extra;
    }
}
