/*
 * Holds one process-wide int that dialogs read to choose their layout and buttons.
 */
package com.telvora.sdk.module.dataresult;

/**
 * Where the current dialog flow was opened from: 110 = from the security info screen (the
 * real-name dialog then shows a back button), 1003 = the bind-account flow, 0 = none.
 */
public class ViewType {

    /**
     * A single static value, so starting a new flow overwrites the origin of any earlier one.
     */
    private static int viewType = 0;

    public static int getViewType() {
        return viewType;
    }

    public static void setViewType(int viewType) {
        ViewType.viewType = viewType;
    }

    /**
     * The same value as getViewType; 1003 while the bind-account flow runs.
     */
    public static int isBind() {
        return viewType;
    }
}
