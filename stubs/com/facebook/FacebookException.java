// Stand-in for Facebook's SDK: an error from a share.
package com.facebook;

public class FacebookException extends RuntimeException {
	public FacebookException(String message) {
		super(message);
	}
}
