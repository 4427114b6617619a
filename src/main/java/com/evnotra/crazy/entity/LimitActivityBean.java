/*
 * hasTask is true only when have_task is 1; left unset it stays 0, which reads as false.
 */
package com.evnotra.crazy.entity;

public class LimitActivityBean {
    /**
     * have_task : 1
     */

    private int have_task;

    public boolean hasTask(){
        return have_task == 1;
    }
}
