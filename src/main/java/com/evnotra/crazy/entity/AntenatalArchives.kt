/*
 * Wraps a list of AntenatalArchiveBean entries as one JsonTag object.
 */
package com.evnotra.crazy.entity

data class AntenatalArchives(
    //孕产档案列表项
    val list: List<AntenatalArchiveBean>
) : JsonTag
