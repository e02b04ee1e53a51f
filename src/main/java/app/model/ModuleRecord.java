/*
 * Holds one loaded module's values in final fields set by the constructor. The base address and
 * size are boxed Longs, so either may be null, and extra holds any further data.
 */
package app.model;

/**
 * A binary image loaded in the crashed process: where it sits, its size, name and build uuid.
 */
public final class ModuleRecord {
    public final Long baseAddress;
    public final Long size;
    public final String name;
    public final String uuid;
    public final Object extra;

    public ModuleRecord(Long baseAddress, Long size, String name, String uuid, Object extra) {
        this.baseAddress = baseAddress;
        this.size = size;
        this.name = name;
        this.uuid = uuid;
        this.extra = extra;
    }
}
