/*
 * Base class for render-graph nodes. It holds each node's state, its output size, its render
 * target, the shader cache and the list of nodes it relies on. The static accessors define one
 * interleaved vertex layout that all subclasses share: two position floats followed by two
 * texture-coordinate floats in a 16-byte stride. The default realize wraps a full-screen quad in
 * clip space. Subclasses override realize to build their own passes, and implement draw and
 * refresh.
 */
package com.duanqu.qupai.render;

import android.opengl.GLES20;

import com.duanqu.qupai.gl.ArrayGeometryData;
import com.duanqu.qupai.gl.RendererImpl;
import com.duanqu.qupai.gl.Sampler;
import com.duanqu.qupai.gl.ShaderCache;
import com.duanqu.qupai.gl.VertexAccessor;

import java.util.ArrayList;
import java.util.List;

public abstract class Node {

    protected static final String SHADER_BASE_URL = "assets://Qupai/GLESv2/Shader/";

    protected OnDataChangedListener _DataChangedListener;

    /**
     * position/texCoor attrib
     */
    protected static final VertexAccessor POSITION_ACCESSOR;
    /**
     * Stride 16 = four floats per vertex; the texture coordinate starts at byte 8, right after the
     * two position floats.
     */
    protected static final VertexAccessor TEX_COORD_ACCESSOR;

    public static final Sampler TEXTURE_SAMPLER;
    protected static final Sampler LUT_SAMPLER;

    private STATE _State;
    private Kind _Kind;

    protected ArrayGeometryData       _GeometryData;

    protected RenderTarget            _Target;

    protected int _OutWidth;
    protected int _OutHeight;

    /**
     * Each node has its own renderer instance, and subclasses issue their passes through it.
     */
    protected     RendererImpl _Impl = new RendererImpl();

    protected ShaderCache _ShaderCache;

    protected List<Node> _RelyNodes = new ArrayList<>();

    static {
        POSITION_ACCESSOR   = new VertexAccessor(2, GLES20.GL_FLOAT, 16, 0  );
        TEX_COORD_ACCESSOR  = new VertexAccessor(2, GLES20.GL_FLOAT, 16, 8  );

        TEXTURE_SAMPLER     = new Sampler(GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_LINEAR, GLES20.GL_LINEAR);
        LUT_SAMPLER         = new Sampler(GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_LINEAR, GLES20.GL_LINEAR);
    }

    /**
     * Clip-space quad whose texture coordinates have v=0 at the bottom. The last two vertices
     * repeat the third and fourth, so passes that draw 4 elements use only the first four.
     */
    private final float[] _GeometryDataContent = new float[]{
            -1f, -1f,                                         0f, 0f,
            -1f,  1f,                                         0f, 1f,
            1f, -1f,                                          1f, 0f,
            1f,  1f,                                          1f, 1f,
            1f, -1f,                                          1f, 0f,
            1f,  1f,                                          1f, 1f };

    public enum Kind {
        IO,
        BLEND
    }

    public enum STATE{
        UNREALIZED,
        REALIZED
    }

    public void setState(STATE state){
        _State = state;
    }

    public STATE getState(){
        return _State;
    }

    public Kind getKind(){
        return _Kind;
    }


    public Node(Kind kind) {
        _Kind = kind;
    }

    public void setDataChangedListener(OnDataChangedListener listener) {
        _DataChangedListener = listener;
    }

    /**
     * Uses the size stored by setSize, so setSize must be called first.
     */
    public void createRenderTarget() {
        _Target = new RenderTargetImpl(_OutWidth, _OutHeight);
    }

    public RenderTarget getRenderTarget() {
        return _Target;
    }

    public void setShaderCache(ShaderCache shaderCache) {
        _ShaderCache = shaderCache;
    }

    public void setSize(int width, int height) {
        _OutWidth  = width;
        _OutHeight = height;
    }

    /**
     * Duplicates are ignored, so each relied-on node appears at most once in the list.
     */
    public void addRelyNode(Node node){
        if(!_RelyNodes.contains(node)) {
            _RelyNodes.add(node);
        }
    }

    public void clearRelyNode(){
        _RelyNodes.clear();
    }

    /**
     * Only wraps the array; subclasses replace or extend the geometry after calling this.
     */
    public void realize() {
        _GeometryData = ArrayGeometryData.wrap(_GeometryDataContent);
    }

    public abstract void draw();

    /**
     * Releases the render target only if one was created; the geometry and other state are left in
     * place.
     */
    public void unrealize() {
        if(_Target != null){
            _Target.release();
            _Target = null;
        }
    }

    public abstract void refresh();

    interface OnDataChangedListener {
        void onDataChanged(Node node);
    }
}
