/*
 * Holds one client-side heartcore-mode flag that is false until set is called.
 */
package com.eltemex.heartcore.client;

public final class ClientHeartcoreState {
    private static boolean heartcoreMode;

    private ClientHeartcoreState() {
    }

    public static void set(boolean value) {
        heartcoreMode = value;
    }

    public static boolean isHeartcoreMode() {
        return heartcoreMode;
    }
}
