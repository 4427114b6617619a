/*
 * An empty final class that declares no fields or methods.
 */
package com.evnotra.crazy.entity;

public final class EntityPlaceholder {
}
