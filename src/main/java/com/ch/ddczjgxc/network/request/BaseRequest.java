/*
 * Empty class with no fields or methods; it carries no request data.
 */
package com.ch.ddczjgxc.network.request;

public class BaseRequest {
}
