// Stand-in for the Nokia UI API of the phone (com.nokia.mid.sound), which no registry serves.
package com.nokia.mid.sound;

public interface SoundListener {
    void soundStateChanged(Sound sound, int event);
}
