package com.evnotra.crazy.utils;

import com.evnotra.crazy.entity.BaseFiled;
import com.evnotra.crazy.entity.PregnancyChanges;
import com.evnotra.crazy.views.PregnancyChangeView;
import com.google.gson.reflect.TypeToken;

/** Gson type of a cached pregnancy-changes answer that still has its "data" wrapper. */
public class ChangeResultTypeToken extends TypeToken<BaseFiled<PregnancyChanges>> {

    /** The view is the one that reads the cache; the type does not depend on it. */
    public ChangeResultTypeToken(PregnancyChangeView view) {
    }
}
