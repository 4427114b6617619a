package com.evnotra.crazy.entity;

import java.io.Serializable;

/**
 * 用作Entity与json之间的tag
 */
public interface JsonTag extends Serializable {
}
