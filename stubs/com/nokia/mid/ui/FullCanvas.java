// Stand-in for the Nokia UI API of the phone (com.nokia.mid.ui), which no registry serves.
package com.nokia.mid.ui;

import javax.microedition.lcdui.Canvas;

/** A Canvas that takes the whole screen. */
public abstract class FullCanvas extends Canvas {
    /**
     * Unlike Nokia's, addCommand is not refused here.
     */
    protected FullCanvas() {
        setFullScreenMode(true);
    }
}
