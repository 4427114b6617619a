/*
 * Builds GL programs from shader assets and caches them by their CreateInfo. add returns the
 * cached Program for an equal CreateInfo. Otherwise it reads every source asset, prepends the
 * define block, compiles and links both stages, and queries the active uniforms and attributes
 * into a Program.Builder. Uniforms are split into float uniforms and samplers by type, and their
 * order as GL reports it becomes the index order used by draw. All GL calls need a current GL
 * context.
 */
package com.duanqu.qupai.gl;

import android.content.res.AssetManager;
import android.net.Uri;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.util.Log;

import com.duanqu.qupai.utils.IOUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;

public final class ShaderCache {

    private static final String TAG = "ShaderCache";

    /**
     * Keyed by CreateInfo value equality, so two equal URIProgramSource objects share one Program.
     */
    private final HashMap<Program.CreateInfo, Program> _Cache  = new HashMap<Program.CreateInfo, Program>();
    private final AssetManager _Assets;

    public ShaderCache(AssetManager assets) { this._Assets = assets; }

    /**
     * A failed build throws before put, so nothing is cached and the next call tries again.
     */
    public Program add(Program.CreateInfo createInfo) throws ShaderException, IOException {
        Program prev =_Cache.get(createInfo);

        if (prev != null) return prev;

        Program ret = createProgram(createInfo);
        _Cache.put(createInfo, ret);

        return ret;
    }

    /**
     * Drops only the Java references; no GL program is deleted here.
     */
    public void clear() {
        _Cache.clear();
    }

    private Program createProgram(Program.CreateInfo createInfo) throws ShaderException, IOException {
        String macroSrc;
        String vertSrc;
        String fragSrc;
        {

            // Only URIProgramSource is supported; any other CreateInfo throws
            // UnsupportedOperationException.
            if (!(createInfo instanceof URIProgramSource)) throw new UnsupportedOperationException();
            URIProgramSource c = (URIProgramSource) createInfo;

            // The same define block is prepended to both stages, so every macro is visible in
            // vertex and fragment code; with define("A", "1") each stage starts with #define A 1
            // and a newline.
            macroSrc = c.getDefineList();

            {
                StringBuilder sb = new StringBuilder();
                sb.append(macroSrc);

                // Assets are appended in the order they were added, and no separator is inserted
                // between them.
                ArrayList<Uri> list = c.getSourceURI(GLES20.GL_VERTEX_SHADER);

                for (int i = 0; i < list.size(); ++i) {
                    sb.append(readString(list.get(i)) );
                }

                vertSrc = sb.toString();
            }

            {
                StringBuilder sb = new StringBuilder();
                sb.append(macroSrc);

                ArrayList<Uri> list = c.getSourceURI(GLES20.GL_FRAGMENT_SHADER);

                for (int i = 0; i < list.size(); ++i) {
                    sb.append(readString(list.get(i)) );
                }

                fragSrc = sb.toString();
            }
        }

        int id  = buildProgram(vertSrc, fragSrc);

        Program.Builder builder = new Program.Builder()
                .setID(id)
                .setCreateInfo(createInfo);

        addActiveUniformList(id, builder);
        addActiveAttribList(id, builder);

        return builder.get();
    }

    private static void addActiveUniformList(int programID, Program.Builder builder) {
        // get the number of uniforms
        int[] ret        = new int[1];
        int[] len        = new int [1];
        int[] size        = new int [1];
        int[] type        = new int [1];

        GLES20.glGetProgramiv(programID, GLES20.GL_ACTIVE_UNIFORMS, ret, 0);
        // The max length includes the null terminator, so the buffer fits every name; len is then
        // reused to receive each name's actual length.
        GLES20.glGetProgramiv(programID, GLES20.GL_ACTIVE_UNIFORM_MAX_LENGTH, len, 0);

        byte[] name=  new byte[len[0]];

        for (int i = 0; i < ret[0]; i++)
        {
            GLES20.glGetActiveUniform(programID, i, name.length, len, 0, size, 0, type, 0, name, 0);

            // Only len[0] bytes are decoded, which excludes the terminator and any bytes left over
            // from a longer previous name.
            final String n = new String(name, 0, len[0], Charset.forName("US-ASCII"));
            final int location = GLES20.glGetUniformLocation(programID, n);
            final int t = type[0];

            // Float scalar, vector and matrix types go to the uniform list, and sampler types,
            // including external OES textures, go to the sampler list.
            switch (t) {
                case GLES20.GL_FLOAT:
                case GLES20.GL_FLOAT_VEC2:
                case GLES20.GL_FLOAT_VEC3:
                case GLES20.GL_FLOAT_VEC4:
                case GLES20.GL_FLOAT_MAT2:
                case GLES20.GL_FLOAT_MAT3:
                case GLES20.GL_FLOAT_MAT4:
                    builder.addUniform(location, size[0], type[0], n); break;

                case GLES20.GL_SAMPLER_2D:
                case GLES20.GL_SAMPLER_CUBE:
                case GLES11Ext.GL_SAMPLER_EXTERNAL_OES:
                    builder.addSampler(location, size[0], type[0], n); break;

                // Any other type, such as an int or bool uniform, aborts the whole build.
                default: throw new UnsupportedOperationException("unsupported uniform type: " + t);
            }
        }
    }

