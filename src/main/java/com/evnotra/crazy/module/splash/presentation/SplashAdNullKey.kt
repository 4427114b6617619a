/*
 * Key function that returns null for whatever item it receives.
 */
package com.evnotra.crazy.module.splash.presentation

val SplashAdNullKey: (Any?) -> Void? = { null }
