/*
 * Declares two four-value enums, one for edges and one for flow directions, and exposes each as a
 * static array.
 */
package com.intrusoft.squint;

public final class DirectionConstants {
    public DirectionConstants() {
    }

    public static enum FlowDirection {
        LEFT_TO_RIGHT,
        RIGHT_TO_LEFT,
        TOP_TO_BOTTOM,
        BOTTOM_TO_TOP;
    }

    /**
     * Entries follow declaration order, so orientations[i] has ordinal i; for example, index 2 is
     * TOP_TO_BOTTOM.
     */
    public static final FlowDirection[] orientations;
    public static final Edge[] sides;

    public static enum Edge {
        LEFT,
        RIGHT,
        TOP,
        BOTTOM;
    }

    static {
        // Filled slot by slot in ordinal order, so sides[3] is BOTTOM.
        final Edge[] edges = new Edge[4];
        edges[0] = Edge.LEFT;
        edges[1] = Edge.RIGHT;
        edges[2] = Edge.TOP;
        edges[3] = Edge.BOTTOM;
        sides = edges;
        final FlowDirection[] directions = new FlowDirection[4];
        directions[0] = FlowDirection.LEFT_TO_RIGHT;
        directions[1] = FlowDirection.RIGHT_TO_LEFT;
        directions[2] = FlowDirection.TOP_TO_BOTTOM;
        directions[3] = FlowDirection.BOTTOM_TO_TOP;
        orientations = directions;
    }
}
