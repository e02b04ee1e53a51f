/*
 * Sits in the behavior's package so it can read the package-private field directly, and returns
 * whatever int direction the behavior holds.
 */
package com.google.android.material.behavior;

/**
 * Reads a SwipeDismissBehavior's swipe direction, which the behavior keeps package-private and
 * offers no getter for (the app's own helper; not a Material class).
 */
public final class SwipeDismissAccess {
    private SwipeDismissAccess() {}

    public static int swipeDirection(SwipeDismissBehavior<?> behavior) {
        return behavior.swipeDirection;
    }
}
