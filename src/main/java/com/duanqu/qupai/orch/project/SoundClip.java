/*
 * Abstract base for timed clips in a sound project; each subclass reports its Kind, which Jackson
 * writes out as a property.
 */
package com.duanqu.qupai.orch.project;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Represents a sound file clip.
 */
public abstract class SoundClip {

    /**
     * The start time of the clip.
     */
    public long                     startTime;
    /**
     * The end time of the clip.
     */
    public long                     endTime;
    /**
     * Whether the clip is looping.
     */
    public boolean                  loop;

    /**
     * Defaults to 1f.
     */
    public float                    weight = 1f;

    /**
     * Defaults to 0.
     */
    public int                      groupID = 0;

    public enum Kind {
        // A sound file clip.
            FileClip
    }

    @JsonProperty
    public abstract Kind getKind();

}
