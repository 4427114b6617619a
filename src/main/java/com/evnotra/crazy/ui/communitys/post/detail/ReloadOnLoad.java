/*
 * Reloads the captured post detail fragment once the load this callback is handed to reports
 * success.
 */
package com.evnotra.crazy.ui.communitys.post.detail;

class ReloadOnLoad implements OnLoad {
    final PostDetailFragment fragment;

    ReloadOnLoad(PostDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
        this.fragment.reload();
    }
}
