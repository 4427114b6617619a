package com.evnotra.crazy.entity

data class ConfigToolsEntity(
  val type_id: Int,
  val type_name: String,
  val list: List<ToolsEntity>,
) : JsonTag {
  /** Returns the tools of this group, preceded by a header entry carrying the group name. */
  fun getFinalList(): List<ToolsEntity> {
    // Header entry: type 2 marks a group title row ahead of its tools.
    val newTool = ToolsEntity(
      title = type_name,
      itemType = ToolsEntity.TYPE_NAME
    )
    // Always holds at least the header, so an empty group still yields one row.
    val newList = mutableListOf<ToolsEntity>()
    newList.add(newTool)
    list.forEach {
      newList.add(it)
    }
    return newList
  }
}
