/*
 * Reacts to the unbind callback by reloading the forum user info from the server, with errors
 * shown through a dialog observer.
 */
package com.evnotra.crazy.utils.extention

import com.evnotra.crazy.CrazyApplication
import com.evnotra.crazy.https.DialogErrorObserver
import com.evnotra.crazy.https.TServerImpl
import com.evnotra.crazy.ui.bind.OnUnbindListener

class UnbindAccountCallback : OnUnbindListener {
    override fun onUnbindClick() {
        TServerImpl.getBbsUserInfoWithRefresh(CrazyApplication.getInstance(), true)
            .subscribe(DialogErrorObserver())
    }
}
