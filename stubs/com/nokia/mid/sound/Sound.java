// Stand-in for the Nokia UI API of the phone (com.nokia.mid.sound), which no registry serves.
// The phone's tone player is a device that these machines lack: play says on standard output
// that a tone plays, so that a run shows when a sound would be heard.
package com.nokia.mid.sound;

public class Sound {
    public static final int FORMAT_TONE = 1;

    private final byte[] data;
    private int gain;
    private boolean playing;

    public Sound(byte[] data, int type) {
        this.data = data;
    }

    public void setGain(int gain) {
        this.gain = gain;
    }

    public void play(int loops) {
        playing = true;
        System.out.println("Sound: tone plays, " + data.length + " bytes, gain " + gain + ", loops " + loops);
    }

    public void stop() {
        if (playing) {
            playing = false;
            System.out.println("Sound: tone stops");
        }
    }
}
