/*
 * Jackson-serialized actor whose type name is VideoView, holding a source, a time remapper, a
 * stream index and a blend mode that is left out of JSON when null.
 */
package com.duanqu.qupai.stage.scene;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName("VideoView")
public final class VideoView extends Actor{
    public String src;
    public TimeRemapper timeRemapper;

    public int streamIndex;

    @JsonInclude(JsonInclude.Include.NON_DEFAULT)
    public MaterialBlendMode blendMode;
}
