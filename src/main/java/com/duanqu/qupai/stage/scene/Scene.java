/*
 * Top-level scene description holding timing values, output size and the root actor, with name
 * lookup delegated to the root's findActor.
 */
package com.duanqu.qupai.stage.scene;

public class Scene {

    public int timeStep; //帧周期
    public int timeScale; //时间刻度
    public long duration; // 时长

    public int width;
    public int height;

    public Actor root;

    public Actor findActor(String name){
        // Returns null when there is no root.
        return null == this.root ? null : this.root.findActor(name);
    }

    public void setSize(int width,int height){
        this.width = width;
        this.height = height;
    }

}
