/*
 * Builds separable Gaussian blur shaders on top of the generic one-dimensional convolution
 * generator. getGaussian samples and normalizes one side of the kernel. Gaussian1D passes that
 * kernel through configure into Convolve1D, then wraps the generated functions with main entry
 * points.
 */
package com.duanqu.qupai.shader;

import com.duanqu.qupai.utils.MathUtil;

import java.util.Arrays;

/**
 * Generates shader source for a Gaussian blur.
 */
public class ShaderGen {

    /**
     * Returns weights for distances 0..length, cut off at the first one that evaluates to zero.
     * They are normalized counting the centre once and every other weight twice, since each stands
     * for both sides: raw {4, 2, 1} totals 10 and becomes {0.4, 0.2, 0.1}.
     */
    private static float[] getGaussian(float sigma, int length){
        float[] output = new float[length + 1]; //1 + r

        for (int i = 0; i < output.length; ++i){
            output[i] = (float) MathUtil.gaussian(sigma, i);
            if (output[i] == 0) {
                output = Arrays.copyOf(output, i);
               break;
            }
        }

        float tot = output[0];
        for (int i = 1 ; i < output.length; ++ i){
            tot += 2 * output[i];
        }

        for (int i = 0; i < output.length; ++ i){
            output[i] /= tot;
        }

        return output;
    }

    public static final class Gaussian1D extends Convolve1D {

        /**
         * the alias name for the incoming texture
         */
        public String textureIn = "sTexture";

        public Gaussian1D(){

        }

        /**
         * r is the radius, giving r + 1 one-sided weights before pairing; an even r therefore
         * yields a separate centre tap. len caps the number of varying coordinates.
         */
        public void configure(float sigma, int r, int len){
            setSymmetricPositive(ShaderGen.getGaussian(sigma, r), len);
        }

        @Override
        public String createFS() {
            // Writes the filtered colour with alpha forced to 1.0.
            final String main =
                         "uniform sampler2D " + textureIn + ";\n"
                       + "void main()\n"
                       + "{\n"
                       + "  gl_FragColor = vec4(" + name + "(" + textureIn + "), 1.0);\n"
                       + "}\n";
            // The precision line comes first because fragment shaders have no default float
            // precision, and the varying declared by the base class may carry no qualifier.
            return "precision mediump float;\n"
                   + super.createFS() + main;
        }

        @Override
        public String createVS() {
            // aPosition is transformed by uPositionTransform, while aTexCoord0 is passed unchanged
            // to the generated function as the base coordinate every tap offset is added to.
            final String main =
                    "uniform   mat4 uPositionTransform;\n"
                    + "attribute vec2 aTexCoord0;\n"
                    + "attribute vec2 aPosition;\n"
                    + "void main() {\n"
                    + "  gl_Position = uPositionTransform * vec4(aPosition, 0, 1);\n  "
                    + name + "(aTexCoord0);\n"
                    + "}\n"
                    ;
            return super.createVS() + main;
        }
    }
}
