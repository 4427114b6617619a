package com.evnotra.crazy.utils.extention

import app.util.StringUtils

/** A price or reading with one decimal, e.g. 99 gives "99.0". */
fun formatOneDecimal(value: Number): String = StringUtils.formatOneDecimal(value.toDouble())
