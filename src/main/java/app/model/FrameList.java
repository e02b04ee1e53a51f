package app.model;

import java.util.ArrayList;

/**
 * The decoded frames of one thread, in order.
 */
public final class FrameList extends ArrayList<Object> {
}
