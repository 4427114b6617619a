/*
 * Keyframe track for a single property, which getKind reports as PropertyAnimation.
 */
package com.duanqu.qupai.stage.scene;

import java.util.ArrayList;

/**
 * 属性关键帧 动画
 * 每一个属性动画属性会单独存在一个PropertyAnimation对象,所有属性动画对象组合在一起就是完整的关键帧动画
 */
public final class PropertyAnimation extends Animation {

    public PropertyAnimation(PropertyID property){
        this.property = property;
    }
    public PropertyID property; //属性ID
    public ArrayList<Key> vKey;

    @Override
    public Kind getKind() {
        return Kind.PropertyAnimation;
    }

    /**
     * Keys are kept in call order; nothing sorts them or removes duplicate times.
     */
    public void addKey(double time,Object value){
        if(this.vKey == null){
            this.vKey = new ArrayList<Key>();
        }

        this.vKey.add(new Key(time,value));
    }
}