    /**
     * Records every active attribute with the location GL assigned at link time, in GL's active
     * index order.
     */
    private static void addActiveAttribList(int programID, Program.Builder builder) {
        // get the number of attribs
        int[] ret        = new int[1];
        int[] len        = new int [1];
        int[] size        = new int [1];
        int[] type        = new int [1];

        GLES20.glGetProgramiv(programID, GLES20.GL_ACTIVE_ATTRIBUTES, ret, 0);
        GLES20.glGetProgramiv(programID, GLES20.GL_ACTIVE_ATTRIBUTE_MAX_LENGTH, len, 0);

        byte[] name=  new byte[len[0]];

        for (int i = 0; i < ret[0]; i++)
        {
            GLES20.glGetActiveAttrib(programID, i, name.length, len, 0, size, 0, type, 0, name, 0);

            final String n = new String(name, 0, len[0], Charset.forName("US-ASCII"));

            final int location = GLES20.glGetAttribLocation(programID, n);

            builder.addAttrib(location, size[0], type[0], n);
        }
    }

    /**
     * Compiles both stages and links them. The finally block deletes whichever shaders were
     * created, on success or on failure; an attached shader is only flagged for deletion and is
     * freed with its program. createShader deletes a shader that fails to compile itself.
     */
    private static int buildProgram(String vertSource, String fragSource) throws ShaderException
    {
        int vertexShader, fragmentShader, program;

        vertexShader = fragmentShader = 0;

        try {
            vertexShader        = createShader(GLES20.GL_VERTEX_SHADER, vertSource);
            fragmentShader        = createShader(GLES20.GL_FRAGMENT_SHADER, fragSource);
            program                = createProgram(vertexShader, fragmentShader);
        }
        finally {

            if (0 != vertexShader) {
                GLES20.glDeleteShader(vertexShader);
            }

            if (0 != fragmentShader) {
                GLES20.glDeleteShader(fragmentShader);
            }
        }

        return program;
    }

    private static int createProgram(int vertexShader, int fragmentShader) throws ShaderException {
        int program = GLES20.glCreateProgram();

        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);

        GLES20.glLinkProgram(program);

        int[] linkStatus = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0);

        // A link status other than GL_TRUE, which is 1, reads the info log before deleting the
        // program and throws it with reason GL_LINK_STATUS.
        if ( 1 != linkStatus[0] )
        {
            String log = GLES20.glGetProgramInfoLog(program);
            GLES20.glDeleteProgram(program);

            throw new ShaderException(log, GLES20.GL_LINK_STATUS);
        }

        return program;
    }

    private static int createShader(int shaderType, String shaderSource) throws ShaderException {
        int shader = GLES20.glCreateShader(shaderType);
        GLES20.glShaderSource(shader, shaderSource);
        GLES20.glCompileShader(shader);

        int[] compileStatus = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compileStatus, 0);

        // On a compile failure the log is read before the shader is deleted, and the source goes
        // into the exception to help locate the error.
        if (1 != compileStatus[0]) {

            String log = GLES20.glGetShaderInfoLog(shader);
            GLES20.glDeleteShader(shader);
            throw new ShaderException(log, GLES20.GL_COMPILE_STATUS, shaderSource);
        }

        return shader;
    }

    private String readString(Uri assetURI) throws IOException {

        // Joins host and path into an AssetManager path: a URI with host shaders and path /a.vert
        // opens shaders/a.vert.
        String path = assetURI.getHost() + assetURI.getPath();

        InputStream in = null;
        Reader reader = null;

        try {
            in = _Assets.open(path);
            reader = new InputStreamReader(in);
            return IOUtil.toString(reader);
        } finally {
            // Don't close reader; it should be closed by in.close
            if (in != null) {
                // Closing the stream also releases the reader that wraps it; a close failure is
                // only logged, so the text already read is still returned.
                try {
                    in.close();
                } catch (IOException e) {
                    Log.e(TAG, "failed to close asset: " + path, e);
                }
            }
        }
    }
}
