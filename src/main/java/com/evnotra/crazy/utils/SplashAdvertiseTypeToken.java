package com.evnotra.crazy.utils;

import com.evnotra.crazy.entity.SplashAdvertise;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/** Gson type of the cached start-screen ad list. */
public class SplashAdvertiseTypeToken extends TypeToken<List<SplashAdvertise>> {
}
