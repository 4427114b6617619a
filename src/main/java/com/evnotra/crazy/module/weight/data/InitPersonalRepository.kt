/*
 * Wraps the database helper's InitPersonal reads and writes in suspend functions that switch to
 * the IO dispatcher, so callers on the main thread don't block on disk work. Each call looks up
 * the helper singleton through the application instance, and the class keeps no state of its own.
 */
package com.evnotra.crazy.module.weight.data

import com.evnotra.crazy.CrazyApplication
import com.evnotra.crazy.db.DbNormalUtils
import com.evnotra.crazy.db.InitPersonal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InitPersonalRepository {

    suspend fun getAvailableInitPersonal(): InitPersonal? {
        // withContext suspends the caller until the read on the IO pool finishes, then hands back
        // its result, which may be null.
        return withContext(Dispatchers.IO) {
            DbNormalUtils.getInstance(CrazyApplication.getInstance()).validInitPersonal
        }
    }

    suspend fun getInitPersonal(): InitPersonal? {
        return withContext(Dispatchers.IO) {
            DbNormalUtils.getInstance(CrazyApplication.getInstance()).initPersonal
        }
    }

    suspend fun insertNewInitPersonal(initPersonal: InitPersonal) {
        withContext(Dispatchers.IO) {
            DbNormalUtils.getInstance(CrazyApplication.getInstance()).insertInitPersonal(initPersonal)
        }
    }

    suspend fun modifyInitPersonal(initPersonal: InitPersonal) {
        withContext(Dispatchers.IO) {
            DbNormalUtils.getInstance(CrazyApplication.getInstance()).saveInitPersonal(initPersonal)
        }
    }
}
