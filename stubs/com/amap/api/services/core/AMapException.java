// Stand-in for the AMap SDK (see README): routes are searched here, with no server.
package com.amap.api.services.core;

public class AMapException extends Exception {
	private static final long serialVersionUID = 1L;
}
