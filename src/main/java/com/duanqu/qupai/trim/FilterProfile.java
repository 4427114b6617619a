/*
 * Builds ffmpeg filter strings, one for video and one for audio. Each public method appends its
 * filter to its chain (the transpose methods append nothing for an angle they do not handle), so
 * the order of calls is the order of filters. The rotation-aware overloads
 * remap crop rectangles and scale sizes before appending. Each getter returns null until a filter
 * has been added to its chain.
 */
package com.duanqu.qupai.trim;

/**
 * Builds ffmpeg filter chains for video transcode
 */
public class FilterProfile {

    private String _VideoProfile;
    private String _AudioProfile;

    public String getVideoProfile() {
        return _VideoProfile;
    }

    public String getAudioProfile() {
        return _AudioProfile;
    }

    public void trim(float start, float end) {
        // setpts resets timestamps so the trimmed segment starts at zero; atrim does the same for
        // audio with asetpts.
        vlink("trim=" + Float.toString(start) + ":" + Float.toString(end) + ",setpts=PTS-STARTPTS");
    }

    public void atrim(float start, float duration) {
        alink("atrim=" + Float.toString(start) + ":" + Float.toString(duration) + ",asetpts=PTS-STARTPTS");
    }

    public void crop(int x, int y, int width, int height) {
        // ffmpeg's crop takes width:height:x:y, so the arguments are reordered: crop(10, 20, 640,
        // 360) gives "crop=640:360:10:20".
        vlink(String.format("crop=%d:%d:%d:%d", width, height, x, y));
    }

    /**correct crop filter parameter for video with rotation */
    public void crop(int x, int y, int width, int height, int rotate, int videoWidth, int videoHeight) {
        // Remaps the rectangle for the given rotation and swaps its size for 90 and 270. With
        // videoWidth 1080, videoHeight 1920 and rect x=100, y=200, w=300, h=400, rotation 90 gives
        // x=200, y=1920-300-100=1520, w=400, h=300. Rotation 180 gives x=680, y=1320, and any
        // unlisted value passes through unchanged.
        switch (rotate) {
            case 0:
                break;
            case 90:
                int tmp = x;
                x = y;
                y = videoHeight - width - tmp;
                tmp = width;
                width = height;
                height = tmp;
                break;
            case 180:
                x = videoWidth - width - x;
                y = videoHeight - height - y;
                break;
            case 270:
                tmp = width;
                width = height;
                height = tmp;
                tmp = y;
                y = x;
                x = videoWidth - width - tmp;
                break;
            default:
                break;
        }
        crop(x, y, width, height);
    }

    public void scale(int width, int height) {
        vlink(String.format("scale=%d:%d", width, height));
    }

    /**correct scale filter parameter for video with rotation */
    public void scale(int width, int height, int rotate) {
        // For 90 and 270 the axes are swapped, so scale(720, 1280, 90) appends "scale=1280:720";
        // all other values keep the order.
        switch (rotate) {
            case 0:
            case 180:
                scale(width, height);
                break;
            case 90:
            case 270:
                int tmp = width;
                width = height;
                height = tmp;
                scale(width, height);
                break;
            default:
                scale(width, height);
                break;
        }
    }

    public void transpose(int rotate) {
        String param = null;
        switch (rotate) {
            case 90:
                param = "transpose=dir=clock";
                break;
            case 180:
                param = "hflip,vflip";
                break;
            case 270:
                param = "transpose=dir=cclock";
                break;
            default:
                break;
        }
        if (param != null)
            vlink(param);
    }

    /**
     * transpose the video frame and optionally flip it
     * @param rotation rotation of the video frame
     * @param flip whether to flip the video frame
     */
    public void transpose(int rotation, Boolean flip) {
        String param = null;
        // flip is a boxed Boolean, so passing null throws NullPointerException on unboxing.
        if(flip) {
            if(rotation == 90)
                param = "transpose=dir=clock_flip";
            else if(rotation == 270)
                param = "transpose=dir=cclock_flip";
        } else {
            if(rotation == 90)
                param = "transpose=dir=clock";
            else if(rotation == 270)
                param = "transpose=dir=cclock";
        }

        if (param != null)
            vlink(param);
    }

    public void fps(int fps){
        vlink(String.format("fps=%d",fps));
    }

    public void gif() {
        // Splits the stream, builds a palette from one copy with palettegen and applies it to the
        // other copy with paletteuse.
        vlink("split [gen] [use]; [gen] palettegen [palette]; " +
                            "[use][palette] paletteuse");
    }

    /**
     * The first filter starts the chain and later ones are joined with commas, which is ffmpeg's
     * separator inside one filter chain.
     */
    private void vlink(String param) {
        if (_VideoProfile == null) {
            _VideoProfile = param;
        } else {
            _VideoProfile = _VideoProfile + "," + param;
        }
    }

    private void alink(String param) {
        if (_AudioProfile == null) {
            _AudioProfile = param;
        } else {
            _AudioProfile = _AudioProfile + "," + param;
        }
    }

}
