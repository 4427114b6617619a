package com.evnotra.crazy.utils

import kb.f0_2
import kb.p0_2
import kb.p_2
import nb.a_2
import wb.b_2

object RxSchedulers {

    /**
     * 应用IO线程以及MainThread线程的Rx订阅
     */
    @JvmStatic
    fun <T> ioToMainSingle(): f0_2<T, T> = f0_2 { it.subscribeOn(b_2.d()).observeOn(a_2.c()) }

    @JvmStatic
    fun <T : Any> ioToMainFlowable(): p_2<T, T> =
        p_2<T, T> { it.j6(b_2.d()).j4(a_2.c()) }

    /**
     * 应用IO线程以及MainThread线程的Rx订阅
     */
    @JvmStatic
    fun <T> ioToMainObservable(): p0_2<T, T> = p0_2<T, T> {
        it.c1(b_2.d()).H0(a_2.c())
    }
}
