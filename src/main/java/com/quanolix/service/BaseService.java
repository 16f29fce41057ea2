/*
 * An empty service base class with no fields or methods.
 */
package com.quanolix.service;

public class BaseService {
}
