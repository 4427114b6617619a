/*
 * Blurs the first dependency's output along direction (x, y) with a symmetric Gaussian kernel.
 * realize builds passes for radii 1, 2, 3, 4 and 7 by normalizing Gaussian weights, merging
 * neighbouring taps into shared samples and compiling the weights and offsets in as defines. draw
 * commits the shared geometry and picks the pass for the current radius, so setBlurRadius never
 * rebuilds programs.
 */
package com.duanqu.qupai.render;

import android.net.Uri;
import android.util.Log;

import com.duanqu.qupai.gl.DrawingPass;
import com.duanqu.qupai.gl.Pipeline;
import com.duanqu.qupai.gl.Program;
import com.duanqu.qupai.gl.URIProgramSource;

public final class BlurNode extends Node {

    private static final String TAG = "BlurNode";

    private static final float SIGMA = 2.f;
    /**
     * Each tap offset is scaled by these components, so (1, 0) moves taps along the first texture
     * coordinate only.
     */
    private final int x;
    private final int y;
    private DrawingPass[]   _BlurPass;
    private int _BlurRadius    = 4;

    public BlurNode(int x, int y) {
        super(Kind.IO);
        this.x = x;
        this.y = y;
    }

    public void setBlurRadius(int blurRadius) {
        synchronized (this) {
            _BlurRadius = blurRadius;
        }
    }


    private DrawingPass createDrawingPass(int blurRadius) {
        final float[] gaussian = getGaussian(SIGMA, blurRadius);
        final float[] offset = new float[gaussian.length];
        final URIProgramSource.Builder builder = new URIProgramSource.Builder();
        optimizeSymmetricGaussian(gaussian, offset);

        for (int i = 0; i < gaussian.length; ++i) {
            builder.define("CONVOLVE_1D_CO" + i, Float.toString(gaussian[i]));
            // Offsets are in units of 1/480 along (x, y): offset 1.5 with direction (1, 0) becomes
            // "0.003125,0.0".
            String offsetString = offset[i] / 480f * x + "," + offset[i] / 480f * y;
            builder.define("CONVOLVE_1D_OFF" + i, offsetString);
        }
        builder.define("CONVOLVE_1D_VARYING_COUNT", String.format("%d",gaussian.length));

        // Of the radii realize builds, only 7 gets DARKEN.
        if (blurRadius > 4) {
            builder.define("DARKEN", "1");
        }

        builder.define("VERT_TRANSFORM", "1");
        final Program.CreateInfo info = builder
                .addVertexShader(Uri.parse("assets://Qupai/GLESv2/Shader/Convolve1D.vsh"))
                .addVertexShader(Uri.parse("assets://Qupai/GLESv2/Shader/Convolve1DMain.vsh"))
                .addFragmentShader(Uri.parse("assets://Qupai/GLESv2/Shader/Convolve1D.fsh"))
                .addFragmentShader(Uri.parse("assets://Qupai/GLESv2/Shader/Convolve1DMain.fsh"))
                .get();

        Program program;
        try {
            program = _ShaderCache.add(info);
        } catch (Throwable t) {
            Log.e(TAG, "GlProgram create failed");
            return null;
        }

        final Pipeline pipeline = new Pipeline.Builder().setProgram(program).get();

        final DrawingPass result = new DrawingPass.Builder().setPipeline(pipeline).get();

        final int aPosition = result.findAttrib("aPosition");
        final int aTexCoord0 = result.findAttrib("aTexCoord0");

        result.vertexAccessorList[aPosition] = POSITION_ACCESSOR;
        result.vertexAccessorList[aTexCoord0] = TEX_COORD_ACCESSOR;
        result.vertexBufferList[aPosition] = _GeometryData.id;
        result.vertexBufferList[aTexCoord0] = _GeometryData.id;

        final Node relyNode = _RelyNodes.get(0);
        final int sTexture = result.findSampler("sTexture");
        result.setSamplerData(sTexture, relyNode.getRenderTarget().getTexture(), TEXTURE_SAMPLER);

        result.elementCount = 4;
        result.vertexOffset = 0;

        return result;
    }

    @Override
    public void realize() {
        super.realize();
        _BlurPass = new DrawingPass[]{
                createDrawingPass(1),createDrawingPass(2),
                createDrawingPass(3),createDrawingPass(4),
                createDrawingPass(7)};
    }

    @Override
    public void refresh() {
    }

    @Override
    public void draw() {
        _GeometryData.commit();

        // Radii 1..4 select their own pass and any larger radius uses the radius-7 pass at index
        // 4; the radius must be at least 1.
        _Impl.draw(_BlurPass[_BlurRadius <= 4 ? _BlurRadius - 1 : 4]);
    }

    @Override
    public void unrealize() {
        super.unrealize();

        _BlurPass = null;
    }


    /**
     * Returns length+1 one-sided weights for distances 0..length. The sum counts each off-center
     * weight twice because the kernel is mirrored, so the full kernel adds up to 1.
     */
    private static float[] getGaussian(final float _sigma, int length) {
        final float[] result = new float[length + 1];

        for (int i = 0; i < result.length; ++i)
            result[i] = (float) gaussian(_sigma, i);

        float sum = result[0];

        for (int i = 1; i < result.length; ++i)
            sum += 2 * result[i];

        for (int i = 0; i < result.length; ++i)
            result[i] /= sum;

        return result;
    }

    /**
     * Merges adjacent taps into one sample: each pair's weights become their sum, and its offset
     * becomes the weighted position between them, mirrored in the next slot. With an odd count the
     * center stays alone at offset 0; with an even count the center weight is halved and paired.
     * For example, 0.3 and 0.1 at distances 1 and 2 become 0.4 each, with offsets 1.25 and -1.25.
     */
    private static void optimizeSymmetricGaussian(float[] weight, float[] d) {
        int from;

        if (weight.length % 2 == 0) {
            weight[0] /= 2f;
            from = 0;
        } else {
            d[0] = 0;
            from = 1;
        }
        for (int i = from; i < weight.length; i += 2) {
            final float weight0 = weight[i], weight1 = weight[i + 1];
            final float sum = weight0 + weight1;
            weight[i] = sum;
            weight[i + 1] = sum;
            d[i] = i + (weight1 / sum);
            d[i + 1] = -d[i];
        }
    }

    /**
     * Evaluates a normal density with the first argument as its standard deviation; getGaussian
     * normalizes the results, so the constant factor cancels out.
     */
    private static double gaussian(double variance, double x) {

        return 1 / (Math.sqrt(2 * Math.PI) * variance) * Math.exp(-(x * x) / (2 * variance * variance));
    }

}
