/*
 * Declares a single toJson method for types that build their own org.json JSONObject.
 */
package com.evnotra.crazy.entity;

import org.json.JSONObject;

public interface Jsonable {
    JSONObject toJson();
}
