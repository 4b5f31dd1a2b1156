// Stand-in for the Nokia UI API of the phone (com.nokia.mid.ui), which no registry serves.
package com.nokia.mid.ui;

import javax.microedition.lcdui.Image;

/** Drawing with manipulations, got from DirectUtils.getDirectGraphics. */
public interface DirectGraphics {
    /**
     * Nokia's value is 0x2000; this stub uses 1.
     */
    int FLIP_HORIZONTAL = 1;

    void drawImage(Image img, int x, int y, int anchor, int manipulation);
}
