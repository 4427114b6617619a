/*
 * Holds the per-draw inputs for a pipeline's program: vertex buffers and accessors per attribute,
 * uniform data per uniform, and texture-sampler pairs per sampler. Each list is sized from the
 * program's matching list, and slots are addressed by the indexes its find methods return. The
 * get*Binding methods wrap such an index so callers can fill a slot without holding the index
 * themselves.
 */
package com.duanqu.qupai.gl;

public final class DrawingPass {
	public static class Builder{

		Pipeline _Pipeline;

		public Builder setPipeline(Pipeline value){
			_Pipeline = value;
			return this;
		}

		/**
		 * setPipeline must be called first; a null pipeline makes the constructor throw when it
		 * reads pipeline.program.
		 */
		public DrawingPass get(){

			return new DrawingPass(this);
		}
	}
	public final Pipeline pipeline;

	public int elementArrayBuffer;
	public int elementArrayBufferOffset;

	public int elementCount;
	public int vertexOffset;
	public final VertexAccessor[] vertexAccessorList;
	public final int[] vertexBufferList;


	public final float[][] uniformDataList;
	/**
	 * Start offset into the matching uniformDataList array.
	 */
	public final int[] uniformOffsetList;;

	public final Texture[] textureList;

	public final Sampler[] samplerList;

	DrawingPass(Builder builder){
		pipeline = builder._Pipeline;
		Program program = pipeline.program;
		int count;

		count = program.attribList.length;
		vertexAccessorList = new VertexAccessor[count];
		vertexBufferList = new int[count];

		count = program.uniformList.length;
		uniformDataList = new float[count][];
		uniformOffsetList = new int[count];

		count = program.samplerList.length;
		textureList = new Texture[count];
		samplerList = new Sampler[count];
	}

	public int findAttrib(String name)   {   return pipeline.program.findAttrib(name);   }
	public int findUniform(String name)  {   return pipeline.program.findUniform(name);  }
	public int findSampler(String name)  {   return pipeline.program.findSampler(name);  }

	public UniformBinding getUniformBinding(String name) {

		int index = findUniform(name);

		return new UniformBinding(this, index);
	}

	public AttribBinding getAttribBinding(String name) {

		int index = findAttrib(name);

		return new AttribBinding(this, index);
	}

	public SamplerBinding getSamplerBinding(String name) {

		int index = findSampler(name);

		return new SamplerBinding(this, index);
	}

	public void setUniformData(int index, float[] data, int offset) {

		// Stores the caller's array itself, so later changes to it are seen by the pass.
		uniformDataList[index] = data;
		uniformOffsetList[index] = offset;
	}

	public float[] getUniformData(int index) {

		return uniformDataList[index];
	}

	public void setSamplerData(int index, Texture texture, Sampler sampler) {

		textureList[index] = texture;
		samplerList[index] = sampler;
	}

}
