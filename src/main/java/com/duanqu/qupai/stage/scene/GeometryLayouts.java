/*
 * Builds vertex layouts of interleaved 4-byte components. Stride is the byte size of one vertex,
 * and each attribute has a component count and a byte offset. getInterplated derives a paired
 * layout for blending between two keyframes held in the same buffer.
 */
package com.duanqu.qupai.stage.scene;

public class GeometryLayouts {
    public static final GeometryLayout TEX1_POINT_2D;
    static{
        TEX1_POINT_2D = getTex1Point2D();
    }

    public static final GeometryLayout ANI_TEX1_POINT_2D;
    static{
        ANI_TEX1_POINT_2D = getAnimatedTex1Point2D();
    }

    private static GeometryLayout getTex1Point2D(){
        GeometryLayout glay = new GeometryLayout();
        // Two position floats at byte 0 and two texture coordinates at byte 8 make 16 bytes per
        // vertex.
        glay.stride = 2 * 4 + 2 * 4;
        glay.attribList = new GeometryLayout.Attribute[] {
                new GeometryLayout.Attribute("aPosition", 2, 0),
                new GeometryLayout.Attribute("aTexCoord0", 2, 8),
        };
        return glay;
    }

    private static GeometryLayout getAnimatedTex1Point2D(){
        GeometryLayout glay = new GeometryLayout();
        // Position takes 8 bytes at 0, four TRS floats sit at 8, texture coordinates at 24 and
        // alpha at 32, for 36 bytes in all.
        glay.stride = 2 * 4 + 4 * 4 + 2 * 4 + 1 * 4;
        glay.attribList = new GeometryLayout.Attribute[] {
                new GeometryLayout.Attribute("aPosition", 2, 0),
                new GeometryLayout.Attribute("aTRS", 4, 8),
                new GeometryLayout.Attribute("aTexCoord0", 2, 24),
                new GeometryLayout.Attribute("aAlpha", 1, 32),

        };

        return glay;
    }

    /**
     * Keeps the stride and doubles the attributes. The first half are _From names at their
     * original offsets; the second half are _To names shifted by stride*offset bytes, so offset
     * counts vertices. For example, TEX1_POINT_2D with offset 4 gives aPosition_From 0,
     * aTexCoord0_From 8, aPosition_To 64 and aTexCoord0_To 72.
     */
    public static GeometryLayout getInterplated(GeometryLayout src, int offset){
        int nAtt = src.attribList.length;
        GeometryLayout dst = new GeometryLayout();
        dst.stride = src.stride;
        dst.attribList = new GeometryLayout.Attribute[nAtt * 2];

        for(int i = 0; i < nAtt; ++i){
            GeometryLayout.Attribute s = src.attribList[i];

            String fromName = s.name + "_From";
            int fromOffset = s.offset;

            String toName = s.name + "_To";
            int toOffset = s.offset + src.stride * offset;

            dst.attribList[i] = new GeometryLayout.Attribute(fromName, s.size, fromOffset);
            dst.attribList[i + nAtt] = new GeometryLayout.Attribute(toName, s.size, toOffset);
        }
        return dst;
    }
}
