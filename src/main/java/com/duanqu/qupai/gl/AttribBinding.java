/*
 * Handle to one attribute slot of a DrawingPass; setBuffer writes the buffer name and accessor
 * into that pass's parallel lists at index.
 */
package com.duanqu.qupai.gl;

public final class AttribBinding{

	public AttribBinding(DrawingPass pass, int index) {
		this.pass = pass;
		this.index = index;
	}

	public void setBuffer(int buffer, VertexAccessor accessor) {

		pass.vertexBufferList[index] = buffer;
		pass.vertexAccessorList[index] = accessor;
	}

	public final DrawingPass pass;
	public final int index;
}
