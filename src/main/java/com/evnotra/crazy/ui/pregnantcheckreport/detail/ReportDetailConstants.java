/*
 * Holds one integer constant, zero, used as a default index.
 */
package com.evnotra.crazy.ui.pregnantcheckreport.detail;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * 报告详情页面相关常量
 */
@StabilityInferred(parameters = 0)
public final class ReportDetailConstants {
    public static final int DEFAULT_INDEX = 0;
}
