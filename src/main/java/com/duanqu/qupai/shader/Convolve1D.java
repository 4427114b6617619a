/*
 * Generates a matching pair of GLSL snippets for a symmetric one-dimensional filter. The
 * vertex-shader function precomputes sample coordinates into a varying array, and the
 * fragment-shader function sums weighted texture reads at them. setSymmetricPositive must be
 * called first: it folds the one-sided weights into paired taps whose offsets and weights both
 * generators then read. The public strings set the GLSL identifiers and precision qualifiers, so
 * both shaders must come from the same configured instance to agree.
 */
package com.duanqu.qupai.shader;

/**
 * One-dimensional convolution
 */
public class Convolve1D {

    /**
     * the alias name in glsl code
     */
    public String name = "Convolve1D";

    /**
     * the name of the varying vertex shader
     */
    public String vTexCoord = "vConvolve1DTexCoord";

    /**
     * the glsl precision qualifier for all interface variables
     */
    public String interfacePrecision = "";

    /**
     * the glsl precision qualifier for all color variables
     */
    public String colorPrecision = "mediump";

    /**
     * Each tap offset is multiplied by this vector; for merged pairs to land between neighbouring
     * texels, it must be one texel along the filter axis.
     */
    public float stepX = 1f, stepY = 0;

    private float[] offsets, coeffs;
    /**
     * Most varying slots the generated shaders may use; taps beyond it are computed in the
     * fragment shader.
     */
    private int texCoordArrayBudget;

    public Convolve1D(){

    }

    /**
     * coeffs holds one side of the kernel, with coeffs[0] at the centre and coeffs[i] at distance
     * i. Only the clone is rewritten, so the caller's array is left unchanged.
     */
    public void setSymmetricPositive(final float[] coeffs, final int texCoordArrayLength){
        this.offsets = new float[coeffs.length];
        this.coeffs = coeffs.clone();
        this.texCoordArrayBudget = texCoordArrayLength;
        optimizeSymmetricPositive(this.coeffs, this.offsets);
    }

    /**
     * For vertex shader.
     */
    public String createVS(){
        final int len = getTexCoordArrayLength();
        final StringBuilder buf = new StringBuilder();
        buf.append("varying " + interfacePrecision + " vec2 " + vTexCoord + "[" + len + "];\n");
        buf.append("void " + name + "(vec2 o)\n");
        buf.append("{\n");
        for (int i = 0; i < len; ++ i){
            final float offset = offsets[i];
            // Float.toString prints 0 as 0.0, which GLSL accepts as a float literal where a bare 0
            // would be an int.
            final String x = Float.toString(offset * stepX);
            final String y = Float.toString(offset * stepY);
            buf.append("  " + vTexCoord + "[" + i + "] = o + vec2(" + x + ", " + y + ");\n");
        }
        buf.append("}\n");

        return buf.toString();
    }

    /**
     * For shading program.
     */
    public String createFS(){
        final int len = getTexCoordArrayLength();
        final StringBuilder buf = new StringBuilder();
        buf.append("varying " + interfacePrecision + " vec2 " + vTexCoord + "[" + len + "];\n");
        buf.append(colorPrecision + " vec3 " + name + "(" + colorPrecision + " sampler2D sampler)\n");
        buf.append("{\n");
        buf.append("  " + colorPrecision + " vec3 color = vec3(0.0, 0.0, 0.0);\n");
        for (int i = 0; i < len; ++i){
            final String coeff = Float.toString(coeffs[i]);
            final String uv = vTexCoord + "[" + i + "]";
            buf.append("  color += texture2D(sampler, " + uv + ").rgb * " + coeff + ";\n");
        }

        // Taps that did not fit in the varying array are rebuilt from slot 0. Subtracting
        // offsets[0] gives o + offsets[i]*step, the same coordinate the vertex shader would have
        // produced.
        for (int i = len; i < offsets.length; ++ i){
            final String coeff = Float.toString(coeffs[i]);
            final float offset = offsets[i] - offsets[0];
            final String u = Float.toString(offset * stepX);
            final String v = Float.toString(offset * stepY);
            final String uv = vTexCoord + "[0] + vec2(" + u + "," + v + ")";
            buf.append("  color += texture2D(sampler, " + uv + ").rgb * " + coeff + ";\n");
        }
        buf.append("  return color;\n");
        buf.append("}\n");
        return buf.toString();
    }

    private int getTexCoordArrayLength() {
        // With a budget of 4 and 5 taps, four coordinates come from varyings and the fifth is
        // computed per fragment.
        return Math.min(this.texCoordArrayBudget, this.offsets.length);
    }

    /**
     * Merges neighbouring coefficient pairs so that each pair is fetched
     * with a single linearly filtered sample at a weighted offset.
     */
    private static void optimizeSymmetricPositive(float[] coeffs, float[] offsets) {
        int i;
        // An even length has no lone centre tap: the centre weight is halved and paired with
        // coeffs[1], so it is shared by the two mirrored samples at ±offsets[0]. An odd length
        // keeps the centre as its own tap at offset 0 and pairs the rest.
        if (coeffs.length % 2 == 0){
            coeffs[0] /= 2f;
            i = 0;
        } else {
            offsets[0] = 0f;
            i = 1;
        }

        while (i < coeffs.length){
            int k0 = i ++;
            int k1 = i ++;

            final float coeff0 = coeffs[k0];
            final float coeff1 = coeffs[k1];

            // Weights must be positive so that nc is non-zero. Example: {0.4, 0.2, 0.1} keeps the
            // centre and merges 0.2 and 0.1 into weight 0.3 at ±(1 + 0.1/0.3) ≈ ±1.333, giving
            // {0.4, 0.3, 0.3}, still totalling 1.0.
            final float nc = coeff0 + coeff1;

            coeffs[k0] = nc;
            coeffs[k1] = nc;

            offsets[k0] = k0 + coeff1 / nc;
            // Both members of a pair carry weight nc, one sampled at +offset and the other at
            // -offset, so each pair covers the two mirrored sides of the kernel.
            offsets[k1] = -offsets[k0];
        }
    }

}
