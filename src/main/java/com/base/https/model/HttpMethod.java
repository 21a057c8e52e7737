/*
 * The two HTTP verbs requests use; name() supplies the method string.
 */
package com.base.https.model;

public enum HttpMethod {
    GET, POST
}
