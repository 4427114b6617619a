/*
 * Describes a linked GL program: its id, the CreateInfo it was built from, and its active
 * uniforms, samplers and attributes. ShaderCache fills a Builder from GL queries and calls get(),
 * which snapshots the lists into arrays. The find methods map a name to an array index.
 * RendererImpl pairs that index with a DrawingPass's data at the same position, so list order is
 * part of the contract.
 */
package com.duanqu.qupai.gl;

import java.util.ArrayList;

public final class Program {

    public final int                            id;
    public final CreateInfo                     createInfo;
    public final ActiveUniform[]                uniformList;
    public final ActiveSampler[]                samplerList;
    public final ActiveAttrib[]                 attribList;

    /**
     * Each getter returns a fresh array, so adding to the builder after get() leaves this program
     * unchanged.
     */
    Program(Builder builder) {
        this.id             = builder._ID;
        this.createInfo     = builder._CreateInfo;
        this.uniformList    = builder.getUniformList();
        this.samplerList    = builder.getSamplerList();
        this.attribList     = builder.getAttribList();

    }

    /**
     * Linear search where the first entry with an equal name wins; -1 means the program has no
     * such active sampler, and a null name throws NullPointerException.
     */
    public int findSampler(String name) {
        for (int i = 0; i < samplerList.length; ++i) {
            if (name.equals(samplerList[i].name))
                return i;
        }

        return -1;
    }

    public int findUniform(String name) {
        for (int i = 0; i < uniformList.length; ++i) {
            if (name.equals(uniformList[i].name))
                return i;
        }
        return -1;
    }

    public int findAttrib(String name) {
        for (int i = 0; i < attribList.length; ++i) {
            if (name.equals(attribList[i].name))
                return i;
        }
        return -1;
    }

    /**
     * Abstract equals and hashCode force subclasses to define value equality, since ShaderCache
     * uses instances as HashMap keys to reuse programs.
     */
    public static abstract class CreateInfo {

        @Override
        public abstract boolean equals(Object o);

        @Override
        public abstract int hashCode();

    }

    public static final class Builder {

        int                         _ID;
        CreateInfo                  _CreateInfo;

        /**
         * Entries keep insertion order, which becomes the index order seen by the find methods and
         * by draw.
         */
        private final ArrayList<ActiveSampler>      _SamplerList    = new ArrayList<ActiveSampler>();
        private final ArrayList<ActiveUniform>      _UniformList    = new ArrayList<ActiveUniform>();
        private final ArrayList<ActiveAttrib>       _AttribList     = new ArrayList<ActiveAttrib>();

        public Builder setID(int id) { _ID = id; return this;}

        public Builder setCreateInfo(CreateInfo ci) { _CreateInfo = ci; return  this; }

        public Builder addSampler(int location, int size, int type, String name) {
            _SamplerList.add(new ActiveSampler(location, size, type, name));
            return this;
        }

        ActiveSampler[] getSamplerList() {
            return _SamplerList.toArray(new ActiveSampler[0]);
        }

        public Builder addUniform(int location, int size, int type, String name) {
            _UniformList.add(new ActiveUniform(location, size, type, name));
            return this;
        }

        ActiveUniform[] getUniformList() {
            return _UniformList.toArray(new ActiveUniform[0]);
        }

        public Builder addAttrib(int location, int size, int type, String name) {
            _AttribList.add(new ActiveAttrib(location, size, type, name));
            return this;
        }

        ActiveAttrib[] getAttribList() {
            return _AttribList.toArray(new ActiveAttrib[0]);
        }

        public Program get() { return new Program(this); }
    }

}
