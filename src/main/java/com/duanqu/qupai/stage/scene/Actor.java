/*
 * Base node of a scene graph that Jackson serializes polymorphically, writing the subtype name
 * into a "kind" property. Each actor carries a transform, a size, visibility, an active time span
 * and a list of animations. Names identify actors for findActor lookups and for the texture URLs
 * that ActorTextureProvider builds. ActorGroup overrides findActor to search its children as well.
 */
package com.duanqu.qupai.stage.scene;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.ArrayList;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.PROPERTY,
        property = "kind")
@JsonSubTypes({
        @JsonSubTypes.Type(value = VideoView.class),
        @JsonSubTypes.Type(value = ActorGroup.class),
        @JsonSubTypes.Type(value = ImageView.class),
        @JsonSubTypes.Type(value = RGBAPlanarVideo.class),
})
public abstract class Actor {

    private String name;

    //Transform 相关属性
    @JsonInclude(JsonInclude.Include.NON_DEFAULT)
    public float[] transform;
    @JsonInclude(JsonInclude.Include.NON_DEFAULT)
    public float width;
    @JsonInclude(JsonInclude.Include.NON_DEFAULT)
    public float height;

    @JsonInclude(JsonInclude.Include.NON_DEFAULT)
    public boolean visible = true;

    //Animation相关属性
    @JsonInclude(JsonInclude.Include.NON_DEFAULT)
    public double inPoint = Double.NEGATIVE_INFINITY;
    @JsonInclude(JsonInclude.Include.NON_DEFAULT)
    public double outPoint = Double.POSITIVE_INFINITY;

    @JsonInclude(JsonInclude.Include.NON_EMPTY)
    public ArrayList<Animation> vAnimation;

    @JsonProperty("name")
    public void setName(String name){
        this.name = name;
    }

    @JsonProperty("name")
    public String getName(){
        // Lazily stores the toString value, so the same name is returned, and serialized, on every
        // later call.
        if(this.name == null){
            name = this.toString();
        }
        return name;
    }

    // Creates the list on first use, so vAnimation stays null for an actor without animations.
    public void addAnimation(Animation animation){
        if(vAnimation == null){
            vAnimation = new ArrayList<Animation>();
        }
        vAnimation.add(animation);
    }

    public void setSize(float width, float height){
        this.width = width;
        this.height = height;
    }

    public Actor findActor(String name){
        // Matches only this actor. An actor whose name was never set, and never read through
        // getName, matches nothing, not even a null argument.
        if(null == this.name){
            return null;
        }
        return this.name.equals(name) ? this : null;
    }

}
