// Stand-in for MobTech MobLink's SceneRestorable: an activity that a link's scene is handed to.
package com.mob.moblink;

public interface SceneRestorable {
    void onReturnSceneData(Scene scene);
}
