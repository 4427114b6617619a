/*
 * Describes a program as a define list plus ordered vertex and fragment asset URIs, and gives it
 * value equality so ShaderCache can reuse programs. The Builder collects defines and URIs. get()
 * renders the defines into a #define block and hands over the URI lists.
 */
package com.duanqu.qupai.gl;

import android.net.Uri;
import android.opengl.GLES20;

import java.util.ArrayList;

public final class URIProgramSource extends Program.CreateInfo {

    private final String        _DefineList;
    private final ArrayList<Uri> _VertexShader;
    private final ArrayList<Uri> _FragmentShader;

    URIProgramSource(Builder builder) {
        _DefineList     = builder.getDefineList();
        // The URI lists are shared with the builder, not copied, so adding to the builder after
        // get() also changes this object and its hash.
        _VertexShader   = builder._VertexShader;
        _FragmentShader = builder._FragmentShader;
    }

    public String getDefineList() { return _DefineList; }

    /**
     * Returns the internal list itself; any type other than vertex or fragment shader throws
     * IllegalArgumentException.
     */
    public ArrayList<Uri> getSourceURI(int shaderType) {
        switch (shaderType) {
            case GLES20.GL_VERTEX_SHADER:       return _VertexShader;
            case GLES20.GL_FRAGMENT_SHADER:     return _FragmentShader;
        }

        throw new IllegalArgumentException();
    }

    @Override
    public boolean equals(Object o) {
        // Equality needs the same define text and the same URIs in the same order; a null argument
        // returns false.
        if (!( o instanceof URIProgramSource )) return false;
        URIProgramSource b = (URIProgramSource) o;
        return _DefineList.equals(b._DefineList) &&
                _VertexShader.equals(b._VertexShader) &&
                _FragmentShader.equals(b._FragmentShader);
    }

    @Override
    public int hashCode() {
        return _DefineList.hashCode()
                ^ _VertexShader.hashCode()
                ^ _FragmentShader.hashCode()
                ;
    }

    public static final class Builder {

        private final ArrayList<String> _DefineList     = new ArrayList<String>();
        private ArrayList<Uri>     _VertexShader   = new ArrayList<Uri>();
        private ArrayList<Uri>     _FragmentShader = new ArrayList<Uri>();

        public Builder define(String name, String type) {
            // A define is stored as the name, a space, then the second argument, so define("N",
            // "4") later becomes #define N 4.
            _DefineList.add(name + " " + type);
            return this;
        }

        String getDefineList() {
            StringBuilder sb = new StringBuilder();

            for (String s : _DefineList) {
                sb.append("#define ");
                sb.append(s);
                sb.append("\n");
            }

            return sb.toString();
        }

        public Builder addVertexShader(Uri uri) {
            _VertexShader.add(uri);
            return this;
        }

        public Builder addFragmentShader(Uri uri) {
            _FragmentShader.add(uri);
            return this;
        }

        public Program.CreateInfo get() { return new URIProgramSource(this); }
    }
}
