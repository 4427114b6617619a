package com.duanqu.qupai.stage.scene;

/**
 * 纹理 schema 格式： actor:// {actor-name}/{section-name}
 */
public class ActorTextureProvider extends TextureProvider {
    public static final String SCHEME_ACTOR = "actor";

    public String actor;
    public String layer;

    public ActorTextureProvider(String actor, String layer){
        this.actor = actor;
        this.layer = layer;
    }

    public ActorTextureProvider(Actor actor, ShaderLayer layer){
        // Reads the name through getName, which may assign the actor its default name as a side
        // effect.
        this.actor = actor.getName();
        this.layer = layer.name;
    }

    @Override
    public String getURL() {
        StringBuilder sb = new StringBuilder();
        sb.append(SCHEME_ACTOR).append("://")
                .append(this.actor).append('/')
                .append(this.layer);
        return sb.toString();
    }
}
