/*
 * Shared status fields that every result class in this package inherits and extends.
 */
package com.peltavel.zjdj.http.response;

public class BaseResult {

    public boolean ok;
    public String message;
    public String code;

}
