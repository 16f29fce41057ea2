/*
 * Callback pair for a request: onSuccess receives the result, err the failure.
 */
package com.quanolix.order;

public interface BaseRequestResult {
	public void onSuccess(Object object);
	public void err(Object object);
}
