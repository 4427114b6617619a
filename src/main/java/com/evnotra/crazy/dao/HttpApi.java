package com.evnotra.crazy.dao;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Four HTTP verbs and an image post, each returning the response body as a string.
 */
public interface HttpApi {

    String doPost(String url, List<NameValuePair> params);

    String doPut(String url, List<NameValuePair> params);

    String doGet(String url);

    String doDelete(String url);

    /** Posts the image file as a multipart upload. */
    String doPicPost(String url, String imagepath);
}
