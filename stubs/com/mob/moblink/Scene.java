// Stand-in for MobTech MobLink's Scene: a page of the app (path, source and parameters) that a
// link opens.
package com.mob.moblink;

import java.util.HashMap;
import java.util.Map;

public class Scene {
    public String path;
    public String source;
    public HashMap<String, Object> params;

    @SuppressWarnings("unchecked")
    public static Scene fromMap(Map<String, Object> map) {
        Scene scene = new Scene();
        scene.path = (String) map.get("path");
        scene.source = (String) map.get("source");
        Object params = map.get("params");
        scene.params = params instanceof Map ? new HashMap<>((Map<String, Object>) params) : new HashMap<String, Object>();
        return scene;
    }
}
