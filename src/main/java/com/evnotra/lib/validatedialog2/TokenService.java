/*
 * Retrofit endpoint that fetches a token as raw JSON from a caller-given full URL, sending types
 * as the type query parameter.
 */
package com.evnotra.lib.validatedialog2;

import com.google.gson.JsonElement;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface TokenService {
    @GET
    Observable<JsonElement> getToken(@Url String url,
                              @Query("type") String types);

}
