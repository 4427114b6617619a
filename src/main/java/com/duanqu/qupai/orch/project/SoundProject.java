/*
 * Holds a sample rate, a duration and a list of sound clips for one project.
 */
package com.duanqu.qupai.orch.project;

import java.util.ArrayList;

public class SoundProject {

    public int                          sampleRate;

    public long                         duration;
        
    /**
     * Stays null until the first addClip call, so readers must check for null.
     */
    public ArrayList<SoundClip>		    vClip;

    public void addClip(SoundClip clip) {
        if(vClip == null) vClip = new ArrayList<SoundClip>();
        vClip.add(clip);
    }
}
