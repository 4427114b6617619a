/*
 * Carries a token key and value pair as a JsonTag holder.
 */
package com.evnotra.crazy.entity;

public class ValvoZaTokenBean implements JsonTag{
    public String token_key;
    public String token_value;
}
