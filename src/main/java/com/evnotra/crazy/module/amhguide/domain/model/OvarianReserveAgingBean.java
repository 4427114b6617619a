package com.evnotra.crazy.module.amhguide.domain.model;

import com.evnotra.crazy.entity.JsonTag;

/** The ovarian reserve ageing guide's index response; no caller reads its fields yet. */
public class OvarianReserveAgingBean implements JsonTag {
}
