/*
 * Keeps an ordered list of observers and calls each one's update with itself and a parameter, in
 * the order they were added.
 */
package com.duanqu.qupai.utils;

import java.util.ArrayList;

import javax.annotation.Nonnull;

@Deprecated
public class Observable {
    private final ArrayList<Observer> _ObserverList;

    public Observable(){
        this._ObserverList = new ArrayList<Observer>();
    }

    public void addObserver(@Nonnull final Observer observer){
        if(observer == null){
            throw new NullPointerException();
        }
        _ObserverList.add(observer);
    }

    /**
     * A null argument clears every observer; otherwise only the first equal entry is removed,
     * since duplicates are allowed.
     */
    public void removeObserver(Observer observer){
        //noinspection ConstantConditions
        if(observer == null){
            _ObserverList.clear();
            return;
        }
        _ObserverList.remove(observer);
    }

    public void notifyObservers(Object parameter){
        for(Observer obs : _ObserverList){
            obs.update(this,parameter);
        }
    }

}
