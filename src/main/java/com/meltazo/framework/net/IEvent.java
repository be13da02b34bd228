/*
 * Receives the result entities that request listeners post.
 */
package com.meltazo.framework.net;

public interface IEvent {
	public void post(Object t);
}
