// Stand-in for the Qupai recorder SDK: the vertex data a ShaderPass draws.
package com.duanqu.qupai.stage.scene;

public interface GeometryProvider {
}
