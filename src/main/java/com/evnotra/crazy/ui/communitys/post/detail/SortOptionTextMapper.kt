/*
 * Function object that turns a sort option entity into one line of display text.
 */
package com.evnotra.crazy.ui.communitys.post.detail

import com.evnotra.crazy.entity.PostDetail

internal object SortOptionTextMapper : Function1<PostDetail.SortEntity.OptionlistEntity, CharSequence> {
    override fun invoke(entity: PostDetail.SortEntity.OptionlistEntity): CharSequence {
        // For example, title "Hot" and value "3" give "Hot: 3".
        return entity.title + ": " + entity.value
    }
}
