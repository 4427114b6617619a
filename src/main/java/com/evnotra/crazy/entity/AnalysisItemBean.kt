/*
 * Carries measurement values and a tip, and copies them onto an AntenatalFile.
 */
package com.evnotra.crazy.entity

import com.evnotra.crazy.db.AntenatalFile

data class AnalysisItemBean(
    val fundusheight: Int,//宫底高度
    val bpd: Int,//双顶径
    val ac: Int,//腹围
    val hc: Int,//头围
    val fl: Int,//股骨长
    val hl: Int,//肱骨长
    val crl: Int,//头臀长
    val h: Int,//妊娠的
    val tips: String?
) : JsonTag
{
    // 更新 AntenatalFile
    fun updateAntenatalFile(antenatalFile: AntenatalFile) {
        // Copies every field onto the given AntenatalFile in place, overwriting its earlier
        // values, even with a null tips; nothing is returned.
        antenatalFile.fundusheight = fundusheight
        antenatalFile.bpd = bpd
        antenatalFile.ac = ac
        antenatalFile.hc = hc
        antenatalFile.fl = fl
        antenatalFile.hl = hl
        antenatalFile.crl = crl
        antenatalFile.h = h
        antenatalFile.tips = tips
    }
}
