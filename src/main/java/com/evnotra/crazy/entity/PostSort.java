package com.evnotra.crazy.entity;

import java.io.Serializable;

/**
 * One field of a board's post form (from the server's sort list): its title, the key it is sent
 * under ("identifier:value,") and the value the user entered.
 */
public class PostSort implements Serializable {
    public int sortid;
    public String title;
    public String identifier;
    public String value;
}
