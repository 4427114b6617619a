/*
 * Marker interface with no members; implementing it only adds Serializable to a type.
 */
package com.evnotra.crazy.entity;

import java.io.Serializable;

public interface DBEntity extends Serializable {

}
